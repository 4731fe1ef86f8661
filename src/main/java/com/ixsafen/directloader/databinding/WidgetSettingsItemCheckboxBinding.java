/*
 * Collects a settings checkbox row's info text, switch, gradient separator and title into one
 * typed holder. inflate adds the layout into a caller's parent and then binds that parent, while
 * bind resolves the four children by ID in order and returns the holder only when all are found.
 * If one is missing, bind throws with its resource name.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixsafen.directloader.R;
import com.ixsafen.voxxuishared.widget.GradientLineSeparator;

public final class WidgetSettingsItemCheckboxBinding implements ViewBinding {
  /**
   * For bindings made by inflate, this is the parent that received the layout.
   */
  private final View rootView;

  public final TextView infoTextView;

  public final MaterialSwitch optionSwitch;

  public final GradientLineSeparator separatorView;

  public final TextView titleTextView;

  private WidgetSettingsItemCheckboxBinding(View rootView, TextView infoTextView,
      MaterialSwitch optionSwitch, GradientLineSeparator separatorView, TextView titleTextView) {
    this.rootView = rootView;
    this.infoTextView = infoTextView;
    this.optionSwitch = optionSwitch;
    this.separatorView = separatorView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSettingsItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Stops a null from Java callers before inflation, since @NonNull is only a hint.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_settings_item_checkbox, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSettingsItemCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go infoTextView, optionSwitch, separatorView, then titleTextView, and the first null
    // exits here with id set to it.
    missingId: {
      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.optionSwitch;
      MaterialSwitch optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      id = R.id.separatorView;
      GradientLineSeparator separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetSettingsItemCheckboxBinding(rootView, infoTextView, optionSwitch,
          separatorView, titleTextView);
    }
    // Example: if separatorView is absent, the first two lookups pass, id becomes
    // R.id.separatorView, and titleTextView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
