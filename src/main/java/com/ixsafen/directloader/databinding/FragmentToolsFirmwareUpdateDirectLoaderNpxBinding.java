/*
 * Gives typed access to one inflated layout: a LinearLayout root and eleven required child views,
 * each held in a public final field. Calls run from inflate to bind to the private constructor.
 * inflate builds the view tree, and bind looks up every view by id in a fixed order. The
 * constructor runs only when all of them were found. A missing view ends binding with a
 * NullPointerException naming it, so a caller gets either a complete binding or none.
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

public final class FragmentToolsFirmwareUpdateDirectLoaderNpxBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here it is set once by the constructor, and bind calls the constructor
   * only after every lookup returned non-null, so none of these fields is ever null.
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

  private FragmentToolsFirmwareUpdateDirectLoaderNpxBinding(@NonNull LinearLayout rootView,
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
   * Same as inflate(inflater, null, false): with no parent the root's layout attributes get no
   * container to build params from, and the view stays detached.
   */
  @NonNull
  public static FragmentToolsFirmwareUpdateDirectLoaderNpxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, otherwise
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentToolsFirmwareUpdateDirectLoaderNpxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params of the
    // parent's type, but returns the layout root itself; inflating with true would return the
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_tools_firmware_update_direct_loader_npx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsFirmwareUpdateDirectLoaderNpxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor call. id always
    // holds the id just tried, so after a break it identifies the missing view.
    missingId: {
      id = R.id.apiFirmwareFileProgressTextView;
      // Lookups stop at the first null, so when several views are absent only the earliest in this
      // order is reported.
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

      // The cast throws ClassCastException unless rootView is a LinearLayout, so bind must get
      // this layout's root, not one of its children.
      return new FragmentToolsFirmwareUpdateDirectLoaderNpxBinding((LinearLayout) rootView,
          apiFirmwareFileProgressTextView, apiFirmwareProgressBar, firmwareFileNameTextView,
          firmwareSpinner, firmwareTitleTextView, localFirmwareFileProgressBar,
          localFirmwareFileProgressTextView, selectFirmwareFileButton, titleTextView,
          uploadApiFirmwareButton, uploadLocalFileFirmwareButton);
    }
    // getResourceName turns the numeric id back into its full name. If the spinner lookup failed,
    // the message ends with the resource package followed by :id/firmwareSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
