/*
 * Holds typed references for one row of the item_tool_ble_scanner layout: a ConstraintLayout root
 * with eight required children. These are name and MAC address text, a signal strength icon and
 * text, a status layout and three more image views. inflate builds the tree, optionally adds it to
 * a parent, and delegates to bind. bind resolves the eight children in a fixed order and either
 * returns a fully populated binding or throws, naming the first child that was absent.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

/**
 * Construction happens only inside bind, so holding a binding guarantees all eight views exist.
 */
public final class ItemToolBleScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deviceMacAddressTextView;

  @NonNull
  public final AppCompatTextView deviceNameTextView;

  @NonNull
  public final LinearLayout deviceStatusLayout;

  @NonNull
  public final AppCompatImageView installerAllowedImageView;

  @NonNull
  public final AppCompatImageView pairingModeImageView;

  @NonNull
  public final AppCompatImageView signalStrengthImageView;

  @NonNull
  public final AppCompatTextView signalStrengthTextView;

  @NonNull
  public final AppCompatImageView warningImageView;

  /**
   * Parameters are in the same alphabetical order as the lookups in bind. Swapping two of the same
   * type, such as two image views, would still compile but wire the wrong views.
   */
  private ItemToolBleScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deviceMacAddressTextView,
      @NonNull AppCompatTextView deviceNameTextView, @NonNull LinearLayout deviceStatusLayout,
      @NonNull AppCompatImageView installerAllowedImageView,
      @NonNull AppCompatImageView pairingModeImageView,
      @NonNull AppCompatImageView signalStrengthImageView,
      @NonNull AppCompatTextView signalStrengthTextView,
      @NonNull AppCompatImageView warningImageView) {
    this.rootView = rootView;
    this.deviceMacAddressTextView = deviceMacAddressTextView;
    this.deviceNameTextView = deviceNameTextView;
    this.deviceStatusLayout = deviceStatusLayout;
    this.installerAllowedImageView = installerAllowedImageView;
    this.pairingModeImageView = pairingModeImageView;
    this.signalStrengthImageView = signalStrengthImageView;
    this.signalStrengthTextView = signalStrengthTextView;
    this.warningImageView = warningImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBleScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so the
    // root's layout parameters from the resource are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBleScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView, so attachToParent true needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_tool_ble_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBleScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first and breaks out on null. For example, if the status layout
    // and the warning icon are both absent, only deviceStatusLayout is reported, because it is
    // checked third.
    missingId: {
      id = R.id.deviceMacAddressTextView;
      AppCompatTextView deviceMacAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceMacAddressTextView == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      AppCompatTextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.deviceStatusLayout;
      // The declared local type fixes what the found view is treated as. A view with this id that
      // is not a LinearLayout fails with ClassCastException rather than the missing-view error.
      LinearLayout deviceStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusLayout == null) {
        break missingId;
      }

      id = R.id.installerAllowedImageView;
      AppCompatImageView installerAllowedImageView = ViewBindings.findChildViewById(rootView, id);
      if (installerAllowedImageView == null) {
        break missingId;
      }

      id = R.id.pairingModeImageView;
      AppCompatImageView pairingModeImageView = ViewBindings.findChildViewById(rootView, id);
      if (pairingModeImageView == null) {
        break missingId;
      }

      id = R.id.signalStrengthImageView;
      AppCompatImageView signalStrengthImageView = ViewBindings.findChildViewById(rootView, id);
      if (signalStrengthImageView == null) {
        break missingId;
      }

      id = R.id.signalStrengthTextView;
      AppCompatTextView signalStrengthTextView = ViewBindings.findChildViewById(rootView, id);
      if (signalStrengthTextView == null) {
        break missingId;
      }

      id = R.id.warningImageView;
      AppCompatImageView warningImageView = ViewBindings.findChildViewById(rootView, id);
      if (warningImageView == null) {
        break missingId;
      }

      return new ItemToolBleScannerBinding((ConstraintLayout) rootView, deviceMacAddressTextView,
          deviceNameTextView, deviceStatusLayout, installerAllowedImageView, pairingModeImageView,
          signalStrengthImageView, signalStrengthTextView, warningImageView);
    }
    // Resolving the id to its entry name keeps the message readable, ending in id/warningImageView
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
