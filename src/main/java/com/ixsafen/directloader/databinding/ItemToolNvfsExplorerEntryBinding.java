/*
 * Binds the item_tool_nvfs_explorer_entry layout, a ConstraintLayout holding a value TextView, a
 * variable TextView and a GradientLineSeparator, to typed fields. Inflation goes through bind,
 * which finds the three children in order. It either builds the binding or throws with the name of
 * the first missing one.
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

import com.ixsafen.directloader.R;
import com.ixsafen.voxxuishared.widget.GradientLineSeparator;

/**
 * separatorView's type comes from the com.ixsafen.voxxuishared.widget package. The layout's
 * separator must be that view type, or the typed lookup fails with ClassCastException.
 */
public final class ItemToolNvfsExplorerEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nvfsValueTextView;

  @NonNull
  public final TextView nvfsVariableTextView;

  @NonNull
  public final GradientLineSeparator separatorView;

  private ItemToolNvfsExplorerEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nvfsValueTextView, @NonNull TextView nvfsVariableTextView,
      @NonNull GradientLineSeparator separatorView) {
    this.rootView = rootView;
    this.nvfsValueTextView = nvfsValueTextView;
    this.nvfsVariableTextView = nvfsVariableTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolNvfsExplorerEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolNvfsExplorerEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tool_nvfs_explorer_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolNvfsExplorerEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name: value, variable, separator. If the value and
      // separator views are both absent, the message names nvfsValueTextView.
      id = R.id.nvfsValueTextView;
      TextView nvfsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (nvfsValueTextView == null) {
        break missingId;
      }

      id = R.id.nvfsVariableTextView;
      TextView nvfsVariableTextView = ViewBindings.findChildViewById(rootView, id);
      if (nvfsVariableTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      GradientLineSeparator separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new ItemToolNvfsExplorerEntryBinding((ConstraintLayout) rootView, nvfsValueTextView,
          nvfsVariableTextView, separatorView);
    }
    // The message then reads, for example, Missing required view with ID:
    // com.ixsafen.directloader:id/separatorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
