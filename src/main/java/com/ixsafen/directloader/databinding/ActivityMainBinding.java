package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixsafen.directloader.R;
import com.ixsafen.voxxuishared.widget.FullPageLoadingView;

/**
 * Binds the main activity layout, whose root view also fills the container field.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final FullPageLoadingView loadingView;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull FrameLayout contentFrameLayout, @NonNull FullPageLoadingView loadingView,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.container = container;
    this.contentFrameLayout = contentFrameLayout;
    this.loadingView = loadingView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set for the error message.
    int id;
    missingId: {
      // container is the root itself, not a child, so it needs no lookup and can never be the
      // missing id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each lookup assigns id first so that a break leaves the id of the view that was not found.
      id = R.id.contentFrameLayout;
      FrameLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FullPageLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // The field is navView but the resource id is nav_view; renaming either one in the layout
      // breaks this lookup.
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Passing rootView twice is intended: rootView backs getRoot() and container is the public
      // field for the same view.
      return new ActivityMainBinding((ConstraintLayout) rootView, container, contentFrameLayout,
          loadingView, navView);
    }
    // Reached only through a break, so id always holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
