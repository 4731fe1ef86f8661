/*
 * Holds typed references to the loading overlay, the PDF renderer and the WebView of the
 * fragment_base_web_view layout, whose root is a ConstraintLayout. Both inflate overloads end in
 * bind, which finds each child by id and either builds the holder or throws, naming the first id
 * it could not find. Callers then read the public fields and use getRoot as the view to show.
 */
package com.ixsafen.directloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rajat.pdfviewer.PdfRendererView;
import com.ixsafen.directloader.R;
import com.ixsafen.voxxuishared.widget.FullPageLoadingView;

public final class FragmentBaseWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FullPageLoadingView fullPageLoadingView;

  @NonNull
  public final PdfRendererView pdfViewer;

  @NonNull
  public final WebView webView;

  private FragmentBaseWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FullPageLoadingView fullPageLoadingView, @NonNull PdfRendererView pdfViewer,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.fullPageLoadingView = fullPageLoadingView;
    this.pdfViewer = pdfViewer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand on the next lines, so a true
    // attachToParent needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_base_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is left at the first lookup that returns null, and id still holds that
    // lookup's id for the error message after the block. For example, a layout without pdfViewer
    // fails at the second check and reports pdfViewer, and webView is never looked up.
    missingId: {
      id = R.id.fullPageLoadingView;
      FullPageLoadingView fullPageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fullPageLoadingView == null) {
        break missingId;
      }

      id = R.id.pdfViewer;
      PdfRendererView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the cast throws ClassCastException if the
      // given view is not a ConstraintLayout.
      return new FragmentBaseWebViewBinding((ConstraintLayout) rootView, fullPageLoadingView,
          pdfViewer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
