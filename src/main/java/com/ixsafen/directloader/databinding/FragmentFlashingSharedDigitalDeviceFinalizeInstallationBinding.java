/*
 * Binds the finalize-installation layout, which exposes no child views, only its ConstraintLayout
 * root. inflate builds the tree and bind wraps the root after a null check.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsafen.directloader.R;

public final class FragmentFlashingSharedDigitalDeviceFinalizeInstallationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentFlashingSharedDigitalDeviceFinalizeInstallationBinding(
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingSharedDigitalDeviceFinalizeInstallationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingSharedDigitalDeviceFinalizeInstallationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached below only when attachToParent is true, which then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_flashing_shared_digital_device_finalize_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingSharedDigitalDeviceFinalizeInstallationBinding bind(
      @NonNull View rootView) {
    // Casting null to ConstraintLayout succeeds in Java, so without this check a null view would
    // yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new FragmentFlashingSharedDigitalDeviceFinalizeInstallationBinding((ConstraintLayout) rootView);
  }
}
