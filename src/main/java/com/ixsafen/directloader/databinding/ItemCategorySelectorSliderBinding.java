/*
 * Binds the item_category_selector_slider layout, whose LinearLayout root holds a FrameLayout
 * content area, a DefaultSliderView and title and subtitle text views. inflate creates the tree
 * and bind looks up the four children. bind produces a binding that never changes when all four
 * exist, and throws with the missing id's resource name otherwise.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DefaultSliderView;

public final class ItemCategorySelectorSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final DefaultSliderView slider;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemCategorySelectorSliderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull DefaultSliderView slider,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.slider = slider;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySelectorSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the result is a standalone root that the
    // caller must add to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySelectorSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout parameters; attachment happens in the next step, where a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_category_selector_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySelectorSliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so the shared error path below reports whichever of
    // contentLayout, slider, subTitleTextView or titleTextView was missing first.
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.slider;
      DefaultSliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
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

      // Here the root must be a LinearLayout; any other root type makes the cast throw
      // ClassCastException.
      return new ItemCategorySelectorSliderBinding((LinearLayout) rootView, contentLayout, slider,
          subTitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
