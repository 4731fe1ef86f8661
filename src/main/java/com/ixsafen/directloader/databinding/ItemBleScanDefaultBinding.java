/*
 * Wraps the item_ble_scan_default layout, whose binding exposes nothing but its ConstraintLayout
 * root; inflate creates that root and bind casts and stores it.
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

public final class ItemBleScanDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBleScanDefaultBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleScanDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleScanDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ble_scan_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleScanDefaultBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, so without this check a null root would pass the cast
    // and yield a binding whose root is null; the check fails at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ItemBleScanDefaultBinding((ConstraintLayout) rootView);
  }
}
