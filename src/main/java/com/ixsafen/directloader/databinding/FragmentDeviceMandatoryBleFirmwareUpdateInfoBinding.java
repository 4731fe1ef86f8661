/*
 * Wraps the fragment_device_mandatory_ble_firmware_update_info layout, whose root is a
 * FrameLayout, with no child references. bind only checks and casts the root, and both inflate
 * overloads end in it.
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

public final class FragmentDeviceMandatoryBleFirmwareUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDeviceMandatoryBleFirmwareUpdateInfoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceMandatoryBleFirmwareUpdateInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceMandatoryBleFirmwareUpdateInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_mandatory_ble_firmware_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceMandatoryBleFirmwareUpdateInfoBinding bind(@NonNull View rootView) {
    // With no id lookups to fail on, this explicit check is the only guard, so a null root fails
    // with the message rootView; the annotation alone does not stop null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a FrameLayout.
    return new FragmentDeviceMandatoryBleFirmwareUpdateInfoBinding((FrameLayout) rootView);
  }
}
