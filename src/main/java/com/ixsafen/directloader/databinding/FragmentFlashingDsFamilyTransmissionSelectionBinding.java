/*
 * Binds the transmission selection layout: automatic and manual selection items plus a nested
 * layout for the manual-not-supported notice. The inflate overloads build the tree and delegate to
 * bind. bind resolves the three children in a fixed order and either returns a complete instance
 * or throws for the first one missing.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.SimpleSelectionItemView;

public final class FragmentFlashingDsFamilyTransmissionSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleSelectionItemView automaticItemView;

  @NonNull
  public final SimpleSelectionItemView manualItemView;

  /**
   * A ConstraintLayout found by ID inside the tree, distinct from the private root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout manualTransmissionNotSupportedLayout;

  private FragmentFlashingDsFamilyTransmissionSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleSelectionItemView automaticItemView,
      @NonNull SimpleSelectionItemView manualItemView,
      @NonNull ConstraintLayout manualTransmissionNotSupportedLayout) {
    this.rootView = rootView;
    this.automaticItemView = automaticItemView;
    this.manualItemView = manualItemView;
    this.manualTransmissionNotSupportedLayout = manualTransmissionNotSupportedLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingDsFamilyTransmissionSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the result is detached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingDsFamilyTransmissionSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that bind receives the inflated root; with true
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_flashing_ds_family_transmission_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingDsFamilyTransmissionSelectionBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // Order matters for the error text: if manualItemView and manualTransmissionNotSupportedLayout
    // are both absent, the exception names manualItemView, since the first miss leaves the block.
    missingId: {
      id = R.id.automaticItemView;
      SimpleSelectionItemView automaticItemView = ViewBindings.findChildViewById(rootView, id);
      if (automaticItemView == null) {
        break missingId;
      }

      id = R.id.manualItemView;
      SimpleSelectionItemView manualItemView = ViewBindings.findChildViewById(rootView, id);
      if (manualItemView == null) {
        break missingId;
      }

      id = R.id.manualTransmissionNotSupportedLayout;
      // The nested layout is typed as ConstraintLayout, so a view with this ID of another type
      // makes the assignment fail with ClassCastException.
      ConstraintLayout manualTransmissionNotSupportedLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualTransmissionNotSupportedLayout == null) {
        break missingId;
      }

      return new FragmentFlashingDsFamilyTransmissionSelectionBinding((ConstraintLayout) rootView,
          automaticItemView, manualItemView, manualTransmissionNotSupportedLayout);
    }
    // Only reached after a break; the thrown NullPointerException carries the resource name of the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
