/*
 * Binds the fragment_flashing_ds_family_bus_scanner layout to typed references under its
 * ConstraintLayout root. inflate creates the tree from the layout resource and hands the root to
 * bind. bind resolves each of the seven children by ID before calling the private constructor, so
 * a binding exists only when all of them are present. A missing child makes bind throw a
 * NullPointerException naming that child's resource instead.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DirectLoaderToastView;

public final class FragmentFlashingDsFamilyBusScannerBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout, so callers reach the root without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final TextView noSensorsFoundTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DirectLoaderToastView scanningToast;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  /**
   * Only bind reaches this constructor, and only after all seven lookups returned non-null views.
   */
  private FragmentFlashingDsFamilyBusScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull LinearLayout footerLayout,
      @NonNull TextView footerTextView, @NonNull TextView noSensorsFoundTextView,
      @NonNull RecyclerView recyclerView, @NonNull DirectLoaderToastView scanningToast,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.footerLayout = footerLayout;
    this.footerTextView = footerTextView;
    this.noSensorsFoundTextView = noSensorsFoundTextView;
    this.recyclerView = recyclerView;
    this.scanningToast = scanningToast;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingDsFamilyBusScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the caller must attach getRoot() itself, and the
    // root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingDsFamilyBusScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent while
    // still returning the root rather than parent.
    View root = inflater.inflate(R.layout.fragment_flashing_ds_family_bus_scanner, parent, false);
    // parent must be non-null when attachToParent is true; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. It is cast to ConstraintLayout only after
   * the lookups, so a different root type fails with ClassCastException even when every child is
   * found.
   */
  @NonNull
  public static FragmentFlashingDsFamilyBusScannerBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Breaking out leaves id set to the lookup that failed. For example, if only
    // swipeToRefreshLayout is absent, the six earlier lookups succeed and the message names
    // swipeToRefreshLayout.
    missingId: {
      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerTextView;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.noSensorsFoundTextView;
      TextView noSensorsFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noSensorsFoundTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scanningToast;
      DirectLoaderToastView scanningToast = ViewBindings.findChildViewById(rootView, id);
      if (scanningToast == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      return new FragmentFlashingDsFamilyBusScannerBinding((ConstraintLayout) rootView, doneButton,
          footerLayout, footerTextView, noSensorsFoundTextView, recyclerView, scanningToast,
          swipeToRefreshLayout);
    }
    // getResourceName maps the id back to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
