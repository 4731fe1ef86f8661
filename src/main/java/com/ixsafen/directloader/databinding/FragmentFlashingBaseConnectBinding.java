/*
 * Turns the fragment_flashing_base_connect layout into one object that holds typed references to
 * its root ConstraintLayout and 13 child views, so callers don't look views up by ID. Both inflate
 * overloads end in bind. bind finds each view under the root in a fixed order and passes all of
 * them to the private constructor at once. Six of the fields are
 * DefaultProcessingItemProgressItemView instances. The rest are text views, a settings button, two
 * nested ConstraintLayouts and a DirectLoaderToolbar. An instance holds no state beyond these
 * final references, each set once.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DefaultProcessingItemProgressItemView;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;

public final class FragmentFlashingBaseConnectBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectToADifferentDeviceTextView;

  @NonNull
  public final DefaultProcessingItemProgressItemView connectingStepStatusView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView deviceAliasTextView;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final MaterialButton goToSettingsButton;

  @NonNull
  public final DefaultProcessingItemProgressItemView identifyingModuleStepStatusView;

  @NonNull
  public final DefaultProcessingItemProgressItemView initializingStepStatusView;

  /**
   * contentLayout and noPermissionLayout share one type, and bind tells them apart only by ID.
   * Swapping their IDs in the layout would swap these fields without any error.
   */
  @NonNull
  public final ConstraintLayout noPermissionLayout;

  @NonNull
  public final DefaultProcessingItemProgressItemView readingDeviceInfoStepStatusView;

  @NonNull
  public final DefaultProcessingItemProgressItemView scanningDeviceStepStatusView;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  @NonNull
  public final DefaultProcessingItemProgressItemView validatingIgnitionOffStepStatusView;

  private FragmentFlashingBaseConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connectToADifferentDeviceTextView,
      @NonNull DefaultProcessingItemProgressItemView connectingStepStatusView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView deviceAliasTextView,
      @NonNull TextView deviceNameTextView, @NonNull MaterialButton goToSettingsButton,
      @NonNull DefaultProcessingItemProgressItemView identifyingModuleStepStatusView,
      @NonNull DefaultProcessingItemProgressItemView initializingStepStatusView,
      @NonNull ConstraintLayout noPermissionLayout,
      @NonNull DefaultProcessingItemProgressItemView readingDeviceInfoStepStatusView,
      @NonNull DefaultProcessingItemProgressItemView scanningDeviceStepStatusView,
      @NonNull DirectLoaderToolbar toolbar,
      @NonNull DefaultProcessingItemProgressItemView validatingIgnitionOffStepStatusView) {
    // Only bind calls this constructor, and only after every lookup returned non-null, so no field
    // here can hold null.
    this.rootView = rootView;
    this.connectToADifferentDeviceTextView = connectToADifferentDeviceTextView;
    this.connectingStepStatusView = connectingStepStatusView;
    this.contentLayout = contentLayout;
    this.deviceAliasTextView = deviceAliasTextView;
    this.deviceNameTextView = deviceNameTextView;
    this.goToSettingsButton = goToSettingsButton;
    this.identifyingModuleStepStatusView = identifyingModuleStepStatusView;
    this.initializingStepStatusView = initializingStepStatusView;
    this.noPermissionLayout = noPermissionLayout;
    this.readingDeviceInfoStepStatusView = readingDeviceInfoStepStatusView;
    this.scanningDeviceStepStatusView = scanningDeviceStepStatusView;
    this.toolbar = toolbar;
    this.validatingIgnitionOffStepStatusView = validatingIgnitionOffStepStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was handed to bind. When built through inflate, that view is the
    // top of the inflated hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentFlashingBaseConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingBaseConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent and
    // leaves attachment to the step below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_flashing_base_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingBaseConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the view that
    // was not found. Checks run in field order and stop at the first miss, so only one missing ID
    // is ever reported.
    missingId: {
      id = R.id.connectToADifferentDeviceTextView;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and returns null when rootView is not a ViewGroup.
      TextView connectToADifferentDeviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectToADifferentDeviceTextView == null) {
        break missingId;
      }

      id = R.id.connectingStepStatusView;
      DefaultProcessingItemProgressItemView connectingStepStatusView = ViewBindings.findChildViewById(rootView, id);
      if (connectingStepStatusView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deviceAliasTextView;
      TextView deviceAliasTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceAliasTextView == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.goToSettingsButton;
      MaterialButton goToSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsButton == null) {
        break missingId;
      }

      id = R.id.identifyingModuleStepStatusView;
      DefaultProcessingItemProgressItemView identifyingModuleStepStatusView = ViewBindings.findChildViewById(rootView, id);
      if (identifyingModuleStepStatusView == null) {
        break missingId;
      }

      id = R.id.initializingStepStatusView;
      DefaultProcessingItemProgressItemView initializingStepStatusView = ViewBindings.findChildViewById(rootView, id);
      if (initializingStepStatusView == null) {
        break missingId;
      }

      id = R.id.noPermissionLayout;
      ConstraintLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.readingDeviceInfoStepStatusView;
      DefaultProcessingItemProgressItemView readingDeviceInfoStepStatusView = ViewBindings.findChildViewById(rootView, id);
      if (readingDeviceInfoStepStatusView == null) {
        break missingId;
      }

      id = R.id.scanningDeviceStepStatusView;
      DefaultProcessingItemProgressItemView scanningDeviceStepStatusView = ViewBindings.findChildViewById(rootView, id);
      if (scanningDeviceStepStatusView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validatingIgnitionOffStepStatusView;
      DefaultProcessingItemProgressItemView validatingIgnitionOffStepStatusView = ViewBindings.findChildViewById(rootView, id);
      if (validatingIgnitionOffStepStatusView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other view type
      // passes all the lookups above and then throws ClassCastException here.
      return new FragmentFlashingBaseConnectBinding((ConstraintLayout) rootView,
          connectToADifferentDeviceTextView, connectingStepStatusView, contentLayout,
          deviceAliasTextView, deviceNameTextView, goToSettingsButton,
          identifyingModuleStepStatusView, initializingStepStatusView, noPermissionLayout,
          readingDeviceInfoStepStatusView, scanningDeviceStepStatusView, toolbar,
          validatingIgnitionOffStepStatusView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. A missing toolbar,
    // for example, is reported by a name ending in id/toolbar rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an exception rather than a null return, so callers of bind or inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
