package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;

/**
 * Binds R.layout.fragment_nvfs_entry_detail: the variable name, its value as hex and as a string, and
 * the save and delete buttons.
 */
public final class FragmentNvfsEntryDetailBinding implements ViewBinding {
    /**
     * Private; callers use getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final EditText hexValueEditText;

    @NonNull
    public final TextView nvfsVariableTextView;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final EditText stringValueEditText;

    /**
     * Reached only from bind once all five views were found, so every field is non-null.
     */
    private FragmentNvfsEntryDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton deleteButton, @NonNull EditText hexValueEditText, @NonNull TextView nvfsVariableTextView, @NonNull MaterialButton saveButton, @NonNull EditText stringValueEditText) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.hexValueEditText = hexValueEditText;
        this.nvfsVariableTextView = nvfsVariableTextView;
        this.saveButton = saveButton;
        this.stringValueEditText = stringValueEditText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated without a parent, so the root's layout_ attributes produce no layout params until a
     * container adds the view.
     */
    @NonNull
    public static FragmentNvfsEntryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNvfsEntryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent only for layout params; attaching is done separately.
        View root = inflater.inflate(R.layout.fragment_nvfs_entry_detail, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each of the five IDs among rootView's descendants. If the layout drops or renames
     * one, this throws NullPointerException naming it, rather than failing later where the field
     * is used.
     */
    @NonNull
    public static FragmentNvfsEntryDetailBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the single throw below, with id holding the missing ID.
        missingId: {
            // The order only decides which missing ID is named when more than one is absent.
            id = R.id.deleteButton;
            MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.hexValueEditText;
            EditText hexValueEditText = ViewBindings.findChildViewById(rootView, id);
            if (hexValueEditText == null) {
                break missingId;
            }

            id = R.id.nvfsVariableTextView;
            TextView nvfsVariableTextView = ViewBindings.findChildViewById(rootView, id);
            if (nvfsVariableTextView == null) {
                break missingId;
            }

            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.stringValueEditText;
            EditText stringValueEditText = ViewBindings.findChildViewById(rootView, id);
            if (stringValueEditText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this throws ClassCastException.
            return new FragmentNvfsEntryDetailBinding((ConstraintLayout) rootView, deleteButton, hexValueEditText, nvfsVariableTextView, saveButton, stringValueEditText);
        }
        // Gives package:id/name, for example ending in id/saveButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
