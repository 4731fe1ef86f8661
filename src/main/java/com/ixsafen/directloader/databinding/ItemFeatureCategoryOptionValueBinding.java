/*
 * Binds the item_feature_category_option_value layout, a ConstraintLayout row with a default-value
 * text view, an image view and a text view named titleImageView, to public typed fields. inflate
 * produces the row and passes it to bind. bind looks up the three children by id and returns a
 * binding only if all of them exist.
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

public final class ItemFeatureCategoryOptionValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView defaultValueTextView;

  @NonNull
  public final AppCompatImageView itemImageView;

  /**
   * Looked up as a TextView under R.id.titleImageView, so the layout view with that id must be a
   * TextView.
   */
  @NonNull
  public final TextView titleImageView;

  private ItemFeatureCategoryOptionValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView defaultValueTextView, @NonNull AppCompatImageView itemImageView,
      @NonNull TextView titleImageView) {
    this.rootView = rootView;
    this.defaultValueTextView = defaultValueTextView;
    this.itemImageView = itemImageView;
    this.titleImageView = titleImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureCategoryOptionValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent to supply layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureCategoryOptionValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so the returned view is always the row
    // root that bind expects.
    View root = inflater.inflate(R.layout.item_feature_category_option_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureCategoryOptionValueBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first child
    // not found. For example, it names itemImageView when defaultValueTextView exists but the
    // image view does not.
    missingId: {
      id = R.id.defaultValueTextView;
      TextView defaultValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultValueTextView == null) {
        break missingId;
      }

      id = R.id.itemImageView;
      AppCompatImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      TextView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      return new ItemFeatureCategoryOptionValueBinding((ConstraintLayout) rootView,
          defaultValueTextView, itemImageView, titleImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
