/*
 * Binds eight child views of fragment_tools_device_advanced_sensors to final fields under a
 * ConstraintLayout root. They include a header LinearLayout, a RecyclerView, a DefaultSliderView
 * and two AppCompatButtons. Both inflate overloads end in bind, which resolves the ids in the
 * alphabetical order of the fields. bind constructs the binding only when all eight are found. A
 * missing view ends the lookups at once and surfaces as a NullPointerException naming its
 * resource.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DefaultSliderView;

public final class FragmentToolsDeviceAdvancedSensorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * bind only looks this view up; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remainingTimeTextView;

  @NonNull
  public final DefaultSliderView slider;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final AppCompatButton stopButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Assigns the references unchecked; bind reaches this call only after all eight lookups succeed.
   */
  private FragmentToolsDeviceAdvancedSensorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView remainingTimeTextView,
      @NonNull DefaultSliderView slider, @NonNull AppCompatButton startButton,
      @NonNull AppCompatButton stopButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.remainingTimeTextView = remainingTimeTextView;
    this.slider = slider;
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsDeviceAdvancedSensorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML are not turned into layout
    // params until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsDeviceAdvancedSensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root and not parent; parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_tools_device_advanced_sensors, parent, false);
    // Calls addView directly, so a null parent combined with attachToParent set to true throws
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsDeviceAdvancedSensorsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Only the first gap is reported. If startButton and stopButton are both absent, the lookups
    // stop at startButton and the message names only that id. The absence of stopButton shows up
    // only once startButton is present.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remainingTimeTextView;
      TextView remainingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTextView == null) {
        break missingId;
      }

      id = R.id.slider;
      DefaultSliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.startButton;
      AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.stopButton;
      AppCompatButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned non-null.
      return new FragmentToolsDeviceAdvancedSensorsBinding((ConstraintLayout) rootView,
          descriptionTextView, headerLayout, recyclerView, remainingTimeTextView, slider,
          startButton, stopButton, titleTextView);
    }
    // Resolves the id to a package:id/entry name; an id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
