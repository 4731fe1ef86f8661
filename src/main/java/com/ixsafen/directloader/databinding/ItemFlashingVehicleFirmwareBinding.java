/*
 * Wraps a firmware row whose root is a ConstraintLayout and exposes fifteen child views. These are
 * a nested features layout, a firmware state icon and text, and an icon and label pair for each of
 * six features: oemRemote, prog, rsr, smartStart, start and threeXLockStart. Both inflate methods
 * end in bind, which looks up every child by id in a fixed order and calls the private constructor
 * only when all are present. The first missing id ends binding with a NullPointerException that
 * names it, so a constructed binding holds no null field.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

/**
 * A view binding for the item_flashing_vehicle_firmware layout.
 */
public final class ItemFlashingVehicleFirmwareBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the incoming root to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A nested ConstraintLayout found by id, distinct from the root.
     */
    @NonNull
    public final ConstraintLayout firmwareFeaturesLayout;
    @NonNull
    public final AppCompatImageView firmwareStateImageView;
    /**
     * Declared as plain TextView, so any TextView subclass with this id is accepted, unlike the
     * AppCompatTextView feature labels.
     */
    @NonNull
    public final TextView firmwareTextView;
    /**
     * Each feature has an icon and label pair; a label declared as AppCompatTextView needs a view
     * of that class, or a subclass, in the layout.
     */
    @NonNull
    public final AppCompatImageView oemRemoteImageView;
    @NonNull
    public final AppCompatTextView oemRemoteTextView;
    @NonNull
    public final AppCompatImageView progImageView;
    @NonNull
    public final AppCompatTextView progTextView;
    @NonNull
    public final AppCompatImageView rsrImageView;
    @NonNull
    public final AppCompatTextView rsrTextView;
    @NonNull
    public final AppCompatImageView smartStartImageView;
    @NonNull
    public final AppCompatTextView smartStartTextView;
    @NonNull
    public final AppCompatImageView startImageView;
    /**
     * Unlike the other feature labels, this one is a plain TextView, so its lookup accepts any
     * TextView subclass.
     */
    @NonNull
    public final TextView startTextView;
    @NonNull
    public final AppCompatImageView threeXLockStartImageView;
    @NonNull
    public final AppCompatTextView threeXLockStartTextView;

    /**
     * Sixteen positional parameters, many adjacent ones sharing a type, so swapping two arguments
     * in bind would compile and silently assign the wrong views.
     */
    private ItemFlashingVehicleFirmwareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout firmwareFeaturesLayout, @NonNull AppCompatImageView firmwareStateImageView, @NonNull TextView firmwareTextView, @NonNull AppCompatImageView oemRemoteImageView, @NonNull AppCompatTextView oemRemoteTextView, @NonNull AppCompatImageView progImageView, @NonNull AppCompatTextView progTextView, @NonNull AppCompatImageView rsrImageView, @NonNull AppCompatTextView rsrTextView, @NonNull AppCompatImageView smartStartImageView, @NonNull AppCompatTextView smartStartTextView, @NonNull AppCompatImageView startImageView, @NonNull TextView startTextView, @NonNull AppCompatImageView threeXLockStartImageView, @NonNull AppCompatTextView threeXLockStartTextView) {
        this.rootView = rootView;
        this.firmwareFeaturesLayout = firmwareFeaturesLayout;
        this.firmwareStateImageView = firmwareStateImageView;
        this.firmwareTextView = firmwareTextView;
        this.oemRemoteImageView = oemRemoteImageView;
        this.oemRemoteTextView = oemRemoteTextView;
        this.progImageView = progImageView;
        this.progTextView = progTextView;
        this.rsrImageView = rsrImageView;
        this.rsrTextView = rsrTextView;
        this.smartStartImageView = smartStartImageView;
        this.smartStartTextView = smartStartTextView;
        this.startImageView = startImageView;
        this.startTextView = startTextView;
        this.threeXLockStartImageView = threeXLockStartImageView;
        this.threeXLockStartTextView = threeXLockStartTextView;
    }

    /**
     * Gives callers the root to add to or remove from a container; the children are reached
     * through the public fields.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent to supply layout params.
     */
    @NonNull
    public static ItemFlashingVehicleFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlashingVehicleFirmwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; passing false keeps bind working on the row root
        // rather than the parent.
        View root = inflater.inflate(R.layout.item_flashing_vehicle_firmware, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All fifteen lookups run in field order and stop at the first null, so only the earliest
     * missing id is reported.
     */
    @NonNull
    public static ItemFlashingVehicleFirmwareBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is updated before each lookup so that on failure it names the view that was not
            // found.
            id = R.id.firmwareFeaturesLayout;
            // The generic lookup takes its type from this local, so a view with this id of another
            // class throws ClassCastException here, not at the null check.
            ConstraintLayout firmwareFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmwareFeaturesLayout == null) {
                break missingId;
            }

            id = R.id.firmwareStateImageView;
            AppCompatImageView firmwareStateImageView = ViewBindings.findChildViewById(rootView, id);
            if (firmwareStateImageView == null) {
                break missingId;
            }

            id = R.id.firmwareTextView;
            TextView firmwareTextView = ViewBindings.findChildViewById(rootView, id);
            if (firmwareTextView == null) {
                break missingId;
            }

            id = R.id.oemRemoteImageView;
            AppCompatImageView oemRemoteImageView = ViewBindings.findChildViewById(rootView, id);
            if (oemRemoteImageView == null) {
                break missingId;
            }

            id = R.id.oemRemoteTextView;
            // Typed AppCompatTextView, so a plain TextView with this id fails the assignment with
            // ClassCastException.
            AppCompatTextView oemRemoteTextView = ViewBindings.findChildViewById(rootView, id);
            if (oemRemoteTextView == null) {
                break missingId;
            }

            id = R.id.progImageView;
            AppCompatImageView progImageView = ViewBindings.findChildViewById(rootView, id);
            if (progImageView == null) {
                break missingId;
            }

            id = R.id.progTextView;
            AppCompatTextView progTextView = ViewBindings.findChildViewById(rootView, id);
            if (progTextView == null) {
                break missingId;
            }

            id = R.id.rsrImageView;
            AppCompatImageView rsrImageView = ViewBindings.findChildViewById(rootView, id);
            if (rsrImageView == null) {
                break missingId;
            }

            id = R.id.rsrTextView;
            AppCompatTextView rsrTextView = ViewBindings.findChildViewById(rootView, id);
            if (rsrTextView == null) {
                break missingId;
            }

            id = R.id.smartStartImageView;
            AppCompatImageView smartStartImageView = ViewBindings.findChildViewById(rootView, id);
            if (smartStartImageView == null) {
                break missingId;
            }

            id = R.id.smartStartTextView;
            AppCompatTextView smartStartTextView = ViewBindings.findChildViewById(rootView, id);
            if (smartStartTextView == null) {
                break missingId;
            }

            id = R.id.startImageView;
            AppCompatImageView startImageView = ViewBindings.findChildViewById(rootView, id);
            if (startImageView == null) {
                break missingId;
            }

            id = R.id.startTextView;
            TextView startTextView = ViewBindings.findChildViewById(rootView, id);
            if (startTextView == null) {
                break missingId;
            }

            id = R.id.threeXLockStartImageView;
            AppCompatImageView threeXLockStartImageView = ViewBindings.findChildViewById(rootView, id);
            if (threeXLockStartImageView == null) {
                break missingId;
            }

            id = R.id.threeXLockStartTextView;
            AppCompatTextView threeXLockStartTextView = ViewBindings.findChildViewById(rootView, id);
            if (threeXLockStartTextView == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order; the root cast throws
            // ClassCastException if the view is not a ConstraintLayout.
            return new ItemFlashingVehicleFirmwareBinding((ConstraintLayout) rootView, firmwareFeaturesLayout, firmwareStateImageView, firmwareTextView, oemRemoteImageView, oemRemoteTextView, progImageView, progTextView, rsrImageView, rsrTextView, smartStartImageView, smartStartTextView, startImageView, startTextView, threeXLockStartImageView, threeXLockStartTextView);
        }
        // Converts the failing id to its package:type/entry name, so when firmwareFeaturesLayout
        // is the first view missing, the message ends in id/firmwareFeaturesLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
