/*
 * Holds direct references to one layout's image view, list and pull-to-refresh container, so
 * callers reach them without repeated lookups. Both inflate methods build the view tree and pass
 * it to bind, which finds every child by id before the constructor stores them. A returned
 * instance therefore has only non-null fields. Any absent child stops binding with an exception
 * instead of producing a partly filled object.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

public final class FragmentNvfsExplorerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView newEntryImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentNvfsExplorerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView newEntryImageView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout) {
    this.rootView = rootView;
    this.newEntryImageView = newEntryImageView;
    this.recyclerView = recyclerView;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNvfsExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attaching, so the parent still
   * supplies layout params while attachment is done by the addView below; attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentNvfsExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nvfs_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNvfsExplorerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.newEntryImageView;
      AppCompatImageView newEntryImageView = ViewBindings.findChildViewById(rootView, id);
      if (newEntryImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      // The cast runs only after all three children are found; a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new FragmentNvfsExplorerBinding((ConstraintLayout) rootView, newEntryImageView,
          recyclerView, swipeToRefreshLayout);
    }
    // id still holds the last id tried, so the message names the first missing view; for example,
    // with the image view present but no recyclerView child, it names the recyclerView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
