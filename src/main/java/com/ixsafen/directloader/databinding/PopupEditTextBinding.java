/*
 * Gives typed access to the views of the popup_edit_text layout: a title, a message, a text field
 * with its input layout, a separator and two buttons. Both inflate overloads build the view tree
 * and pass it to bind, which finds each child by id and fills the final fields once through the
 * private constructor. bind can also be called on a tree that was inflated elsewhere.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixsafen.directloader.R;
import com.ixsafen.voxxuishared.widget.GradientLineSeparator;
import com.ixsafen.voxxuishared.widget.VoxxTextInputLayout;

/**
 * A helper class for accessing the layout defined in popup_edit_text.xml.
 */
public final class PopupEditTextBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the layout root to that class. getRoot hands back
   * this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextInputEditText popupEditText;

  @NonNull
  public final VoxxTextInputLayout popupTextInput;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final GradientLineSeparator separatorView;

  @NonNull
  public final TextView titleTextView;

  private PopupEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageTextView,
      @NonNull TextView negativeButton, @NonNull TextInputEditText popupEditText,
      @NonNull VoxxTextInputLayout popupTextInput, @NonNull MaterialButton positiveButton,
      @NonNull GradientLineSeparator separatorView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.negativeButton = negativeButton;
    this.popupEditText = popupEditText;
    this.popupTextInput = popupTextInput;
    this.positiveButton = positiveButton;
    this.separatorView = separatorView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's XML layout parameters are resolved against it.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first absent view
    // in this order. For example, if popupEditText and titleTextView are both absent, the error
    // names popupEditText.
    missingId: {
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.popupEditText;
      TextInputEditText popupEditText = ViewBindings.findChildViewById(rootView, id);
      if (popupEditText == null) {
        break missingId;
      }

      id = R.id.popupTextInput;
      VoxxTextInputLayout popupTextInput = ViewBindings.findChildViewById(rootView, id);
      if (popupTextInput == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.separatorView;
      GradientLineSeparator separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The cast needs the layout root itself
      // to be a ConstraintLayout, or a ClassCastException is thrown instead.
      return new PopupEditTextBinding((ConstraintLayout) rootView, messageTextView, negativeButton,
          popupEditText, popupTextInput, positiveButton, separatorView, titleTextView);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
