/*
 * Gives typed access to the popup_update_sensor_8504d layout: five DirectLoaderSwitch toggles, an
 * options LinearLayout, and cancel and update buttons, under a ConstraintLayout root. The inflate
 * overloads produce the view tree and call bind. bind finds all eight children by id and passes
 * them to the private constructor, which fills final fields that never change afterwards. If any
 * child is missing, bind throws, naming the first gap in its lookup order.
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
import com.ixsafen.directloader.widget.DirectLoaderSwitch;

/**
 * A helper class for accessing the layout defined in popup_update_sensor_8504d.xml.
 */
public final class PopupUpdateSensor8504dBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind. getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * alarmSwitch, defectSwitch, exceptionSwitch, normalSwitch and warningSwitch are each resolved
   * by their own id. Any state on these switches lives in the view objects, not in this binding.
   */
  @NonNull
  public final DirectLoaderSwitch alarmSwitch;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final DirectLoaderSwitch defectSwitch;

  @NonNull
  public final DirectLoaderSwitch exceptionSwitch;

  @NonNull
  public final DirectLoaderSwitch normalSwitch;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final DirectLoaderSwitch warningSwitch;

  private PopupUpdateSensor8504dBinding(@NonNull ConstraintLayout rootView,
      @NonNull DirectLoaderSwitch alarmSwitch, @NonNull MaterialButton cancelButton,
      @NonNull DirectLoaderSwitch defectSwitch, @NonNull DirectLoaderSwitch exceptionSwitch,
      @NonNull DirectLoaderSwitch normalSwitch, @NonNull LinearLayout optionsLayout,
      @NonNull MaterialButton updateButton, @NonNull DirectLoaderSwitch warningSwitch) {
    this.rootView = rootView;
    this.alarmSwitch = alarmSwitch;
    this.cancelButton = cancelButton;
    this.defectSwitch = defectSwitch;
    this.exceptionSwitch = exceptionSwitch;
    this.normalSwitch = normalSwitch;
    this.optionsLayout = optionsLayout;
    this.updateButton = updateButton;
    this.warningSwitch = warningSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpdateSensor8504dBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not resolved and the returned root
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdateSensor8504dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters. Attaching happens below, only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.popup_update_sensor_8504d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateSensor8504dBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before every lookup, so the label break exits with the id that failed. With
    // both normalSwitch and warningSwitch absent, the lookups stop at normalSwitch because it
    // comes first, and the error names it.
    missingId: {
      id = R.id.alarmSwitch;
      DirectLoaderSwitch alarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.defectSwitch;
      DirectLoaderSwitch defectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defectSwitch == null) {
        break missingId;
      }

      id = R.id.exceptionSwitch;
      DirectLoaderSwitch exceptionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (exceptionSwitch == null) {
        break missingId;
      }

      id = R.id.normalSwitch;
      DirectLoaderSwitch normalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (normalSwitch == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.updateButton;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.warningSwitch;
      DirectLoaderSwitch warningSwitch = ViewBindings.findChildViewById(rootView, id);
      if (warningSwitch == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new PopupUpdateSensor8504dBinding((ConstraintLayout) rootView, alarmSwitch,
          cancelButton, defectSwitch, exceptionSwitch, normalSwitch, optionsLayout, updateButton,
          warningSwitch);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
