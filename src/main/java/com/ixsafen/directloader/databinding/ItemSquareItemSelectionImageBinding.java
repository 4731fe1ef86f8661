/*
 * Gives typed access to the item_square_item_selection_image layout: a ConstraintLayout root with
 * a progress bar, an image view, a subtitle and a title. inflate creates the tree from the layout
 * resource and passes it to bind. bind resolves the four children in turn and builds the holder
 * only when all are found; otherwise it throws and names the one that was missing.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

/**
 * There are no setters and the constructor is private, so these views can be used directly but
 * never swapped.
 */
public final class ItemSquareItemSelectionImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemSquareItemSelectionImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar imageProgressBar, @NonNull AppCompatImageView imageView,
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
  public static ItemSquareItemSelectionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareItemSelectionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The check below attaches it instead, and
    // would throw with a null parent.
    View root = inflater.inflate(R.layout.item_square_item_selection_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareItemSelectionImageBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when the block is left it holds the id of the view
    // that failed. For example, if only imageView is missing, the message ends in id/imageView.
    missingId: {
      id = R.id.imageProgressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all four lookups returned views. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemSquareItemSelectionImageBinding((ConstraintLayout) rootView,
          imageProgressBar, imageView, subTitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
