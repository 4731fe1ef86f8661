/*
 * Binds the firmware update confirmation screen: a toolbar, a LinearLayout, a text view and a
 * confirm button, under the ConstraintLayout root of
 * fragment_device_ble_firmware_update_confirmation. Both inflate overloads end in bind, which
 * looks up the four children in order and either returns the holder or throws, naming the first id
 * that is missing. The object keeps references only, so callers set the text and click handling.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;

/**
 * The constructor is private, so every instance comes from bind, which has already checked that
 * each field is non-null.
 */
public final class FragmentDeviceBleFirmwareUpdateConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  @NonNull
  public final MaterialButton updateConfirmationButton;

  @NonNull
  public final LinearLayout updateConfirmationLayout;

  /**
   * Typed as AppCompatTextView rather than TextView, so the element with this id must be that
   * class or a subclass, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView updateConfirmationTextView;

  private FragmentDeviceBleFirmwareUpdateConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DirectLoaderToolbar toolbar, @NonNull MaterialButton updateConfirmationButton,
      @NonNull LinearLayout updateConfirmationLayout,
      @NonNull AppCompatTextView updateConfirmationTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.updateConfirmationButton = updateConfirmationButton;
    this.updateConfirmationLayout = updateConfirmationLayout;
    this.updateConfirmationTextView = updateConfirmationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBleFirmwareUpdateConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBleFirmwareUpdateConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_ble_firmware_update_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBleFirmwareUpdateConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If updateConfirmationLayout is missing, the first two lookups succeed, the third leaves the
    // block with id set to R.id.updateConfirmationLayout, the text view is never searched, and the
    // message names updateConfirmationLayout.
    missingId: {
      id = R.id.toolbar;
      DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateConfirmationButton;
      MaterialButton updateConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (updateConfirmationButton == null) {
        break missingId;
      }

      id = R.id.updateConfirmationLayout;
      LinearLayout updateConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.updateConfirmationTextView;
      AppCompatTextView updateConfirmationTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateConfirmationTextView == null) {
        break missingId;
      }

      return new FragmentDeviceBleFirmwareUpdateConfirmationBinding((ConstraintLayout) rootView,
          toolbar, updateConfirmationButton, updateConfirmationLayout, updateConfirmationTextView);
    }
    // Runs only after a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
