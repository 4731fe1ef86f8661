/*
 * Binds the fragment_startup layout, whose ConstraintLayout root holds one AppCompatImageView,
 * loadingView2. inflate creates the views and passes the root to bind. bind returns a binding only
 * if that image is found, and otherwise throws a NullPointerException naming its ID.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

public final class FragmentStartupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView loadingView2;

  /**
   * Private, so a binding exists only after bind has found loadingView2.
   */
  private FragmentStartupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView loadingView2) {
    this.rootView = rootView;
    this.loadingView2 = loadingView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView does so when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartupBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out and reports its ID.
    int id;
    missingId: {
      id = R.id.loadingView2;
      AppCompatImageView loadingView2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentStartupBinding((ConstraintLayout) rootView, loadingView2);
    }
    // Only loadingView2 can be missing here, so id is always R.id.loadingView2 when this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
