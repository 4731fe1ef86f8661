/*
 * Binds the device info screen, a ConstraintLayout with a toolbar and an included section whose
 * views are reached through a nested PartialDeviceInfoDirectloaderBinding. inflate builds
 * fragment_device_info and passes it to bind, which finds the included root, binds it, and then
 * finds the toolbar, throwing on the first id that is absent.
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
import com.ixsafen.directloader.widget.DirectLoaderToolbar;

public final class FragmentDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included views are reached through this nested binding rather than through a raw View.
   */
  @NonNull
  public final PartialDeviceInfoDirectloaderBinding deviceInfo;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  private FragmentDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialDeviceInfoDirectloaderBinding deviceInfo,
      @NonNull DirectLoaderToolbar toolbar) {
    this.rootView = rootView;
    this.deviceInfo = deviceInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.deviceInfo;
      // Found as a plain View because only its id is checked here; its children are resolved by
      // the nested class's bind on the next line, which runs before the toolbar lookup.
      View deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }
      PartialDeviceInfoDirectloaderBinding binding_deviceInfo = PartialDeviceInfoDirectloaderBinding.bind(deviceInfo);

      id = R.id.toolbar;
      DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDeviceInfoBinding((ConstraintLayout) rootView, binding_deviceInfo,
          toolbar);
    }
    // With two lookups, the message names deviceInfo or toolbar, whichever came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
