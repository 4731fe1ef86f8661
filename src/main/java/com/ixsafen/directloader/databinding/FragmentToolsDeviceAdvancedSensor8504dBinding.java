/*
 * Binds the two slider views of the fragment_tools_device_advanced_sensor8504d layout to final
 * fields under a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind
 * looks up shockSlider and then tiltSlider, and throws, naming the first missing id, if either one
 * is absent.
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

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DefaultSliderView;

public final class FragmentToolsDeviceAdvancedSensor8504dBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultSliderView shockSlider;

  @NonNull
  public final DefaultSliderView tiltSlider;

  /**
   * Stores the references unchecked; bind calls it only after both lookups succeed.
   */
  private FragmentToolsDeviceAdvancedSensor8504dBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultSliderView shockSlider, @NonNull DefaultSliderView tiltSlider) {
    this.rootView = rootView;
    this.shockSlider = shockSlider;
    this.tiltSlider = tiltSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsDeviceAdvancedSensor8504dBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsDeviceAdvancedSensor8504dBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to create layout params. Attaching is done separately below, so
    // bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_tools_device_advanced_sensor8504d, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsDeviceAdvancedSensor8504dBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // If shockSlider is absent, id stays R.id.shockSlider and tiltSlider is never looked up. If
    // only tiltSlider is absent, id ends as R.id.tiltSlider.
    missingId: {
      id = R.id.shockSlider;
      DefaultSliderView shockSlider = ViewBindings.findChildViewById(rootView, id);
      if (shockSlider == null) {
        break missingId;
      }

      id = R.id.tiltSlider;
      DefaultSliderView tiltSlider = ViewBindings.findChildViewById(rootView, id);
      if (tiltSlider == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentToolsDeviceAdvancedSensor8504dBinding((ConstraintLayout) rootView,
          shockSlider, tiltSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
