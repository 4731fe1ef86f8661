package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;

/**
 * Binds R.layout.fragment_flashing_shared_vehicle_notes: the WebView of the notes inside its content
 * layout, and the next button.
 */
public final class FragmentFlashingSharedVehicleNotesBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final ConstraintLayout notesContentLayout;

    @NonNull
    public final WebView notesWebView;

    /**
     * Only bind calls this, after every view was found, so all fields are non-null.
     */
    private FragmentFlashingSharedVehicleNotesBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton nextButton, @NonNull ConstraintLayout notesContentLayout, @NonNull WebView notesWebView) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.notesContentLayout = notesContentLayout;
        this.notesWebView = notesWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes produce no layout params. The container that
     * later adds the view supplies them.
     */
    @NonNull
    public static FragmentFlashingSharedVehicleNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlashingSharedVehicleNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent only for layout params; attaching is done separately.
        View root = inflater.inflate(R.layout.fragment_flashing_shared_vehicle_notes, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each ID among rootView's descendants. A layout that drops or renames one of these
     * views fails here with NullPointerException, not on first use.
     */
    @NonNull
    public static FragmentFlashingSharedVehicleNotesBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the single throw below, with id holding the missing ID.
        missingId: {
            // The lookup order only decides which ID is reported when several are missing.
            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.notesContentLayout;
            ConstraintLayout notesContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (notesContentLayout == null) {
                break missingId;
            }

            id = R.id.notesWebView;
            WebView notesWebView = ViewBindings.findChildViewById(rootView, id);
            if (notesWebView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this throws ClassCastException.
            return new FragmentFlashingSharedVehicleNotesBinding((ConstraintLayout) rootView, nextButton, notesContentLayout, notesWebView);
        }
        // The name has the form package:id/name, for example ending in id/nextButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
