/*
 * Binds the direct wire host screen under a ConstraintLayout root: a toolbar, a rounded-bottom
 * info panel with its text view, and a FragmentContainerView for child fragments. inflate builds
 * fragment_direct_wire_nav_host and passes it to bind, which checks the four ids in order and
 * fails on the first one that is absent. The holder only stores references, so callers fill the
 * text and place fragments in the container.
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

public final class FragmentDirectWireNavHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedBottomConstraintLayout processInfoLayout;

  @NonNull
  public final TextView processInfoTextView;

  /**
   * The field is camel case but the layout id is root_nav_host, so the layout must keep that id,
   * and error messages spell it with underscores.
   */
  @NonNull
  public final FragmentContainerView rootNavHost;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  private FragmentDirectWireNavHostBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDirectWireNavHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectWireNavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added on the next lines only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_direct_wire_nav_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectWireNavHostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // If this element is missing, the exception reports root_nav_host and the toolbar lookup
      // never runs.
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

      // The root cast assumes a plain ConstraintLayout (or subclass) as the top element; the
      // RoundedBottomConstraintLayout type is required only of the processInfoLayout child.
      return new FragmentDirectWireNavHostBinding((ConstraintLayout) rootView, processInfoLayout,
          processInfoTextView, rootNavHost, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
