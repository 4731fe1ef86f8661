/*
 * Binds the item_dashboard_default_section_header layout, whose only named child is a title text
 * view inside a ConstraintLayout root; inflate creates the tree and bind resolves the title.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

public final class ItemDashboardDefaultSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTextView;

  private ItemDashboardDefaultSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardDefaultSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardDefaultSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // bind always receives the layout's own root because attachToParent is false here; the manual
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_default_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardDefaultSectionHeaderBinding bind(@NonNull View rootView) {
    // With a single required view the check is inline rather than in a labeled block; a missing
    // title throws NullPointerException naming that id's full resource name.
    int id = R.id.titleTextView;
    TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
    if (titleTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemDashboardDefaultSectionHeaderBinding((ConstraintLayout) rootView, titleTextView);
  }
}
