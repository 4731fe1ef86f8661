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

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DirectLoaderToolbar;

/**
 * Binds R.layout.fragment_news_detail: the toolbar showing the title and the WebView showing the article.
 */
public final class FragmentNewsDetailBinding implements ViewBinding {
    /**
     * Private; reached through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DirectLoaderToolbar toolbar;

    @NonNull
    public final WebView webView;

    /**
     * Called only from bind after both views were found, so neither field is null.
     */
    private FragmentNewsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull DirectLoaderToolbar toolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes give no layout params until a container adds
     * the view.
     */
    @NonNull
    public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent only for layout params; attaching is done separately.
        View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each ID among rootView's descendants and throws NullPointerException naming the first
     * one that is absent.
     */
    @NonNull
    public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the single throw below, with id holding the missing ID.
        missingId: {
            id = R.id.toolbar;
            DirectLoaderToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this throws ClassCastException.
            return new FragmentNewsDetailBinding((ConstraintLayout) rootView, toolbar, webView);
        }
        // Yields package:id/name, for example ending in id/webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
