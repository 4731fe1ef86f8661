package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.voxxuishared.widget.GradientLineSeparator;

/**
 * Binding for widget_default_processing_item_progress, rooted at the parent passed to inflate rather
 * than at a view of its own.
 */
public final class WidgetDefaultProcessingItemProgressBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or the view given to bind. getRoot returns it, so the
     * root also contains any other children that view already had.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView leftImageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final GradientLineSeparator separatorView;

    @NonNull
    public final AppCompatImageView statusImageView;

    @NonNull
    public final FrameLayout statusLayout;

    @NonNull
    public final AppCompatImageView statusProgressImageView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Only bind calls this, after every lookup has succeeded, so none of the public fields is ever
     * null.
     */
    private WidgetDefaultProcessingItemProgressBinding(@NonNull View rootView, @NonNull AppCompatImageView leftImageView, @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout, @NonNull GradientLineSeparator separatorView, @NonNull AppCompatImageView statusImageView, @NonNull FrameLayout statusLayout, @NonNull AppCompatImageView statusProgressImageView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.leftImageView = leftImageView;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.separatorView = separatorView;
        this.statusImageView = statusImageView;
        this.statusLayout = statusLayout;
        this.statusProgressImageView = statusProgressImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Each call adds a fresh set of this layout's views to parent. After a second call on the same
     * parent, the IDs are no longer unique there, and bind may return views from the earlier set.
     */
    @NonNull
    public static WidgetDefaultProcessingItemProgressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout cannot inflate without a parent; null is rejected before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views attach to parent itself, so bind finds them there.
        inflater.inflate(R.layout.widget_default_processing_item_progress, parent);
        return bind(parent);
    }

    /**
     * Lookups run in field order and stop at the first absent ID, so when several views are
     * missing only the first is reported.
     */
    @NonNull
    public static WidgetDefaultProcessingItemProgressBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the single throw below, with id holding the missing ID.
        missingId: {
            id = R.id.leftImageView;
            AppCompatImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
            if (leftImageView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.separatorView;
            // The found view is cast to GradientLineSeparator on assignment. A view with this ID
            // of another class throws ClassCastException here instead of the missing-ID error.
            GradientLineSeparator separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.statusImageView;
            AppCompatImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
            if (statusImageView == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            FrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.statusProgressImageView;
            AppCompatImageView statusProgressImageView = ViewBindings.findChildViewById(rootView, id);
            if (statusProgressImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new WidgetDefaultProcessingItemProgressBinding(rootView, leftImageView, progressBar, progressLayout, separatorView, statusImageView, statusLayout, statusProgressImageView, titleTextView);
        }
        // For a missing progress bar this gives a name such as "<package>:id/progressBar", which
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
