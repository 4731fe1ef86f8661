package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ixsafen.directloader.R;

/**
 * The layout's root is itself the FragmentContainerView, so the root and navHostFragmentAnonymous
 * are one view.
 */
public final class ActivityAnonymousBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentAnonymous;

  private ActivityAnonymousBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostFragmentAnonymous) {
    this.rootView = rootView;
    this.navHostFragmentAnonymous = navHostFragmentAnonymous;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnonymousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnonymousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params still apply, then adds the
    // view by hand when asked.
    View root = inflater.inflate(R.layout.activity_anonymous, parent, false);
    // A null parent with attachToParent true throws here, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnonymousBinding bind(@NonNull View rootView) {
    // Checks null by hand because @NonNull is only an annotation and Java does not enforce it at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; a root that is not a FragmentContainerView fails with
    // ClassCastException.
    FragmentContainerView navHostFragmentAnonymous = (FragmentContainerView) rootView;

    return new ActivityAnonymousBinding((FragmentContainerView) rootView,
        navHostFragmentAnonymous);
  }
}
