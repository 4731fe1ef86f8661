/*
 * Gives typed access to the seven required views of an installation overview item: two constraint
 * layouts, a gradient separator, an image and three text views. inflate places the layout inside a
 * caller's parent and binds that parent, and bind can also run alone on a view already holding the
 * layout. bind searches for each ID in a fixed order and creates the holder only when every lookup
 * succeeds; otherwise it throws with the first missing resource name.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.voxxuishared.widget.GradientLineSeparator;

public final class WidgetInstallationOverviewItemViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind; for inflate it is the parent, so getRoot does not return a
   * freshly inflated view.
   */
  private final View rootView;

  public final ConstraintLayout contentLayout;

  public final GradientLineSeparator lineSeparatorView;

  public final TextView linkTextView;

  public final ConstraintLayout rightContentLayout;

  public final AppCompatImageView rightImageView;

  public final TextView titleTextView;

  public final TextView valueTextView;

  private WidgetInstallationOverviewItemViewBinding(View rootView, ConstraintLayout contentLayout,
      GradientLineSeparator lineSeparatorView, TextView linkTextView,
      ConstraintLayout rightContentLayout, AppCompatImageView rightImageView,
      TextView titleTextView, TextView valueTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.lineSeparatorView = lineSeparatorView;
    this.linkTextView = linkTextView;
    this.rightContentLayout = rightContentLayout;
    this.rightImageView = rightImageView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInstallationOverviewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would otherwise reach the inflater, and the annotation alone does not prevent
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent so the next call can find them under it.
    inflater.inflate(R.layout.widget_installation_overview_item_view, parent);
    return bind(parent);
  }

  /**
   * Throws NullPointerException rather than returning null when any of the seven IDs is absent.
   */
  @NonNull
  public static WidgetInstallationOverviewItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id equal to the ID whose lookup just failed, skipping the
    // constructor.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lineSeparatorView;
      GradientLineSeparator lineSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorView == null) {
        break missingId;
      }

      id = R.id.linkTextView;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.rightContentLayout;
      ConstraintLayout rightContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightContentLayout == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      AppCompatImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new WidgetInstallationOverviewItemViewBinding(rootView, contentLayout,
          lineSeparatorView, linkTextView, rightContentLayout, rightImageView, titleTextView,
          valueTextView);
    }
    // Example: if rightContentLayout is missing, the lookups for contentLayout, lineSeparatorView
    // and linkTextView succeed, the fourth breaks, and the message names rightContentLayout;
    // rightImageView and the later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
