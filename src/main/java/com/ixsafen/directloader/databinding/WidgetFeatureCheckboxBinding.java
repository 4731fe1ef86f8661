/*
 * Collects the feature checkbox layout's content layout, switch and three text views into one
 * typed holder. inflate adds the layout into a caller's parent and binds that parent, while bind
 * resolves each child by ID in a fixed order and returns a holder only when all five exist. A
 * missing child makes bind throw with the resource name of the first ID not found.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixsafen.directloader.R;

public final class WidgetFeatureCheckboxBinding implements ViewBinding {
  /**
   * This is the same object as the parent passed to inflate, and getRoot returns it unchanged.
   */
  private final View rootView;

  public final ConstraintLayout contentLayout;

  public final MaterialSwitch optionSwitch;

  public final TextView subTitleTextView;

  public final TextView titleTextView;

  public final TextView valueTextView;

  private WidgetFeatureCheckboxBinding(View rootView, ConstraintLayout contentLayout,
      MaterialSwitch optionSwitch, TextView subTitleTextView, TextView titleTextView,
      TextView valueTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.optionSwitch = optionSwitch;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFeatureCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null from callers that ignore the annotation, failing before the inflater
    // is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_feature_checkbox, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetFeatureCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from contentLayout to valueTextView, and any null breaks out here with id set to
    // the ID just tried.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.optionSwitch;
      MaterialSwitch optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new WidgetFeatureCheckboxBinding(rootView, contentLayout, optionSwitch,
          subTitleTextView, titleTextView, valueTextView);
    }
    // Example: with optionSwitch absent, the first lookup succeeds, the second breaks with id =
    // R.id.optionSwitch, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
