/*
 * Binds the flashing error screen: a finish button, a status image, title and message texts, and
 * their container layouts. inflate creates the tree and hands it to bind, which resolves all six
 * children in declaration order. bind builds an instance only when every one is found, so UI code
 * can use each public field without null checks. The root is a ConstraintLayout reached through
 * getRoot, while flashingStatusLayout is a separate nested ConstraintLayout.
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

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;

public final class FragmentFlashingSharedDigitalFlashingErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton finishButton;

  @NonNull
  public final AppCompatImageView flashingStatusImageView;

  /**
   * A ConstraintLayout inside the tree, found by its own ID; it is not the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout flashingStatusLayout;

  @NonNull
  public final LinearLayout infoContainerLayout;

  @NonNull
  public final TextView messageTextViewTextView;

  @NonNull
  public final TextView statusTitleTextView;

  private FragmentFlashingSharedDigitalFlashingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton finishButton,
      @NonNull AppCompatImageView flashingStatusImageView,
      @NonNull ConstraintLayout flashingStatusLayout,
      @NonNull LinearLayout infoContainerLayout,
      @NonNull TextView messageTextViewTextView,
      @NonNull TextView statusTitleTextView) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.flashingStatusImageView = flashingStatusImageView;
    this.flashingStatusLayout = flashingStatusLayout;
    this.infoContainerLayout = infoContainerLayout;
    this.messageTextViewTextView = messageTextViewTextView;
    this.statusTitleTextView = statusTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingSharedDigitalFlashingErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the inflated root detached and
    // without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingSharedDigitalFlashingErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's root; attaching is done
    // explicitly afterwards, and true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_flashing_shared_digital_flashing_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingSharedDigitalFlashingErrorBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup overwrites id before searching, and the first null result breaks out: if
    // flashingStatusLayout and statusTitleTextView are both missing, only flashingStatusLayout is
    // reported.
    missingId: {
      id = R.id.finishButton;
      MaterialButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.flashingStatusImageView;
      // Every lookup is typed by its target variable, so a view with this ID of another type
      // throws ClassCastException instead of breaking out.
      AppCompatImageView flashingStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (flashingStatusImageView == null) {
        break missingId;
      }

      id = R.id.flashingStatusLayout;
      ConstraintLayout flashingStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashingStatusLayout == null) {
        break missingId;
      }

      id = R.id.infoContainerLayout;
      LinearLayout infoContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerLayout == null) {
        break missingId;
      }

      id = R.id.messageTextViewTextView;
      TextView messageTextViewTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextViewTextView == null) {
        break missingId;
      }

      id = R.id.statusTitleTextView;
      TextView statusTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleTextView == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentFlashingSharedDigitalFlashingErrorBinding((ConstraintLayout) rootView,
          finishButton, flashingStatusImageView, flashingStatusLayout, infoContainerLayout,
          messageTextViewTextView, statusTitleTextView);
    }
    // id still holds the lookup that failed; getResourceName gives its package:type/entry form,
    // used as the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
