/*
 * Wraps the item_tools_connected_main_module_info layout, a ConstraintLayout root whose only bound
 * child is a RecyclerView, in a typed holder. Callers either inflate it or bind an existing view.
 * bind throws if no RecyclerView with id recyclerView is found among the root's children.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

public final class ItemToolsConnectedMainModuleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a final field. No adapter or layout manager is set here, so callers configure the
   * list after binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemToolsConnectedMainModuleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsConnectedMainModuleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsConnectedMainModuleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise the addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_tools_connected_main_module_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsConnectedMainModuleInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The single successful lookup leads straight here. If the root is not a ConstraintLayout
      // the cast throws ClassCastException.
      return new ItemToolsConnectedMainModuleInfoBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
