/*
 * Binds the views of fragment_tools_firmware_update_direct_loader_nordic, a LinearLayout tree, to
 * final fields. The tree holds a FeatureSelectorView, three MaterialButtons, a ProgressBar and
 * three TextViews. inflate produces the tree and passes its root to bind, which looks up the eight
 * ids one after another. The binding is built only if none of them is missing. The first missing
 * id halts the sequence and is reported by resource name in a NullPointerException.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.FeatureSelectorView;

public final class FragmentToolsFirmwareUpdateDirectLoaderNordicBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that class; getRoot returns it with
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firmwareFileNameTextView;

  @NonNull
  public final FeatureSelectorView firmwareSelectorView;

  @NonNull
  public final MaterialButton selectFirmwareFileButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialButton uploadApiFirmwareButton;

  @NonNull
  public final MaterialButton uploadLocalFileFirmwareButton;

  /**
   * bind only finds this bar; it does not touch its range or progress.
   */
  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final TextView uploadProgressTextView;

  /**
   * Stores the references without checks, relying on bind to have found each one first.
   */
  private FragmentToolsFirmwareUpdateDirectLoaderNordicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firmwareFileNameTextView,
      @NonNull FeatureSelectorView firmwareSelectorView,
      @NonNull MaterialButton selectFirmwareFileButton, @NonNull TextView titleTextView,
      @NonNull MaterialButton uploadApiFirmwareButton,
      @NonNull MaterialButton uploadLocalFileFirmwareButton,
      @NonNull ProgressBar uploadProgressBar, @NonNull TextView uploadProgressTextView) {
    this.rootView = rootView;
    this.firmwareFileNameTextView = firmwareFileNameTextView;
    this.firmwareSelectorView = firmwareSelectorView;
    this.selectFirmwareFileButton = selectFirmwareFileButton;
    this.titleTextView = titleTextView;
    this.uploadApiFirmwareButton = uploadApiFirmwareButton;
    this.uploadLocalFileFirmwareButton = uploadLocalFileFirmwareButton;
    this.uploadProgressBar = uploadProgressBar;
    this.uploadProgressTextView = uploadProgressTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsFirmwareUpdateDirectLoaderNordicBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built for the root until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsFirmwareUpdateDirectLoaderNordicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs, while
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_tools_firmware_update_direct_loader_nordic, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsFirmwareUpdateDirectLoaderNordicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Example: if only uploadProgressBar is absent, the first six lookups succeed and id is set to
    // R.id.uploadProgressBar. The break then exits, so uploadProgressTextView is never checked.
    missingId: {
      id = R.id.firmwareFileNameTextView;
      TextView firmwareFileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (firmwareFileNameTextView == null) {
        break missingId;
      }

      id = R.id.firmwareSelectorView;
      FeatureSelectorView firmwareSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (firmwareSelectorView == null) {
        break missingId;
      }

      id = R.id.selectFirmwareFileButton;
      MaterialButton selectFirmwareFileButton = ViewBindings.findChildViewById(rootView, id);
      if (selectFirmwareFileButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.uploadApiFirmwareButton;
      MaterialButton uploadApiFirmwareButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadApiFirmwareButton == null) {
        break missingId;
      }

      id = R.id.uploadLocalFileFirmwareButton;
      MaterialButton uploadLocalFileFirmwareButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadLocalFileFirmwareButton == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = R.id.uploadProgressTextView;
      TextView uploadProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressTextView == null) {
        break missingId;
      }

      // Runs only when all eight lookups have succeeded.
      return new FragmentToolsFirmwareUpdateDirectLoaderNordicBinding((LinearLayout) rootView,
          firmwareFileNameTextView, firmwareSelectorView, selectFirmwareFileButton, titleTextView,
          uploadApiFirmwareButton, uploadLocalFileFirmwareButton, uploadProgressBar,
          uploadProgressTextView);
    }
    // Produces a package:id/entry name for the message; an id these resources do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
