/*
 * Binds the settings root layout to typed references for its thirteen named child views, so
 * callers reach them without searching the view tree. Both inflate overloads load
 * R.layout.fragment_settings_root and hand the root to bind. bind looks up every required child by
 * ID, throws at the first one it cannot find, and otherwise passes all of them to the private
 * constructor. The resulting object only stores final references and does no work after
 * construction. getRoot returns the same ConstraintLayout that bind received.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DefaultSettingsItemView;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;
import com.ixsafen.directloader.widget.InstallationOverviewItemView;

public final class FragmentSettingsRootBinding implements ViewBinding {
    /**
     * Root of the inflated tree, held privately and exposed only through getRoot. bind casts
     * whatever view it receives to ConstraintLayout before it is stored here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DefaultSettingsItemView accountItemView;

    @NonNull
    public final DefaultSettingsItemView acknowledgementsItemView;

    @NonNull
    public final LinearLayout appInfoSection;

    @NonNull
    public final DefaultSettingsItemView appSettingsItemView;

    /**
     * Unlike the other item fields this one is an InstallationOverviewItemView, so the view under
     * R.id.appVersionItemView must be of that class for bind to succeed.
     */
    @NonNull
    public final InstallationOverviewItemView appVersionItemView;

    @NonNull
    public final DefaultSettingsItemView countryOrRegionItemView;

    /**
     * A container field that bind requires like every other field, so a layout without
     * R.id.debugSection makes bind throw.
     */
    @NonNull
    public final LinearLayout debugSection;

    @NonNull
    public final MaterialButton logoutButton;

    @NonNull
    public final DefaultSettingsItemView privacyPolicyItemView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final DefaultSettingsItemView supportItemView;

    @NonNull
    public final DefaultSettingsItemView termsAndConditionsItemView;

    @NonNull
    public final DirectLoaderToolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The constructor just stores the references.
     */
    private FragmentSettingsRootBinding(@NonNull ConstraintLayout rootView,
            @NonNull DefaultSettingsItemView accountItemView,
            @NonNull DefaultSettingsItemView acknowledgementsItemView,
            @NonNull LinearLayout appInfoSection,
            @NonNull DefaultSettingsItemView appSettingsItemView,
            @NonNull InstallationOverviewItemView appVersionItemView,
            @NonNull DefaultSettingsItemView countryOrRegionItemView,
            @NonNull LinearLayout debugSection, @NonNull MaterialButton logoutButton,
            @NonNull DefaultSettingsItemView privacyPolicyItemView,
            @NonNull ScrollView scrollView, @NonNull DefaultSettingsItemView supportItemView,
            @NonNull DefaultSettingsItemView termsAndConditionsItemView,
            @NonNull DirectLoaderToolbar toolbar) {
        this.rootView = rootView;
        this.accountItemView = accountItemView;
        this.acknowledgementsItemView = acknowledgementsItemView;
        this.appInfoSection = appInfoSection;
        this.appSettingsItemView = appSettingsItemView;
        this.appVersionItemView = appVersionItemView;
        this.countryOrRegionItemView = countryOrRegionItemView;
        this.debugSection = debugSection;
        this.logoutButton = logoutButton;
        this.privacyPolicyItemView = privacyPolicyItemView;
        this.scrollView = scrollView;
        this.supportItemView = supportItemView;
        this.termsAndConditionsItemView = termsAndConditionsItemView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's layout params are not resolved against any
     * container and the returned view is not attached anywhere.
     */
    @NonNull
    public static FragmentSettingsRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false, so the parent only supplies layout params. Attaching is
        // then done by hand below, which keeps the returned view the layout's own root rather than
        // the parent.
        View root = inflater.inflate(R.layout.fragment_settings_root, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsRootBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed.
        int id;
        // Each failed lookup breaks out past the return to the throw below, so lookups run in
        // field order and stop at the first missing view. Example: if accountItemView is found but
        // acknowledgementsItemView is not, id is left at R.id.acknowledgementsItemView. None of
        // the later IDs are searched, and the exception names that view.
        missingId: {
            id = R.id.accountItemView;
            // findChildViewById searches the children of rootView, not rootView itself. Its
            // generic result is checked against the declared type on assignment, so a view with
            // this ID but another class throws ClassCastException instead of giving null.
            DefaultSettingsItemView accountItemView = ViewBindings.findChildViewById(rootView, id);
            if (accountItemView == null) {
                break missingId;
            }

            id = R.id.acknowledgementsItemView;
            DefaultSettingsItemView acknowledgementsItemView = ViewBindings.findChildViewById(rootView, id);
            if (acknowledgementsItemView == null) {
                break missingId;
            }

            id = R.id.appInfoSection;
            LinearLayout appInfoSection = ViewBindings.findChildViewById(rootView, id);
            if (appInfoSection == null) {
                break missingId;
            }

            id = R.id.appSettingsItemView;
            DefaultSettingsItemView appSettingsItemView = ViewBindings.findChildViewById(rootView, id);
            if (appSettingsItemView == null) {
                break missingId;
            }

            id = R.id.appVersionItemView;
            InstallationOverviewItemView appVersionItemView = ViewBindings.findChildViewById(rootView, id);
            if (appVersionItemView == null) {
                break missingId;
            }

            id = R.id.countryOrRegionItemView;
            DefaultSettingsItemView countryOrRegionItemView = ViewBindings.findChildViewById(rootView, id);
            if (countryOrRegionItemView == null) {
                break missingId;
            }

            id = R.id.debugSection;
            LinearLayout debugSection = ViewBindings.findChildViewById(rootView, id);
            if (debugSection == null) {
                break missingId;
            }

            id = R.id.logoutButton;
            MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.privacyPolicyItemView;
            DefaultSettingsItemView privacyPolicyItemView = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyItemView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.supportItemView;
            DefaultSettingsItemView supportItemView = ViewBindings.findChildViewById(rootView, id);
            if (supportItemView == null) {
                break missingId;
            }

            id = R.id.termsAndConditionsItemView;
            DefaultSettingsItemView termsAndConditionsItemView = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditionsItemView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout. Any other root
            // type fails here, after all the children were already found.
            return new FragmentSettingsRootBinding((ConstraintLayout) rootView, accountItemView,
                    acknowledgementsItemView, appInfoSection, appSettingsItemView,
                    appVersionItemView, countryOrRegionItemView, debugSection, logoutButton,
                    privacyPolicyItemView, scrollView, supportItemView, termsAndConditionsItemView,
                    toolbar);
        }
        // Reached only through a break. getResourceName turns the int ID into its full resource
        // name, so the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
