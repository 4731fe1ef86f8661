/*
 * Binds a ScrollView-rooted layout to seven required views: a ConstraintLayout, three EditText
 * fields, a MaterialSwitch, a MaterialButton and a TextView. These are exposed as public final
 * fields. inflate creates the tree and passes its root to bind. bind finds every view by id and
 * constructs the binding only when all seven exist. Otherwise it throws a NullPointerException
 * naming the first one not found.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixsafen.directloader.R;

public final class FragmentToolsNvfsExplorerNewEntryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ScrollView, so it must be this layout's
   * root.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Required like every other field here, so bind fails if the layout lacks a view with this id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText entryNameEditText;

  @NonNull
  public final EditText hexValueEditText;

  @NonNull
  public final MaterialSwitch legacyStringSwitch;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final EditText stringValueEditText;

  @NonNull
  public final TextView valueTextView;

  /**
   * Private, so instances come only from bind, whose null checks ensure every stored view is
   * non-null.
   */
  private FragmentToolsNvfsExplorerNewEntryBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText entryNameEditText,
      @NonNull EditText hexValueEditText, @NonNull MaterialSwitch legacyStringSwitch,
      @NonNull MaterialButton saveButton, @NonNull EditText stringValueEditText,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.entryNameEditText = entryNameEditText;
    this.hexValueEditText = hexValueEditText;
    this.legacyStringSwitch = legacyStringSwitch;
    this.saveButton = saveButton;
    this.stringValueEditText = stringValueEditText;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static FragmentToolsNvfsExplorerNewEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsNvfsExplorerNewEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ScrollView itself, which bind needs. The
    // attach happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_tools_nvfs_explorer_new_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsNvfsExplorerNewEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out here with id still naming the missing view, skipping the
    // constructor.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.entryNameEditText;
      EditText entryNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (entryNameEditText == null) {
        break missingId;
      }

      id = R.id.hexValueEditText;
      EditText hexValueEditText = ViewBindings.findChildViewById(rootView, id);
      if (hexValueEditText == null) {
        break missingId;
      }

      id = R.id.legacyStringSwitch;
      MaterialSwitch legacyStringSwitch = ViewBindings.findChildViewById(rootView, id);
      if (legacyStringSwitch == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.stringValueEditText;
      EditText stringValueEditText = ViewBindings.findChildViewById(rootView, id);
      if (stringValueEditText == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ScrollView throws
      // ClassCastException here.
      return new FragmentToolsNvfsExplorerNewEntryBinding((ScrollView) rootView, contentLayout,
          entryNameEditText, hexValueEditText, legacyStringSwitch, saveButton, stringValueEditText,
          valueTextView);
    }
    // For example, if saveButton is missing, the message ends with :id/saveButton after the
    // resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
