/*
 * Binds the item_default_news layout, a ConstraintLayout root with a chevron image and date and
 * title text views, to typed public fields. inflate builds the tree and hands it to bind. bind
 * resolves each child by id in a fixed order and constructs the binding only once all three are
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

public final class ItemDefaultNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chevronImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemDefaultNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevronImageView, @NonNull TextView dateTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.dateTextView = dateTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_default_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultNewsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view that is
    // absent. For example, with chevronImageView present but dateTextView absent, the message
    // names dateTextView and titleTextView is never searched.
    missingId: {
      id = R.id.chevronImageView;
      AppCompatImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a ConstraintLayout, which is
      // a different failure from the missing-view error below.
      return new ItemDefaultNewsBinding((ConstraintLayout) rootView, chevronImageView, dateTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
