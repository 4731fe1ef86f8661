/*
 * Binds the item_direct_wire_image layout, which adds an image area to the wire item: a
 * ConstraintLayout with an ImageView and a ProgressBar, next to the title, the expandable info
 * layout and four WireInfoItemView rows. inflate builds the tree, and bind resolves all nine
 * children by id before constructing the binding. Any missing child aborts with an exception
 * naming it, so code holding an instance can use every field without null checks.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.WireInfoItemView;

public final class ItemDirectWireImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout expandableInfoLayout;

  /**
   * Bound together with the image views; this class never changes its visibility or progress.
   */
  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WireInfoItemView wireColorItemView;

  /**
   * Resolved separately from wireImageView, so the layout must define both ids even if one view
   * sits inside the other.
   */
  @NonNull
  public final ConstraintLayout wireImageLayout;

  @NonNull
  public final ImageView wireImageView;

  @NonNull
  public final WireInfoItemView wireLocationItemView;

  @NonNull
  public final WireInfoItemView wireNoteItemView;

  @NonNull
  public final WireInfoItemView wirePolarityItemView;

  private ItemDirectWireImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout expandableInfoLayout, @NonNull ProgressBar imageProgressBar,
      @NonNull TextView titleTextView, @NonNull WireInfoItemView wireColorItemView,
      @NonNull ConstraintLayout wireImageLayout, @NonNull ImageView wireImageView,
      @NonNull WireInfoItemView wireLocationItemView, @NonNull WireInfoItemView wireNoteItemView,
      @NonNull WireInfoItemView wirePolarityItemView) {
    this.rootView = rootView;
    this.expandableInfoLayout = expandableInfoLayout;
    this.imageProgressBar = imageProgressBar;
    this.titleTextView = titleTextView;
    this.wireColorItemView = wireColorItemView;
    this.wireImageLayout = wireImageLayout;
    this.wireImageView = wireImageView;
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
  public static ItemDirectWireImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params derived from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectWireImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_direct_wire_image, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would throw here, so the one-argument form is the
      // one to use when there is no container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectWireImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The nine lookups follow field order. For example, if the image view is missing, the first
    // five succeed, the break leaves id at R.id.wireImageView, and nothing after it is searched.
    missingId: {
      id = R.id.expandableInfoLayout;
      LinearLayout expandableInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableInfoLayout == null) {
        break missingId;
      }

      id = R.id.imageProgressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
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

      id = R.id.wireImageLayout;
      ConstraintLayout wireImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (wireImageLayout == null) {
        break missingId;
      }

      id = R.id.wireImageView;
      // Declared as ImageView, so any ImageView subclass in the layout satisfies the lookup.
      ImageView wireImageView = ViewBindings.findChildViewById(rootView, id);
      if (wireImageView == null) {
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

      // Reached only after all nine lookups return non-null, which is what backs the @NonNull
      // annotations on the fields.
      return new ItemDirectWireImageBinding((ConstraintLayout) rootView, expandableInfoLayout,
          imageProgressBar, titleTextView, wireColorItemView, wireImageLayout, wireImageView,
          wireLocationItemView, wireNoteItemView, wirePolarityItemView);
    }
    // The name is resolved only here, after the block, so the success path does no resource
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
