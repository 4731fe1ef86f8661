/*
 * Wraps the fragment_ds4_whitelist_explorer layout as a bare FrameLayout root with no child
 * references, so bind only null-checks and casts the given view; both inflate overloads end there.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsafen.directloader.R;

public final class FragmentDs4WhitelistExplorerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDs4WhitelistExplorerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDs4WhitelistExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDs4WhitelistExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ds4_whitelist_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does no id lookups here, so any non-null FrameLayout passed through succeeds.
    return bind(root);
  }

  @NonNull
  public static FragmentDs4WhitelistExplorerBinding bind(@NonNull View rootView) {
    // Rejects null explicitly with the message rootView, since the annotation is not enforced at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    return new FragmentDs4WhitelistExplorerBinding((FrameLayout) rootView);
  }
}
