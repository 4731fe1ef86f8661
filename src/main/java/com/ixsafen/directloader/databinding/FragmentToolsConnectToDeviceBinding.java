/*
 * Binds the views of the fragment_tools_connect_to_device layout to typed, final fields, so
 * callers can reach them without doing their own id lookups. Both inflate overloads turn the
 * layout resource into a view tree and hand its root to bind. bind resolves the nine child views
 * in a fixed order and builds the binding only when every one of them is present. The first absent
 * id stops the lookups and is reported through a NullPointerException that carries its resource
 * name. An instance holds only references to views inside the inflated tree.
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

/**
 * Instances come only from bind, because the constructor is private; each final field is assigned
 * once there.
 */
public final class FragmentToolsConnectToDeviceBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final DefaultProcessingItemProgressItemView connectingStepStatusView;

  @NonNull
  public final TextView deviceAliasTextView;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final DefaultProcessingItemProgressItemView identifyingModuleStepStatusView;

  @NonNull
  public final DefaultProcessingItemProgressItemView readingDeviceInfoStepStatusView;

  @NonNull
  public final DefaultProcessingItemProgressItemView readingModuleInfoStepStatusView;

  @NonNull
  public final DefaultProcessingItemProgressItemView scanningDeviceStepStatusView;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  /**
   * Stores the references as given, with no checks of its own; bind calls it only after every
   * lookup has returned non-null.
   */
  private FragmentToolsConnectToDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton,
      @NonNull DefaultProcessingItemProgressItemView connectingStepStatusView,
      @NonNull TextView deviceAliasTextView, @NonNull TextView deviceNameTextView,
      @NonNull DefaultProcessingItemProgressItemView identifyingModuleStepStatusView,
      @NonNull DefaultProcessingItemProgressItemView readingDeviceInfoStepStatusView,
      @NonNull DefaultProcessingItemProgressItemView readingModuleInfoStepStatusView,
      @NonNull DefaultProcessingItemProgressItemView scanningDeviceStepStatusView,
      @NonNull DirectLoaderToolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.connectingStepStatusView = connectingStepStatusView;
    this.deviceAliasTextView = deviceAliasTextView;
    this.deviceNameTextView = deviceNameTextView;
    this.identifyingModuleStepStatusView = identifyingModuleStepStatusView;
    this.readingDeviceInfoStepStatusView = readingDeviceInfoStepStatusView;
    this.readingModuleInfoStepStatusView = readingModuleInfoStepStatusView;
    this.scanningDeviceStepStatusView = scanningDeviceStepStatusView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so whatever uses it gets the whole inflated
    // tree.
    return rootView;
  }

  @NonNull
  public static FragmentToolsConnectToDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsConnectToDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent create layout params for the root
    // without attaching it. inflate then returns the layout's own root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_tools_connect_to_device, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsConnectToDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor. Reaching the code after
    // the block therefore means id holds the first id whose view was not found.
    missingId: {
      // Example: if only deviceNameTextView is absent, cancelButton, connectingStepStatusView and
      // deviceAliasTextView are found. id then becomes R.id.deviceNameTextView, the break exits,
      // and the remaining five lookups never run.
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.connectingStepStatusView;
      DefaultProcessingItemProgressItemView connectingStepStatusView = ViewBindings.findChildViewById(rootView, id);
      if (connectingStepStatusView == null) {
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

      id = R.id.identifyingModuleStepStatusView;
      DefaultProcessingItemProgressItemView identifyingModuleStepStatusView = ViewBindings.findChildViewById(rootView, id);
      if (identifyingModuleStepStatusView == null) {
        break missingId;
      }

      id = R.id.readingDeviceInfoStepStatusView;
      DefaultProcessingItemProgressItemView readingDeviceInfoStepStatusView = ViewBindings.findChildViewById(rootView, id);
      if (readingDeviceInfoStepStatusView == null) {
        break missingId;
      }

      id = R.id.readingModuleInfoStepStatusView;
      DefaultProcessingItemProgressItemView readingModuleInfoStepStatusView = ViewBindings.findChildViewById(rootView, id);
      if (readingModuleInfoStepStatusView == null) {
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

      // Reached only when all nine lookups have returned non-null.
      return new FragmentToolsConnectToDeviceBinding((ConstraintLayout) rootView, cancelButton,
          connectingStepStatusView, deviceAliasTextView, deviceNameTextView,
          identifyingModuleStepStatusView, readingDeviceInfoStepStatusView,
          readingModuleInfoStepStatusView, scanningDeviceStepStatusView, toolbar);
    }
    // getResourceName returns the full name, in the form package:id/entry. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always ends binding with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
