/*
 * Binds the fragment_flashing_db_family_three_lock_start layout to typed references under a
 * FrameLayout root. inflate builds the tree from that resource and passes its root to bind. bind
 * looks up four required children by ID and hands them to the private constructor. If any child is
 * absent, bind throws a NullPointerException naming it instead of returning a binding with null
 * fields.
 */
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

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.FeatureCheckboxView;
import com.ixsafen.directloader.widget.FeatureSelectorView;

public final class FragmentFlashingDbFamilyThreeLockStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FeatureCheckboxView enabledFeatureView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final FeatureSelectorView threeXLockStartFeatureSelectorView;

  /**
   * Reached only from bind after all four lookups returned non-null views.
   */
  private FragmentFlashingDbFamilyThreeLockStartBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FeatureCheckboxView enabledFeatureView,
      @NonNull MaterialButton nextButton,
      @NonNull FeatureSelectorView threeXLockStartFeatureSelectorView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.enabledFeatureView = enabledFeatureView;
    this.nextButton = nextButton;
    this.threeXLockStartFeatureSelectorView = threeXLockStartFeatureSelectorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingDbFamilyThreeLockStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingDbFamilyThreeLockStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attach stays false so the
    // root, not parent, is returned. attachToParent then adds the root, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_flashing_db_family_three_lock_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast before construction throws. Children are searched
   * below rootView and never match rootView itself.
   */
  @NonNull
  public static FragmentFlashingDbFamilyThreeLockStartBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup leaves id at that view's ID and breaks here. For a missing nextButton, the
    // message names R.id.nextButton even though contentLayout and enabledFeatureView were found.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.enabledFeatureView;
      FeatureCheckboxView enabledFeatureView = ViewBindings.findChildViewById(rootView, id);
      if (enabledFeatureView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.threeXLockStartFeatureSelectorView;
      FeatureSelectorView threeXLockStartFeatureSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (threeXLockStartFeatureSelectorView == null) {
        break missingId;
      }

      return new FragmentFlashingDbFamilyThreeLockStartBinding((FrameLayout) rootView, contentLayout,
          enabledFeatureView, nextButton, threeXLockStartFeatureSelectorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
