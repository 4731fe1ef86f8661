/*
 * Gives typed, non-null access to the views of the fragment_flashing_shared_key_2_go_initial
 * layout, whose root is a ScrollView. The constructor is private, so instances come only from
 * inflate or from bind. inflate builds the view tree and passes it on to bind. bind looks up six
 * required children by id and throws if one is missing. Every field is set once and never changes.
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

public final class FragmentFlashingSharedKey2GoInitialBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GradientLineSeparator bottomSeparatorView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final LinearLayout continueSelectionLayout;

  @NonNull
  public final TextView instructionsTextView;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final TextView skipTextView;

  private FragmentFlashingSharedKey2GoInitialBinding(@NonNull ScrollView rootView,
      @NonNull GradientLineSeparator bottomSeparatorView, @NonNull MaterialButton continueButton,
      @NonNull LinearLayout continueSelectionLayout, @NonNull TextView instructionsTextView,
      @NonNull ConstraintLayout optionsLayout, @NonNull TextView skipTextView) {
    this.rootView = rootView;
    this.bottomSeparatorView = bottomSeparatorView;
    this.continueButton = continueButton;
    this.continueSelectionLayout = continueSelectionLayout;
    this.instructionsTextView = instructionsTextView;
    this.optionsLayout = optionsLayout;
    this.skipTextView = skipTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoInitialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached anywhere and the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoInitialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root rather than
    // the parent, while a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_flashing_shared_key_2_go_initial, parent, false);
    // Attaching by hand after inflation; a true flag with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoInitialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so when a child is absent and the block is left, the
      // code after the block names exactly that id; lookups stop at the first miss.
      id = R.id.bottomSeparatorView;
      GradientLineSeparator bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continueSelectionLayout;
      LinearLayout continueSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueSelectionLayout == null) {
        break missingId;
      }

      id = R.id.instructionsTextView;
      TextView instructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTextView == null) {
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

      return new FragmentFlashingSharedKey2GoInitialBinding((ScrollView) rootView,
          bottomSeparatorView, continueButton, continueSelectionLayout, instructionsTextView,
          optionsLayout, skipTextView);
    }
    // Reached only by a break. For example, if bottomSeparatorView is found but continueButton is
    // not, id still equals R.id.continueButton and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
