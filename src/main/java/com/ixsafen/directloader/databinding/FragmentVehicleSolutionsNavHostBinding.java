/*
 * Holds direct references to the named views of the fragment_vehicle_solutions_nav_host layout so
 * callers skip repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds the process info layout, its text view, the nav host container and the toolbar,
 * and builds the instance only when all four exist. Once built, the object never changes, and
 * getRoot returns the top ConstraintLayout.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;
import com.ixsafen.directloader.widget.RoundedBottomConstraintLayout;

public final class FragmentVehicleSolutionsNavHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedBottomConstraintLayout processInfoLayout;

  @NonNull
  public final TextView processInfoTextView;

  @NonNull
  public final FragmentContainerView rootNavHost;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  private FragmentVehicleSolutionsNavHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedBottomConstraintLayout processInfoLayout,
      @NonNull TextView processInfoTextView, @NonNull FragmentContainerView rootNavHost,
      @NonNull DirectLoaderToolbar toolbar) {
    this.rootView = rootView;
    this.processInfoLayout = processInfoLayout;
    this.processInfoTextView = processInfoTextView;
    this.rootNavHost = rootNavHost;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleSolutionsNavHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleSolutionsNavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so bind always receives this
    // layout's own root rather than the parent, while passing parent still lets the root's layout
    // parameters be built for that parent type. With attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vehicle_solutions_nav_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleSolutionsNavHostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so on a break id names the first missing view in this
    // order; if processInfoLayout exists but processInfoTextView does not, the message reports
    // processInfoTextView.
    missingId: {
      id = R.id.processInfoLayout;
      RoundedBottomConstraintLayout processInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (processInfoLayout == null) {
        break missingId;
      }

      id = R.id.processInfoTextView;
      TextView processInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (processInfoTextView == null) {
        break missingId;
      }

      id = R.id.root_nav_host;
      FragmentContainerView rootNavHost = ViewBindings.findChildViewById(rootView, id);
      if (rootNavHost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout.
      return new FragmentVehicleSolutionsNavHostBinding((ConstraintLayout) rootView,
          processInfoLayout, processInfoTextView, rootNavHost, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
