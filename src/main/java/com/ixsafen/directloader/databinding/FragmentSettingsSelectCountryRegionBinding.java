/*
 * Binds the country-or-region selection layout to its RecyclerView and toolbar. The inflate
 * overloads load R.layout.fragment_settings_select_country_region and pass the root to bind. bind
 * finds the list and then the toolbar, throws naming the first one missing, and otherwise builds
 * the holder through the private constructor.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;

public final class FragmentSettingsSelectCountryRegionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DirectLoaderToolbar toolbar;

    private FragmentSettingsSelectCountryRegionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull DirectLoaderToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsSelectCountryRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsSelectCountryRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done manually so the returned
        // root is the layout's own. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_settings_select_country_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsSelectCountryRegionBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is recyclerView, then toolbar. If the list is missing, the toolbar is never
        // searched, and id still holds R.id.recyclerView for the message.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root passed in must be a ConstraintLayout, or this cast throws.
            return new FragmentSettingsSelectCountryRegionBinding((ConstraintLayout) rootView,
                    recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
