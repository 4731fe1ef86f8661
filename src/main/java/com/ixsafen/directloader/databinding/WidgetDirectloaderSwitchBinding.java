package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixsafen.directloader.R;

/**
 * Binding for widget_directloader_switch, rooted at the parent passed to inflate rather than at a
 * view of its own.
 */
public final class WidgetDirectloaderSwitchBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or the view given to bind; getRoot returns it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialSwitch optionSwitch;

    @NonNull
    public final TextView titleTextView;

    private WidgetDirectloaderSwitchBinding(@NonNull View rootView, @NonNull MaterialSwitch optionSwitch, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.optionSwitch = optionSwitch;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflating twice into the same parent adds a second switch and title under the same IDs.
     */
    @NonNull
    public static WidgetDirectloaderSwitchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout cannot inflate without a parent; null is rejected before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views attach to parent itself, so bind finds them there.
        inflater.inflate(R.layout.widget_directloader_switch, parent);
        return bind(parent);
    }

    /**
     * optionSwitch is checked before titleTextView, so if both are missing only optionSwitch is
     * named.
     */
    @NonNull
    public static WidgetDirectloaderSwitchBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the single throw below, with id holding the missing ID.
        missingId: {
            id = R.id.optionSwitch;
            // A view with this ID that is not a MaterialSwitch fails with ClassCastException on
            // this assignment.
            MaterialSwitch optionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (optionSwitch == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Both views were found; this is the only place a binding is built.
            return new WidgetDirectloaderSwitchBinding(rootView, optionSwitch, titleTextView);
        }
        // For example "<package>:id/titleTextView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
