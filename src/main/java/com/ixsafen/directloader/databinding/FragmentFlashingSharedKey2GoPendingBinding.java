/*
 * Wraps the fragment_flashing_shared_key_2_go_pending layout, a ConstraintLayout root with two
 * MaterialButtons and a title TextView, in an immutable holder. Instances come from the static
 * inflate overloads, which create the tree and hand it to bind, or from bind called directly on an
 * existing tree. bind throws rather than return a partly filled holder.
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

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;

public final class FragmentFlashingSharedKey2GoPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton eraseLogsButton;

  @NonNull
  public final MaterialButton proceedButton;

  @NonNull
  public final TextView titleTextView;

  private FragmentFlashingSharedKey2GoPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton eraseLogsButton, @NonNull MaterialButton proceedButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.eraseLogsButton = eraseLogsButton;
    this.proceedButton = proceedButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoPendingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoPendingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attachment happens just below,
    // so the value passed to bind is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_flashing_shared_key_2_go_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoPendingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Three lookups run in a fixed order; the first that returns null leaves the block with id
      // still set to that lookup's id, which the throw then reports.
      id = R.id.eraseLogsButton;
      MaterialButton eraseLogsButton = ViewBindings.findChildViewById(rootView, id);
      if (eraseLogsButton == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      MaterialButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentFlashingSharedKey2GoPendingBinding((ConstraintLayout) rootView,
          eraseLogsButton, proceedButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name, so a missing titleTextView is
    // reported by its resource name rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
