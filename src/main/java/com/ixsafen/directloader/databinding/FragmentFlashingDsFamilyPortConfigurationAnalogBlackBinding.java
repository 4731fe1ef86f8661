/*
 * Binds the black analog port configuration layout to typed references for its port container and
 * two selection items. Either inflate overload builds the view tree and passes it to bind, which
 * finds each required child once and stores it in this immutable instance. Callers then use
 * getRoot and the public fields. A missing child stops construction with an exception naming its
 * ID, so a returned binding never holds a null view.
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

public final class FragmentFlashingDsFamilyPortConfigurationAnalogBlackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blackPortsLayout;

  @NonNull
  public final SimpleSelectionItemView d2dPort0x02ItemView;

  @NonNull
  public final SimpleSelectionItemView d2dPort0x05ItemView;

  private FragmentFlashingDsFamilyPortConfigurationAnalogBlackBinding(
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout blackPortsLayout,
      @NonNull SimpleSelectionItemView d2dPort0x02ItemView,
      @NonNull SimpleSelectionItemView d2dPort0x05ItemView) {
    this.rootView = rootView;
    this.blackPortsLayout = blackPortsLayout;
    this.d2dPort0x02ItemView = d2dPort0x02ItemView;
    this.d2dPort0x05ItemView = d2dPort0x05ItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingDsFamilyPortConfigurationAnalogBlackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingDsFamilyPortConfigurationAnalogBlackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters, then attaches
    // explicitly below; passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_flashing_ds_family_port_configuration_analog_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingDsFamilyPortConfigurationAnalogBlackBinding bind(
      @NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out, so only one ID is ever reported: with blackPortsLayout
    // present and both item views absent, the message names d2dPort0x02ItemView.
    missingId: {
      id = R.id.blackPortsLayout;
      LinearLayout blackPortsLayout = ViewBindings.findChildViewById(rootView, id);
      if (blackPortsLayout == null) {
        break missingId;
      }

      id = R.id.d2dPort0x02ItemView;
      SimpleSelectionItemView d2dPort0x02ItemView = ViewBindings.findChildViewById(rootView, id);
      if (d2dPort0x02ItemView == null) {
        break missingId;
      }

      id = R.id.d2dPort0x05ItemView;
      SimpleSelectionItemView d2dPort0x05ItemView = ViewBindings.findChildViewById(rootView, id);
      if (d2dPort0x05ItemView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // three children were found.
      return new FragmentFlashingDsFamilyPortConfigurationAnalogBlackBinding((ConstraintLayout) rootView,
          blackPortsLayout, d2dPort0x02ItemView, d2dPort0x05ItemView);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
