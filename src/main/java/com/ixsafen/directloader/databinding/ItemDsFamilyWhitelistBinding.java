/*
 * Binds the item_ds_family_whitelist layout, a ConstraintLayout row with a title and two
 * MaterialButtons for deleting and editing the name, to public typed fields. inflate builds the
 * row, and bind checks the three children by id, constructing the binding only when all are
 * present.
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

public final class ItemDsFamilyWhitelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class sets no listener on either button.
   */
  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton editNameButton;

  @NonNull
  public final TextView titleTextView;

  private ItemDsFamilyWhitelistBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDsFamilyWhitelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsFamilyWhitelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the row root rather than parent, and that root is
    // what bind searches beneath and casts.
    View root = inflater.inflate(R.layout.item_ds_family_whitelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsFamilyWhitelistBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The lookups go deleteButton, editNameButton, then titleTextView. If both buttons are
    // missing, only deleteButton is reported, because the first failure breaks out.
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemDsFamilyWhitelistBinding((ConstraintLayout) rootView, deleteButton,
          editNameButton, titleTextView);
    }
    // The thrown NullPointerException carries the resource name, such as the entry titleTextView
    // when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
