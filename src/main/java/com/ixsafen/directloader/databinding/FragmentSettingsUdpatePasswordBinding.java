/*
 * Binds the fragment_settings_udpate_password layout to typed references: three pairs of an edit
 * text and an input layout (current, new and confirm password), plus the toolbar and the update
 * confirmation button. inflate loads the layout and passes its root to bind. bind finds the eight
 * views in field order, throws naming the first missing ID, and otherwise constructs the holder.
 * Nothing here reads or checks any text; the fields only give callers direct access to the views.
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

public final class FragmentSettingsUdpatePasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each edit text and its input layout are separate fields with separate IDs. Both members of a
     * pair must exist in the layout, and finding one says nothing about the other.
     */
    @NonNull
    public final TextInputEditText confirmNewPasswordEditText;

    @NonNull
    public final VoxxTextInputLayout confirmNewPasswordTextInput;

    @NonNull
    public final TextInputEditText currentPasswordEditText;

    @NonNull
    public final VoxxTextInputLayout currentPasswordTextInput;

    @NonNull
    public final TextInputEditText newPasswordEditText;

    @NonNull
    public final VoxxTextInputLayout newPasswordTextInput;

    @NonNull
    public final DirectLoaderToolbar toolbar;

    @NonNull
    public final MaterialButton updateConfirmationButton;

    /**
     * Private and reached only from bind after all eight lookups succeeded, so no field is ever
     * null.
     */
    private FragmentSettingsUdpatePasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText confirmNewPasswordEditText,
            @NonNull VoxxTextInputLayout confirmNewPasswordTextInput,
            @NonNull TextInputEditText currentPasswordEditText,
            @NonNull VoxxTextInputLayout currentPasswordTextInput,
            @NonNull TextInputEditText newPasswordEditText,
            @NonNull VoxxTextInputLayout newPasswordTextInput,
            @NonNull DirectLoaderToolbar toolbar,
            @NonNull MaterialButton updateConfirmationButton) {
        this.rootView = rootView;
        this.confirmNewPasswordEditText = confirmNewPasswordEditText;
        this.confirmNewPasswordTextInput = confirmNewPasswordTextInput;
        this.currentPasswordEditText = currentPasswordEditText;
        this.currentPasswordTextInput = currentPasswordTextInput;
        this.newPasswordEditText = newPasswordEditText;
        this.newPasswordTextInput = newPasswordTextInput;
        this.toolbar = toolbar;
        this.updateConfirmationButton = updateConfirmationButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsUdpatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsUdpatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. It is attached manually
        // afterwards and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_settings_udpate_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsUdpatePasswordBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so the throw after it can still name the lookup that
        // failed.
        int id;
        // Lookups run through the confirm pair, the current pair, the new pair, then the toolbar
        // and the button. Example: if only currentPasswordTextInput is absent, three views are
        // found first, the break leaves id at R.id.currentPasswordTextInput, and the remaining
        // four views are never searched.
        missingId: {
            id = R.id.confirmNewPasswordEditText;
            // Returns the first match found among the root's children, in child order. The
            // assignment checks the result against TextInputEditText, so another view class under
            // this ID throws instead of yielding null.
            TextInputEditText confirmNewPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (confirmNewPasswordEditText == null) {
                break missingId;
            }

            id = R.id.confirmNewPasswordTextInput;
            VoxxTextInputLayout confirmNewPasswordTextInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmNewPasswordTextInput == null) {
                break missingId;
            }

            id = R.id.currentPasswordEditText;
            TextInputEditText currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (currentPasswordEditText == null) {
                break missingId;
            }

            id = R.id.currentPasswordTextInput;
            VoxxTextInputLayout currentPasswordTextInput = ViewBindings.findChildViewById(rootView, id);
            if (currentPasswordTextInput == null) {
                break missingId;
            }

            id = R.id.newPasswordEditText;
            TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordEditText == null) {
                break missingId;
            }

            id = R.id.newPasswordTextInput;
            VoxxTextInputLayout newPasswordTextInput = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordTextInput == null) {
                break missingId;
            }

            id = R.id.toolbar;
            DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.updateConfirmationButton;
            MaterialButton updateConfirmationButton = ViewBindings.findChildViewById(rootView, id);
            if (updateConfirmationButton == null) {
                break missingId;
            }

            // The root handed to bind must be a ConstraintLayout, or this cast throws after every
            // child lookup has already succeeded.
            return new FragmentSettingsUdpatePasswordBinding((ConstraintLayout) rootView,
                    confirmNewPasswordEditText, confirmNewPasswordTextInput,
                    currentPasswordEditText, currentPasswordTextInput, newPasswordEditText,
                    newPasswordTextInput, toolbar, updateConfirmationButton);
        }
        // Only reached after a break. The exception carries the full resource name of the missing
        // ID, so no partly filled holder ever escapes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
