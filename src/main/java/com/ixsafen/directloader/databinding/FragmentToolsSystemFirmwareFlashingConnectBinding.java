/*
 * Binds the connect layout to typed fields: a cancel button, three step status views, two text
 * views and a toolbar under a ConstraintLayout root. The inflate overloads create the hierarchy
 * and hand it to bind, which can also be used alone on a view inflated elsewhere. bind either
 * resolves all seven children and returns a fully populated instance or throws, so no field is
 * null after construction.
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

public final class FragmentToolsSystemFirmwareFlashingConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final DefaultProcessingItemProgressItemView connectStep1StatusView;

  @NonNull
  public final DefaultProcessingItemProgressItemView connectStep2StatusView;

  @NonNull
  public final DefaultProcessingItemProgressItemView connectStep3StatusView;

  @NonNull
  public final TextView deviceAliasTextView;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  private FragmentToolsSystemFirmwareFlashingConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton,
      @NonNull DefaultProcessingItemProgressItemView connectStep1StatusView,
      @NonNull DefaultProcessingItemProgressItemView connectStep2StatusView,
      @NonNull DefaultProcessingItemProgressItemView connectStep3StatusView,
      @NonNull TextView deviceAliasTextView, @NonNull TextView deviceNameTextView,
      @NonNull DirectLoaderToolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.connectStep1StatusView = connectStep1StatusView;
    this.connectStep2StatusView = connectStep2StatusView;
    this.connectStep3StatusView = connectStep3StatusView;
    this.deviceAliasTextView = deviceAliasTextView;
    this.deviceNameTextView = deviceNameTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsSystemFirmwareFlashingConnectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsSystemFirmwareFlashingConnectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Root params come from parent when one is given, but attachment stays manual so the method
    // always gets the layout root back to bind.
    View root = inflater.inflate(R.layout.fragment_tools_system_firmware_flashing_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsSystemFirmwareFlashingConnectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field-name order, starting here. id is updated before each one so the
      // thrown message can name the child that stopped the chain.
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.connectStep1StatusView;
      // findChildViewById searches below rootView, so a status view nested deeper in the hierarchy
      // is still found. If two views share this id, the first match in child order is returned.
      DefaultProcessingItemProgressItemView connectStep1StatusView = ViewBindings.findChildViewById(rootView, id);
      if (connectStep1StatusView == null) {
        break missingId;
      }

      id = R.id.connectStep2StatusView;
      DefaultProcessingItemProgressItemView connectStep2StatusView = ViewBindings.findChildViewById(rootView, id);
      if (connectStep2StatusView == null) {
        break missingId;
      }

      id = R.id.connectStep3StatusView;
      DefaultProcessingItemProgressItemView connectStep3StatusView = ViewBindings.findChildViewById(rootView, id);
      if (connectStep3StatusView == null) {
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

      id = R.id.toolbar;
      DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after every child has resolved. A layout whose root is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new FragmentToolsSystemFirmwareFlashingConnectBinding((ConstraintLayout) rootView,
          cancelButton, connectStep1StatusView, connectStep2StatusView, connectStep3StatusView,
          deviceAliasTextView, deviceNameTextView, toolbar);
    }
    // getResourceName gives a full name of the form package:id/entry, so a missing toolbar ends
    // the message with :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
