/*
 * Binds the fragment_flashing_bitwriter_installation_overview layout to one object with typed
 * references to its root ConstraintLayout and nine children. These are five
 * InstallationOverviewItemView rows, two MaterialButtons, a footer ConstraintLayout and a
 * ScrollView. The inflate overloads build the view tree and hand it to bind. bind resolves every
 * child by ID and only then calls the private constructor, so a binding either holds all nine
 * views or is never created.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.InstallationOverviewItemView;

public final class FragmentFlashingBitwriterInstallationOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InstallationOverviewItemView configurationItemView;

  /**
   * flashButton and seeAllChangesButton share one type, so only their IDs keep them apart. Swapped
   * IDs in the layout would still bind without error.
   */
  @NonNull
  public final MaterialButton flashButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final InstallationOverviewItemView platformItemView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton seeAllChangesButton;

  @NonNull
  public final InstallationOverviewItemView selectedTransmitterItemView;

  @NonNull
  public final InstallationOverviewItemView systemTypeItemView;

  @NonNull
  public final InstallationOverviewItemView versionItemView;

  private FragmentFlashingBitwriterInstallationOverviewBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull InstallationOverviewItemView configurationItemView,
      @NonNull MaterialButton flashButton, @NonNull ConstraintLayout footerLayout,
      @NonNull InstallationOverviewItemView platformItemView, @NonNull ScrollView scrollView,
      @NonNull MaterialButton seeAllChangesButton,
      @NonNull InstallationOverviewItemView selectedTransmitterItemView,
      @NonNull InstallationOverviewItemView systemTypeItemView,
      @NonNull InstallationOverviewItemView versionItemView) {
    // Reached only from bind, once all nine lookups have succeeded.
    this.rootView = rootView;
    this.configurationItemView = configurationItemView;
    this.flashButton = flashButton;
    this.footerLayout = footerLayout;
    this.platformItemView = platformItemView;
    this.scrollView = scrollView;
    this.seeAllChangesButton = seeAllChangesButton;
    this.selectedTransmitterItemView = selectedTransmitterItemView;
    this.systemTypeItemView = systemTypeItemView;
    this.versionItemView = versionItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingBitwriterInstallationOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false. The result is a detached root
    // with no LayoutParams taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingBitwriterInstallationOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the addView below is the only place the root joins
    // parent. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_flashing_bitwriter_installation_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingBitwriterInstallationOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of these blocks fixes which ID the exception reports when several views are
    // absent. The first in this sequence wins: configurationItemView is checked before
    // flashButton, and so on down to versionItemView.
    missingId: {
      id = R.id.configurationItemView;
      InstallationOverviewItemView configurationItemView = ViewBindings.findChildViewById(rootView, id);
      if (configurationItemView == null) {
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

      id = R.id.platformItemView;
      InstallationOverviewItemView platformItemView = ViewBindings.findChildViewById(rootView, id);
      if (platformItemView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Looked up like every other child, so the scroll view must lie beneath the root rather than
      // be the root itself.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seeAllChangesButton;
      MaterialButton seeAllChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllChangesButton == null) {
        break missingId;
      }

      id = R.id.selectedTransmitterItemView;
      InstallationOverviewItemView selectedTransmitterItemView = ViewBindings.findChildViewById(rootView, id);
      if (selectedTransmitterItemView == null) {
        break missingId;
      }

      id = R.id.systemTypeItemView;
      InstallationOverviewItemView systemTypeItemView = ViewBindings.findChildViewById(rootView, id);
      if (systemTypeItemView == null) {
        break missingId;
      }

      id = R.id.versionItemView;
      InstallationOverviewItemView versionItemView = ViewBindings.findChildViewById(rootView, id);
      if (versionItemView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups. A root of another type passes
      // the ID checks and then throws ClassCastException.
      return new FragmentFlashingBitwriterInstallationOverviewBinding((ConstraintLayout) rootView,
          configurationItemView, flashButton, footerLayout, platformItemView, scrollView,
          seeAllChangesButton, selectedTransmitterItemView, systemTypeItemView, versionItemView);
    }
    // id still holds the value set just before the failed lookup, which is why it is declared
    // outside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
