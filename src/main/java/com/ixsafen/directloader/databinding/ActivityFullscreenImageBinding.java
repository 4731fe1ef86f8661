package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ortiz.touchview.TouchImageView;
import com.ixsafen.directloader.R;

/**
 * Binds the fullscreen image layout; both closeLayout and zoomableImageView must exist under the
 * root.
 */
public final class ActivityFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final TouchImageView zoomableImageView;

  private ActivityFullscreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeLayout, @NonNull TouchImageView zoomableImageView) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.zoomableImageView = zoomableImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenImageBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set for the error message.
    int id;
    // The labeled block stands in for a chain of nested ifs: any break skips the return and falls
    // through to the error.
    missingId: {
      id = R.id.closeLayout;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order, so when several views are missing the error names only the
      // first one.
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.zoomableImageView;
      TouchImageView zoomableImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImageView == null) {
        break missingId;
      }

      // The cast means the layout root must be a ConstraintLayout, or this throws
      // ClassCastException even with all children found.
      return new ActivityFullscreenImageBinding((ConstraintLayout) rootView, closeLayout,
          zoomableImageView);
    }
    // getResourceName gives the full resource name, which makes a layout and binding mismatch easy
    // to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
