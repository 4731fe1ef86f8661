/*
 * Exposes the views of the fragment_flashing_shared_key_2_go_processing layout: a ConstraintLayout
 * root, an info ConstraintLayout, and four DefaultProcessingItemProgressItemView views named for
 * initializing, waiting, generating key and finalizing. Both inflate overloads end in bind, which
 * looks up the five children by id. bind stops at the first missing one with a
 * NullPointerException and otherwise builds an instance whose fields never change.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.directloader.R;
import com.ixsafen.directloader.widget.DefaultProcessingItemProgressItemView;

public final class FragmentFlashingSharedKey2GoProcessingBinding implements ViewBinding {
  /**
   * Not exposed as a field; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultProcessingItemProgressItemView finalizingStatusView;

  @NonNull
  public final DefaultProcessingItemProgressItemView generatingKeyStatusView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final DefaultProcessingItemProgressItemView initializingStatusView;

  @NonNull
  public final DefaultProcessingItemProgressItemView waitingStatusView;

  private FragmentFlashingSharedKey2GoProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultProcessingItemProgressItemView finalizingStatusView,
      @NonNull DefaultProcessingItemProgressItemView generatingKeyStatusView,
      @NonNull ConstraintLayout infoLayout,
      @NonNull DefaultProcessingItemProgressItemView initializingStatusView,
      @NonNull DefaultProcessingItemProgressItemView waitingStatusView) {
    this.rootView = rootView;
    this.finalizingStatusView = finalizingStatusView;
    this.generatingKeyStatusView = generatingKeyStatusView;
    this.infoLayout = infoLayout;
    this.initializingStatusView = initializingStatusView;
    this.waitingStatusView = waitingStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoProcessingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoProcessingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root even when
    // a parent is given; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_flashing_shared_key_2_go_processing, parent, false);
    // Attachment is done by hand; attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashingSharedKey2GoProcessingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order only decides which id the error names when several views are missing,
      // since the first miss wins and the remaining lookups never run.
      id = R.id.finalizingStatusView;
      DefaultProcessingItemProgressItemView finalizingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (finalizingStatusView == null) {
        break missingId;
      }

      id = R.id.generatingKeyStatusView;
      DefaultProcessingItemProgressItemView generatingKeyStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generatingKeyStatusView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.initializingStatusView;
      DefaultProcessingItemProgressItemView initializingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (initializingStatusView == null) {
        break missingId;
      }

      id = R.id.waitingStatusView;
      DefaultProcessingItemProgressItemView waitingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (waitingStatusView == null) {
        break missingId;
      }

      // Four parameters share the type DefaultProcessingItemProgressItemView, so passing two of
      // them in swapped order would still compile but bind the wrong views; keep this order
      // matched to the constructor.
      return new FragmentFlashingSharedKey2GoProcessingBinding((ConstraintLayout) rootView,
          finalizingStatusView, generatingKeyStatusView, infoLayout, initializingStatusView,
          waitingStatusView);
    }
    // Only reachable through a break, with id set to the first absent view; for example, a missing
    // infoLayout after both earlier status views were found reports R.id.infoLayout's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
