/*
 * Wraps a layout whose root is a FrameLayout and that exposes no child views, so the binding
 * carries only the root; both inflate methods end in bind, which rejects null and casts the root.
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

public final class FragmentFlashingSharedFeatureConfigurationPendingMandatoryFeaturesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentFlashingSharedFeatureConfigurationPendingMandatoryFeaturesBinding(
      @NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingSharedFeatureConfigurationPendingMandatoryFeaturesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingSharedFeatureConfigurationPendingMandatoryFeaturesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the view is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flashing_shared_feature_configuration_pending_mandatory_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingSharedFeatureConfigurationPendingMandatoryFeaturesBinding bind(
      @NonNull View rootView) {
    // @NonNull is only an annotation, so a null from a caller that ignores it is rejected here
    // with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made; the cast throws ClassCastException if the root is not a
    // FrameLayout.
    return new FragmentFlashingSharedFeatureConfigurationPendingMandatoryFeaturesBinding((FrameLayout) rootView);
  }
}
