/*
 * Binds the fragment_tools_ble_scanner_settings layout, whose only required child is the toolbar,
 * to an object holding it and the root. With a single view, bind checks it directly instead of
 * using a labeled block, and throws a NullPointerException naming the id when it is absent.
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

public final class FragmentToolsBleScannerSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  private FragmentToolsBleScannerSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DirectLoaderToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBleScannerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBleScannerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tools_ble_scanner_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBleScannerSettingsBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar;
    DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      // getResourceName gives the package:type/entry form of the toolbar id for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new FragmentToolsBleScannerSettingsBinding((ConstraintLayout) rootView, toolbar);
  }
}
