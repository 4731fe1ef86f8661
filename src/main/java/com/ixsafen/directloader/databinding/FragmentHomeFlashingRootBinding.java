package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsafen.directloader.R;

/**
 * Binds R.layout.fragment_home_flashing_root. No child is bound: the dashboard base class finds the
 * layout's RecyclerView itself.
 */
public final class FragmentHomeFlashingRootBinding implements ViewBinding {
    /**
     * The only view held, so no child lookup can fail.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentHomeFlashingRootBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root's layout_ attributes produce no layout params.
     */
    @NonNull
    public static FragmentHomeFlashingRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeFlashingRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent only for layout params; attaching is done separately.
        View root = inflater.inflate(R.layout.fragment_home_flashing_root, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeFlashingRootBinding bind(@NonNull View rootView) {
        // No child is bound, so only the root needs a null check.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new FragmentHomeFlashingRootBinding((ConstraintLayout) rootView);
    }
}
