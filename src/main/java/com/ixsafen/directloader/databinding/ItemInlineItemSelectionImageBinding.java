/*
 * Binds the item_inline_item_selection_image layout: a ConstraintLayout root holding a progress
 * bar, an image view, and title and subtitle text views. The inflate overloads create the view
 * tree and hand it to bind, which finds all four children before building the object. A layout
 * missing any of them therefore fails at bind time, not later when a field is used.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

public final class ItemInlineItemSelectionImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemInlineItemSelectionImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar imageProgressBar, @NonNull ImageView imageView,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imageProgressBar = imageProgressBar;
    this.imageView = imageView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInlineItemSelectionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInlineItemSelectionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand means the root is added at
    // most once, and only when the caller asks; a null parent with attachToParent true fails on
    // addView.
    View root = inflater.inflate(R.layout.item_inline_item_selection_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInlineItemSelectionImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it names the last
    // child tried; for example, if the progress bar is found but imageView is absent, the message
    // carries the imageView resource name.
    missingId: {
      id = R.id.imageProgressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      return new ItemInlineItemSelectionImageBinding((ConstraintLayout) rootView, imageProgressBar,
          imageView, subTitleTextView, titleTextView);
    }
    // getResourceName returns the full package:type/entry form, which follows the fixed prefix in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
