/*
 * Wraps the FrameLayout root of fragment_tools_ds4_ble_card_firmware_update; no child views are
 * exposed, so bind only checks the root and casts it.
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

public final class FragmentToolsDs4BleCardFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentToolsDs4BleCardFirmwareUpdateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsDs4BleCardFirmwareUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsDs4BleCardFirmwareUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the attach, if requested, happens on the next lines
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tools_ds4_ble_card_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsDs4BleCardFirmwareUpdateBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked here, and the exception
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentToolsDs4BleCardFirmwareUpdateBinding((FrameLayout) rootView);
  }
}
