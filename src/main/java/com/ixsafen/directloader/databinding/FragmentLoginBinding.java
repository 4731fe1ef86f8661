package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixsafen.directloader.R;
import com.ixsafen.voxxuishared.widget.FullPageLoadingView;
import com.ixsafen.voxxuishared.widget.VoxxTextInputLayout;

/**
 * Binds R.layout.fragment_login: the two text inputs with their edit texts, the links, the login button and
 * the full page loading view laid over the form.
 */
public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Private; exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView forgotPasswordTextView;

    /**
     * Bound like every other view, so the layout must contain it even while it is hidden.
     */
    @NonNull
    public final FullPageLoadingView loadingView;

    @NonNull
    public final MaterialButton loginButton;

    /**
     * Holds the typed password; passwordTextInput is the input layout around it.
     */
    @NonNull
    public final TextInputEditText passwordEditText;

    @NonNull
    public final VoxxTextInputLayout passwordTextInput;

    @NonNull
    public final TextView selectCountryRegionTextView;

    @NonNull
    public final TextInputEditText usernameEditText;

    @NonNull
    public final VoxxTextInputLayout usernameTextInput;

    /**
     * Only bind calls this, once all eight views were found, so every field is non-null.
     */
    private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView forgotPasswordTextView, @NonNull FullPageLoadingView loadingView, @NonNull MaterialButton loginButton, @NonNull TextInputEditText passwordEditText, @NonNull VoxxTextInputLayout passwordTextInput, @NonNull TextView selectCountryRegionTextView, @NonNull TextInputEditText usernameEditText, @NonNull VoxxTextInputLayout usernameTextInput) {
        this.rootView = rootView;
        this.forgotPasswordTextView = forgotPasswordTextView;
        this.loadingView = loadingView;
        this.loginButton = loginButton;
        this.passwordEditText = passwordEditText;
        this.passwordTextInput = passwordTextInput;
        this.selectCountryRegionTextView = selectCountryRegionTextView;
        this.usernameEditText = usernameEditText;
        this.usernameTextInput = usernameTextInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes give no layout params until a
     * container adds the view.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent only for layout params; attaching is done separately.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every ID is looked up among rootView's descendants. A layout that drops or renames any of
     * the eight views throws NullPointerException here with that view's name, not later where the
     * field is used.
     */
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the single throw below, with id holding the missing ID.
        missingId: {
            // The order only decides which missing ID is named when several are absent.
            id = R.id.forgotPasswordTextView;
            TextView forgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordTextView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            FullPageLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.loginButton;
            MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.passwordEditText;
            TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.passwordTextInput;
            VoxxTextInputLayout passwordTextInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordTextInput == null) {
                break missingId;
            }

            id = R.id.selectCountryRegionTextView;
            TextView selectCountryRegionTextView = ViewBindings.findChildViewById(rootView, id);
            if (selectCountryRegionTextView == null) {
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

            // rootView must be a ConstraintLayout, or this throws ClassCastException.
            return new FragmentLoginBinding((ConstraintLayout) rootView, forgotPasswordTextView, loadingView, loginButton, passwordEditText, passwordTextInput, selectCountryRegionTextView, usernameEditText, usernameTextInput);
        }
        // The name has the form package:id/name, for example ending in id/loginButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
