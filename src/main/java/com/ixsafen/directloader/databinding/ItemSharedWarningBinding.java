/*
 * Binds the item_shared_warning layout, whose ConstraintLayout root must contain a TextView with
 * id messageTextView, so callers can set the message through a field instead of a lookup. The
 * no-parent inflate overload delegates to the full one, which delegates to bind.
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

import com.ixsafen.directloader.R;

/**
 * Fields are assigned once in the private constructor, so a binding always refers to the view tree
 * it was built from.
 */
public final class ItemSharedWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTextView;

  private ItemSharedWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shared_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      // A null result skips the return and reaches the error path, which reports
      // R.id.messageTextView by resource name.
      if (messageTextView == null) {
        break missingId;
      }

      return new ItemSharedWarningBinding((ConstraintLayout) rootView, messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a layout without this view fails at bind
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
