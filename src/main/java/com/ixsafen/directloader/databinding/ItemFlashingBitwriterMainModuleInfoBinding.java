/*
 * Wraps an inflated module-info row whose root is a LinearLayout and exposes seven
 * FlashingInfoPanelItemView children as typed fields. Callers either inflate the layout through
 * one of the two inflate methods or pass an already-inflated view to bind, and both paths end in
 * bind. bind resolves every child by id and only then calls the private constructor. A row missing
 * any of the seven ids fails with a NullPointerException that names that id, so a constructed
 * binding never holds a null field.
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
 * A view binding for the item_flashing_bitwriter_main_module_info layout.
 */
public final class ItemFlashingBitwriterMainModuleInfoBinding implements ViewBinding {
    /**
     * Root of the inflated row, exposed only through getRoot and typed LinearLayout because bind
     * casts the passed view to that class.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each panel field is assigned once in the constructor and is never null, because bind gives
     * up before construction if any lookup returns null.
     */
    @NonNull
    public final FlashingInfoPanelItemView configVersionPanelItemView;
    @NonNull
    public final FlashingInfoPanelItemView icPartNumberPanelItemView;
    @NonNull
    public final FlashingInfoPanelItemView platformNamePanelItemView;
    @NonNull
    public final FlashingInfoPanelItemView requiredTransmittersPanelItemView;
    @NonNull
    public final FlashingInfoPanelItemView softwareVersionPanelItemView;
    @NonNull
    public final FlashingInfoPanelItemView systemTypePanelItemView;
    @NonNull
    public final FlashingInfoPanelItemView transmittersPanelItemView;

    /**
     * Private, so instances come only from bind, which has already null-checked every view
     * argument.
     */
    private ItemFlashingBitwriterMainModuleInfoBinding(@NonNull LinearLayout rootView, @NonNull FlashingInfoPanelItemView configVersionPanelItemView, @NonNull FlashingInfoPanelItemView icPartNumberPanelItemView, @NonNull FlashingInfoPanelItemView platformNamePanelItemView, @NonNull FlashingInfoPanelItemView requiredTransmittersPanelItemView, @NonNull FlashingInfoPanelItemView softwareVersionPanelItemView, @NonNull FlashingInfoPanelItemView systemTypePanelItemView, @NonNull FlashingInfoPanelItemView transmittersPanelItemView) {
        this.rootView = rootView;
        this.configVersionPanelItemView = configVersionPanelItemView;
        this.icPartNumberPanelItemView = icPartNumberPanelItemView;
        this.platformNamePanelItemView = platformNamePanelItemView;
        this.requiredTransmittersPanelItemView = requiredTransmittersPanelItemView;
        this.softwareVersionPanelItemView = softwareVersionPanelItemView;
        this.systemTypePanelItemView = systemTypePanelItemView;
        this.transmittersPanelItemView = transmittersPanelItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static ItemFlashingBitwriterMainModuleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlashingBitwriterMainModuleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left false here and done below, so bind receives the row root itself rather
        // than the parent.
        View root = inflater.inflate(R.layout.item_flashing_bitwriter_main_module_info, parent, false);
        // With attachToParent true and a null parent, the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are resolved in field order, configVersion first and transmitters last; only the
     * first missing id is reported, even if later ones are missing too.
     */
    @NonNull
    public static ItemFlashingBitwriterMainModuleInfoBinding bind(@NonNull View rootView) {
        int id;
        // Any break out of this labeled block skips the return and falls through to the error
        // path, with id still holding the lookup that failed.
        missingId:
        {
            // id is reassigned before each lookup so that on failure it names the exact view that
            // was not found.
            id = R.id.configVersionPanelItemView;
            // The result type is inferred from this local, so a view with this id that is not a
            // FlashingInfoPanelItemView throws ClassCastException instead of reaching the null
            // check.
            FlashingInfoPanelItemView configVersionPanelItemView = ViewBindings.findChildViewById(rootView, id);
            if (configVersionPanelItemView == null) {
                break missingId;
            }

            id = R.id.icPartNumberPanelItemView;
            FlashingInfoPanelItemView icPartNumberPanelItemView = ViewBindings.findChildViewById(rootView, id);
            if (icPartNumberPanelItemView == null) {
                break missingId;
            }

            id = R.id.platformNamePanelItemView;
            FlashingInfoPanelItemView platformNamePanelItemView = ViewBindings.findChildViewById(rootView, id);
            if (platformNamePanelItemView == null) {
                break missingId;
            }

            id = R.id.requiredTransmittersPanelItemView;
            FlashingInfoPanelItemView requiredTransmittersPanelItemView = ViewBindings.findChildViewById(rootView, id);
            if (requiredTransmittersPanelItemView == null) {
                break missingId;
            }

            id = R.id.softwareVersionPanelItemView;
            FlashingInfoPanelItemView softwareVersionPanelItemView = ViewBindings.findChildViewById(rootView, id);
            if (softwareVersionPanelItemView == null) {
                break missingId;
            }

            id = R.id.systemTypePanelItemView;
            FlashingInfoPanelItemView systemTypePanelItemView = ViewBindings.findChildViewById(rootView, id);
            if (systemTypePanelItemView == null) {
                break missingId;
            }

            id = R.id.transmittersPanelItemView;
            FlashingInfoPanelItemView transmittersPanelItemView = ViewBindings.findChildViewById(rootView, id);
            if (transmittersPanelItemView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is given a view of another class,
            // even when all seven children were found.
            return new ItemFlashingBitwriterMainModuleInfoBinding((LinearLayout) rootView, configVersionPanelItemView, icPartNumberPanelItemView, platformNamePanelItemView, requiredTransmittersPanelItemView, softwareVersionPanelItemView, systemTypePanelItemView, transmittersPanelItemView);
        }
        // getResourceName returns the full package:type/entry name, so when
        // configVersionPanelItemView is the first child missing, the message ends in
        // id/configVersionPanelItemView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
