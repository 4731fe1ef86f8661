/*
 * Binds the white analog port configuration layout to typed references for two selection items and
 * their container. The inflate overloads create the tree and delegate to bind, which resolves
 * every child before building the instance. The fields are therefore fixed and non-null for the
 * binding's lifetime, and getRoot returns the ConstraintLayout the lookups started from.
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

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.SimpleSelectionItemView;

public final class FragmentFlashingDsFamilyPortConfigurationAnalogWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleSelectionItemView d2dPort0x01ItemView;

  @NonNull
  public final SimpleSelectionItemView d2dPort0x05ItemView;

  @NonNull
  public final LinearLayout whitePortsLayout;

  private FragmentFlashingDsFamilyPortConfigurationAnalogWhiteBinding(
      @NonNull ConstraintLayout rootView, @NonNull SimpleSelectionItemView d2dPort0x01ItemView,
      @NonNull SimpleSelectionItemView d2dPort0x05ItemView,
      @NonNull LinearLayout whitePortsLayout) {
    this.rootView = rootView;
    this.d2dPort0x01ItemView = d2dPort0x01ItemView;
    this.d2dPort0x05ItemView = d2dPort0x05ItemView;
    this.whitePortsLayout = whitePortsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingDsFamilyPortConfigurationAnalogWhiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes produce no LayoutParams, so
    // whatever container later adds getRoot supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingDsFamilyPortConfigurationAnalogWhiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the explicit addView below does, which keeps
    // bind working on the bare root in both cases and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_flashing_ds_family_port_configuration_analog_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingDsFamilyPortConfigurationAnalogWhiteBinding bind(
      @NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // Here the container is checked last: if d2dPort0x05ItemView and whitePortsLayout are both
    // missing, only d2dPort0x05ItemView is named, because the second miss ends the search.
    missingId: {
      id = R.id.d2dPort0x01ItemView;
      SimpleSelectionItemView d2dPort0x01ItemView = ViewBindings.findChildViewById(rootView, id);
      if (d2dPort0x01ItemView == null) {
        break missingId;
      }

      id = R.id.d2dPort0x05ItemView;
      SimpleSelectionItemView d2dPort0x05ItemView = ViewBindings.findChildViewById(rootView, id);
      if (d2dPort0x05ItemView == null) {
        break missingId;
      }

      id = R.id.whitePortsLayout;
      LinearLayout whitePortsLayout = ViewBindings.findChildViewById(rootView, id);
      if (whitePortsLayout == null) {
        break missingId;
      }

      return new FragmentFlashingDsFamilyPortConfigurationAnalogWhiteBinding((ConstraintLayout) rootView,
          d2dPort0x01ItemView, d2dPort0x05ItemView, whitePortsLayout);
    }
    // The resource name comes from rootView's own Resources, so an id absent from them makes this
    // call throw instead of building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
