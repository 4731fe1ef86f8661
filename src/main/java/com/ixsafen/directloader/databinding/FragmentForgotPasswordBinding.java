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
import com.ixsafen.voxxuishared.widget.VoxxTextInputLayout;

/**
 * Binds R.layout.fragment_forgot_password: the username input and the send button.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
    /**
     * Private; getRoot is the only way to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton sendButton;

    @NonNull
    public final TextInputEditText usernameEditText;

    @NonNull
    public final VoxxTextInputLayout usernameTextInput;

    /**
     * Reached only from bind once all three views were found, so no field is null.
     */
    private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton sendButton, @NonNull TextInputEditText usernameEditText, @NonNull VoxxTextInputLayout usernameTextInput) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.usernameEditText = usernameEditText;
        this.usernameTextInput = usernameTextInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root's layout_ attributes are not turned into layout params
     * until a container adds the view.
     */
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent only for layout params; attaching is done separately.
        View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's descendants for each ID. If the layout loses or renames one of these
     * views, this throws NullPointerException with its name.
     */
    @NonNull
    public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the single throw below, with id holding the missing ID.
        missingId: {
            // Order matters only for which missing ID gets reported first.
            id = R.id.sendButton;
            MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.usernameEditText;
            TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
            if (usernameEditText == null) {
                break missingId;
            }

            id = R.id.usernameTextInput;
            VoxxTextInputLayout usernameTextInput = ViewBindings.findChildViewById(rootView, id);
            if (usernameTextInput == null) {
                break missingId;
            }

            // Throws ClassCastException when the layout root is not a ConstraintLayout.
            return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, sendButton, usernameEditText, usernameTextInput);
        }
        // Yields package:id/name, for example ending in id/usernameEditText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
