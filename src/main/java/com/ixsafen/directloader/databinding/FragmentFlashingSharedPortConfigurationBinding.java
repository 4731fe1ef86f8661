/*
 * Gives typed access to the fragment_flashing_shared_port_configuration layout, a ConstraintLayout
 * root. It holds a RecyclerView, a title TextView and a warning TextView, footer and warning
 * ConstraintLayouts, and a MaterialButton kept in the field portInfoTextView. The two inflate
 * overloads build the tree and delegate to bind, which resolves six children by id in a fixed
 * order and throws on the first one that is absent. Fields are final and set only in the private
 * constructor.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;

public final class FragmentFlashingSharedPortConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Typed MaterialButton; if the view with this id in the layout is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton portInfoTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout warningLayout;

  @NonNull
  public final TextView warningTextView;

  private FragmentFlashingSharedPortConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footerLayout, @NonNull MaterialButton portInfoTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout warningLayout, @NonNull TextView warningTextView) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.portInfoTextView = portInfoTextView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.warningLayout = warningLayout;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingSharedPortConfigurationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingSharedPortConfigurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent while
    // returning the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_flashing_shared_port_configuration, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingSharedPortConfigurationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup updates id first; a null result breaks out of the labeled block, so the
      // constructor is skipped and the exception names that id. A rootView that is not a ViewGroup
      // makes this first lookup return null.
      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.portInfoTextView;
      MaterialButton portInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (portInfoTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      ConstraintLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warningTextView;
      TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentFlashingSharedPortConfigurationBinding((ConstraintLayout) rootView,
          footerLayout, portInfoTextView, recyclerView, titleTextView, warningLayout,
          warningTextView);
    }
    // Example: footerLayout and portInfoTextView are found but recyclerView is absent, which
    // leaves id at R.id.recyclerView, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
