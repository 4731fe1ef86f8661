/*
 * Binds the terms-and-conditions layout to typed references for its close button, content and
 * footer layouts, WebView and toolbar. inflate loads
 * R.layout.fragment_settings_terms_and_conditions and hands the root to bind. bind looks the five
 * views up in field order, throws for the first one absent, and otherwise returns a holder whose
 * fields never change.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;

public final class FragmentSettingsTermsAndConditionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final FrameLayout contentLayout;

    /**
     * Same type as the root, but a separate child found by R.id.footerLayout. bind's lookups
     * search only below the root, so the root itself can never fill this field.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * The binding only holds this WebView. Loading content into it and configuring it are left to
     * whoever uses the binding.
     */
    @NonNull
    public final WebView termsAndConditionsWebView;

    @NonNull
    public final DirectLoaderToolbar toolbar;

    private FragmentSettingsTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton closeButton, @NonNull FrameLayout contentLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull WebView termsAndConditionsWebView, @NonNull DirectLoaderToolbar toolbar) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.termsAndConditionsWebView = termsAndConditionsWebView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding by hand keeps the returned view the layout
        // root. parent may be null only while attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_settings_terms_and_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsTermsAndConditionsBinding bind(@NonNull View rootView) {
        int id;
        // Each null check jumps out of this block, skipping the constructor, and id keeps the last
        // ID tried. Example: if closeButton and contentLayout are found but footerLayout is
        // missing, id is left at R.id.footerLayout, and the WebView and toolbar are never looked
        // up.
        missingId: {
            id = R.id.closeButton;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.termsAndConditionsWebView;
            WebView termsAndConditionsWebView = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditionsWebView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentSettingsTermsAndConditionsBinding((ConstraintLayout) rootView,
                    closeButton, contentLayout, footerLayout, termsAndConditionsWebView, toolbar);
        }
        // Builds the message from the resource name of the failed ID, so the exception states
        // which view the layout lacks rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
