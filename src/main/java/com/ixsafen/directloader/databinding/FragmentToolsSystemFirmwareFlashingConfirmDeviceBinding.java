/*
 * Holds typed references to the device confirmation layout: two TextViews, two nested
 * ConstraintLayouts and a toolbar under a ConstraintLayout root. Both inflate overloads end in
 * bind, which can also be called alone on a view inflated elsewhere. bind resolves the five
 * children in a fixed order and throws on the first one absent. References are captured once, so a
 * child replaced later leaves its field pointing at the old view.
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

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;

public final class FragmentToolsSystemFirmwareFlashingConfirmDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectToLastConnectedDeviceTextView;

  @NonNull
  public final ConstraintLayout connectToLastDeviceLayout;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final ConstraintLayout scanForNewDeviceLayout;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  private FragmentToolsSystemFirmwareFlashingConfirmDeviceBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView connectToLastConnectedDeviceTextView,
      @NonNull ConstraintLayout connectToLastDeviceLayout, @NonNull TextView deviceNameTextView,
      @NonNull ConstraintLayout scanForNewDeviceLayout, @NonNull DirectLoaderToolbar toolbar) {
    this.rootView = rootView;
    this.connectToLastConnectedDeviceTextView = connectToLastConnectedDeviceTextView;
    this.connectToLastDeviceLayout = connectToLastDeviceLayout;
    this.deviceNameTextView = deviceNameTextView;
    this.scanForNewDeviceLayout = scanForNewDeviceLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsSystemFirmwareFlashingConfirmDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsSystemFirmwareFlashingConfirmDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the root is returned rather than parent. parent only
    // supplies layout params, and addView below does the attaching, so attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_tools_system_firmware_flashing_confirm_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsSystemFirmwareFlashingConfirmDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this labelled block leaves id
    // naming the missing view. When several are absent, only the first in this order is reported.
    missingId: {
      id = R.id.connectToLastConnectedDeviceTextView;
      // The generic result is cast to TextView on assignment, so a view with this id but of
      // another type fails here with ClassCastException instead of the missing-view error.
      TextView connectToLastConnectedDeviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectToLastConnectedDeviceTextView == null) {
        break missingId;
      }

      id = R.id.connectToLastDeviceLayout;
      ConstraintLayout connectToLastDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectToLastDeviceLayout == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.scanForNewDeviceLayout;
      ConstraintLayout scanForNewDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanForNewDeviceLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentToolsSystemFirmwareFlashingConfirmDeviceBinding((ConstraintLayout) rootView,
          connectToLastConnectedDeviceTextView, connectToLastDeviceLayout, deviceNameTextView,
          scanForNewDeviceLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
