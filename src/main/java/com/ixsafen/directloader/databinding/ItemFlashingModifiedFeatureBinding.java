/*
 * Wraps an inflated feature row whose root is a LinearLayout and exposes three
 * FlashingInfoPanelItemView children for the current value, the default value and the feature
 * name. Either inflate method ends in bind, which resolves the three children by id before calling
 * the private constructor. A missing child stops binding with a NullPointerException naming its
 * id.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.FlashingInfoPanelItemView;

/**
 * A view binding for the item_flashing_modified_feature layout.
 */
public final class ItemFlashingModifiedFeatureBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed LinearLayout because bind casts the incoming root to that class.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FlashingInfoPanelItemView currentValuePanelItemView;
    @NonNull
    public final FlashingInfoPanelItemView defaultValuePanelItemView;
    @NonNull
    public final FlashingInfoPanelItemView featureNamePanelItemView;

    /**
     * Only bind calls this, after all three lookups have succeeded, so no field is ever null.
     */
    private ItemFlashingModifiedFeatureBinding(@NonNull LinearLayout rootView, @NonNull FlashingInfoPanelItemView currentValuePanelItemView, @NonNull FlashingInfoPanelItemView defaultValuePanelItemView, @NonNull FlashingInfoPanelItemView featureNamePanelItemView) {
        this.rootView = rootView;
        this.currentValuePanelItemView = currentValuePanelItemView;
        this.defaultValuePanelItemView = defaultValuePanelItemView;
        this.featureNamePanelItemView = featureNamePanelItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent to supply layout params.
     */
    @NonNull
    public static ItemFlashingModifiedFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlashingModifiedFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here so bind receives the row root rather than the
        // parent; attaching happens just below.
        View root = inflater.inflate(R.layout.item_flashing_modified_feature, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFlashingModifiedFeatureBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run current value, default value, feature name; if several are missing, only
            // the first is reported.
            id = R.id.currentValuePanelItemView;
            // The generic return type is fixed by this local, so a view with this id of another
            // class throws ClassCastException.
            FlashingInfoPanelItemView currentValuePanelItemView = ViewBindings.findChildViewById(rootView, id);
            if (currentValuePanelItemView == null) {
                break missingId;
            }

            id = R.id.defaultValuePanelItemView;
            FlashingInfoPanelItemView defaultValuePanelItemView = ViewBindings.findChildViewById(rootView, id);
            if (defaultValuePanelItemView == null) {
                break missingId;
            }

            id = R.id.featureNamePanelItemView;
            FlashingInfoPanelItemView featureNamePanelItemView = ViewBindings.findChildViewById(rootView, id);
            if (featureNamePanelItemView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here even after all
            // children were found.
            return new ItemFlashingModifiedFeatureBinding((LinearLayout) rootView, currentValuePanelItemView, defaultValuePanelItemView, featureNamePanelItemView);
        }
        // Resolves the failing id to its package:type/entry name, so the message ends in
        // id/currentValuePanelItemView when that view is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
