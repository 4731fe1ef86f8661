/*
 * Binds the dashboard item options pop-up: a ConstraintLayout root with titleTextView,
 * messageTextView, an itemsRecyclerView, a separatorView and a ConstraintLayout cancelLayout with
 * cancelTextView. inflate creates the tree from R.layout.popup_dashboard_item_options and hands it
 * to bind. bind looks up all six children in order and returns a binding holding them as public
 * final fields, or throws naming the first one missing.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

public final class PopupDashboardItemOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleTextView;

  private PopupDashboardItemOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cancelLayout, @NonNull TextView cancelTextView,
      @NonNull RecyclerView itemsRecyclerView, @NonNull TextView messageTextView,
      @NonNull View separatorView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.cancelTextView = cancelTextView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.messageTextView = messageTextView;
    this.separatorView = separatorView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDashboardItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDashboardItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters; attaching below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_dashboard_item_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDashboardItemOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancelLayout, cancelTextView, itemsRecyclerView, messageTextView,
    // separatorView, titleTextView. The first null breaks out with id still set to that view's id,
    // so if both cancelTextView and titleTextView are missing, the exception names cancelTextView.
    missingId: {
      id = R.id.cancelLayout;
      ConstraintLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      // Typed as plain View, so any view class under this id satisfies the lookup; only its
      // absence fails.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so another root type fails with ClassCastException
      // even when all six children are present.
      return new PopupDashboardItemOptionsBinding((ConstraintLayout) rootView, cancelLayout,
          cancelTextView, itemsRecyclerView, messageTextView, separatorView, titleTextView);
    }
    // The numeric id is resolved to its resource name so that the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
