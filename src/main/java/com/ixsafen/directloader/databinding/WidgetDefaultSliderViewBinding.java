package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.ixsafen.directloader.R;

/**
 * Binding for widget_default_slider_view, rooted at the parent passed to inflate rather than at a
 * view of its own.
 */
public final class WidgetDefaultSliderViewBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or the view given to bind; getRoot returns it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView decreaseImageView;

    @NonNull
    public final AppCompatImageView increaseImageView;

    @NonNull
    public final Slider valueSlider;

    @NonNull
    public final TextView valueTextView;

    /**
     * Only bind calls this, and only after all four views were found.
     */
    private WidgetDefaultSliderViewBinding(@NonNull View rootView, @NonNull AppCompatImageView decreaseImageView, @NonNull AppCompatImageView increaseImageView, @NonNull Slider valueSlider, @NonNull TextView valueTextView) {
        this.rootView = rootView;
        this.decreaseImageView = decreaseImageView;
        this.increaseImageView = increaseImageView;
        this.valueSlider = valueSlider;
        this.valueTextView = valueTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Each call appends another set of these views to parent, so the IDs repeat if the same parent
     * is inflated into twice.
     */
    @NonNull
    public static WidgetDefaultSliderViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout cannot inflate without a parent; null is rejected before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views attach to parent itself, so bind finds them there.
        inflater.inflate(R.layout.widget_default_slider_view, parent);
        return bind(parent);
    }

    /**
     * Checks the four IDs in field order and reports only the first one missing.
     */
    @NonNull
    public static WidgetDefaultSliderViewBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the single throw below, with id holding the missing ID.
        missingId: {
            id = R.id.decreaseImageView;
            AppCompatImageView decreaseImageView = ViewBindings.findChildViewById(rootView, id);
            if (decreaseImageView == null) {
                break missingId;
            }

            id = R.id.increaseImageView;
            AppCompatImageView increaseImageView = ViewBindings.findChildViewById(rootView, id);
            if (increaseImageView == null) {
                break missingId;
            }

            id = R.id.valueSlider;
            // The lookup result is cast to the Material Slider on assignment. Another view class
            // under this ID throws ClassCastException rather than the missing-ID error.
            Slider valueSlider = ViewBindings.findChildViewById(rootView, id);
            if (valueSlider == null) {
                break missingId;
            }

            id = R.id.valueTextView;
            TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            return new WidgetDefaultSliderViewBinding(rootView, decreaseImageView, increaseImageView, valueSlider, valueTextView);
        }
        // A missing slider puts "<package>:id/valueSlider" in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
