/*
 * Holds typed references to a flashing info panel row: a gradient line separator and property and
 * value text views. inflate adds the layout into a caller's parent and binds that parent, while
 * bind resolves the three children by ID in order and throws, naming the first ID not found.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.voxxuishared.widget.GradientLineSeparator;

public final class WidgetFlashingInfoPanelItemBinding implements ViewBinding {
  /**
   * After inflate, this is the caller's parent rather than a separately created view.
   */
  private final View rootView;

  public final GradientLineSeparator lineSeparatorView;

  public final TextView propertyTextView;

  public final TextView valueTextView;

  private WidgetFlashingInfoPanelItemBinding(View rootView,
      GradientLineSeparator lineSeparatorView, TextView propertyTextView, TextView valueTextView) {
    this.rootView = rootView;
    this.lineSeparatorView = lineSeparatorView;
    this.propertyTextView = propertyTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFlashingInfoPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because the annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_flashing_info_panel_item, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetFlashingInfoPanelItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go separator, then property, then value, and the first null breaks out with id set
    // to that ID.
    missingId: {
      id = R.id.lineSeparatorView;
      GradientLineSeparator lineSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorView == null) {
        break missingId;
      }

      id = R.id.propertyTextView;
      TextView propertyTextView = ViewBindings.findChildViewById(rootView, id);
      if (propertyTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new WidgetFlashingInfoPanelItemBinding(rootView, lineSeparatorView, propertyTextView,
          valueTextView);
    }
    // Example: if only valueTextView is missing, the first two lookups pass and the message names
    // valueTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
