/*
 * Binds the fragment_flashing_shared_mandatory_firmware_feature_configuration_fragment layout,
 * whose root is a FrameLayout; it exposes no child views, only the root through getRoot. inflate
 * builds the tree and bind wraps it without any id lookups.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsafen.directloader.R;

public final class FragmentFlashingSharedMandatoryFirmwareFeatureConfigurationFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentFlashingSharedMandatoryFirmwareFeatureConfigurationFragmentBinding(
      @NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingSharedMandatoryFirmwareFeatureConfigurationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingSharedMandatoryFirmwareFeatureConfigurationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flashing_shared_mandatory_firmware_feature_configuration_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingSharedMandatoryFirmwareFeatureConfigurationFragmentBinding bind(
      @NonNull View rootView) {
    // With no children to look up, the only check is for a null root, reported as a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a FrameLayout; any other view passed to bind throws ClassCastException.
    return new FragmentFlashingSharedMandatoryFirmwareFeatureConfigurationFragmentBinding((FrameLayout) rootView);
  }
}
