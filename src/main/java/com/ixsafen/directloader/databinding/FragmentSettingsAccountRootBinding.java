/*
 * Resolves seven child views of one settings layout into public final fields. Callers either
 * inflate the layout, optionally adding it to a parent, or bind a root they already hold, and both
 * paths go through bind. bind tries the ids in a fixed order and constructs the object only after
 * all seven are found, so no field is null on a returned instance.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DefaultSettingsItemView;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;
import com.ixsafen.directloader.widget.RoundedBottomConstraintLayout;

public final class FragmentSettingsAccountRootBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultSettingsItemView detailsItemView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  @NonNull
  public final RoundedBottomConstraintLayout topLevel2Layout;

  @NonNull
  public final DefaultSettingsItemView updatePasswordItemView;

  @NonNull
  public final AppCompatImageView userImageView;

  private FragmentSettingsAccountRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultSettingsItemView detailsItemView, @NonNull TextView emailTextView,
      @NonNull TextView nameTextView, @NonNull DirectLoaderToolbar toolbar,
      @NonNull RoundedBottomConstraintLayout topLevel2Layout,
      @NonNull DefaultSettingsItemView updatePasswordItemView,
      @NonNull AppCompatImageView userImageView) {
    this.rootView = rootView;
    this.detailsItemView = detailsItemView;
    this.emailTextView = emailTextView;
    this.nameTextView = nameTextView;
    this.toolbar = toolbar;
    this.topLevel2Layout = topLevel2Layout;
    this.updatePasswordItemView = updatePasswordItemView;
    this.userImageView = userImageView;
  }

  /**
   * Returns the exact view that bind received, narrowed to ConstraintLayout through the covariant
   * return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAccountRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAccountRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params during inflation; the
    // addView call attaches when requested, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_account_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAccountRootBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in declaration order, and each one reassigns id before searching, which
      // lets the error path report the right name.
      id = R.id.detailsItemView;
      DefaultSettingsItemView detailsItemView = ViewBindings.findChildViewById(rootView, id);
      if (detailsItemView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topLevel2Layout;
      // findChildViewById infers its return type from this local, so a view with this id but of
      // another class fails with ClassCastException at this assignment rather than yielding null.
      RoundedBottomConstraintLayout topLevel2Layout = ViewBindings.findChildViewById(rootView, id);
      if (topLevel2Layout == null) {
        break missingId;
      }

      id = R.id.updatePasswordItemView;
      DefaultSettingsItemView updatePasswordItemView = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordItemView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      AppCompatImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast is the last point where
      // binding can fail.
      return new FragmentSettingsAccountRootBinding((ConstraintLayout) rootView, detailsItemView,
          emailTextView, nameTextView, toolbar, topLevel2Layout, updatePasswordItemView,
          userImageView);
    }
    // For example, if only emailTextView is missing, detailsItemView was found first, id was then
    // reassigned to R.id.emailTextView, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
