/*
 * Gives typed access to the popup_text_log layout: a header and footer layout, a FrameLayout
 * holding an EditText for the log, and cancel and share buttons. inflate creates the view tree and
 * hands it to bind. bind resolves each of the six children by id and then builds an immutable
 * binding over that tree. A missing child stops bind with a NullPointerException naming it, so no
 * binding exists with null fields.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;

/**
 * A helper class for accessing the layout defined in popup_text_log.xml.
 */
public final class PopupTextLogBinding implements ViewBinding {
  /**
   * A ConstraintLayout, like footerLayout, because bind casts the layout root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final EditText logEditText;

  @NonNull
  public final FrameLayout logLayout;

  @NonNull
  public final MaterialButton shareButton;

  private PopupTextLogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancelButton,
      @NonNull ConstraintLayout footerLayout, @NonNull LinearLayout headerLayout,
      @NonNull EditText logEditText, @NonNull FrameLayout logLayout,
      @NonNull MaterialButton shareButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.logEditText = logEditText;
    this.logLayout = logLayout;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextLogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps parent-based layout
    // parameters. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_text_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are checked in this fixed order, and id keeps the current one. If both logEditText and
    // shareButton are absent, the break happens at logEditText and only that name is reported.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.logEditText;
      EditText logEditText = ViewBindings.findChildViewById(rootView, id);
      if (logEditText == null) {
        break missingId;
      }

      id = R.id.logLayout;
      FrameLayout logLayout = ViewBindings.findChildViewById(rootView, id);
      if (logLayout == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Every child was found by this point. The cast of rootView fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new PopupTextLogBinding((ConstraintLayout) rootView, cancelButton, footerLayout,
          headerLayout, logEditText, logLayout, shareButton);
    }
    // Looks up the resource name for the id left over from the failed step, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
