/*
 * Binds the debug stylesheet text-view layout, which has a LinearLayout root and exposes no child
 * views, only the root through getRoot. inflate builds the tree from
 * R.layout.partial_settings_debug_stylesheet_textview and hands it to bind, which only checks and
 * casts the root.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsafen.directloader.R;

public final class PartialSettingsDebugStylesheetTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PartialSettingsDebugStylesheetTextviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSettingsDebugStylesheetTextviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSettingsDebugStylesheetTextviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_settings_debug_stylesheet_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSettingsDebugStylesheetTextviewBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so this explicit check is the only guard and
    // reports a null view as NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new PartialSettingsDebugStylesheetTextviewBinding((LinearLayout) rootView);
  }
}
