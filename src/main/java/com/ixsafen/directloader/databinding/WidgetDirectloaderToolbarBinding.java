/*
 * Collects the toolbar layout's six required child views into one typed holder. inflate adds the
 * layout into a caller's parent and then binds that parent, while bind can also be called alone on
 * a view that already contains the layout. bind looks the children up by ID in a fixed order and
 * builds the holder only when all six are found; otherwise it throws, naming the first missing ID.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

public final class WidgetDirectloaderToolbarBinding implements ViewBinding {
  /**
   * For bindings made by inflate, this is the caller's parent itself, not a new view.
   */
  private final View rootView;

  public final TextView appTypeTextView;

  public final AppCompatImageView backImageView;

  public final AppCompatImageView logoImageView;

  public final TextView pageTitleLargeTextView;

  public final TextView pageTitleTextView;

  public final AppCompatImageView rightImageView;

  private WidgetDirectloaderToolbarBinding(View rootView, TextView appTypeTextView,
      AppCompatImageView backImageView, AppCompatImageView logoImageView,
      TextView pageTitleLargeTextView, TextView pageTitleTextView,
      AppCompatImageView rightImageView) {
    this.rootView = rootView;
    this.appTypeTextView = appTypeTextView;
    this.backImageView = backImageView;
    this.logoImageView = logoImageView;
    this.pageTitleLargeTextView = pageTitleLargeTextView;
    this.pageTitleTextView = pageTitleTextView;
    this.rightImageView = rightImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDirectloaderToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null passed from Java code fails here with a named
    // exception before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent, which is why bind is then run on parent.
    inflater.inflate(R.layout.widget_directloader_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetDirectloaderToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps to the code after this block, with id still holding the ID that was
    // not found.
    missingId: {
      id = R.id.appTypeTextView;
      TextView appTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (appTypeTextView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.pageTitleLargeTextView;
      TextView pageTitleLargeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLargeTextView == null) {
        break missingId;
      }

      id = R.id.pageTitleTextView;
      TextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      AppCompatImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      return new WidgetDirectloaderToolbarBinding(rootView, appTypeTextView, backImageView,
          logoImageView, pageTitleLargeTextView, pageTitleTextView, rightImageView);
    }
    // Example: if appTypeTextView is found but backImageView is not, id is R.id.backImageView
    // here, so the message carries that resource name and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
