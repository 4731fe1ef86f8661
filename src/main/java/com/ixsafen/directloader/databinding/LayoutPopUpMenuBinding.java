/*
 * Binds the pop-up menu layout, whose root is cast to ConstraintLayout and must contain a
 * RecyclerView with id menuRecyclerView. inflate builds the tree and passes it to bind, which
 * checks the tree and is the only caller of the private constructor.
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

public final class LayoutPopUpMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  private LayoutPopUpMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopUpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopUpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pop_up_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopUpMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, on a miss, the code after the labeled block can name
      // the absent view.
      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      return new LayoutPopUpMenuBinding((ConstraintLayout) rootView, menuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
