/*
 * Binds one pop-up menu row: a ConstraintLayout root holding an ImageView menuItemImageView and a
 * TextView menuItemTexView. inflate creates the row from R.layout.pop_up_menu_item and hands it to
 * bind, which returns a binding only when both children are found.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

public final class PopUpMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuItemImageView;

  @NonNull
  public final TextView menuItemTexView;

  private PopUpMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuItemImageView, @NonNull TextView menuItemTexView) {
    this.rootView = rootView;
    this.menuItemImageView = menuItemImageView;
    this.menuItemTexView = menuItemTexView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent supplies only layout parameters; if attachToParent
    // is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.pop_up_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the text, and id keeps the id of the first view that is
    // missing. So if both are absent, the exception names menuItemImageView.
    missingId: {
      id = R.id.menuItemImageView;
      ImageView menuItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemImageView == null) {
        break missingId;
      }

      id = R.id.menuItemTexView;
      TextView menuItemTexView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTexView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a row layout with another root type fails with
      // ClassCastException.
      return new PopUpMenuItemBinding((ConstraintLayout) rootView, menuItemImageView, menuItemTexView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
