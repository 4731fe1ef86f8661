/*
 * Gives typed access to the popup_sensor_8504d_done_configuring layout: three MaterialButtons and
 * the LinearLayout that holds options, under a ConstraintLayout root. inflate builds the tree and
 * calls bind. bind looks up the four children by id, throws on the first one it cannot find, and
 * otherwise stores them in final fields through the private constructor.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;

/**
 * A helper class for accessing the layout defined in popup_sensor_8504d_done_configuring.xml.
 */
public final class PopupSensor8504dDoneConfiguringBinding implements ViewBinding {
  /**
   * bind casts the layout root to ConstraintLayout, and getRoot returns that same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton configureAnotherSensorButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final LinearLayout optionsLayout;

  private PopupSensor8504dDoneConfiguringBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton configureAnotherSensorButton,
      @NonNull MaterialButton doneButton, @NonNull LinearLayout optionsLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.configureAnotherSensorButton = configureAnotherSensorButton;
    this.doneButton = doneButton;
    this.optionsLayout = optionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSensor8504dDoneConfiguringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSensor8504dDoneConfiguringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters be resolved against it while attaching
    // is deferred. With attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.popup_sensor_8504d_done_configuring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSensor8504dDoneConfiguringBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being looked up, so a break carries the missing one out of the block.
    // For example, if only doneButton is absent, cancelButton and configureAnotherSensorButton
    // resolve and the error names doneButton.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.configureAnotherSensorButton;
      MaterialButton configureAnotherSensorButton = ViewBindings.findChildViewById(rootView, id);
      if (configureAnotherSensorButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed. The cast requires a ConstraintLayout root,
      // otherwise a ClassCastException is thrown.
      return new PopupSensor8504dDoneConfiguringBinding((ConstraintLayout) rootView, cancelButton,
          configureAnotherSensorButton, doneButton, optionsLayout);
    }
    // The numeric id becomes a readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
