/*
 * Binds the fragment_tools_ble_scanner_device_details layout to an object with final references to
 * its root and five child views: four TextView fields and a toolbar. inflate builds the tree and
 * hands it to bind, which finds each id in turn and throws a NullPointerException naming the first
 * one absent, so no instance exists with a missing view.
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

public final class FragmentToolsBleScannerDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceMacAddressTextView;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final TextView manufacturerDataAddressTextView;

  @NonNull
  public final TextView scanDataAddressTextView;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  /**
   * All four text parameters are TextView, so a swap between this order and the call in bind
   * compiles yet wires fields to the wrong views.
   */
  private FragmentToolsBleScannerDeviceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceMacAddressTextView, @NonNull TextView deviceNameTextView,
      @NonNull TextView manufacturerDataAddressTextView, @NonNull TextView scanDataAddressTextView,
      @NonNull DirectLoaderToolbar toolbar) {
    this.rootView = rootView;
    this.deviceMacAddressTextView = deviceMacAddressTextView;
    this.deviceNameTextView = deviceNameTextView;
    this.manufacturerDataAddressTextView = manufacturerDataAddressTextView;
    this.scanDataAddressTextView = scanDataAddressTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentToolsBleScannerDeviceDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBleScannerDeviceDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by addView when asked, so the method returns the binding
    // whether or not it attaches; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tools_ble_scanner_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order, so if manufacturerDataAddressTextView and toolbar are both absent
   * the message names manufacturerDataAddressTextView.
   */
  @NonNull
  public static FragmentToolsBleScannerDeviceDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.deviceMacAddressTextView;
      TextView deviceMacAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceMacAddressTextView == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.manufacturerDataAddressTextView;
      TextView manufacturerDataAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerDataAddressTextView == null) {
        break missingId;
      }

      id = R.id.scanDataAddressTextView;
      TextView scanDataAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanDataAddressTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; it runs only after
      // all five lookups succeed.
      return new FragmentToolsBleScannerDeviceDetailsBinding((ConstraintLayout) rootView,
          deviceMacAddressTextView, deviceNameTextView, manufacturerDataAddressTextView,
          scanDataAddressTextView, toolbar);
    }
    // id is left at the failed lookup's value, rendered by getResourceName as a package:type/entry
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
