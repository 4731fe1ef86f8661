/*
 * Gives typed access to the tools_device_main_fragment layout, whose only bound child is the
 * deviceInfo view. bind locates that child by id and wraps it in its own
 * PartialDeviceInfoDirectloaderBinding, so callers reach the nested layout's views through
 * deviceInfo. The inflate overloads create the tree and delegate to bind.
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

/**
 * A helper class for accessing the layout defined in tools_device_main_fragment.xml.
 */
public final class ToolsDeviceMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding object rather than a plain view, built by
   * PartialDeviceInfoDirectloaderBinding.bind on the child view.
   */
  @NonNull
  public final PartialDeviceInfoDirectloaderBinding deviceInfo;

  private ToolsDeviceMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialDeviceInfoDirectloaderBinding deviceInfo) {
    this.rootView = rootView;
    this.deviceInfo = deviceInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsDeviceMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsDeviceMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent resolves the root's layout parameters without attaching it.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tools_device_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsDeviceMainFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.deviceInfo;
      // Kept as a plain View because only the nested binding's bind needs it. The null check comes
      // first, so a missing deviceInfo reaches the error below.
      View deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method and does not go
      // through the missingId path below.
      PartialDeviceInfoDirectloaderBinding binding_deviceInfo = PartialDeviceInfoDirectloaderBinding.bind(deviceInfo);

      return new ToolsDeviceMainFragmentBinding((ConstraintLayout) rootView, binding_deviceInfo);
    }
    // Only deviceInfo can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
