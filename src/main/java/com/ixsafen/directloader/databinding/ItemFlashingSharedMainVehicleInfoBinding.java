/*
 * Wraps a vehicle-info row whose root is a LinearLayout and exposes three children of different
 * classes: a nested LinearLayout container, an AppCompatImageView and a TextView. Both inflate
 * methods end in bind, which looks up each child by id, and a missing one raises a
 * NullPointerException naming that id.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

/**
 * A view binding for the item_flashing_shared_main_vehicle_info layout.
 */
public final class ItemFlashingSharedMainVehicleInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the incoming root to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * A separate LinearLayout found by id inside the root, not the root itself.
     */
    @NonNull
    public final LinearLayout vehicleImageContentLayout;
    @NonNull
    public final AppCompatImageView vehicleImageView;
    @NonNull
    public final TextView vehicleNameTextView;

    /**
     * Private; bind passes only views that it has already checked for null.
     */
    private ItemFlashingSharedMainVehicleInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vehicleImageContentLayout, @NonNull AppCompatImageView vehicleImageView, @NonNull TextView vehicleNameTextView) {
        this.rootView = rootView;
        this.vehicleImageContentLayout = vehicleImageContentLayout;
        this.vehicleImageView = vehicleImageView;
        this.vehicleNameTextView = vehicleNameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no container layout params and stays detached.
     */
    @NonNull
    public static ItemFlashingSharedMainVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlashingSharedMainVehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here so that bind receives the row root; a true flag with
        // a null parent makes the addView below throw NullPointerException.
        View root = inflater.inflate(R.layout.item_flashing_shared_main_vehicle_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFlashingSharedMainVehicleInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run image container, image, name text, and the first null ends the search.
            id = R.id.vehicleImageContentLayout;
            LinearLayout vehicleImageContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (vehicleImageContentLayout == null) {
                break missingId;
            }

            id = R.id.vehicleImageView;
            // The local's type drives the generic lookup, so a view with this id that is not an
            // AppCompatImageView throws ClassCastException.
            AppCompatImageView vehicleImageView = ViewBindings.findChildViewById(rootView, id);
            if (vehicleImageView == null) {
                break missingId;
            }

            id = R.id.vehicleNameTextView;
            // Declared as TextView, so any TextView subclass with this id is accepted.
            TextView vehicleNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (vehicleNameTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if bind receives a root that is not a LinearLayout.
            return new ItemFlashingSharedMainVehicleInfoBinding((LinearLayout) rootView, vehicleImageContentLayout, vehicleImageView, vehicleNameTextView);
        }
        // Converts the failing id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
