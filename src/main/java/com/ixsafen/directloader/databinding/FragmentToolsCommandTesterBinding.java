/*
 * Binds the fragment_tools_command_tester layout to an object holding final references to its root
 * and eight child views, among them text views, a button, an edit text and three layouts. Both
 * inflate overloads create the tree and pass it to bind, which looks up each id in field order and
 * builds the binding only when all are found. A missing id stops the lookup and surfaces as a
 * NullPointerException with that id's resource name, so callers never see a partial binding.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.RoundedBottomConstraintLayout;

public final class FragmentToolsCommandTesterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearLogTextView;

  @NonNull
  public final MaterialButton commandButton;

  @NonNull
  public final RoundedBottomConstraintLayout deviceLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView lastCommandTextView;

  @NonNull
  public final ConstraintLayout logLayout;

  @NonNull
  public final EditText resultEditText;

  @NonNull
  public final TextView sendLogByEmailTextView;

  /**
   * Three parameters are TextView and two are ConstraintLayout, so the argument order in bind must
   * match this list exactly; a swap of same-typed views still compiles.
   */
  private FragmentToolsCommandTesterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearLogTextView, @NonNull MaterialButton commandButton,
      @NonNull RoundedBottomConstraintLayout deviceLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView lastCommandTextView, @NonNull ConstraintLayout logLayout,
      @NonNull EditText resultEditText, @NonNull TextView sendLogByEmailTextView) {
    this.rootView = rootView;
    this.clearLogTextView = clearLogTextView;
    this.commandButton = commandButton;
    this.deviceLayout = deviceLayout;
    this.footerLayout = footerLayout;
    this.lastCommandTextView = lastCommandTextView;
    this.logLayout = logLayout;
    this.resultEditText = resultEditText;
    this.sendLogByEmailTextView = sendLogByEmailTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsCommandTesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsCommandTesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only shapes the root's layout params. addView below
    // attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tools_command_tester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view containing these ids. With both logLayout and resultEditText absent, the
   * alphabetical lookup order means logLayout is the one reported.
   */
  @NonNull
  public static FragmentToolsCommandTesterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.clearLogTextView;
      TextView clearLogTextView = ViewBindings.findChildViewById(rootView, id);
      if (clearLogTextView == null) {
        break missingId;
      }

      id = R.id.commandButton;
      MaterialButton commandButton = ViewBindings.findChildViewById(rootView, id);
      if (commandButton == null) {
        break missingId;
      }

      id = R.id.deviceLayout;
      RoundedBottomConstraintLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.lastCommandTextView;
      TextView lastCommandTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastCommandTextView == null) {
        break missingId;
      }

      id = R.id.logLayout;
      ConstraintLayout logLayout = ViewBindings.findChildViewById(rootView, id);
      if (logLayout == null) {
        break missingId;
      }

      id = R.id.resultEditText;
      // Typed as the platform EditText, so any EditText subclass under this id passes; a view of
      // an unrelated class fails here with ClassCastException.
      EditText resultEditText = ViewBindings.findChildViewById(rootView, id);
      if (resultEditText == null) {
        break missingId;
      }

      id = R.id.sendLogByEmailTextView;
      TextView sendLogByEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendLogByEmailTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast needs the layout's top element to
      // be a ConstraintLayout.
      return new FragmentToolsCommandTesterBinding((ConstraintLayout) rootView,
          clearLogTextView, commandButton, deviceLayout, footerLayout,
          lastCommandTextView, logLayout, resultEditText, sendLogByEmailTextView);
    }
    // id still holds the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
