/*
 * Binds the item_category_feature_checkbox layout, whose LinearLayout root contains a content
 * ConstraintLayout, a MaterialSwitch and title, subtitle and value text views. inflate produces
 * the tree and bind resolves the five children. It returns a binding only when every one is found,
 * and otherwise throws with the missing id's name. getRoot returns the LinearLayout, so callers
 * get that type without casting.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixsafen.directloader.R;

public final class ItemCategoryFeatureCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialSwitch optionSwitch;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  private ItemCategoryFeatureCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialSwitch optionSwitch,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.optionSwitch = optionSwitch;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryFeatureCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryFeatureCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets layout parameters match the parent
    // while bind still receives this layout's root. Attaching is left to addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_feature_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryFeatureCheckboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order contentLayout, optionSwitch, subTitleTextView, titleTextView,
    // valueTextView, and id is overwritten each time, so the error names the first absent view; if
    // only valueTextView were missing, the message would report valueTextView.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.optionSwitch;
      MaterialSwitch optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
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

      // The cast expects a LinearLayout root and throws ClassCastException for any other view
      // type.
      return new ItemCategoryFeatureCheckboxBinding((LinearLayout) rootView, contentLayout,
          optionSwitch, subTitleTextView, titleTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
