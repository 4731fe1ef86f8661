/*
 * Gives typed access to the main firmware-flashing screen: input widgets with their wrapping
 * layouts, device labels, a flash button, status and timing texts, an upload progress bar and the
 * toolbar, all under a ConstraintLayout root. inflate builds the hierarchy and delegates to bind,
 * the one place that resolves all twenty-one children and decides whether an instance can exist.
 * The constructor is private, so bind is the only way to build one, and every public field is
 * non-null afterwards. Fields are fixed at bind time and keep pointing at the same views for the
 * binding's lifetime.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;
import com.ixsafen.directloader.widget.RoundedBottomConstraintLayout;
import com.ixsafen.voxxuishared.widget.VoxxTextInputLayout;

public final class FragmentToolsSystemFirmwareFlashingMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commandDataHeaderLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * dataLayout and deviceLayout share one type, and only type and id are checked, so swapping
   * their ids in the layout would still bind without error.
   */
  @NonNull
  public final RoundedBottomConstraintLayout dataLayout;

  @NonNull
  public final TextView deviceAliasTextView;

  @NonNull
  public final RoundedBottomConstraintLayout deviceLayout;

  @NonNull
  public final TextView deviceNameTextView;

  /**
   * The four MaterialAutoCompleteTextView fields are each bound on their own. The binding records
   * no link between them and the text input layout fields.
   */
  @NonNull
  public final MaterialAutoCompleteTextView firmwareEditText;

  @NonNull
  public final VoxxTextInputLayout firmwareInputLayout;

  @NonNull
  public final MaterialButton flashButton;

  @NonNull
  public final TextView flashingStatusTextView;

  @NonNull
  public final TextView flashingTotalTimeTextView;

  @NonNull
  public final VoxxTextInputLayout makeInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView makeTextView;

  @NonNull
  public final VoxxTextInputLayout manualFirmwareIdInputLayout;

  @NonNull
  public final VoxxTextInputLayout modelInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView modelTextView;

  /**
   * mtuTextView and the two flashing text views are plain TextView references, and the binding
   * sets no text on any of them.
   */
  @NonNull
  public final TextView mtuTextView;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  /**
   * Stored as the base ProgressBar type, so any ProgressBar subclass in the layout binds here.
   */
  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final VoxxTextInputLayout yearTextInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView yearTextView;

  private FragmentToolsSystemFirmwareFlashingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commandDataHeaderLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull RoundedBottomConstraintLayout dataLayout, @NonNull TextView deviceAliasTextView,
      @NonNull RoundedBottomConstraintLayout deviceLayout, @NonNull TextView deviceNameTextView,
      @NonNull MaterialAutoCompleteTextView firmwareEditText,
      @NonNull VoxxTextInputLayout firmwareInputLayout, @NonNull MaterialButton flashButton,
      @NonNull TextView flashingStatusTextView, @NonNull TextView flashingTotalTimeTextView,
      @NonNull VoxxTextInputLayout makeInputLayout,
      @NonNull MaterialAutoCompleteTextView makeTextView,
      @NonNull VoxxTextInputLayout manualFirmwareIdInputLayout,
      @NonNull VoxxTextInputLayout modelInputLayout,
      @NonNull MaterialAutoCompleteTextView modelTextView, @NonNull TextView mtuTextView,
      @NonNull DirectLoaderToolbar toolbar, @NonNull ProgressBar uploadProgressBar,
      @NonNull VoxxTextInputLayout yearTextInputLayout,
      @NonNull MaterialAutoCompleteTextView yearTextView) {
    // The constructor only stores references, because all checks have already passed in bind.
    this.rootView = rootView;
    this.commandDataHeaderLayout = commandDataHeaderLayout;
    this.contentLayout = contentLayout;
    this.dataLayout = dataLayout;
    this.deviceAliasTextView = deviceAliasTextView;
    this.deviceLayout = deviceLayout;
    this.deviceNameTextView = deviceNameTextView;
    this.firmwareEditText = firmwareEditText;
    this.firmwareInputLayout = firmwareInputLayout;
    this.flashButton = flashButton;
    this.flashingStatusTextView = flashingStatusTextView;
    this.flashingTotalTimeTextView = flashingTotalTimeTextView;
    this.makeInputLayout = makeInputLayout;
    this.makeTextView = makeTextView;
    this.manualFirmwareIdInputLayout = manualFirmwareIdInputLayout;
    this.modelInputLayout = modelInputLayout;
    this.modelTextView = modelTextView;
    this.mtuTextView = mtuTextView;
    this.toolbar = toolbar;
    this.uploadProgressBar = uploadProgressBar;
    this.yearTextInputLayout = yearTextInputLayout;
    this.yearTextView = yearTextView;
  }

  /**
   * Returns the exact view passed to bind, after its cast. For inflate this is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsSystemFirmwareFlashingMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsSystemFirmwareFlashingMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the layout root is returned for bind. attachToParent true needs
    // a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_tools_system_firmware_flashing_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsSystemFirmwareFlashingMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the view being sought.
    missingId: {
      // Checks go in alphabetical field order. If both commandDataHeaderLayout and toolbar were
      // missing, the first check would break out and the message would name only
      // commandDataHeaderLayout.
      id = R.id.commandDataHeaderLayout;
      LinearLayout commandDataHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandDataHeaderLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      RoundedBottomConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.deviceAliasTextView;
      TextView deviceAliasTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceAliasTextView == null) {
        break missingId;
      }

      id = R.id.deviceLayout;
      RoundedBottomConstraintLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.firmwareEditText;
      // If a view with this id exists but is of an unrelated class, the implicit cast on
      // assignment throws ClassCastException rather than reaching the missing-view path.
      MaterialAutoCompleteTextView firmwareEditText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareEditText == null) {
        break missingId;
      }

      id = R.id.firmwareInputLayout;
      VoxxTextInputLayout firmwareInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareInputLayout == null) {
        break missingId;
      }

      id = R.id.flashButton;
      MaterialButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.flashingStatusTextView;
      TextView flashingStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (flashingStatusTextView == null) {
        break missingId;
      }

      id = R.id.flashingTotalTimeTextView;
      TextView flashingTotalTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (flashingTotalTimeTextView == null) {
        break missingId;
      }

      // makeInputLayout and makeTextView are separate lookups with separate ids, so either one may
      // be reported missing on its own.
      id = R.id.makeInputLayout;
      VoxxTextInputLayout makeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeInputLayout == null) {
        break missingId;
      }

      id = R.id.makeTextView;
      MaterialAutoCompleteTextView makeTextView = ViewBindings.findChildViewById(rootView, id);
      if (makeTextView == null) {
        break missingId;
      }

      id = R.id.manualFirmwareIdInputLayout;
      VoxxTextInputLayout manualFirmwareIdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualFirmwareIdInputLayout == null) {
        break missingId;
      }

      id = R.id.modelInputLayout;
      VoxxTextInputLayout modelInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelInputLayout == null) {
        break missingId;
      }

      id = R.id.modelTextView;
      MaterialAutoCompleteTextView modelTextView = ViewBindings.findChildViewById(rootView, id);
      if (modelTextView == null) {
        break missingId;
      }

      id = R.id.mtuTextView;
      TextView mtuTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtuTextView == null) {
        break missingId;
      }

      // The toolbar is resolved from the same root as every other child, so it must sit inside
      // this layout.
      id = R.id.toolbar;
      DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = R.id.yearTextInputLayout;
      VoxxTextInputLayout yearTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearTextInputLayout == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all twenty-one children
      // were found.
      id = R.id.yearTextView;
      MaterialAutoCompleteTextView yearTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearTextView == null) {
        break missingId;
      }

      // The root cast is deferred until all children exist, so a wrong root type shows up as
      // ClassCastException only for an otherwise complete layout.
      return new FragmentToolsSystemFirmwareFlashingMainBinding((ConstraintLayout) rootView,
          commandDataHeaderLayout, contentLayout, dataLayout, deviceAliasTextView, deviceLayout,
          deviceNameTextView, firmwareEditText, firmwareInputLayout, flashButton,
          flashingStatusTextView, flashingTotalTimeTextView, makeInputLayout, makeTextView,
          manualFirmwareIdInputLayout, modelInputLayout, modelTextView, mtuTextView, toolbar,
          uploadProgressBar, yearTextInputLayout, yearTextView);
    }
    // getResourceName returns package:id/entry, so a missing yearTextView yields a message ending
    // in :id/yearTextView. The NullPointerException carries that text to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
