/*
 * Binds the item_mandatory_firmware_feature_details layout, whose ConstraintLayout root must
 * contain a text view with id subTitleTextView, the only child the object exposes. The inflate
 * methods create the view and pass it to bind, which checks for that child and throws when it is
 * absent.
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

public final class ItemMandatoryFirmwareFeatureDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subTitleTextView;

  private ItemMandatoryFirmwareFeatureDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subTitleTextView) {
    this.rootView = rootView;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMandatoryFirmwareFeatureDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMandatoryFirmwareFeatureDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here; the parent only shapes the root's layout parameters,
    // and the following branch does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mandatory_firmware_feature_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMandatoryFirmwareFeatureDetailsBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    // With a single child, a break here can only mean subTitleTextView was not found.
    missingId: {
      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a ConstraintLayout
      // throws ClassCastException.
      return new ItemMandatoryFirmwareFeatureDetailsBinding((ConstraintLayout) rootView,
          subTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
