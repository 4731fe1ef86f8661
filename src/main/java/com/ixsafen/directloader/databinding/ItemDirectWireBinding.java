/*
 * Binds the item_direct_wire layout: a ConstraintLayout root with a title, an expandable
 * LinearLayout, and four WireInfoItemView rows for color, location, note and polarity. inflate
 * produces the view tree, and bind resolves the six children by id in field order. It returns a
 * binding only when every one of them exists. Callers then reach each row through a public final
 * field instead of searching the tree again.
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

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.WireInfoItemView;

public final class ItemDirectWireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for the detail rows; this class only exposes it and never changes its visibility.
   */
  @NonNull
  public final LinearLayout expandableInfoLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed as WireInfoItemView, so the view carrying this id in the layout must be of that class.
   * Otherwise the assignment from the generic findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final WireInfoItemView wireColorItemView;

  @NonNull
  public final WireInfoItemView wireLocationItemView;

  @NonNull
  public final WireInfoItemView wireNoteItemView;

  @NonNull
  public final WireInfoItemView wirePolarityItemView;

  private ItemDirectWireBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout expandableInfoLayout, @NonNull TextView titleTextView,
      @NonNull WireInfoItemView wireColorItemView,
      @NonNull WireInfoItemView wireLocationItemView, @NonNull WireInfoItemView wireNoteItemView,
      @NonNull WireInfoItemView wirePolarityItemView) {
    this.rootView = rootView;
    this.expandableInfoLayout = expandableInfoLayout;
    this.titleTextView = titleTextView;
    this.wireColorItemView = wireColorItemView;
    this.wireLocationItemView = wireLocationItemView;
    this.wireNoteItemView = wireNoteItemView;
    this.wirePolarityItemView = wirePolarityItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectWireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectWireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation build layout params for that container, and false keeps the
    // return value the item root. With attachToParent true, a null parent would throw on addView.
    View root = inflater.inflate(R.layout.item_direct_wire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectWireBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The six lookups run in order. For example, if only wireNoteItemView is absent, the first
    // four succeed, id is left at R.id.wireNoteItemView, and the exception text carries its
    // resource name.
    missingId: {
      id = R.id.expandableInfoLayout;
      LinearLayout expandableInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableInfoLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.wireColorItemView;
      WireInfoItemView wireColorItemView = ViewBindings.findChildViewById(rootView, id);
      if (wireColorItemView == null) {
        break missingId;
      }

      id = R.id.wireLocationItemView;
      WireInfoItemView wireLocationItemView = ViewBindings.findChildViewById(rootView, id);
      if (wireLocationItemView == null) {
        break missingId;
      }

      id = R.id.wireNoteItemView;
      WireInfoItemView wireNoteItemView = ViewBindings.findChildViewById(rootView, id);
      if (wireNoteItemView == null) {
        break missingId;
      }

      id = R.id.wirePolarityItemView;
      WireInfoItemView wirePolarityItemView = ViewBindings.findChildViewById(rootView, id);
      if (wirePolarityItemView == null) {
        break missingId;
      }

      return new ItemDirectWireBinding((ConstraintLayout) rootView, expandableInfoLayout,
          titleTextView, wireColorItemView, wireLocationItemView, wireNoteItemView,
          wirePolarityItemView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
