/*
 * Wraps one inflated layout, rooted at a LinearLayout, in an object with public final references
 * to eleven required views. These are text views, two progress bars, a spinner and three buttons.
 * Creation always goes through bind, either directly on an existing view or via inflate. bind
 * checks each view by id in a set order before calling the private constructor. When a view is
 * absent, bind throws a NullPointerException with that view's resource name, so no partly filled
 * binding ever exists.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;

public final class FragmentToolsFirmwareUpdateDs4ekBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public but final: callers may change the view's state but cannot replace the reference, and
   * bind's checks guarantee it is non-null.
   */
  @NonNull
  public final TextView apiFirmwareFileProgressTextView;

  @NonNull
  public final ProgressBar apiFirmwareProgressBar;

  @NonNull
  public final TextView firmwareFileNameTextView;

  @NonNull
  public final Spinner firmwareSpinner;

  @NonNull
  public final TextView firmwareTitleTextView;

  @NonNull
  public final ProgressBar localFirmwareFileProgressBar;

  @NonNull
  public final TextView localFirmwareFileProgressTextView;

  @NonNull
  public final MaterialButton selectFirmwareFileButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialButton uploadApiFirmwareButton;

  @NonNull
  public final MaterialButton uploadLocalFileFirmwareButton;

  /**
   * No validation here; bind has already rejected every null before calling.
   */
  private FragmentToolsFirmwareUpdateDs4ekBinding(@NonNull LinearLayout rootView,
      @NonNull TextView apiFirmwareFileProgressTextView, @NonNull ProgressBar apiFirmwareProgressBar,
      @NonNull TextView firmwareFileNameTextView, @NonNull Spinner firmwareSpinner,
      @NonNull TextView firmwareTitleTextView, @NonNull ProgressBar localFirmwareFileProgressBar,
      @NonNull TextView localFirmwareFileProgressTextView,
      @NonNull MaterialButton selectFirmwareFileButton, @NonNull TextView titleTextView,
      @NonNull MaterialButton uploadApiFirmwareButton,
      @NonNull MaterialButton uploadLocalFileFirmwareButton) {
    this.rootView = rootView;
    this.apiFirmwareFileProgressTextView = apiFirmwareFileProgressTextView;
    this.apiFirmwareProgressBar = apiFirmwareProgressBar;
    this.firmwareFileNameTextView = firmwareFileNameTextView;
    this.firmwareSpinner = firmwareSpinner;
    this.firmwareTitleTextView = firmwareTitleTextView;
    this.localFirmwareFileProgressBar = localFirmwareFileProgressBar;
    this.localFirmwareFileProgressTextView = localFirmwareFileProgressTextView;
    this.selectFirmwareFileButton = selectFirmwareFileButton;
    this.titleTextView = titleTextView;
    this.uploadApiFirmwareButton = uploadApiFirmwareButton;
    this.uploadLocalFileFirmwareButton = uploadLocalFileFirmwareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the root is created without a parent and not
   * attached.
   */
  @NonNull
  public static FragmentToolsFirmwareUpdateDs4ekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsFirmwareUpdateDs4ekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because with true the inflater returns
    // the parent and bind would look for children and cast the wrong view; addView below performs
    // the attach instead.
    View root = inflater.inflate(R.layout.fragment_tools_firmware_update_ds4ek, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsFirmwareUpdateDs4ekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup jumps to the code after this block. id keeps the last id assigned, which is
    // the one whose view was missing.
    missingId: {
      id = R.id.apiFirmwareFileProgressTextView;
      // Lookups search under rootView in this fixed order; the first view missing ends the search,
      // so later missing views go unreported.
      TextView apiFirmwareFileProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (apiFirmwareFileProgressTextView == null) {
        break missingId;
      }

      id = R.id.apiFirmwareProgressBar;
      ProgressBar apiFirmwareProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (apiFirmwareProgressBar == null) {
        break missingId;
      }

      id = R.id.firmwareFileNameTextView;
      TextView firmwareFileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (firmwareFileNameTextView == null) {
        break missingId;
      }

      id = R.id.firmwareSpinner;
      Spinner firmwareSpinner = ViewBindings.findChildViewById(rootView, id);
      if (firmwareSpinner == null) {
        break missingId;
      }

      id = R.id.firmwareTitleTextView;
      TextView firmwareTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (firmwareTitleTextView == null) {
        break missingId;
      }

      id = R.id.localFirmwareFileProgressBar;
      ProgressBar localFirmwareFileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (localFirmwareFileProgressBar == null) {
        break missingId;
      }

      id = R.id.localFirmwareFileProgressTextView;
      TextView localFirmwareFileProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (localFirmwareFileProgressTextView == null) {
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

      // Runs only when all eleven views were found; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new FragmentToolsFirmwareUpdateDs4ekBinding((LinearLayout) rootView,
          apiFirmwareFileProgressTextView, apiFirmwareProgressBar, firmwareFileNameTextView,
          firmwareSpinner, firmwareTitleTextView, localFirmwareFileProgressBar,
          localFirmwareFileProgressTextView, selectFirmwareFileButton, titleTextView,
          uploadApiFirmwareButton, uploadLocalFileFirmwareButton);
    }
    // The resource name gives a readable message. For example, a missing uploadApiFirmwareButton
    // produces text ending in :id/uploadApiFirmwareButton after the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
