/*
 * Binds the fragment_flashing_db_family_installation_overview layout to typed view references.
 * inflate builds the view tree from that layout resource and hands its root to bind. bind finds
 * each required child by ID and passes them all, with the ConstraintLayout root, to the private
 * constructor, which keeps one final reference per child. Callers either inflate a fresh tree or
 * bind a root that is already inflated. Any missing child aborts with a NullPointerException, so a
 * partly filled binding is never returned.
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

public final class FragmentFlashingDbFamilyInstallationOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InstallationOverviewItemView codeEntryItemView;

  @NonNull
  public final InstallationOverviewItemView configurationItemView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final InstallationOverviewItemView d2dOptionsItemView;

  @NonNull
  public final InstallationOverviewItemView d2dTypeItemView;

  @NonNull
  public final InstallationOverviewItemView firmwareItemView;

  @NonNull
  public final MaterialButton flashButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final InstallationOverviewItemView installTypeItemView;

  @NonNull
  public final MaterialButton seeAllChangesButton;

  @NonNull
  public final InstallationOverviewItemView threeXLockStartItemView;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so every field is
   * non-null once an instance exists.
   */
  private FragmentFlashingDbFamilyInstallationOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull InstallationOverviewItemView codeEntryItemView,
      @NonNull InstallationOverviewItemView configurationItemView,
      @NonNull LinearLayout contentLayout,
      @NonNull InstallationOverviewItemView d2dOptionsItemView,
      @NonNull InstallationOverviewItemView d2dTypeItemView,
      @NonNull InstallationOverviewItemView firmwareItemView,
      @NonNull MaterialButton flashButton,
      @NonNull ConstraintLayout footerLayout,
      @NonNull InstallationOverviewItemView installTypeItemView,
      @NonNull MaterialButton seeAllChangesButton,
      @NonNull InstallationOverviewItemView threeXLockStartItemView) {
    this.rootView = rootView;
    this.codeEntryItemView = codeEntryItemView;
    this.configurationItemView = configurationItemView;
    this.contentLayout = contentLayout;
    this.d2dOptionsItemView = d2dOptionsItemView;
    this.d2dTypeItemView = d2dTypeItemView;
    this.firmwareItemView = firmwareItemView;
    this.flashButton = flashButton;
    this.footerLayout = footerLayout;
    this.installTypeItemView = installTypeItemView;
    this.seeAllChangesButton = seeAllChangesButton;
    this.threeXLockStartItemView = threeXLockStartItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingDbFamilyInstallationOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingDbFamilyInstallationOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent while still returning the root itself rather than parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_flashing_db_family_installation_overview, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout: it is cast to ConstraintLayout at the end, so
   * any other root type throws ClassCastException even when every child is found.
   * ViewBindings.findChildViewById searches the children of rootView, never matching rootView
   * itself.
   */
  @NonNull
  public static FragmentFlashingDbFamilyInstallationOverviewBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw, with id still holding the ID that failed. For example, if
    // codeEntryItemView is found but configurationItemView is not, id is
    // R.id.configurationItemView when the block exits.
    missingId: {
      // The order of these checks decides which view is named when several are absent; later
      // lookups never run after the first miss.
      id = R.id.codeEntryItemView;
      InstallationOverviewItemView codeEntryItemView = ViewBindings.findChildViewById(rootView, id);
      if (codeEntryItemView == null) {
        break missingId;
      }

      id = R.id.configurationItemView;
      InstallationOverviewItemView configurationItemView = ViewBindings.findChildViewById(rootView, id);
      if (configurationItemView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.d2dOptionsItemView;
      InstallationOverviewItemView d2dOptionsItemView = ViewBindings.findChildViewById(rootView, id);
      if (d2dOptionsItemView == null) {
        break missingId;
      }

      id = R.id.d2dTypeItemView;
      InstallationOverviewItemView d2dTypeItemView = ViewBindings.findChildViewById(rootView, id);
      if (d2dTypeItemView == null) {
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

      id = R.id.installTypeItemView;
      InstallationOverviewItemView installTypeItemView = ViewBindings.findChildViewById(rootView, id);
      if (installTypeItemView == null) {
        break missingId;
      }

      id = R.id.seeAllChangesButton;
      MaterialButton seeAllChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllChangesButton == null) {
        break missingId;
      }

      id = R.id.threeXLockStartItemView;
      InstallationOverviewItemView threeXLockStartItemView = ViewBindings.findChildViewById(rootView, id);
      if (threeXLockStartItemView == null) {
        break missingId;
      }

      return new FragmentFlashingDbFamilyInstallationOverviewBinding((ConstraintLayout) rootView,
          codeEntryItemView, configurationItemView, contentLayout, d2dOptionsItemView, d2dTypeItemView,
          firmwareItemView, flashButton, footerLayout, installTypeItemView, seeAllChangesButton,
          threeXLockStartItemView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
