/*
 * Wraps the inflated item_inline_item_selection layout so callers reach its ConstraintLayout root
 * and its two text views through fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves the children once, so the fields stay set for the life of the object. bind
 * can also be called directly on a view that was inflated elsewhere from the same layout.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

public final class ItemInlineItemSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemInlineItemSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInlineItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInlineItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root; attaching is always
    // left to the branch below, and passing true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_inline_item_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInlineItemSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // Any break jumps past the return to the error lines, with id still holding the child that was
    // not found.
    missingId: {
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

      // The cast is unchecked, so binding a view whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemInlineItemSelectionBinding((ConstraintLayout) rootView, subTitleTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
