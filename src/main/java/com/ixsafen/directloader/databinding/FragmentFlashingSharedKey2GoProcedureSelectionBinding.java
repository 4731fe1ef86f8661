/*
 * Holds typed references for the fragment_flashing_shared_key_2_go_procedure_selection layout,
 * whose root is a ScrollView. Its children are two continue buttons, a LinearLayout, an options
 * ConstraintLayout, a skip TextView and a separator. The inflate overloads create the tree and
 * pass it to bind. bind resolves all six children before constructing, so a returned instance has
 * every field set, and a missing child produces an exception instead.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.voxxuishared.widget.GradientLineSeparator;

public final class FragmentFlashingSharedKey2GoProcedureSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed by getRoot as a ScrollView, the type that the cast in bind enforces.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GradientLineSeparator bottomSeparatorView;

  @NonNull
  public final MaterialButton continueAutomaticButton;

  @NonNull
  public final MaterialButton continueManualButton;

  @NonNull
  public final LinearLayout continueMultipleSelectionLayout;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final TextView skipTextView;

  private FragmentFlashingSharedKey2GoProcedureSelectionBinding(@NonNull ScrollView rootView,
      @NonNull GradientLineSeparator bottomSeparatorView,
      @NonNull MaterialButton continueAutomaticButton,
      @NonNull MaterialButton continueManualButton,
      @NonNull LinearLayout continueMultipleSelectionLayout,
      @NonNull ConstraintLayout optionsLayout, @NonNull TextView skipTextView) {
    this.rootView = rootView;
    this.bottomSeparatorView = bottomSeparatorView;
    this.continueAutomaticButton = continueAutomaticButton;
    this.continueManualButton = continueManualButton;
    this.continueMultipleSelectionLayout = continueMultipleSelectionLayout;
    this.optionsLayout = optionsLayout;
    this.skipTextView = skipTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoProcedureSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root receives no parent layout params and must be
    // added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoProcedureSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the layout root, which is what bind
    // expects; attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_flashing_shared_key_2_go_procedure_selection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoProcedureSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A null result from any lookup jumps out of the labeled block with id naming the view that
      // was not found, so the constructor is skipped.
      id = R.id.bottomSeparatorView;
      GradientLineSeparator bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.continueAutomaticButton;
      MaterialButton continueAutomaticButton = ViewBindings.findChildViewById(rootView, id);
      if (continueAutomaticButton == null) {
        break missingId;
      }

      id = R.id.continueManualButton;
      MaterialButton continueManualButton = ViewBindings.findChildViewById(rootView, id);
      if (continueManualButton == null) {
        break missingId;
      }

      id = R.id.continueMultipleSelectionLayout;
      LinearLayout continueMultipleSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueMultipleSelectionLayout == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.skipTextView;
      TextView skipTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipTextView == null) {
        break missingId;
      }

      // Casts the root to ScrollView; bind on a root of another type throws ClassCastException
      // here even when all six children exist.
      return new FragmentFlashingSharedKey2GoProcedureSelectionBinding((ScrollView) rootView,
          bottomSeparatorView, continueAutomaticButton, continueManualButton,
          continueMultipleSelectionLayout, optionsLayout, skipTextView);
    }
    // Example: if only skipTextView is absent, the five earlier lookups succeed, id equals
    // R.id.skipTextView, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
