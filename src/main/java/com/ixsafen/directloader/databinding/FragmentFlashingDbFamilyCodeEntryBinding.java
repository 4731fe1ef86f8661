/*
 * Binds the fragment_flashing_db_family_code_entry layout to its root ConstraintLayout plus a
 * TextInputEditText, a TextInputLayout and a next MaterialButton. Both inflate paths end in bind.
 * bind checks the three IDs in that order and builds the binding only when all are found.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixsafen.directloader.R;

public final class FragmentFlashingDbFamilyCodeEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit text and the input layout are separate fields found by separate IDs. bind does not
   * check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText codeEntryEditText;

  @NonNull
  public final TextInputLayout codeEntryInputLayout;

  @NonNull
  public final MaterialButton nextButton;

  private FragmentFlashingDbFamilyCodeEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText codeEntryEditText,
      @NonNull TextInputLayout codeEntryInputLayout, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.codeEntryEditText = codeEntryEditText;
    this.codeEntryInputLayout = codeEntryInputLayout;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingDbFamilyCodeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingDbFamilyCodeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flashing_db_family_code_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingDbFamilyCodeEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup exits here with id naming that view. The exception below reports
    // whichever of codeEntryEditText, codeEntryInputLayout or nextButton is first found absent.
    missingId: {
      id = R.id.codeEntryEditText;
      TextInputEditText codeEntryEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEntryEditText == null) {
        break missingId;
      }

      id = R.id.codeEntryInputLayout;
      TextInputLayout codeEntryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeEntryInputLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. Another root type passes the ID checks and then throws
      // ClassCastException.
      return new FragmentFlashingDbFamilyCodeEntryBinding((ConstraintLayout) rootView,
          codeEntryEditText, codeEntryInputLayout, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName rather than the raw integer, for
    // example a name ending in id/nextButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
