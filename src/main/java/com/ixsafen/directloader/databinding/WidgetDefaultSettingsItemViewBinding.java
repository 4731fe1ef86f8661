package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;

/**
 * Binding for widget_default_settings_item_view, rooted at the parent passed to inflate rather than
 * at a view of its own.
 */
public final class WidgetDefaultSettingsItemViewBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or the view given to bind, and is what getRoot returns.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView leftImageView;

    @NonNull
    public final AppCompatImageView rightImageView;

    @NonNull
    public final TextView subTitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView valueTextView;

    /**
     * Reached only from bind once all five views were found, so no field is null.
     */
    private WidgetDefaultSettingsItemViewBinding(@NonNull View rootView, @NonNull AppCompatImageView leftImageView, @NonNull AppCompatImageView rightImageView, @NonNull TextView subTitleTextView, @NonNull TextView titleTextView, @NonNull TextView valueTextView) {
        this.rootView = rootView;
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.subTitleTextView = subTitleTextView;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Calling this twice on one parent adds the layout's views twice, leaving duplicate IDs under
     * parent.
     */
    @NonNull
    public static WidgetDefaultSettingsItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout cannot inflate without a parent; null is rejected before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views attach to parent itself, so bind finds them there.
        inflater.inflate(R.layout.widget_default_settings_item_view, parent);
        return bind(parent);
    }

    /**
     * Stops at the first of the five IDs that has no view, in the order the fields are declared.
     */
    @NonNull
    public static WidgetDefaultSettingsItemViewBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the single throw below, with id holding the missing ID.
        missingId: {
            id = R.id.leftImageView;
            AppCompatImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
            if (leftImageView == null) {
                break missingId;
            }

            id = R.id.rightImageView;
            AppCompatImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
            if (rightImageView == null) {
                break missingId;
            }

            id = R.id.subTitleTextView;
            TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTextView == null) {
                break missingId;
            }

            // R.id.titleTextView is one ID shared by every layout that names a view titleTextView.
            // If rootView also holds such a layout, this may return that layout's view.
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.valueTextView;
            TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            return new WidgetDefaultSettingsItemViewBinding(rootView, leftImageView, rightImageView, subTitleTextView, titleTextView, valueTextView);
        }
        // A missing subtitle, for example, is reported as "<package>:id/subTitleTextView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
