/*
 * Binds a layout whose only looked-up child is a toolbar; inflate builds the tree, and bind checks
 * that the toolbar exists before storing it with the root.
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

public final class FragmentSettingsDebugStylesheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  private FragmentSettingsDebugStylesheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull DirectLoaderToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root unchanged; the toolbar is the only other reference held.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDebugStylesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDebugStylesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_debug_stylesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single child there is no labeled block: a missing toolbar throws at once with its
   * resource name, and a root that is not a ConstraintLayout fails at the cast after that check.
   */
  @NonNull
  public static FragmentSettingsDebugStylesheetBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar;
    DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentSettingsDebugStylesheetBinding((ConstraintLayout) rootView, toolbar);
  }
}
