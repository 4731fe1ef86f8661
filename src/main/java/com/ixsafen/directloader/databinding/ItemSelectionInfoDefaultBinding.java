/*
 * Wraps the item_selection_info_default layout, which exposes no child views, only its
 * ConstraintLayout root. inflate creates the view, and bind simply checks it for null and casts
 * it.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsafen.directloader.R;

public final class ItemSelectionInfoDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSelectionInfoDefaultBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionInfoDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectionInfoDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selection_info_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionInfoDefaultBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure checked is a null root, which is reported with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is some other view type.
    return new ItemSelectionInfoDefaultBinding((ConstraintLayout) rootView);
  }
}
