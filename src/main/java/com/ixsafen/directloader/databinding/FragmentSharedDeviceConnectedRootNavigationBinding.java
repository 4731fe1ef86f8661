/*
 * Wraps the fragment_shared_device_connected_root_navigation layout and holds typed references to
 * its root ConstraintLayout and eight child views, so callers skip repeated findViewById calls.
 * Both inflate overloads funnel into bind. bind resolves every child by ID and builds the instance
 * through the private constructor only when all eight are found. A missing child ends bind with a
 * NullPointerException naming that ID, so a returned binding never holds a null field.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;
import com.ixsafen.directloader.widget.RoundedBottomConstraintLayout;

public final class FragmentSharedDeviceConnectedRootNavigationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceAliasTextView;

  @NonNull
  public final RoundedBottomConstraintLayout deviceLayout;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final AppCompatImageView infoImageView;

  @NonNull
  public final RoundedBottomConstraintLayout processInfoLayout;

  @NonNull
  public final TextView processInfoTextView;

  /**
   * Bound from the root_nav_host ID, while the other fields carry the same names as their IDs.
   */
  @NonNull
  public final FragmentContainerView rootNavHost;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private FragmentSharedDeviceConnectedRootNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceAliasTextView, @NonNull RoundedBottomConstraintLayout deviceLayout,
      @NonNull TextView deviceNameTextView, @NonNull AppCompatImageView infoImageView,
      @NonNull RoundedBottomConstraintLayout processInfoLayout,
      @NonNull TextView processInfoTextView, @NonNull FragmentContainerView rootNavHost,
      @NonNull DirectLoaderToolbar toolbar) {
    this.rootView = rootView;
    this.deviceAliasTextView = deviceAliasTextView;
    this.deviceLayout = deviceLayout;
    this.deviceNameTextView = deviceNameTextView;
    this.infoImageView = infoImageView;
    this.processInfoLayout = processInfoLayout;
    this.processInfoTextView = processInfoTextView;
    this.rootNavHost = rootNavHost;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentSharedDeviceConnectedRootNavigationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself when attachToParent is true,
   * so bind receives the layout's own root rather than the parent. In that case parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentSharedDeviceConnectedRootNavigationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shared_device_connected_root_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedDeviceConnectedRootNavigationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.deviceAliasTextView;
      TextView deviceAliasTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceAliasTextView == null) {
        break missingId;
      }

      id = R.id.deviceLayout;
      RoundedBottomConstraintLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      AppCompatImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.processInfoLayout;
      RoundedBottomConstraintLayout processInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (processInfoLayout == null) {
        break missingId;
      }

      id = R.id.processInfoTextView;
      TextView processInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (processInfoTextView == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // for example when bind is called on another layout's root.
      return new FragmentSharedDeviceConnectedRootNavigationBinding((ConstraintLayout) rootView,
          deviceAliasTextView, deviceLayout, deviceNameTextView, infoImageView, processInfoLayout,
          processInfoTextView, rootNavHost, toolbar);
    }
    // Reached only via break, so id still holds the lookup that failed. If deviceLayout is absent,
    // id is R.id.deviceLayout and the message ends with its full resource name, such as
    // package:id/deviceLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
