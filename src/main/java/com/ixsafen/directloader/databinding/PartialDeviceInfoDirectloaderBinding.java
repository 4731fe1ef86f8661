/*
 * Binds the device-info layout: a ConstraintLayout root holding a LinearLayout
 * deviceInfoItemsLayout and five InstallationOverviewItemView rows. inflate creates the tree from
 * R.layout.partial_device_info_directloader and hands it to bind. bind looks up all six children
 * in a fixed order and either returns a binding or throws, so it never builds a partial binding.
 * Every field is assigned once in the private constructor, so callers can read any of them without
 * a null check.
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
import com.ixsafen.directloader.widget.InstallationOverviewItemView;

public final class PartialDeviceInfoDirectloaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InstallationOverviewItemView currentRssiItemView;

  @NonNull
  public final InstallationOverviewItemView deviceIdItemView;

  @NonNull
  public final LinearLayout deviceInfoItemsLayout;

  @NonNull
  public final InstallationOverviewItemView deviceNameItemView;

  @NonNull
  public final InstallationOverviewItemView firmwareItemView;

  @NonNull
  public final InstallationOverviewItemView newFirmwareItemView;

  private PartialDeviceInfoDirectloaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull InstallationOverviewItemView currentRssiItemView,
      @NonNull InstallationOverviewItemView deviceIdItemView,
      @NonNull LinearLayout deviceInfoItemsLayout,
      @NonNull InstallationOverviewItemView deviceNameItemView,
      @NonNull InstallationOverviewItemView firmwareItemView,
      @NonNull InstallationOverviewItemView newFirmwareItemView) {
    this.rootView = rootView;
    this.currentRssiItemView = currentRssiItemView;
    this.deviceIdItemView = deviceIdItemView;
    this.deviceInfoItemsLayout = deviceInfoItemsLayout;
    this.deviceNameItemView = deviceNameItemView;
    this.firmwareItemView = firmwareItemView;
    this.newFirmwareItemView = newFirmwareItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialDeviceInfoDirectloaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialDeviceInfoDirectloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent is used only to resolve layout parameters for the
    // inflated root.
    View root = inflater.inflate(R.layout.partial_device_info_directloader, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialDeviceInfoDirectloaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, and the first null result breaks out of this
    // block, so later views are never searched. For example, if deviceIdItemView is absent,
    // currentRssiItemView is found first, id holds R.id.deviceIdItemView at the break, and the
    // exception names that id.
    missingId: {
      id = R.id.currentRssiItemView;
      InstallationOverviewItemView currentRssiItemView = ViewBindings.findChildViewById(rootView, id);
      if (currentRssiItemView == null) {
        break missingId;
      }

      id = R.id.deviceIdItemView;
      InstallationOverviewItemView deviceIdItemView = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdItemView == null) {
        break missingId;
      }

      id = R.id.deviceInfoItemsLayout;
      LinearLayout deviceInfoItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoItemsLayout == null) {
        break missingId;
      }

      id = R.id.deviceNameItemView;
      InstallationOverviewItemView deviceNameItemView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameItemView == null) {
        break missingId;
      }

      id = R.id.firmwareItemView;
      InstallationOverviewItemView firmwareItemView = ViewBindings.findChildViewById(rootView, id);
      if (firmwareItemView == null) {
        break missingId;
      }

      id = R.id.newFirmwareItemView;
      InstallationOverviewItemView newFirmwareItemView = ViewBindings.findChildViewById(rootView, id);
      if (newFirmwareItemView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with any other root type fails with
      // ClassCastException, even when all six children exist.
      return new PartialDeviceInfoDirectloaderBinding((ConstraintLayout) rootView,
          currentRssiItemView, deviceIdItemView, deviceInfoItemsLayout, deviceNameItemView,
          firmwareItemView, newFirmwareItemView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
