/*
 * Gives typed access to the action views of the popup_nvfs_explorer_entry layout: five
 * MaterialButtons and a dismiss TextView under a LinearLayout root. The inflate overloads create
 * the tree and delegate to bind, which resolves every child by id before building the immutable
 * binding. bind fails on the first view it cannot find, so a binding never holds a partial set of
 * views.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;

/**
 * A helper class for accessing the layout defined in popup_nvfs_explorer_entry.xml.
 */
public final class PopupNvfsExplorerEntryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is a LinearLayout because bind casts the layout
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final MaterialButton copyValueButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final TextView dismissTextView;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialButton showValueAsStringButton;

  private PopupNvfsExplorerEntryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton copyButton, @NonNull MaterialButton copyValueButton,
      @NonNull MaterialButton deleteButton, @NonNull TextView dismissTextView,
      @NonNull MaterialButton editButton, @NonNull MaterialButton showValueAsStringButton) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.copyValueButton = copyValueButton;
    this.deleteButton = deleteButton;
    this.dismissTextView = dismissTextView;
    this.editButton = editButton;
    this.showValueAsStringButton = showValueAsStringButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNvfsExplorerEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and the view stays detached
    // until the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNvfsExplorerEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the addView call below attaches instead. That call
    // runs only when the flag is set, and then parent must not be null.
    View root = inflater.inflate(R.layout.popup_nvfs_explorer_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNvfsExplorerEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order and id is overwritten before each one. If deleteButton and
    // editButton are both absent, the loop stops at deleteButton and the error names it.
    missingId: {
      id = R.id.copyButton;
      MaterialButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.copyValueButton;
      MaterialButton copyValueButton = ViewBindings.findChildViewById(rootView, id);
      if (copyValueButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.dismissTextView;
      TextView dismissTextView = ViewBindings.findChildViewById(rootView, id);
      if (dismissTextView == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.showValueAsStringButton;
      MaterialButton showValueAsStringButton = ViewBindings.findChildViewById(rootView, id);
      if (showValueAsStringButton == null) {
        break missingId;
      }

      // All six children were found by this point. The cast throws ClassCastException if the root
      // view is not a LinearLayout.
      return new PopupNvfsExplorerEntryBinding((LinearLayout) rootView, copyButton, copyValueButton,
          deleteButton, dismissTextView, editButton, showValueAsStringButton);
    }
    // Converts the id left over from the failed lookup into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
