/*
 * Binds the BLE firmware update screen: a toolbar, device name and alias texts, three step
 * progress views for initializing, downloading and installing, a scroll container, and a
 * no-permission layout with a settings button. inflate builds the
 * fragment_device_ble_firmware_update tree and hands it to bind, which looks up all nine children
 * in a fixed order and fails on the first one that is absent. The object only holds references and
 * sets no text, visibility or listeners, so callers do that through the public fields.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DefaultProcessingItemProgressItemView;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance exists.
 */
public final class FragmentDeviceBleFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final TextView deviceAliasTextView;

  @NonNull
  public final TextView deviceNameTextView;

  /**
   * Three fields share this type and are told apart only by their ids, so if two of those ids were
   * swapped in the layout, bind would succeed and hand back the wrong views.
   */
  @NonNull
  public final DefaultProcessingItemProgressItemView downloadingFirmwareStepProgressView;

  @NonNull
  public final MaterialButton goToSettingsButton;

  @NonNull
  public final DefaultProcessingItemProgressItemView initializingStepProgressView;

  @NonNull
  public final DefaultProcessingItemProgressItemView installingFirmwareStepProgressView;

  /**
   * The element with this id must be a ConstraintLayout or a subclass, or assigning the lookup
   * result throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout noPermissionLayout;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  private FragmentDeviceBleFirmwareUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentScrollView, @NonNull TextView deviceAliasTextView,
      @NonNull TextView deviceNameTextView,
      @NonNull DefaultProcessingItemProgressItemView downloadingFirmwareStepProgressView,
      @NonNull MaterialButton goToSettingsButton,
      @NonNull DefaultProcessingItemProgressItemView initializingStepProgressView,
      @NonNull DefaultProcessingItemProgressItemView installingFirmwareStepProgressView,
      @NonNull ConstraintLayout noPermissionLayout, @NonNull DirectLoaderToolbar toolbar) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.deviceAliasTextView = deviceAliasTextView;
    this.deviceNameTextView = deviceNameTextView;
    this.downloadingFirmwareStepProgressView = downloadingFirmwareStepProgressView;
    this.goToSettingsButton = goToSettingsButton;
    this.initializingStepProgressView = initializingStepProgressView;
    this.installingFirmwareStepProgressView = installingFirmwareStepProgressView;
    this.noPermissionLayout = noPermissionLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBleFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBleFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached; attaching, when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_ble_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBleFirmwareUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, which is alphabetical by id here, and stop at the first
    // null. If goToSettingsButton is absent, id still equals R.id.goToSettingsButton when the
    // block is left, the exception text ends with that entry's name, and the last four ids are
    // never checked.
    missingId: {
      id = R.id.contentScrollView;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.deviceAliasTextView;
      TextView deviceAliasTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceAliasTextView == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.downloadingFirmwareStepProgressView;
      DefaultProcessingItemProgressItemView downloadingFirmwareStepProgressView = ViewBindings.findChildViewById(rootView, id);
      if (downloadingFirmwareStepProgressView == null) {
        break missingId;
      }

      id = R.id.goToSettingsButton;
      MaterialButton goToSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsButton == null) {
        break missingId;
      }

      id = R.id.initializingStepProgressView;
      DefaultProcessingItemProgressItemView initializingStepProgressView = ViewBindings.findChildViewById(rootView, id);
      if (initializingStepProgressView == null) {
        break missingId;
      }

      id = R.id.installingFirmwareStepProgressView;
      DefaultProcessingItemProgressItemView installingFirmwareStepProgressView = ViewBindings.findChildViewById(rootView, id);
      if (installingFirmwareStepProgressView == null) {
        break missingId;
      }

      id = R.id.noPermissionLayout;
      ConstraintLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded; the cast assumes the layout's top element is
      // a ConstraintLayout.
      return new FragmentDeviceBleFirmwareUpdateBinding((ConstraintLayout) rootView,
          contentScrollView, deviceAliasTextView, deviceNameTextView,
          downloadingFirmwareStepProgressView, goToSettingsButton, initializingStepProgressView,
          installingFirmwareStepProgressView, noPermissionLayout, toolbar);
    }
    // getResourceName gives the package-qualified name ending in the entry, such as id/toolbar, so
    // the message names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
