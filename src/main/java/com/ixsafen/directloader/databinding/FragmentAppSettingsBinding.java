package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DefaultSettingsItemView;
import com.ixsafen.directloader.widget.DefaultSliderView;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;

/**
 * Binds the app settings fragment layout; all twenty-one child views are required, and the root
 * must be a ConstraintLayout.
 */
public final class FragmentAppSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton celsiusRadioButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout defaultDirectLoaderLayout;

  @NonNull
  public final TextView defaultDirectLoaderTextView;

  @NonNull
  public final TextView defaultDirectLoaderTitleTextView;

  @NonNull
  public final RadioGroup distanceRadioGroup;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final AppCompatImageView eraseDefaultDirectLoaderImageView;

  @NonNull
  public final RadioButton fahrenheitRadioButton;

  @NonNull
  public final RadioButton kilometersRadioButton;

  @NonNull
  public final DefaultSettingsItemView knownDevicesSettingsItem;

  @NonNull
  public final RadioButton kpaRadioButton;

  @NonNull
  public final RadioButton milesRadioButton;

  @NonNull
  public final RadioButton psiRadioButton;

  @NonNull
  public final TextView sensorScannerDurationTextView;

  @NonNull
  public final DefaultSliderView slider;

  @NonNull
  public final RadioGroup temperatureRadioGroup;

  @NonNull
  public final TextView temperatureTextView;

  @NonNull
  public final RadioGroup tirePressureRadioGroup;

  @NonNull
  public final TextView tirePressureTextView;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  /**
   * Private because instances come only from bind, which checks every child first, so no field is
   * ever null.
   */
  private FragmentAppSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton celsiusRadioButton, @NonNull LinearLayout contentLayout,
      @NonNull ConstraintLayout defaultDirectLoaderLayout,
      @NonNull TextView defaultDirectLoaderTextView,
      @NonNull TextView defaultDirectLoaderTitleTextView,
      @NonNull RadioGroup distanceRadioGroup, @NonNull TextView distanceTextView,
      @NonNull AppCompatImageView eraseDefaultDirectLoaderImageView,
      @NonNull RadioButton fahrenheitRadioButton, @NonNull RadioButton kilometersRadioButton,
      @NonNull DefaultSettingsItemView knownDevicesSettingsItem,
      @NonNull RadioButton kpaRadioButton, @NonNull RadioButton milesRadioButton,
      @NonNull RadioButton psiRadioButton, @NonNull TextView sensorScannerDurationTextView,
      @NonNull DefaultSliderView slider, @NonNull RadioGroup temperatureRadioGroup,
      @NonNull TextView temperatureTextView, @NonNull RadioGroup tirePressureRadioGroup,
      @NonNull TextView tirePressureTextView, @NonNull DirectLoaderToolbar toolbar) {
    this.rootView = rootView;
    this.celsiusRadioButton = celsiusRadioButton;
    this.contentLayout = contentLayout;
    this.defaultDirectLoaderLayout = defaultDirectLoaderLayout;
    this.defaultDirectLoaderTextView = defaultDirectLoaderTextView;
    this.defaultDirectLoaderTitleTextView = defaultDirectLoaderTitleTextView;
    this.distanceRadioGroup = distanceRadioGroup;
    this.distanceTextView = distanceTextView;
    this.eraseDefaultDirectLoaderImageView = eraseDefaultDirectLoaderImageView;
    this.fahrenheitRadioButton = fahrenheitRadioButton;
    this.kilometersRadioButton = kilometersRadioButton;
    this.knownDevicesSettingsItem = knownDevicesSettingsItem;
    this.kpaRadioButton = kpaRadioButton;
    this.milesRadioButton = milesRadioButton;
    this.psiRadioButton = psiRadioButton;
    this.sensorScannerDurationTextView = sensorScannerDurationTextView;
    this.slider = slider;
    this.temperatureRadioGroup = temperatureRadioGroup;
    this.temperatureTextView = temperatureTextView;
    this.tirePressureRadioGroup = tirePressureRadioGroup;
    this.tirePressureTextView = tirePressureTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and attaching is left to the caller's flag.
    View root = inflater.inflate(R.layout.fragment_app_settings, parent, false);
    // attachToParent with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set for the error message.
    int id;
    // Lookups run in alphabetical order of field name; only the first missing view is reported, so
    // after fixing it the next run may report another.
    missingId: {
      id = R.id.celsiusRadioButton;
      // findChildViewById searches the whole subtree, so a view nested in contentLayout or
      // defaultDirectLoaderLayout is still found from the root.
      RadioButton celsiusRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (celsiusRadioButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.defaultDirectLoaderLayout;
      ConstraintLayout defaultDirectLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultDirectLoaderLayout == null) {
        break missingId;
      }

      id = R.id.defaultDirectLoaderTextView;
      TextView defaultDirectLoaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultDirectLoaderTextView == null) {
        break missingId;
      }

      id = R.id.defaultDirectLoaderTitleTextView;
      TextView defaultDirectLoaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultDirectLoaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.distanceRadioGroup;
      RadioGroup distanceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (distanceRadioGroup == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.eraseDefaultDirectLoaderImageView;
      // The declared type has to match the layout's view class; a mismatch fails with
      // ClassCastException here, not with the missing-id error.
      AppCompatImageView eraseDefaultDirectLoaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (eraseDefaultDirectLoaderImageView == null) {
        break missingId;
      }

      id = R.id.fahrenheitRadioButton;
      RadioButton fahrenheitRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fahrenheitRadioButton == null) {
        break missingId;
      }

      id = R.id.kilometersRadioButton;
      RadioButton kilometersRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (kilometersRadioButton == null) {
        break missingId;
      }

      id = R.id.knownDevicesSettingsItem;
      // DefaultSettingsItemView and DefaultSliderView are this app's own widgets, so the layout
      // must name those exact classes for these casts to work.
      DefaultSettingsItemView knownDevicesSettingsItem = ViewBindings.findChildViewById(rootView, id);
      if (knownDevicesSettingsItem == null) {
        break missingId;
      }

      id = R.id.kpaRadioButton;
      RadioButton kpaRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (kpaRadioButton == null) {
        break missingId;
      }

      id = R.id.milesRadioButton;
      RadioButton milesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (milesRadioButton == null) {
        break missingId;
      }

      id = R.id.psiRadioButton;
      RadioButton psiRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (psiRadioButton == null) {
        break missingId;
      }

      id = R.id.sensorScannerDurationTextView;
      TextView sensorScannerDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (sensorScannerDurationTextView == null) {
        break missingId;
      }

      id = R.id.slider;
      // The id is just slider, so another view with this id anywhere in the subtree could be found
      // in its place.
      DefaultSliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.temperatureRadioGroup;
      RadioGroup temperatureRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (temperatureRadioGroup == null) {
        break missingId;
      }

      id = R.id.temperatureTextView;
      TextView temperatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTextView == null) {
        break missingId;
      }

      id = R.id.tirePressureRadioGroup;
      RadioGroup tirePressureRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tirePressureRadioGroup == null) {
        break missingId;
      }

      id = R.id.tirePressureTextView;
      TextView tirePressureTextView = ViewBindings.findChildViewById(rootView, id);
      if (tirePressureTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // DirectLoaderToolbar is found by the generic id toolbar, and the same id in a nested
      // include could be picked first.
      DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The order of the arguments must follow the private constructor exactly, since many of them
      // share a type and a swap would still compile.
      return new FragmentAppSettingsBinding((ConstraintLayout) rootView, celsiusRadioButton,
          contentLayout, defaultDirectLoaderLayout, defaultDirectLoaderTextView,
          defaultDirectLoaderTitleTextView, distanceRadioGroup, distanceTextView,
          eraseDefaultDirectLoaderImageView, fahrenheitRadioButton, kilometersRadioButton,
          knownDevicesSettingsItem, kpaRadioButton, milesRadioButton, psiRadioButton,
          sensorScannerDurationTextView, slider, temperatureRadioGroup, temperatureTextView,
          tirePressureRadioGroup, tirePressureTextView, toolbar);
    }
    // When every view is present the return above exits first, so this runs only after a break
    // with id set.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw is a NullPointerException, so callers that catch missing views must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
