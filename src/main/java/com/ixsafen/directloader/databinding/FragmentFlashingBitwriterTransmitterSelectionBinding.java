/*
 * Binds the fragment_flashing_bitwriter_transmitter_selection layout, whose root is a FrameLayout,
 * to five MaterialButton fields: one for all transmitters and four numbered ones. inflate builds
 * the tree and calls bind. bind resolves the buttons by ID in order and constructs the binding
 * only when all five exist. Otherwise it throws with the name of the first missing ID.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;

public final class FragmentFlashingBitwriterTransmitterSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton allTransmittersButton;

  /**
   * All five buttons share one type and differ only by ID. The numbering follows whichever views
   * the layout gives the IDs transmitter1Button through transmitter4Button.
   */
  @NonNull
  public final MaterialButton transmitter1Button;

  @NonNull
  public final MaterialButton transmitter2Button;

  @NonNull
  public final MaterialButton transmitter3Button;

  @NonNull
  public final MaterialButton transmitter4Button;

  private FragmentFlashingBitwriterTransmitterSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton allTransmittersButton, @NonNull MaterialButton transmitter1Button,
      @NonNull MaterialButton transmitter2Button, @NonNull MaterialButton transmitter3Button,
      @NonNull MaterialButton transmitter4Button) {
    this.rootView = rootView;
    this.allTransmittersButton = allTransmittersButton;
    this.transmitter1Button = transmitter1Button;
    this.transmitter2Button = transmitter2Button;
    this.transmitter3Button = transmitter3Button;
    this.transmitter4Button = transmitter4Button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is typed FrameLayout here, so getRoot returns that type and the cast in bind
    // expects it.
    return rootView;
  }

  @NonNull
  public static FragmentFlashingBitwriterTransmitterSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingBitwriterTransmitterSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the addView below decides attachment. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flashing_bitwriter_transmitter_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingBitwriterTransmitterSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing button breaks out with id still set to that button's ID. If transmitter3Button is
    // missing, only it is reported, even when transmitter4Button is also absent.
    missingId: {
      id = R.id.allTransmittersButton;
      MaterialButton allTransmittersButton = ViewBindings.findChildViewById(rootView, id);
      if (allTransmittersButton == null) {
        break missingId;
      }

      id = R.id.transmitter1Button;
      MaterialButton transmitter1Button = ViewBindings.findChildViewById(rootView, id);
      if (transmitter1Button == null) {
        break missingId;
      }

      id = R.id.transmitter2Button;
      MaterialButton transmitter2Button = ViewBindings.findChildViewById(rootView, id);
      if (transmitter2Button == null) {
        break missingId;
      }

      id = R.id.transmitter3Button;
      MaterialButton transmitter3Button = ViewBindings.findChildViewById(rootView, id);
      if (transmitter3Button == null) {
        break missingId;
      }

      id = R.id.transmitter4Button;
      MaterialButton transmitter4Button = ViewBindings.findChildViewById(rootView, id);
      if (transmitter4Button == null) {
        break missingId;
      }

      // The cast to FrameLayout runs after every lookup. A root of another type throws
      // ClassCastException here.
      return new FragmentFlashingBitwriterTransmitterSelectionBinding((FrameLayout) rootView,
          allTransmittersButton, transmitter1Button, transmitter2Button, transmitter3Button,
          transmitter4Button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
