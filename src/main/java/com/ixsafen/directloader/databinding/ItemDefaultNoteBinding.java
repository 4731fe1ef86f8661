/*
 * Binds the item_default_note layout, whose root is a LinearLayout holding a ConstraintLayout
 * content view and a message text view. inflate builds the tree and passes it to bind, which
 * checks both children by id before constructing the binding.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

public final class ItemDefaultNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView messageTextView;

  /**
   * Holds the same LinearLayout object that getRoot returns, because bind passes the one root for
   * both constructor slots.
   */
  @NonNull
  public final LinearLayout rootView;

  private ItemDefaultNoteBinding(@NonNull LinearLayout rootView_,
      @NonNull ConstraintLayout contentView, @NonNull TextView messageTextView,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.messageTextView = messageTextView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemDefaultNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_default_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultNoteBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.contentView;
      // The root itself is never looked up by id. Only contentView and messageTextView are
      // required, and the first one missing ends the block with its id.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a root that is not a LinearLayout
      // raises ClassCastException instead of the missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ItemDefaultNoteBinding((LinearLayout) rootView, contentView, messageTextView,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
