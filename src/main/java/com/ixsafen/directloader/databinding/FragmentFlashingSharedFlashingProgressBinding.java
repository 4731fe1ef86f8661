/*
 * Holds typed references to the views of the flashing-progress layout: seven stage progress views,
 * their LinearLayout containers and an info area. A caller can inflate the layout, which forwards
 * its root to bind, or hand an inflated root to bind directly. bind finds all fifteen children in
 * a fixed order and builds the instance only when every one exists; otherwise it throws, naming
 * the first absent id. The references are final, so one instance stays tied to one view tree.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DefaultProcessingItemProgressItemView;

/**
 * Built only by bind through the private constructor; every field is final and assigned once.
 */
public final class FragmentFlashingSharedFlashingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentProgressLayout;

  /**
   * Six of the seven stage progress views come paired with a LinearLayout field of the same
   * prefix; the two members of a pair are separate fields, and bind finds each independently.
   */
  @NonNull
  public final DefaultProcessingItemProgressItemView finalizingItemProgressView;

  @NonNull
  public final LinearLayout finalizingLayout;

  /**
   * Typed ConstraintLayout, unlike the LinearLayout stage containers, and bind looks it up with
   * that type.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * The initializing stage has a progress view but no matching Layout field, unlike the other six
   * stages.
   */
  @NonNull
  public final DefaultProcessingItemProgressItemView initializingItemProgressView;

  @NonNull
  public final DefaultProcessingItemProgressItemView installingFirmwareItemProgressView;

  @NonNull
  public final LinearLayout installingFirmwareLayout;

  @NonNull
  public final DefaultProcessingItemProgressItemView preparingItemProgressView;

  @NonNull
  public final LinearLayout preparingLayout;

  @NonNull
  public final DefaultProcessingItemProgressItemView validatingFlashedDataItemProgressView;

  @NonNull
  public final LinearLayout validatingFlashedDataLayout;

  @NonNull
  public final DefaultProcessingItemProgressItemView writingConfigurationItemProgressView;

  @NonNull
  public final LinearLayout writingConfigurationLayout;

  @NonNull
  public final DefaultProcessingItemProgressItemView writingFirmwareItemProgressView;

  @NonNull
  public final LinearLayout writingFirmwareLayout;

  /**
   * Parameter order follows bind's alphabetical lookup order; adding a view means updating the
   * field, this signature and the constructor call in bind together.
   */
  private FragmentFlashingSharedFlashingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentProgressLayout,
      @NonNull DefaultProcessingItemProgressItemView finalizingItemProgressView,
      @NonNull LinearLayout finalizingLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull DefaultProcessingItemProgressItemView initializingItemProgressView,
      @NonNull DefaultProcessingItemProgressItemView installingFirmwareItemProgressView,
      @NonNull LinearLayout installingFirmwareLayout,
      @NonNull DefaultProcessingItemProgressItemView preparingItemProgressView,
      @NonNull LinearLayout preparingLayout,
      @NonNull DefaultProcessingItemProgressItemView validatingFlashedDataItemProgressView,
      @NonNull LinearLayout validatingFlashedDataLayout,
      @NonNull DefaultProcessingItemProgressItemView writingConfigurationItemProgressView,
      @NonNull LinearLayout writingConfigurationLayout,
      @NonNull DefaultProcessingItemProgressItemView writingFirmwareItemProgressView,
      @NonNull LinearLayout writingFirmwareLayout) {
    this.rootView = rootView;
    this.contentProgressLayout = contentProgressLayout;
    this.finalizingItemProgressView = finalizingItemProgressView;
    this.finalizingLayout = finalizingLayout;
    this.infoLayout = infoLayout;
    this.initializingItemProgressView = initializingItemProgressView;
    this.installingFirmwareItemProgressView = installingFirmwareItemProgressView;
    this.installingFirmwareLayout = installingFirmwareLayout;
    this.preparingItemProgressView = preparingItemProgressView;
    this.preparingLayout = preparingLayout;
    this.validatingFlashedDataItemProgressView = validatingFlashedDataItemProgressView;
    this.validatingFlashedDataLayout = validatingFlashedDataLayout;
    this.writingConfigurationItemProgressView = writingConfigurationItemProgressView;
    this.writingConfigurationLayout = writingConfigurationLayout;
    this.writingFirmwareItemProgressView = writingFirmwareItemProgressView;
    this.writingFirmwareLayout = writingFirmwareLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentFlashingSharedFlashingProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingSharedFlashingProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater build matching layout params; attachment happens
    // solely through the check below.
    View root = inflater.inflate(R.layout.fragment_flashing_shared_flashing_progress, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingSharedFlashingProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A failed lookup breaks out of this block with id still naming that view, and the return
    // inside is reached only when none fail.
    missingId: {
      id = R.id.contentProgressLayout;
      // The order matters only for reporting: with several views absent, the earliest in this
      // sequence is the one named.
      LinearLayout contentProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentProgressLayout == null) {
        break missingId;
      }

      id = R.id.finalizingItemProgressView;
      DefaultProcessingItemProgressItemView finalizingItemProgressView = ViewBindings.findChildViewById(rootView, id);
      if (finalizingItemProgressView == null) {
        break missingId;
      }

      id = R.id.finalizingLayout;
      LinearLayout finalizingLayout = ViewBindings.findChildViewById(rootView, id);
      if (finalizingLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.initializingItemProgressView;
      DefaultProcessingItemProgressItemView initializingItemProgressView = ViewBindings.findChildViewById(rootView, id);
      if (initializingItemProgressView == null) {
        break missingId;
      }

      id = R.id.installingFirmwareItemProgressView;
      DefaultProcessingItemProgressItemView installingFirmwareItemProgressView = ViewBindings.findChildViewById(rootView, id);
      if (installingFirmwareItemProgressView == null) {
        break missingId;
      }

      id = R.id.installingFirmwareLayout;
      LinearLayout installingFirmwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (installingFirmwareLayout == null) {
        break missingId;
      }

      id = R.id.preparingItemProgressView;
      DefaultProcessingItemProgressItemView preparingItemProgressView = ViewBindings.findChildViewById(rootView, id);
      if (preparingItemProgressView == null) {
        break missingId;
      }

      id = R.id.preparingLayout;
      LinearLayout preparingLayout = ViewBindings.findChildViewById(rootView, id);
      if (preparingLayout == null) {
        break missingId;
      }

      id = R.id.validatingFlashedDataItemProgressView;
      DefaultProcessingItemProgressItemView validatingFlashedDataItemProgressView = ViewBindings.findChildViewById(rootView, id);
      if (validatingFlashedDataItemProgressView == null) {
        break missingId;
      }

      id = R.id.validatingFlashedDataLayout;
      LinearLayout validatingFlashedDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (validatingFlashedDataLayout == null) {
        break missingId;
      }

      id = R.id.writingConfigurationItemProgressView;
      DefaultProcessingItemProgressItemView writingConfigurationItemProgressView = ViewBindings.findChildViewById(rootView, id);
      if (writingConfigurationItemProgressView == null) {
        break missingId;
      }

      id = R.id.writingConfigurationLayout;
      LinearLayout writingConfigurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (writingConfigurationLayout == null) {
        break missingId;
      }

      id = R.id.writingFirmwareItemProgressView;
      DefaultProcessingItemProgressItemView writingFirmwareItemProgressView = ViewBindings.findChildViewById(rootView, id);
      if (writingFirmwareItemProgressView == null) {
        break missingId;
      }

      id = R.id.writingFirmwareLayout;
      LinearLayout writingFirmwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (writingFirmwareLayout == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded by this point; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentFlashingSharedFlashingProgressBinding((ConstraintLayout) rootView,
          contentProgressLayout, finalizingItemProgressView, finalizingLayout, infoLayout,
          initializingItemProgressView, installingFirmwareItemProgressView, installingFirmwareLayout,
          preparingItemProgressView, preparingLayout, validatingFlashedDataItemProgressView,
          validatingFlashedDataLayout, writingConfigurationItemProgressView,
          writingConfigurationLayout, writingFirmwareItemProgressView, writingFirmwareLayout);
    }
    // For example, if only writingFirmwareLayout is missing, all fourteen earlier lookups pass and
    // id is R.id.writingFirmwareLayout here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
