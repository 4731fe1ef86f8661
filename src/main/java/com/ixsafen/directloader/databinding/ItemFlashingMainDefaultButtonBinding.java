/*
 * Wraps a row whose root is a ConstraintLayout and exposes no child views, so binding reduces to a
 * null check and a cast.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsafen.directloader.R;

/**
 * A view binding for the item_flashing_main_default_button layout.
 */
public final class ItemFlashingMainDefaultButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemFlashingMainDefaultButtonBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFlashingMainDefaultButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlashingMainDefaultButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so bind gets the row root; the view is attached by
        // hand, and a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_flashing_main_default_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFlashingMainDefaultButtonBinding bind(@NonNull View rootView) {
        // With no children to look up there is no id-based failure path, so the only check is on
        // the root itself.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a ConstraintLayout.
        return new ItemFlashingMainDefaultButtonBinding((ConstraintLayout) rootView);
    }
}
