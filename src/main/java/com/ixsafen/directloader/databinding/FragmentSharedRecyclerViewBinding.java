/*
 * Binds the fragment_shared_recycler_view layout: a root ConstraintLayout holding a RecyclerView
 * and an empty-state group made of an image, a text and their layout. inflate turns the layout
 * into views and hands the root to bind. bind checks the four children in a fixed order and only
 * then calls the private constructor, so every public field is non-null. The first child not found
 * stops bind with a NullPointerException carrying its resource name.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

public final class FragmentSharedRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyImageView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSharedRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyImageView, @NonNull ConstraintLayout emptyLayout,
      @NonNull TextView emptyTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyImageView = emptyImageView;
    this.emptyLayout = emptyLayout;
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentSharedRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching happens after inflation via addView.
    // That requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shared_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedRecyclerViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.emptyImageView;
      AppCompatImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout fails with ClassCastException if bind gets a root of
      // another type.
      return new FragmentSharedRecyclerViewBinding((ConstraintLayout) rootView, emptyImageView,
          emptyLayout, emptyTextView, recyclerView);
    }
    // id holds whichever lookup failed. With emptyTextView missing, the first two checks pass and
    // the message names id/emptyTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
