package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

/**
 * Binding for widget_directloader_toast_view, rooted at the parent passed to inflate rather than at
 * a view of its own.
 */
public final class WidgetDirectloaderToastViewBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or the view given to bind; getRoot returns it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView countdownTextView;

    @NonNull
    public final ProgressBar scanningProgressBar;

    @NonNull
    public final TextView titleTextView;

    /**
     * Only bind calls this, once all three views were found, so none of the fields is null.
     */
    private WidgetDirectloaderToastViewBinding(@NonNull View rootView, @NonNull TextView countdownTextView, @NonNull ProgressBar scanningProgressBar, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.countdownTextView = countdownTextView;
        this.scanningProgressBar = scanningProgressBar;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A second call on the same parent adds another countdown, progress bar and title, so the IDs
     * repeat under parent.
     */
    @NonNull
    public static WidgetDirectloaderToastViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout cannot inflate without a parent; null is rejected before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views attach to parent itself, so bind finds them there.
        inflater.inflate(R.layout.widget_directloader_toast_view, parent);
        return bind(parent);
    }

    /**
     * Checks countdown, progress bar and title in that order and reports only the first one
     * missing.
     */
    @NonNull
    public static WidgetDirectloaderToastViewBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the single throw below, with id holding the missing ID.
        missingId: {
            id = R.id.countdownTextView;
            TextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
            if (countdownTextView == null) {
                break missingId;
            }

            id = R.id.scanningProgressBar;
            ProgressBar scanningProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (scanningProgressBar == null) {
                break missingId;
            }

            // R.id.titleTextView is shared with other layouts that use the name, so a view from
            // another layout under rootView may match.
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new WidgetDirectloaderToastViewBinding(rootView, countdownTextView, scanningProgressBar, titleTextView);
        }
        // A missing countdown is reported as "<package>:id/countdownTextView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
