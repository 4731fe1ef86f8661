/*
 * Wraps a property text view and a value text view from a simple property/value layout. inflate
 * adds the layout into a caller's parent and binds that parent, while bind finds both children by
 * ID and throws, naming the first one absent.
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

public final class WidgetSimplePropertyValueBinding implements ViewBinding {
  /**
   * After inflate, this is the parent that received the layout.
   */
  private final View rootView;

  public final TextView propertyTextView;

  public final TextView valueTextView;

  private WidgetSimplePropertyValueBinding(View rootView, TextView propertyTextView,
      TextView valueTextView) {
    this.rootView = rootView;
    this.propertyTextView = propertyTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSimplePropertyValueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check is done by hand because @NonNull is not enforced when called from Java.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_simple_property_value, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSimplePropertyValueBinding bind(@NonNull View rootView) {
    int id;
    // propertyTextView is searched first, so with both views missing the message names
    // propertyTextView.
    missingId: {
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

      return new WidgetSimplePropertyValueBinding(rootView, propertyTextView, valueTextView);
    }
    // This is reached only through a break, with id equal to the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
