/*
 * Binds the item_db_family_d2d_function_group layout. The layout holds a content ConstraintLayout,
 * details and title text views, a RoundCheckmarkView and a GradientLineSeparator under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which looks up the five
 * children in turn and builds the binding only if each is present. Otherwise it throws
 * NullPointerException with the resource name of the first missing view.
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
import com.ixsafen.directloader.widget.RoundCheckmarkView;
import com.ixsafen.voxxuishared.widget.GradientLineSeparator;

public final class ItemDbFamilyD2dFunctionGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView detailsTextView;

  @NonNull
  public final RoundCheckmarkView selectedCheckmarkView;

  @NonNull
  public final GradientLineSeparator separatorView;

  @NonNull
  public final TextView titleTextView;

  private ItemDbFamilyD2dFunctionGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView detailsTextView,
      @NonNull RoundCheckmarkView selectedCheckmarkView,
      @NonNull GradientLineSeparator separatorView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.detailsTextView = detailsTextView;
    this.selectedCheckmarkView = selectedCheckmarkView;
    this.separatorView = separatorView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDbFamilyD2dFunctionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDbFamilyD2dFunctionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned root as this layout's top
    // view and lets its layout parameters suit the parent. addView then attaches it only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_db_family_d2d_function_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDbFamilyD2dFunctionGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is contentLayout, detailsTextView, selectedCheckmarkView, separatorView,
    // titleTextView, and id always holds the current one. So if separatorView is absent, the
    // exception names separatorView even when titleTextView is missing too.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detailsTextView;
      TextView detailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextView == null) {
        break missingId;
      }

      id = R.id.selectedCheckmarkView;
      RoundCheckmarkView selectedCheckmarkView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckmarkView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      GradientLineSeparator separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemDbFamilyD2dFunctionGroupBinding((ConstraintLayout) rootView, contentLayout,
          detailsTextView, selectedCheckmarkView, separatorView, titleTextView);
    }
    // Only reached through a break, so id is the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
