/*
 * Wraps the fragment_flashing_bitwriter_lock_warning layout and exposes only its root
 * ConstraintLayout. No child views are looked up, so bind can never fail on a missing ID.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsafen.directloader.R;

public final class FragmentFlashingBitwriterLockWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentFlashingBitwriterLockWarningBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingBitwriterLockWarningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingBitwriterLockWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flashing_bitwriter_lock_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingBitwriterLockWarningBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is the only guard against null. Without
    // it, casting null would succeed and create a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new FragmentFlashingBitwriterLockWarningBinding((ConstraintLayout) rootView);
  }
}
