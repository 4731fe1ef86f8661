/*
 * Gathers three settings item rows and a toolbar from one layout into final fields. Construction
 * runs only through bind, reached directly or after either inflate method. bind checks each id in
 * turn and leaves the labeled block with id set to the first one it cannot find, then throws a
 * NullPointerException naming it. A returned instance thus has every field set.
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
import com.ixsafen.directloader.widget.DefaultSettingsItemView;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;

public final class FragmentSettingsDebugRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultSettingsItemView deleteDeviceTableItemView;

  @NonNull
  public final DefaultSettingsItemView eraseSelectedDirectLoaderItemView;

  @NonNull
  public final DefaultSettingsItemView stylesheetItemView;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  /**
   * Private; bind is its only caller and passes views it has already null-checked.
   */
  private FragmentSettingsDebugRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultSettingsItemView deleteDeviceTableItemView,
      @NonNull DefaultSettingsItemView eraseSelectedDirectLoaderItemView,
      @NonNull DefaultSettingsItemView stylesheetItemView, @NonNull DirectLoaderToolbar toolbar) {
    this.rootView = rootView;
    this.deleteDeviceTableItemView = deleteDeviceTableItemView;
    this.eraseSelectedDirectLoaderItemView = eraseSelectedDirectLoaderItemView;
    this.stylesheetItemView = stylesheetItemView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDebugRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the caller must add getRoot to a hierarchy itself; with true, the
   * root is added to parent at once, and parent must not be null.
   */
  @NonNull
  public static FragmentSettingsDebugRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_debug_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDebugRootBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // shared error path.
    missingId: {
      id = R.id.deleteDeviceTableItemView;
      DefaultSettingsItemView deleteDeviceTableItemView = ViewBindings.findChildViewById(rootView, id);
      if (deleteDeviceTableItemView == null) {
        break missingId;
      }

      id = R.id.eraseSelectedDirectLoaderItemView;
      DefaultSettingsItemView eraseSelectedDirectLoaderItemView = ViewBindings.findChildViewById(rootView, id);
      if (eraseSelectedDirectLoaderItemView == null) {
        break missingId;
      }

      id = R.id.stylesheetItemView;
      DefaultSettingsItemView stylesheetItemView = ViewBindings.findChildViewById(rootView, id);
      if (stylesheetItemView == null) {
        break missingId;
      }

      // The toolbar is checked last, so its absence is reported only when all three item rows were
      // found.
      id = R.id.toolbar;
      DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSettingsDebugRootBinding((ConstraintLayout) rootView,
          deleteDeviceTableItemView, eraseSelectedDirectLoaderItemView, stylesheetItemView,
          toolbar);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message; for example, a missing stylesheet row yields a message ending in that row's id
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
