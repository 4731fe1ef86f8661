/*
 * Collects the simple selection item layout's two constraint layouts, icon image and two text
 * views into one typed holder. inflate adds the layout into a caller's parent and binds that
 * parent, while bind looks the five children up by ID in a fixed order and returns the holder only
 * when all exist. The first missing child makes bind throw with that ID's resource name.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

public final class WidgetSimpleSelectionItemViewBinding implements ViewBinding {
  /**
   * getRoot returns this view; after inflate it is the caller's parent.
   */
  private final View rootView;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView iconImageView;

  public final TextView subTitleTextView;

  public final ConstraintLayout titleContentLayout;

  public final TextView titleTextView;

  private WidgetSimpleSelectionItemViewBinding(View rootView, ConstraintLayout contentLayout,
      AppCompatImageView iconImageView, TextView subTitleTextView,
      ConstraintLayout titleContentLayout, TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImageView = iconImageView;
    this.subTitleTextView = subTitleTextView;
    this.titleContentLayout = titleContentLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSimpleSelectionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a named exception, since a null can still arrive despite @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the views there, and bind then
    // searches them.
    inflater.inflate(R.layout.widget_simple_selection_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSimpleSelectionItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run contentLayout, iconImageView, subTitleTextView, titleContentLayout, then
    // titleTextView, and a null breaks here with id set to that ID.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleContentLayout;
      ConstraintLayout titleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleContentLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetSimpleSelectionItemViewBinding(rootView, contentLayout, iconImageView,
          subTitleTextView, titleContentLayout, titleTextView);
    }
    // Example: if titleContentLayout is missing, three lookups succeed, the fourth breaks with id
    // = R.id.titleContentLayout, and titleTextView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
