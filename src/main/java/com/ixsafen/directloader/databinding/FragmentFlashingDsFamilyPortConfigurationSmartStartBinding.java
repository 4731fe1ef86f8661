/*
 * Binds the smart start port configuration layout, which has one required selection item under a
 * ConstraintLayout root. Inflation and binding follow the same path as the other bindings: inflate
 * builds the tree, and bind checks the single child before constructing the instance.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.SimpleSelectionItemView;

public final class FragmentFlashingDsFamilyPortConfigurationSmartStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleSelectionItemView useSmartStartSelectionItemView;

  private FragmentFlashingDsFamilyPortConfigurationSmartStartBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull SimpleSelectionItemView useSmartStartSelectionItemView) {
    this.rootView = rootView;
    this.useSmartStartSelectionItemView = useSmartStartSelectionItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating a detached view; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentFlashingDsFamilyPortConfigurationSmartStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingDsFamilyPortConfigurationSmartStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; attachment happens afterwards so bind always
    // receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_flashing_ds_family_port_configuration_smart_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingDsFamilyPortConfigurationSmartStartBinding bind(
      @NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, the only message this block can produce names
    // useSmartStartSelectionItemView.
    missingId: {
      id = R.id.useSmartStartSelectionItemView;
      SimpleSelectionItemView useSmartStartSelectionItemView = ViewBindings.findChildViewById(rootView, id);
      if (useSmartStartSelectionItemView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentFlashingDsFamilyPortConfigurationSmartStartBinding((ConstraintLayout) rootView,
          useSmartStartSelectionItemView);
    }
    // id is still set to the lookup that failed, so the message reports that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
