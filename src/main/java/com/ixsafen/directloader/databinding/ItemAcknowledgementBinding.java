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

public final class ItemAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyrightTextView;

  @NonNull
  public final TextView licenseTextView;

  @NonNull
  public final TextView nameTextView;

  private ItemAcknowledgementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyrightTextView, @NonNull TextView licenseTextView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.copyrightTextView = copyrightTextView;
    this.licenseTextView = licenseTextView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcknowledgementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the root is added afterwards, and a
    // null parent then causes NullPointerException.
    View root = inflater.inflate(R.layout.item_acknowledgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcknowledgementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to the single error path below, with id still
    // set to that view's id.
    missingId: {
      id = R.id.copyrightTextView;
      TextView copyrightTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTextView == null) {
        break missingId;
      }

      id = R.id.licenseTextView;
      TextView licenseTextView = ViewBindings.findChildViewById(rootView, id);
      if (licenseTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemAcknowledgementBinding((ConstraintLayout) rootView, copyrightTextView,
          licenseTextView, nameTextView);
    }
    // The message carries the full resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
