/*
 * Binds the fragment_web_view_host_nav layout, which needs only two named views: a nav host
 * container and a toolbar. inflate builds the tree and passes it to bind, which returns a binding
 * holding both references or throws if either id is absent.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;

public final class FragmentWebViewHostNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView rootNavHost;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  private FragmentWebViewHostNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView rootNavHost, @NonNull DirectLoaderToolbar toolbar) {
    this.rootView = rootView;
    this.rootNavHost = rootNavHost;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewHostNavBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload inflates detached, so the root's layout_ attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewHostNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is applied by hand after inflation, which keeps root as the layout's own top
    // view; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_web_view_host_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewHostNavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break reports the view that failed; a missing toolbar
    // yields a message naming the toolbar id.
    missingId: {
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

      return new FragmentWebViewHostNavBinding((ConstraintLayout) rootView, rootNavHost, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
