/*
 * Binds the fragment_shared_recycler_view_with_button layout, whose root is a FrameLayout holding
 * a content ConstraintLayout, a MaterialButton and a RecyclerView. Inflation always goes through
 * bind, which resolves the three children in order. It constructs the binding only once all are
 * present, so its public fields are never null. A missing child aborts with a NullPointerException
 * naming the resource.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;

public final class FragmentSharedRecyclerViewWithButtonBinding implements ViewBinding {
  /**
   * Typed FrameLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton defaultButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSharedRecyclerViewWithButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton defaultButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.defaultButton = defaultButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedRecyclerViewWithButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedRecyclerViewWithButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never lets the inflater attach. addView below does the
    // attaching, and bind then sees the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_shared_recycler_view_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedRecyclerViewWithButtonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.defaultButton;
      MaterialButton defaultButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentSharedRecyclerViewWithButtonBinding((FrameLayout) rootView, contentLayout,
          defaultButton, recyclerView);
    }
    // If only recyclerView is absent, the first two checks pass and id is R.id.recyclerView, so
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
