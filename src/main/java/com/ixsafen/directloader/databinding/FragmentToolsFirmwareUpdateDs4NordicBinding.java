/*
 * Binds one inflated layout whose root is a ScrollView to eleven required views, among them two
 * radio buttons, a radio group and a FeatureSelectorView. These views are exposed as public final
 * fields. inflate creates the tree and hands its root to bind. bind finds each view by id and
 * builds the object through the private constructor, which it calls only after every lookup has
 * succeeded. The first view that cannot be found makes bind throw a NullPointerException carrying
 * that view's resource name.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.FeatureSelectorView;

public final class FragmentToolsFirmwareUpdateDs4NordicBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton ds4PlusRadioButton;

  @NonNull
  public final RadioButton ds4ThRadioButton;

  @NonNull
  public final TextView firmwareFileNameTextView;

  /**
   * Typed as the app's own widget class; a view with this id of any other class fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final FeatureSelectorView firmwareSelectorView;

  @NonNull
  public final RadioGroup firmwareTypeRadioGroup;

  @NonNull
  public final MaterialButton selectFirmwareFileButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialButton uploadApiFirmwareButton;

  @NonNull
  public final MaterialButton uploadLocalFileFirmwareButton;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final TextView uploadProgressTextView;

  /**
   * Only bind reaches this constructor, and only after null-checking every argument, so the fields
   * it stores are never null.
   */
  private FragmentToolsFirmwareUpdateDs4NordicBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton ds4PlusRadioButton, @NonNull RadioButton ds4ThRadioButton,
      @NonNull TextView firmwareFileNameTextView,
      @NonNull FeatureSelectorView firmwareSelectorView,
      @NonNull RadioGroup firmwareTypeRadioGroup,
      @NonNull MaterialButton selectFirmwareFileButton, @NonNull TextView titleTextView,
      @NonNull MaterialButton uploadApiFirmwareButton,
      @NonNull MaterialButton uploadLocalFileFirmwareButton, @NonNull ProgressBar uploadProgressBar,
      @NonNull TextView uploadProgressTextView) {
    this.rootView = rootView;
    this.ds4PlusRadioButton = ds4PlusRadioButton;
    this.ds4ThRadioButton = ds4ThRadioButton;
    this.firmwareFileNameTextView = firmwareFileNameTextView;
    this.firmwareSelectorView = firmwareSelectorView;
    this.firmwareTypeRadioGroup = firmwareTypeRadioGroup;
    this.selectFirmwareFileButton = selectFirmwareFileButton;
    this.titleTextView = titleTextView;
    this.uploadApiFirmwareButton = uploadApiFirmwareButton;
    this.uploadLocalFileFirmwareButton = uploadLocalFileFirmwareButton;
    this.uploadProgressBar = uploadProgressBar;
    this.uploadProgressTextView = uploadProgressTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to add getRoot to a
   * container.
   */
  @NonNull
  public static FragmentToolsFirmwareUpdateDs4NordicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsFirmwareUpdateDs4NordicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ScrollView itself while still taking
    // layout params from parent. Attaching by hand afterwards keeps bind's argument the layout
    // root in both cases.
    View root = inflater.inflate(R.layout.fragment_tools_firmware_update_ds4_nordic, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this call throws a NullPointerException
      // before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsFirmwareUpdateDs4NordicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the error path below, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.ds4PlusRadioButton;
      RadioButton ds4PlusRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ds4PlusRadioButton == null) {
        break missingId;
      }

      id = R.id.ds4ThRadioButton;
      RadioButton ds4ThRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ds4ThRadioButton == null) {
        break missingId;
      }

      id = R.id.firmwareFileNameTextView;
      TextView firmwareFileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (firmwareFileNameTextView == null) {
        break missingId;
      }

      id = R.id.firmwareSelectorView;
      // findChildViewById returns a generic type, so a view with this id of the wrong class fails
      // here with ClassCastException, not with the missing-view error.
      FeatureSelectorView firmwareSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (firmwareSelectorView == null) {
        break missingId;
      }

      id = R.id.firmwareTypeRadioGroup;
      RadioGroup firmwareTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (firmwareTypeRadioGroup == null) {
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

      // Reached only if all eleven lookups returned non-null. The cast requires rootView to be a
      // ScrollView.
      return new FragmentToolsFirmwareUpdateDs4NordicBinding((ScrollView) rootView,
          ds4PlusRadioButton, ds4ThRadioButton, firmwareFileNameTextView, firmwareSelectorView,
          firmwareTypeRadioGroup, selectFirmwareFileButton, titleTextView,
          uploadApiFirmwareButton, uploadLocalFileFirmwareButton, uploadProgressBar,
          uploadProgressTextView);
    }
    // The error names only the first missing id in lookup order. For example, if both radio
    // buttons are absent, the message cites ds4PlusRadioButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
