/*
 * Wraps the inflated fragment_tools_ble_scanner layout in one object holding final, typed
 * references to its root and 25 of its child views, so a screen can reach them without its own id
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind finds every
 * required id in a fixed order and constructs the binding only when all are present. The first id
 * that cannot be found ends the search and is reported by resource name in a NullPointerException,
 * so a layout that drops or renames one of these views fails at bind time instead of on later use.
 * Instances hold no other state.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;
import com.ixsafen.directloader.widget.RoundedBottomConstraintLayout;
import com.ixsafen.voxxuishared.widget.GradientLineSeparator;

/**
 * The constructor is private, so bind is the only way to get an instance, and each public field is
 * set once there and never changes.
 */
public final class FragmentToolsBleScannerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the very view handed to bind, cast to ConstraintLayout, so
   * the layout's top element must be of that type or bind throws ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton allRadioButton;

  @NonNull
  public final MaterialRadioButton allowConnectionRadioButton;

  @NonNull
  public final MaterialButton applyFilterButton;

  @NonNull
  public final ConstraintLayout bluetoothOffLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatEditText deviceMacAddressEditText;

  @NonNull
  public final AppCompatEditText deviceNameEditText;

  @NonNull
  public final RecyclerView devicesRecyclerView;

  @NonNull
  public final ConstraintLayout filterContentLayout;

  @NonNull
  public final ConstraintLayout filterFooterLayout;

  @NonNull
  public final AppCompatImageView filterImageView;

  @NonNull
  public final RoundedBottomConstraintLayout filterLayout;

  @NonNull
  public final AppCompatTextView filterTextView;

  @NonNull
  public final MaterialButton footerButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerMessageTextView;

  @NonNull
  public final MaterialButton goToBluetoothSettingsButton;

  @NonNull
  public final MaterialButton goToSettingsButton;

  @NonNull
  public final MaterialRadioButton installerAllowedRadioButton;

  @NonNull
  public final AppCompatTextView noDevicesFoundTextView;

  @NonNull
  public final MaterialRadioButton noInstallerNoPairingRadioButton;

  @NonNull
  public final ConstraintLayout noPermissionLayout;

  @NonNull
  public final MaterialRadioButton pairingModeRadioButton;

  @NonNull
  public final GradientLineSeparator separatorView;

  @NonNull
  public final DirectLoaderToolbar toolbar;

  /**
   * Arguments are matched by position and many share a type: five MaterialRadioButton, four
   * MaterialButton and six ConstraintLayout. Swapping two of the same type in the call from bind
   * still compiles but wires the wrong view into a field, so keep this parameter order and that
   * call in step.
   */
  private FragmentToolsBleScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton allRadioButton,
      @NonNull MaterialRadioButton allowConnectionRadioButton,
      @NonNull MaterialButton applyFilterButton, @NonNull ConstraintLayout bluetoothOffLayout,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatEditText deviceMacAddressEditText,
      @NonNull AppCompatEditText deviceNameEditText, @NonNull RecyclerView devicesRecyclerView,
      @NonNull ConstraintLayout filterContentLayout, @NonNull ConstraintLayout filterFooterLayout,
      @NonNull AppCompatImageView filterImageView,
      @NonNull RoundedBottomConstraintLayout filterLayout,
      @NonNull AppCompatTextView filterTextView, @NonNull MaterialButton footerButton,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView footerMessageTextView,
      @NonNull MaterialButton goToBluetoothSettingsButton,
      @NonNull MaterialButton goToSettingsButton,
      @NonNull MaterialRadioButton installerAllowedRadioButton,
      @NonNull AppCompatTextView noDevicesFoundTextView,
      @NonNull MaterialRadioButton noInstallerNoPairingRadioButton,
      @NonNull ConstraintLayout noPermissionLayout,
      @NonNull MaterialRadioButton pairingModeRadioButton,
      @NonNull GradientLineSeparator separatorView, @NonNull DirectLoaderToolbar toolbar) {
    this.rootView = rootView;
    this.allRadioButton = allRadioButton;
    this.allowConnectionRadioButton = allowConnectionRadioButton;
    this.applyFilterButton = applyFilterButton;
    this.bluetoothOffLayout = bluetoothOffLayout;
    this.constraintLayout = constraintLayout;
    this.deviceMacAddressEditText = deviceMacAddressEditText;
    this.deviceNameEditText = deviceNameEditText;
    this.devicesRecyclerView = devicesRecyclerView;
    this.filterContentLayout = filterContentLayout;
    this.filterFooterLayout = filterFooterLayout;
    this.filterImageView = filterImageView;
    this.filterLayout = filterLayout;
    this.filterTextView = filterTextView;
    this.footerButton = footerButton;
    this.footerLayout = footerLayout;
    this.footerMessageTextView = footerMessageTextView;
    this.goToBluetoothSettingsButton = goToBluetoothSettingsButton;
    this.goToSettingsButton = goToSettingsButton;
    this.installerAllowedRadioButton = installerAllowedRadioButton;
    this.noDevicesFoundTextView = noDevicesFoundTextView;
    this.noInstallerNoPairingRadioButton = noInstallerNoPairingRadioButton;
    this.noPermissionLayout = noPermissionLayout;
    this.pairingModeRadioButton = pairingModeRadioButton;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers needing
   * layout-specific methods on the root need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBleScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the XML root element, since
    // there is no container to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBleScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is passed only so the root receives layout params
    // of the parent's kind. Attaching is done by addView, so the method returns the binding in
    // both cases, whereas LayoutInflater.inflate with attach set would return the parent.
    View root = inflater.inflate(R.layout.fragment_tools_ble_scanner, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; addView appends the root after any children the parent
      // already has.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception comes with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one built by inflate. Lookups follow the
   * field order, which is alphabetical, so with both footerButton and toolbar absent the exception
   * names footerButton; only after that one is restored does a later run report toolbar.
   */
  @NonNull
  public static FragmentToolsBleScannerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.allRadioButton;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // A view of another class under that id is not caught by the null check but fails at this
      // assignment with ClassCastException.
      MaterialRadioButton allRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (allRadioButton == null) {
        break missingId;
      }

      id = R.id.allowConnectionRadioButton;
      MaterialRadioButton allowConnectionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (allowConnectionRadioButton == null) {
        break missingId;
      }

      id = R.id.applyFilterButton;
      MaterialButton applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.bluetoothOffLayout;
      ConstraintLayout bluetoothOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothOffLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.deviceMacAddressEditText;
      AppCompatEditText deviceMacAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (deviceMacAddressEditText == null) {
        break missingId;
      }

      id = R.id.deviceNameEditText;
      AppCompatEditText deviceNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameEditText == null) {
        break missingId;
      }

      id = R.id.devicesRecyclerView;
      RecyclerView devicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterContentLayout;
      ConstraintLayout filterContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterContentLayout == null) {
        break missingId;
      }

      id = R.id.filterFooterLayout;
      ConstraintLayout filterFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterFooterLayout == null) {
        break missingId;
      }

      id = R.id.filterImageView;
      AppCompatImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      RoundedBottomConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterTextView;
      AppCompatTextView filterTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterTextView == null) {
        break missingId;
      }

      id = R.id.footerButton;
      MaterialButton footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerMessageTextView;
      // Typed as the plain platform TextView, unlike filterTextView and noDevicesFoundTextView, so
      // any TextView subclass in the layout satisfies this lookup.
      TextView footerMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerMessageTextView == null) {
        break missingId;
      }

      id = R.id.goToBluetoothSettingsButton;
      MaterialButton goToBluetoothSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToBluetoothSettingsButton == null) {
        break missingId;
      }

      id = R.id.goToSettingsButton;
      MaterialButton goToSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsButton == null) {
        break missingId;
      }

      id = R.id.installerAllowedRadioButton;
      MaterialRadioButton installerAllowedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (installerAllowedRadioButton == null) {
        break missingId;
      }

      id = R.id.noDevicesFoundTextView;
      AppCompatTextView noDevicesFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesFoundTextView == null) {
        break missingId;
      }

      id = R.id.noInstallerNoPairingRadioButton;
      MaterialRadioButton noInstallerNoPairingRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (noInstallerNoPairingRadioButton == null) {
        break missingId;
      }

      id = R.id.noPermissionLayout;
      ConstraintLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.pairingModeRadioButton;
      MaterialRadioButton pairingModeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (pairingModeRadioButton == null) {
        break missingId;
      }

      id = R.id.separatorView;
      GradientLineSeparator separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what makes the @NonNull
      // on each field hold. The cast of rootView happens here, after all ids were found.
      return new FragmentToolsBleScannerBinding((ConstraintLayout) rootView, allRadioButton,
          allowConnectionRadioButton, applyFilterButton, bluetoothOffLayout, constraintLayout,
          deviceMacAddressEditText, deviceNameEditText, devicesRecyclerView, filterContentLayout,
          filterFooterLayout, filterImageView, filterLayout, filterTextView, footerButton,
          footerLayout, footerMessageTextView, goToBluetoothSettingsButton, goToSettingsButton,
          installerAllowedRadioButton, noDevicesFoundTextView, noInstallerNoPairingRadioButton,
          noPermissionLayout, pairingModeRadioButton, separatorView, toolbar);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName renders
    // it as a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a binding with all 25 views or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
