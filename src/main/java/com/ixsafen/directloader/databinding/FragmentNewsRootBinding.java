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
import com.ixsafen.voxxuishared.widget.FullPageLoadingView;

/**
 * Binds R.layout.fragment_news_root: the news list and the loading view laid over it.
 */
public final class FragmentNewsRootBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FullPageLoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only bind calls this, after both views were found, so neither field is null.
     */
    private FragmentNewsRootBinding(@NonNull ConstraintLayout rootView, @NonNull FullPageLoadingView loadingView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes produce no layout params until a
     * container adds the view.
     */
    @NonNull
    public static FragmentNewsRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent only for layout params; attaching is done separately.
        View root = inflater.inflate(R.layout.fragment_news_root, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's descendants for each ID. A renamed or removed view throws
     * NullPointerException here with its name.
     */
    @NonNull
    public static FragmentNewsRootBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the single throw below, with id holding the missing ID.
        missingId: {
            // The order only affects which missing ID is reported first.
            id = R.id.loadingView;
            FullPageLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentNewsRootBinding((ConstraintLayout) rootView, loadingView, recyclerView);
        }
        // The name reads package:id/name, for example ending in id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
