/*
 * Binds the item_sensor_8504d_channel layout, a ConstraintLayout root holding three
 * MaterialButtons, a GradientLineSeparator and a DefaultSliderView. Both inflate overloads route
 * into bind, which finds the five children in declaration order and hands them to the private
 * constructor, the only place the fields are set. A layout lacking any of the five is rejected at
 * bind time with a NullPointerException naming the first missing id, so a half-populated binding
 * never exists.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DefaultSliderView;
import com.ixsafen.voxxuishared.widget.GradientLineSeparator;

public final class ItemSensor8504dChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton configureAlertButton;

  @NonNull
  public final MaterialButton startTestModeButton;

  @NonNull
  public final MaterialButton stopTestModeButton;

  @NonNull
  public final GradientLineSeparator topSeparator;

  @NonNull
  public final DefaultSliderView valueSlider;

  private ItemSensor8504dChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton configureAlertButton, @NonNull MaterialButton startTestModeButton,
      @NonNull MaterialButton stopTestModeButton, @NonNull GradientLineSeparator topSeparator,
      @NonNull DefaultSliderView valueSlider) {
    this.rootView = rootView;
    this.configureAlertButton = configureAlertButton;
    this.startTestModeButton = startTestModeButton;
    this.stopTestModeButton = stopTestModeButton;
    this.topSeparator = topSeparator;
    this.valueSlider = valueSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSensor8504dChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSensor8504dChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root pick up the container's layout
    // parameters without being added twice; attaching is done only by the branch below.
    View root = inflater.inflate(R.layout.item_sensor_8504d_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSensor8504dChannelBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // Each step stores the id before searching, so the error path can name it; for example, if all
    // three buttons are present but topSeparator is not, three lookups succeed and the message
    // names topSeparator.
    missingId: {
      id = R.id.configureAlertButton;
      MaterialButton configureAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (configureAlertButton == null) {
        break missingId;
      }

      id = R.id.startTestModeButton;
      MaterialButton startTestModeButton = ViewBindings.findChildViewById(rootView, id);
      if (startTestModeButton == null) {
        break missingId;
      }

      id = R.id.stopTestModeButton;
      MaterialButton stopTestModeButton = ViewBindings.findChildViewById(rootView, id);
      if (stopTestModeButton == null) {
        break missingId;
      }

      id = R.id.topSeparator;
      GradientLineSeparator topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      id = R.id.valueSlider;
      // The slider is found with the same generic lookup, so a view with this id but of another
      // type fails with ClassCastException instead of the missing-view message.
      DefaultSliderView valueSlider = ViewBindings.findChildViewById(rootView, id);
      if (valueSlider == null) {
        break missingId;
      }

      return new ItemSensor8504dChannelBinding((ConstraintLayout) rootView, configureAlertButton,
          startTestModeButton, stopTestModeButton, topSeparator, valueSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
