/*
 * Holds one layout's list, full-page loading view and toolbar once they are found under a given
 * root. inflate creates the view tree, optionally adds it to a parent, and passes it to bind. bind
 * resolves the three ids in order and constructs the holder only when all are present; otherwise
 * it throws with the missing id's resource name.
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
import com.ixsafen.directloader.widget.DirectLoaderToolbar;
import com.ixsafen.voxxuishared.widget.FullPageLoadingView;

public final class FragmentSettingsAcknowledgementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView acknowledgementsRecyclerView;

  @NonNull
  public final FullPageLoadingView loadingView;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  private FragmentSettingsAcknowledgementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView acknowledgementsRecyclerView, @NonNull FullPageLoadingView loadingView,
      @NonNull DirectLoaderToolbar toolbar) {
    this.rootView = rootView;
    this.acknowledgementsRecyclerView = acknowledgementsRecyclerView;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAcknowledgementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAcknowledgementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment is left to the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_acknowledgements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAcknowledgementsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // If both the list and the loading view are missing, only the list is reported, since it is
      // checked first.
      id = R.id.acknowledgementsRecyclerView;
      RecyclerView acknowledgementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FullPageLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All three locals are non-null here, matching the @NonNull fields that the constructor
      // assigns.
      return new FragmentSettingsAcknowledgementsBinding((ConstraintLayout) rootView,
          acknowledgementsRecyclerView, loadingView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
