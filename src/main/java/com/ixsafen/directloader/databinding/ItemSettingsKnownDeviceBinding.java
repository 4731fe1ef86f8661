/*
 * Gives typed access to the three required child views of the item_settings_known_device layout
 * and to its LinearLayout root. Both inflate overloads end in bind, which finds each child once
 * and either builds the holder or throws, naming the first view it could not find.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.SettingsItemCheckbox;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null and
 * fixed once built.
 */
public final class ItemSettingsKnownDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsItemCheckbox bleCompatibilityModeItem;

  @NonNull
  public final AppCompatImageView deleteImageView;

  @NonNull
  public final TextView deviceNameTextView;

  private ItemSettingsKnownDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsItemCheckbox bleCompatibilityModeItem,
      @NonNull AppCompatImageView deleteImageView, @NonNull TextView deviceNameTextView) {
    this.rootView = rootView;
    this.bleCompatibilityModeItem = bleCompatibilityModeItem;
    this.deleteImageView = deleteImageView;
    this.deviceNameTextView = deviceNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsKnownDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsKnownDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false means parent only supplies layout parameters. The addView below does
    // the attaching, so attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_settings_known_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsKnownDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the missing view's
    // identifier. The order is checkbox, delete icon, name label, so the first absent one is the
    // one reported.
    missingId: {
      id = R.id.bleCompatibilityModeItem;
      SettingsItemCheckbox bleCompatibilityModeItem = ViewBindings.findChildViewById(rootView, id);
      if (bleCompatibilityModeItem == null) {
        break missingId;
      }

      id = R.id.deleteImageView;
      AppCompatImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      return new ItemSettingsKnownDeviceBinding((LinearLayout) rootView,
          bleCompatibilityModeItem, deleteImageView, deviceNameTextView);
    }
    // The numeric id becomes a name such as com.ixsafen.directloader:id/deleteImageView for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
