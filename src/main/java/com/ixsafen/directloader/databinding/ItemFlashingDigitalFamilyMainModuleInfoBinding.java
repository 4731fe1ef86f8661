/*
 * Wraps an inflated module-info row whose root is a LinearLayout and exposes four
 * FlashingInfoPanelItemView children as typed fields. Both inflate methods end in bind, which
 * looks up each child by id and builds the binding only when all four are present. Otherwise it
 * throws a NullPointerException that names the first missing id.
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
 * A view binding for the item_flashing_digital_family_main_module_info layout.
 */
public final class ItemFlashingDigitalFamilyMainModuleInfoBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the root to that class; callers reach it only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FlashingInfoPanelItemView firmwareInfoPanelItemView;
    @NonNull
    public final FlashingInfoPanelItemView flashedOnInfoPanelItemView;
    @NonNull
    public final FlashingInfoPanelItemView idInfoPanelItemView;
    @NonNull
    public final FlashingInfoPanelItemView platformInfoPanelItemView;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private ItemFlashingDigitalFamilyMainModuleInfoBinding(@NonNull LinearLayout rootView, @NonNull FlashingInfoPanelItemView firmwareInfoPanelItemView, @NonNull FlashingInfoPanelItemView flashedOnInfoPanelItemView, @NonNull FlashingInfoPanelItemView idInfoPanelItemView, @NonNull FlashingInfoPanelItemView platformInfoPanelItemView) {
        this.rootView = rootView;
        this.firmwareInfoPanelItemView = firmwareInfoPanelItemView;
        this.flashedOnInfoPanelItemView = flashedOnInfoPanelItemView;
        this.idInfoPanelItemView = idInfoPanelItemView;
        this.platformInfoPanelItemView = platformInfoPanelItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root carries no container
     * layout params.
     */
    @NonNull
    public static ItemFlashingDigitalFamilyMainModuleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlashingDigitalFamilyMainModuleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here so that bind gets the inflated root; the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_flashing_digital_family_main_module_info, parent, false);
        // A true flag with a null parent makes this addView call throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order firmware, flashedOn, id, platform, and the first null ends the
     * search.
     */
    @NonNull
    public static ItemFlashingDigitalFamilyMainModuleInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is updated before each lookup so the error path knows which view failed.
            id = R.id.firmwareInfoPanelItemView;
            // The view's type is inferred from the declared local, so a matching id on a view of
            // another class throws ClassCastException at this assignment.
            FlashingInfoPanelItemView firmwareInfoPanelItemView = ViewBindings.findChildViewById(rootView, id);
            if (firmwareInfoPanelItemView == null) {
                break missingId;
            }

            id = R.id.flashedOnInfoPanelItemView;
            FlashingInfoPanelItemView flashedOnInfoPanelItemView = ViewBindings.findChildViewById(rootView, id);
            if (flashedOnInfoPanelItemView == null) {
                break missingId;
            }

            id = R.id.idInfoPanelItemView;
            FlashingInfoPanelItemView idInfoPanelItemView = ViewBindings.findChildViewById(rootView, id);
            if (idInfoPanelItemView == null) {
                break missingId;
            }

            id = R.id.platformInfoPanelItemView;
            FlashingInfoPanelItemView platformInfoPanelItemView = ViewBindings.findChildViewById(rootView, id);
            if (platformInfoPanelItemView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new ItemFlashingDigitalFamilyMainModuleInfoBinding((LinearLayout) rootView, firmwareInfoPanelItemView, flashedOnInfoPanelItemView, idInfoPanelItemView, platformInfoPanelItemView);
        }
        // Turns the failing numeric id into its package:type/entry resource name, so the message
        // names the view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
