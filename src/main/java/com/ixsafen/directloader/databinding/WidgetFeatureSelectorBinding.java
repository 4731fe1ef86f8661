/*
 * Gives typed access to the feature selector layout's chevron image, content layout and three text
 * views. inflate places the layout inside a caller's parent and binds that parent, while bind on
 * its own resolves the children by ID in a fixed order and returns the holder only when all five
 * are present. The first absent child stops the search and is reported by resource name in the
 * exception.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

public final class WidgetFeatureSelectorBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot; after inflate it is the parent that was passed in.
   */
  private final View rootView;

  public final ImageView chevronImageView;

  public final ConstraintLayout contentLayout;

  public final TextView subTitleTextView;

  public final TextView titleTextView;

  public final TextView valueTextView;

  private WidgetFeatureSelectorBinding(View rootView, ImageView chevronImageView,
      ConstraintLayout contentLayout, TextView subTitleTextView, TextView titleTextView,
      TextView valueTextView) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.contentLayout = contentLayout;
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
  public static WidgetFeatureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs at runtime because @NonNull does not stop a null argument from Java callers.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, so the following bind searches parent for
    // them.
    inflater.inflate(R.layout.widget_feature_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetFeatureSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block skips the constructor call, and id then holds the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.chevronImageView;
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      return new WidgetFeatureSelectorBinding(rootView, chevronImageView, contentLayout,
          subTitleTextView, titleTextView, valueTextView);
    }
    // Example: if chevronImageView, the first lookup, is missing, id is R.id.chevronImageView and
    // the remaining four IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
