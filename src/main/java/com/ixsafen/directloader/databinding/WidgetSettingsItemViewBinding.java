/*
 * Wraps a settings row's arrow image and title text in one typed holder. inflate adds the layout
 * into a caller's parent and binds that parent, while bind finds both children by ID and throws
 * with the resource name of whichever is missing first.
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

public final class WidgetSettingsItemViewBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatImageView arrowImageView;

  public final TextView titleTextView;

  private WidgetSettingsItemViewBinding(View rootView, AppCompatImageView arrowImageView,
      TextView titleTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSettingsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because the annotation does not block a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_settings_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSettingsItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The arrow is looked up before the title, so if both are missing only the arrow ID is
    // reported.
    missingId: {
      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetSettingsItemViewBinding(rootView, arrowImageView, titleTextView);
    }
    // id holds the ID that broke out of the block, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
