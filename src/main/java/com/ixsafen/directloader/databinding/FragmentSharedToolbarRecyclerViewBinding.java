/*
 * Binds the fragment_shared_toolbar_recycler_view layout under a ConstraintLayout root. It exposes
 * a toolbar, a RecyclerView, a MaterialButton and an empty-state group of layout, image and text.
 * Both inflate overloads end in bind, which looks up the six children one by one and calls the
 * private constructor only after each is found, so a binding never carries a null view. The first
 * child that cannot be found ends bind with a NullPointerException whose message names that ID.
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

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;

public final class FragmentSharedToolbarRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton defaultButton;

  @NonNull
  public final AppCompatImageView emptyImageView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  /**
   * Private, so the non-null fields can only be filled by bind after its checks.
   */
  private FragmentSharedToolbarRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton defaultButton, @NonNull AppCompatImageView emptyImageView,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyTextView,
      @NonNull RecyclerView recyclerView, @NonNull DirectLoaderToolbar toolbar) {
    this.rootView = rootView;
    this.defaultButton = defaultButton;
    this.emptyImageView = emptyImageView;
    this.emptyLayout = emptyLayout;
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, leaving the returned root detached.
   */
  @NonNull
  public static FragmentSharedToolbarRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedToolbarRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands parent to the inflater only for layout params, and attaching is done here with
    // addView. Passing attachToParent true with a null parent therefore throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shared_toolbar_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedToolbarRecyclerViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // defaultButton is checked first, so it is the one reported even when later views are also
      // missing.
      id = R.id.defaultButton;
      MaterialButton defaultButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultButton == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // ClassCastException results here if the bound root is not a ConstraintLayout.
      return new FragmentSharedToolbarRecyclerViewBinding((ConstraintLayout) rootView, defaultButton,
          emptyImageView, emptyLayout, emptyTextView, recyclerView, toolbar);
    }
    // getResourceName turns the int id back into a readable name. If toolbar is the only missing
    // view, the message ends with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
