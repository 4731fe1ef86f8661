/*
 * Binds the user-info editing layout, giving callers typed references to the first-name and
 * last-name edit texts, their input layouts, the save button and the toolbar. inflate loads
 * R.layout.fragment_settings_update_user_info and defers to bind. bind finds the six views one by
 * one, throws with the resource name of the first missing one, and otherwise wraps them with the
 * root in a holder of final fields.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;
import com.ixsafen.voxxuishared.widget.VoxxTextInputLayout;

public final class FragmentSettingsUpdateUserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText firstNameEditText;

    @NonNull
    public final VoxxTextInputLayout firstNameTextInput;

    @NonNull
    public final TextInputEditText lastNameEditText;

    @NonNull
    public final VoxxTextInputLayout lastNameTextInput;

    /**
     * Looked up by R.id.saveChangesButtonButton exactly as spelled here. Renaming the ID in the
     * layout without changing this lookup makes bind throw.
     */
    @NonNull
    public final MaterialButton saveChangesButtonButton;

    @NonNull
    public final DirectLoaderToolbar toolbar;

    /**
     * Private, so the only path to an instance is bind, which has already confirmed every view
     * exists.
     */
    private FragmentSettingsUpdateUserInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText firstNameEditText,
            @NonNull VoxxTextInputLayout firstNameTextInput,
            @NonNull TextInputEditText lastNameEditText,
            @NonNull VoxxTextInputLayout lastNameTextInput,
            @NonNull MaterialButton saveChangesButtonButton,
            @NonNull DirectLoaderToolbar toolbar) {
        this.rootView = rootView;
        this.firstNameEditText = firstNameEditText;
        this.firstNameTextInput = firstNameTextInput;
        this.lastNameEditText = lastNameEditText;
        this.lastNameTextInput = lastNameTextInput;
        this.saveChangesButtonButton = saveChangesButtonButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the root comes back detached and its own
        // layout params are not applied to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below by hand rather than by the inflater, so the returned view is
        // always the layout root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_settings_update_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsUpdateUserInfoBinding bind(@NonNull View rootView) {
        int id;
        // Order is the first-name pair, the last-name pair, the save button, then the toolbar.
        // Example: a layout without lastNameEditText passes both first-name lookups, breaks with
        // id at R.id.lastNameEditText, and never searches the last three views.
        missingId: {
            id = R.id.firstNameEditText;
            // Searches only the children of rootView. A view under this ID of a class other than
            // TextInputEditText fails the assignment with ClassCastException rather than producing
            // null.
            TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstNameEditText == null) {
                break missingId;
            }

            id = R.id.firstNameTextInput;
            VoxxTextInputLayout firstNameTextInput = ViewBindings.findChildViewById(rootView, id);
            if (firstNameTextInput == null) {
                break missingId;
            }

            id = R.id.lastNameEditText;
            TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (lastNameEditText == null) {
                break missingId;
            }

            id = R.id.lastNameTextInput;
            VoxxTextInputLayout lastNameTextInput = ViewBindings.findChildViewById(rootView, id);
            if (lastNameTextInput == null) {
                break missingId;
            }

            id = R.id.saveChangesButtonButton;
            MaterialButton saveChangesButtonButton = ViewBindings.findChildViewById(rootView, id);
            if (saveChangesButtonButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Requires the layout's root element to be a ConstraintLayout; any other root fails
            // this cast.
            return new FragmentSettingsUpdateUserInfoBinding((ConstraintLayout) rootView,
                    firstNameEditText, firstNameTextInput, lastNameEditText, lastNameTextInput,
                    saveChangesButtonButton, toolbar);
        }
        // getResourceName converts the failed int ID into its full resource name for the exception
        // message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
