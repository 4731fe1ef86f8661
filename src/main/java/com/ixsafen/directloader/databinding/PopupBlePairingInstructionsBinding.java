/*
 * Binds the pairing-instructions pop-up: a FrameLayout root containing a MaterialButton
 * closeButton, an AppCompatTextView titleTextView, a LinearLayout pairingInstructionsLayout and
 * views for five steps. inflate builds the tree from R.layout.popup_ble_pairing_instructions and
 * hands it to bind. bind looks up twelve children in a fixed order and builds the binding only
 * when every one is found. The private constructor stores each view in a public final field, so
 * any field of a returned binding is non-null.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;

public final class PopupBlePairingInstructionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final LinearLayout pairingInstructionsLayout;

  @NonNull
  public final AppCompatImageView pairingInstructionsStep1ImageView;

  @NonNull
  public final TextView pairingInstructionsStep1TextView;

  @NonNull
  public final AppCompatImageView pairingInstructionsStep2ImageView;

  @NonNull
  public final TextView pairingInstructionsStep2TextView;

  @NonNull
  public final AppCompatImageView pairingInstructionsStep3ImageView;

  @NonNull
  public final TextView pairingInstructionsStep3TextView;

  @NonNull
  public final AppCompatImageView pairingInstructionsStep4ImageView;

  @NonNull
  public final TextView pairingInstructionsStep4TextView;

  /**
   * Step 5 has only this TextView, while steps 1 to 4 each pair an AppCompatImageView with a
   * TextView, so bind makes no image lookup for step 5.
   */
  @NonNull
  public final TextView pairingInstructionsStep5TextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Parameter order must match the call in bind. Several parameters share the types TextView and
   * AppCompatImageView, so swapping two of the same type would still compile but would wire the
   * wrong views to the fields.
   */
  private PopupBlePairingInstructionsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull LinearLayout pairingInstructionsLayout,
      @NonNull AppCompatImageView pairingInstructionsStep1ImageView,
      @NonNull TextView pairingInstructionsStep1TextView,
      @NonNull AppCompatImageView pairingInstructionsStep2ImageView,
      @NonNull TextView pairingInstructionsStep2TextView,
      @NonNull AppCompatImageView pairingInstructionsStep3ImageView,
      @NonNull TextView pairingInstructionsStep3TextView,
      @NonNull AppCompatImageView pairingInstructionsStep4ImageView,
      @NonNull TextView pairingInstructionsStep4TextView,
      @NonNull TextView pairingInstructionsStep5TextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pairingInstructionsLayout = pairingInstructionsLayout;
    this.pairingInstructionsStep1ImageView = pairingInstructionsStep1ImageView;
    this.pairingInstructionsStep1TextView = pairingInstructionsStep1TextView;
    this.pairingInstructionsStep2ImageView = pairingInstructionsStep2ImageView;
    this.pairingInstructionsStep2TextView = pairingInstructionsStep2TextView;
    this.pairingInstructionsStep3ImageView = pairingInstructionsStep3ImageView;
    this.pairingInstructionsStep3TextView = pairingInstructionsStep3TextView;
    this.pairingInstructionsStep4ImageView = pairingInstructionsStep4ImageView;
    this.pairingInstructionsStep4TextView = pairingInstructionsStep4TextView;
    this.pairingInstructionsStep5TextView = pairingInstructionsStep5TextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBlePairingInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBlePairingInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only resolves the root's layout parameters; the root
    // is attached below only on request.
    View root = inflater.inflate(R.layout.popup_ble_pairing_instructions, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBlePairingInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, and a null result breaks out of this labeled block,
    // skipping the constructor. The code after the block then reports whatever id holds. For
    // example, if only pairingInstructionsStep3TextView is missing, the first seven lookups
    // succeed, id holds R.id.pairingInstructionsStep3TextView at the break, and the later lookups
    // never run.
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pairingInstructionsLayout;
      LinearLayout pairingInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.pairingInstructionsStep1ImageView;
      // findChildViewById returns a generic type, so the cast to AppCompatImageView is checked at
      // this assignment. A view of an unrelated class under this id would throw ClassCastException
      // here rather than being reported as missing.
      AppCompatImageView pairingInstructionsStep1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionsStep1ImageView == null) {
        break missingId;
      }

      id = R.id.pairingInstructionsStep1TextView;
      TextView pairingInstructionsStep1TextView = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionsStep1TextView == null) {
        break missingId;
      }

      id = R.id.pairingInstructionsStep2ImageView;
      AppCompatImageView pairingInstructionsStep2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionsStep2ImageView == null) {
        break missingId;
      }

      id = R.id.pairingInstructionsStep2TextView;
      TextView pairingInstructionsStep2TextView = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionsStep2TextView == null) {
        break missingId;
      }

      id = R.id.pairingInstructionsStep3ImageView;
      AppCompatImageView pairingInstructionsStep3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionsStep3ImageView == null) {
        break missingId;
      }

      id = R.id.pairingInstructionsStep3TextView;
      TextView pairingInstructionsStep3TextView = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionsStep3TextView == null) {
        break missingId;
      }

      id = R.id.pairingInstructionsStep4ImageView;
      AppCompatImageView pairingInstructionsStep4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionsStep4ImageView == null) {
        break missingId;
      }

      id = R.id.pairingInstructionsStep4TextView;
      TextView pairingInstructionsStep4TextView = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionsStep4TextView == null) {
        break missingId;
      }

      id = R.id.pairingInstructionsStep5TextView;
      TextView pairingInstructionsStep5TextView = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionsStep5TextView == null) {
        break missingId;
      }

      // titleTextView is checked last, so it appears in the exception only when all eleven earlier
      // views were found.
      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a tree with another root type fails with
      // ClassCastException after all twelve lookups have succeeded.
      return new PopupBlePairingInstructionsBinding((FrameLayout) rootView, closeButton,
          pairingInstructionsLayout, pairingInstructionsStep1ImageView,
          pairingInstructionsStep1TextView, pairingInstructionsStep2ImageView,
          pairingInstructionsStep2TextView, pairingInstructionsStep3ImageView,
          pairingInstructionsStep3TextView, pairingInstructionsStep4ImageView,
          pairingInstructionsStep4TextView, pairingInstructionsStep5TextView, titleTextView);
    }
    // getResourceName gives the id's package:type/entry name, so the NullPointerException message
    // names the resource rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
