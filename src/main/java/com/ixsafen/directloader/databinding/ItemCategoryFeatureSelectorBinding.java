/*
 * Binds the item_category_feature_selector layout: a LinearLayout root holding a chevron image, a
 * content ConstraintLayout and title, subtitle and value text views. Both inflate overloads end in
 * bind. bind finds each of the five children under the root and stores them in final public
 * fields, or throws NullPointerException naming the first one it cannot find.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

public final class ItemCategoryFeatureSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chevronImageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  private ItemCategoryFeatureSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chevronImageView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.contentLayout = contentLayout;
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
  public static ItemCategoryFeatureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent inflates detached, so the root's own layout parameters from the XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryFeatureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so bind gets the layout's root, not the parent;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_category_feature_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryFeatureSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves the block with id holding the failing lookup; if chevronImageView is found
    // but contentLayout is not, id is R.id.contentLayout when the error is built.
    missingId: {
      id = R.id.chevronImageView;
      AppCompatImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      // Reached only after all five lookups return non-null, which keeps every public field
      // non-null as annotated; the cast needs a LinearLayout root.
      return new ItemCategoryFeatureSelectorBinding((LinearLayout) rootView, chevronImageView,
          contentLayout, subTitleTextView, titleTextView, valueTextView);
    }
    // Resolves the id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
