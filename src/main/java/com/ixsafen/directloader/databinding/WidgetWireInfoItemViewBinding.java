/*
 * Holds typed references to the five child views of the wire info item layout, so callers avoid
 * repeated lookups. inflate adds the layout into a caller's parent and hands that parent to bind.
 * bind finds each child by id. It then either builds the binding or throws, naming the first view
 * it could not find. The root is whatever view was passed to bind, not a separate inflated root.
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

import com.ixsafen.directloader.R;
import com.ixsafen.voxxuishared.widget.GradientLineSeparator;

public final class WidgetWireInfoItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GradientLineSeparator lineSeparatorView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  private WidgetWireInfoItemViewBinding(@NonNull View rootView, @NonNull View anchorView,
      @NonNull ConstraintLayout contentLayout, @NonNull GradientLineSeparator lineSeparatorView,
      @NonNull TextView titleTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.contentLayout = contentLayout;
    this.lineSeparatorView = lineSeparatorView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWireInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime check backs up the annotation: a null parent fails here with the message "parent"
    // instead of failing somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why the children
    // are then looked up by searching parent itself.
    inflater.inflate(R.layout.widget_wire_info_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetWireInfoItemViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each step assigns id before searching, so when a break leaves the block, id still holds the
    // missing view. The lookups run in a fixed order and only the first missing view is reported;
    // for example, if both the title and value views are absent, the message names titleTextView.
    missingId: {
      id = R.id.anchorView;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lineSeparatorView;
      GradientLineSeparator lineSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorView == null) {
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

      return new WidgetWireInfoItemViewBinding(rootView, anchorView, contentLayout,
          lineSeparatorView, titleTextView, valueTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
