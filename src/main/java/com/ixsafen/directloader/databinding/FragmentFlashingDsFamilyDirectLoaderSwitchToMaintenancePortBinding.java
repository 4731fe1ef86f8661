/*
 * Binds the fragment_flashing_ds_family_direct_loader_switch_to_maintenance_port layout, exposing
 * its proceed button and WebView beside the ConstraintLayout root. inflate builds the tree and
 * hands the root to bind. bind requires both children and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;

public final class FragmentFlashingDsFamilyDirectLoaderSwitchToMaintenancePortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton proceedButton;

  @NonNull
  public final WebView webView;

  /**
   * Called only from bind once both children have been found.
   */
  private FragmentFlashingDsFamilyDirectLoaderSwitchToMaintenancePortBinding(
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton proceedButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.proceedButton = proceedButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingDsFamilyDirectLoaderSwitchToMaintenancePortBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingDsFamilyDirectLoaderSwitchToMaintenancePortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent while
    // returning the root itself. attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flashing_ds_family_direct_loader_switch_to_maintenance_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingDsFamilyDirectLoaderSwitchToMaintenancePortBinding bind(
      @NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // If proceedButton is missing, the webView lookup never runs, so only proceedButton is named
    // even when both are absent.
    missingId: {
      id = R.id.proceedButton;
      MaterialButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFlashingDsFamilyDirectLoaderSwitchToMaintenancePortBinding(
          (ConstraintLayout) rootView, proceedButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
