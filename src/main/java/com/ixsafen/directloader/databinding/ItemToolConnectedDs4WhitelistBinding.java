/*
 * Binds one item of the item_tool_connected_ds4_whitelist layout: a ConstraintLayout root with a
 * title TextView and two MaterialButton controls named for delete and edit-name. The inflate
 * overloads create the tree and pass it to bind, which fetches the three children and throws if
 * any is absent. A returned binding therefore always has all three.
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

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;

/**
 * The two buttons share the type MaterialButton, so only their ids tell them apart during lookup.
 */
public final class ItemToolConnectedDs4WhitelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton editNameButton;

  @NonNull
  public final TextView titleTextView;

  private ItemToolConnectedDs4WhitelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton deleteButton, @NonNull MaterialButton editNameButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editNameButton = editNameButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolConnectedDs4WhitelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolConnectedDs4WhitelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit false stops the inflater from attaching the root and returning the parent
    // instead. Attachment is handled in the next step.
    View root = inflater.inflate(R.layout.item_tool_connected_ds4_whitelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolConnectedDs4WhitelistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go delete button, edit button, then title. The id left in place on exit names the
    // first one that was not found.
    missingId: {
      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editNameButton;
      MaterialButton editNameButton = ViewBindings.findChildViewById(rootView, id);
      if (editNameButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws.
      return new ItemToolConnectedDs4WhitelistBinding((ConstraintLayout) rootView, deleteButton,
          editNameButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
