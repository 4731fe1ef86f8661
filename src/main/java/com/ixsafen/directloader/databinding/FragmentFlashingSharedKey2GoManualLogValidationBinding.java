/*
 * Binds the fragment_flashing_shared_key_2_go_manual_log_validation layout, rooted at a
 * ConstraintLayout, to four typed fields: two MaterialButtons, a TextView and a
 * GradientLineSeparator. inflate creates the views and delegates to bind. bind resolves each child
 * by id and either returns a fully populated instance or throws, so no field is ever null.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.voxxuishared.widget.GradientLineSeparator;

public final class FragmentFlashingSharedKey2GoManualLogValidationBinding implements ViewBinding {
  /**
   * The root stays private; getRoot returns it with the ConstraintLayout type so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final GradientLineSeparator separatorView;

  @NonNull
  public final MaterialButton skipButton;

  private FragmentFlashingSharedKey2GoManualLogValidationBinding(
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton continueButton,
      @NonNull TextView messageTextView, @NonNull GradientLineSeparator separatorView,
      @NonNull MaterialButton skipButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.messageTextView = messageTextView;
    this.separatorView = separatorView;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoManualLogValidationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent is supplied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoManualLogValidationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flashing_shared_key_2_go_manual_log_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoManualLogValidationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when rootView is not a ViewGroup.
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      GradientLineSeparator separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; a view of another type passed to bind fails here
      // with ClassCastException.
      return new FragmentFlashingSharedKey2GoManualLogValidationBinding((ConstraintLayout) rootView,
          continueButton, messageTextView, separatorView, skipButton);
    }
    // Only a break lands here, with id holding the first id whose lookup returned null, for
    // example R.id.separatorView when continueButton and messageTextView were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
