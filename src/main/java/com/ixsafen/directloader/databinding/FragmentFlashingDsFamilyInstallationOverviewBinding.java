/*
 * Binds the fragment_flashing_ds_family_installation_overview layout to typed references: eight
 * InstallationOverviewItemView rows, a LinearLayout content view, a ConstraintLayout footer and
 * two MaterialButtons, all under a ConstraintLayout root. inflate creates the tree from the layout
 * resource and passes its root to bind. bind finds all twelve children by ID before constructing
 * the binding through the private constructor. A binding is never built with a missing child; bind
 * throws a NullPointerException naming the absent view instead.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.InstallationOverviewItemView;

public final class FragmentFlashingDsFamilyInstallationOverviewBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with the ConstraintLayout type, so callers reach the
   * root without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InstallationOverviewItemView brandAndRemoteItemView;

  @NonNull
  public final InstallationOverviewItemView configurationItemView;

  /**
   * Looked up under R.id.contentView in bind, so renaming it means changing the layout ID and that
   * lookup together.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final InstallationOverviewItemView firmwareItemView;

  @NonNull
  public final MaterialButton flashButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final InstallationOverviewItemView portConfigurationItemView;

  @NonNull
  public final MaterialButton seeAllChangesButton;

  @NonNull
  public final InstallationOverviewItemView systemTypeItemView;

  @NonNull
  public final InstallationOverviewItemView temperatureSensorItemView;

  @NonNull
  public final InstallationOverviewItemView threeXLockStartItemView;

  @NonNull
  public final InstallationOverviewItemView transmissionItemView;

  /**
   * Only bind calls this, after every one of the twelve lookups succeeded, so no field is ever
   * null.
   */
  private FragmentFlashingDsFamilyInstallationOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull InstallationOverviewItemView brandAndRemoteItemView,
      @NonNull InstallationOverviewItemView configurationItemView,
      @NonNull LinearLayout contentView,
      @NonNull InstallationOverviewItemView firmwareItemView,
      @NonNull MaterialButton flashButton,
      @NonNull ConstraintLayout footerLayout,
      @NonNull InstallationOverviewItemView portConfigurationItemView,
      @NonNull MaterialButton seeAllChangesButton,
      @NonNull InstallationOverviewItemView systemTypeItemView,
      @NonNull InstallationOverviewItemView temperatureSensorItemView,
      @NonNull InstallationOverviewItemView threeXLockStartItemView,
      @NonNull InstallationOverviewItemView transmissionItemView) {
    this.rootView = rootView;
    this.brandAndRemoteItemView = brandAndRemoteItemView;
    this.configurationItemView = configurationItemView;
    this.contentView = contentView;
    this.firmwareItemView = firmwareItemView;
    this.flashButton = flashButton;
    this.footerLayout = footerLayout;
    this.portConfigurationItemView = portConfigurationItemView;
    this.seeAllChangesButton = seeAllChangesButton;
    this.systemTypeItemView = systemTypeItemView;
    this.temperatureSensorItemView = temperatureSensorItemView;
    this.threeXLockStartItemView = threeXLockStartItemView;
    this.transmissionItemView = transmissionItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingDsFamilyInstallationOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingDsFamilyInstallationOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; attach is false so the returned view
    // is the root, not parent.
    View root = inflater.inflate(R.layout.fragment_flashing_ds_family_installation_overview, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout; the cast at the end throws
   * ClassCastException otherwise. Lookups go through ViewBindings.findChildViewById, which
   * searches below rootView and never returns rootView itself.
   */
  @NonNull
  public static FragmentFlashingDsFamilyInstallationOverviewBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Each miss breaks out of this labelled block with id still set to the failed lookup, skipping
    // the return and reaching the throw. For example, if brandAndRemoteItemView,
    // configurationItemView and contentView are found but firmwareItemView is not, the message
    // names firmwareItemView and the remaining eight lookups are skipped.
    missingId: {
      // Only the first missing view in this order is reported, so with several absent, fixing one
      // can reveal the next.
      id = R.id.brandAndRemoteItemView;
      InstallationOverviewItemView brandAndRemoteItemView = ViewBindings.findChildViewById(rootView, id);
      if (brandAndRemoteItemView == null) {
        break missingId;
      }

      id = R.id.configurationItemView;
      InstallationOverviewItemView configurationItemView = ViewBindings.findChildViewById(rootView, id);
      if (configurationItemView == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.firmwareItemView;
      InstallationOverviewItemView firmwareItemView = ViewBindings.findChildViewById(rootView, id);
      if (firmwareItemView == null) {
        break missingId;
      }

      id = R.id.flashButton;
      MaterialButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.portConfigurationItemView;
      InstallationOverviewItemView portConfigurationItemView = ViewBindings.findChildViewById(rootView, id);
      if (portConfigurationItemView == null) {
        break missingId;
      }

      id = R.id.seeAllChangesButton;
      MaterialButton seeAllChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllChangesButton == null) {
        break missingId;
      }

      id = R.id.systemTypeItemView;
      InstallationOverviewItemView systemTypeItemView = ViewBindings.findChildViewById(rootView, id);
      if (systemTypeItemView == null) {
        break missingId;
      }

      id = R.id.temperatureSensorItemView;
      InstallationOverviewItemView temperatureSensorItemView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSensorItemView == null) {
        break missingId;
      }

      id = R.id.threeXLockStartItemView;
      InstallationOverviewItemView threeXLockStartItemView = ViewBindings.findChildViewById(rootView, id);
      if (threeXLockStartItemView == null) {
        break missingId;
      }

      id = R.id.transmissionItemView;
      InstallationOverviewItemView transmissionItemView = ViewBindings.findChildViewById(rootView, id);
      if (transmissionItemView == null) {
        break missingId;
      }

      // The twelve children are passed in the constructor's parameter order, which must stay
      // aligned with its field assignments.
      return new FragmentFlashingDsFamilyInstallationOverviewBinding((ConstraintLayout) rootView,
          brandAndRemoteItemView, configurationItemView, contentView, firmwareItemView, flashButton,
          footerLayout, portConfigurationItemView, seeAllChangesButton, systemTypeItemView,
          temperatureSensorItemView, threeXLockStartItemView, transmissionItemView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message points
    // at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
