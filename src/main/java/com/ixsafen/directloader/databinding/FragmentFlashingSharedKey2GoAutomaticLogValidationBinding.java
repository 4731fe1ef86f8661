/*
 * Holds typed references to a ConstraintLayout-rooted layout with an instructions text, a progress
 * bar, a separator and a skip text. The inflate methods build the layout and pass its root to
 * bind. bind finds the four children in order and builds the instance only when all are present;
 * otherwise it throws with the first missing id.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.voxxuishared.widget.GradientLineSeparator;

/**
 * Instances come only from bind via the private constructor, and the fields never change after
 * that.
 */
public final class FragmentFlashingSharedKey2GoAutomaticLogValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView instructionsTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GradientLineSeparator separatorView;

  @NonNull
  public final TextView skipTextView;

  private FragmentFlashingSharedKey2GoAutomaticLogValidationBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView instructionsTextView,
      @NonNull ProgressBar progressBar, @NonNull GradientLineSeparator separatorView,
      @NonNull TextView skipTextView) {
    this.rootView = rootView;
    this.instructionsTextView = instructionsTextView;
    this.progressBar = progressBar;
    this.separatorView = separatorView;
    this.skipTextView = skipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoAutomaticLogValidationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoAutomaticLogValidationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the view joins it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flashing_shared_key_2_go_automatic_log_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoAutomaticLogValidationBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A failed lookup breaks out with id still holding the failing resource id, so the constructor
    // runs only when all four views exist.
    missingId: {
      id = R.id.instructionsTextView;
      TextView instructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separatorView;
      GradientLineSeparator separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.skipTextView;
      TextView skipTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new FragmentFlashingSharedKey2GoAutomaticLogValidationBinding(
          (ConstraintLayout) rootView, instructionsTextView, progressBar, separatorView,
          skipTextView);
    }
    // For example, if progressBar is absent, instructionsTextView has already resolved, id holds
    // R.id.progressBar, and the separator and skip lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
