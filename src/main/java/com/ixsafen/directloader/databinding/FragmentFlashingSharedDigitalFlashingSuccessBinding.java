/*
 * Holds typed references to the views of the digital-flashing success layout, so callers reach
 * them without repeated lookups. A caller can inflate the layout with either inflate method, which
 * passes the new root to bind, or pass an already inflated root straight to bind. bind finds every
 * required child by id in a fixed order and wraps the vehicleInfoLayout subtree in its own nested
 * binding. It builds the instance only after all of that succeeds, and the first absent child
 * stops the bind with an exception. Every reference is final, so one instance stays tied to one
 * view tree.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DefaultSettingsItemView;
import com.ixsafen.voxxuishared.widget.GradientLineSeparator;

/**
 * Instances come only from bind, since the constructor is private; each field is assigned once
 * there and never changes.
 */
public final class FragmentFlashingSharedDigitalFlashingSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout, matching
   * the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout digitalOptionsLayout;

  @NonNull
  public final DefaultSettingsItemView directWireItemView;

  @NonNull
  public final GradientLineSeparator directWireSeparator;

  @NonNull
  public final MaterialButton finishButton;

  @NonNull
  public final AppCompatImageView flashingStatusImageView;

  @NonNull
  public final ConstraintLayout flashingStatusLayout;

  /**
   * The three DefaultSettingsItemView fields each pair with a GradientLineSeparator of the same
   * prefix (directWire, guides, key2Go), and bind finds each member of a pair by its own id.
   */
  @NonNull
  public final DefaultSettingsItemView guidesItemView;

  @NonNull
  public final GradientLineSeparator guidesSeparator;

  @NonNull
  public final LinearLayout infoContainerLayout;

  @NonNull
  public final ScrollView infoContainerScrollView;

  @NonNull
  public final DefaultSettingsItemView key2GoItemView;

  @NonNull
  public final GradientLineSeparator key2GoSeparator;

  @NonNull
  public final TextView statusTitleTextView;

  /**
   * Unlike the other fields this is a nested binding rather than a view; its root is the child
   * found under R.id.vehicleInfoLayout, and its own fields reach that subtree's children.
   */
  @NonNull
  public final ItemFlashingSharedMainVehicleInfoBinding vehicleInfoLayout;

  /**
   * Parameter order follows bind's lookup order, which is alphabetical by id, so adding a view
   * means changing the field, this parameter list and the call in bind together.
   */
  private FragmentFlashingSharedDigitalFlashingSuccessBinding(
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout digitalOptionsLayout,
      @NonNull DefaultSettingsItemView directWireItemView,
      @NonNull GradientLineSeparator directWireSeparator, @NonNull MaterialButton finishButton,
      @NonNull AppCompatImageView flashingStatusImageView,
      @NonNull ConstraintLayout flashingStatusLayout,
      @NonNull DefaultSettingsItemView guidesItemView,
      @NonNull GradientLineSeparator guidesSeparator, @NonNull LinearLayout infoContainerLayout,
      @NonNull ScrollView infoContainerScrollView,
      @NonNull DefaultSettingsItemView key2GoItemView,
      @NonNull GradientLineSeparator key2GoSeparator, @NonNull TextView statusTitleTextView,
      @NonNull ItemFlashingSharedMainVehicleInfoBinding vehicleInfoLayout) {
    this.rootView = rootView;
    this.digitalOptionsLayout = digitalOptionsLayout;
    this.directWireItemView = directWireItemView;
    this.directWireSeparator = directWireSeparator;
    this.finishButton = finishButton;
    this.flashingStatusImageView = flashingStatusImageView;
    this.flashingStatusLayout = flashingStatusLayout;
    this.guidesItemView = guidesItemView;
    this.guidesSeparator = guidesSeparator;
    this.infoContainerLayout = infoContainerLayout;
    this.infoContainerScrollView = infoContainerScrollView;
    this.key2GoItemView = key2GoItemView;
    this.key2GoSeparator = key2GoSeparator;
    this.statusTitleTextView = statusTitleTextView;
    this.vehicleInfoLayout = vehicleInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingSharedDigitalFlashingSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not resolved against any container
    // and the view is never attached; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingSharedDigitalFlashingSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while forcing attach to false lets the inflater build layout params for that
    // parent without adding the view, so the check below alone decides attachment.
    View root = inflater.inflate(R.layout.fragment_flashing_shared_digital_flashing_success, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent would throw
      // NullPointerException here.
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a root supplied from outside.
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingSharedDigitalFlashingSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing resource id, so
    // reaching the return inside means all fourteen children were found.
    missingId: {
      id = R.id.digitalOptionsLayout;
      // The order matters only for reporting: when several views are absent, only the earliest in
      // this sequence is named.
      LinearLayout digitalOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalOptionsLayout == null) {
        break missingId;
      }

      id = R.id.directWireItemView;
      DefaultSettingsItemView directWireItemView = ViewBindings.findChildViewById(rootView, id);
      if (directWireItemView == null) {
        break missingId;
      }

      id = R.id.directWireSeparator;
      GradientLineSeparator directWireSeparator = ViewBindings.findChildViewById(rootView, id);
      if (directWireSeparator == null) {
        break missingId;
      }

      id = R.id.finishButton;
      MaterialButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.flashingStatusImageView;
      AppCompatImageView flashingStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (flashingStatusImageView == null) {
        break missingId;
      }

      id = R.id.flashingStatusLayout;
      ConstraintLayout flashingStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashingStatusLayout == null) {
        break missingId;
      }

      id = R.id.guidesItemView;
      DefaultSettingsItemView guidesItemView = ViewBindings.findChildViewById(rootView, id);
      if (guidesItemView == null) {
        break missingId;
      }

      id = R.id.guidesSeparator;
      GradientLineSeparator guidesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (guidesSeparator == null) {
        break missingId;
      }

      id = R.id.infoContainerLayout;
      LinearLayout infoContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerLayout == null) {
        break missingId;
      }

      id = R.id.infoContainerScrollView;
      ScrollView infoContainerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerScrollView == null) {
        break missingId;
      }

      id = R.id.key2GoItemView;
      DefaultSettingsItemView key2GoItemView = ViewBindings.findChildViewById(rootView, id);
      if (key2GoItemView == null) {
        break missingId;
      }

      id = R.id.key2GoSeparator;
      GradientLineSeparator key2GoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (key2GoSeparator == null) {
        break missingId;
      }

      id = R.id.statusTitleTextView;
      TextView statusTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleTextView == null) {
        break missingId;
      }

      id = R.id.vehicleInfoLayout;
      // Looked up as plain View because only the nested binding below needs it, not this class's
      // fields.
      View vehicleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoLayout == null) {
        break missingId;
      }
      // Runs only after all thirteen direct lookups above have succeeded.
      ItemFlashingSharedMainVehicleInfoBinding binding_vehicleInfoLayout = ItemFlashingSharedMainVehicleInfoBinding.bind(vehicleInfoLayout);

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout; none of
      // the ids are checked against the root itself.
      return new FragmentFlashingSharedDigitalFlashingSuccessBinding((ConstraintLayout) rootView,
          digitalOptionsLayout, directWireItemView, directWireSeparator, finishButton,
          flashingStatusImageView, flashingStatusLayout, guidesItemView, guidesSeparator,
          infoContainerLayout, infoContainerScrollView, key2GoItemView, key2GoSeparator,
          statusTitleTextView, binding_vehicleInfoLayout);
    }
    // Reached only through break; for example, if finishButton is absent, id holds
    // R.id.finishButton, so the message ends with a name like id/finishButton. Callers see a
    // NullPointerException even though rootView itself was non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
