/*
 * Binds the views of an inflated web-page layout to typed fields. The inflate methods load the
 * layout, optionally attach it to a parent, and pass the root to bind. bind looks up each required
 * child by id and either returns a binding holding them or throws naming the first missing id. The
 * root is cast to LinearLayout and also exposed as llWeb, so the layout's root must be a
 * LinearLayout.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.BrowserView;
import com.ellazo.zd.ui.view.StatusLayout;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusLayout layoutStatus;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final ProgressBar pbBrowserProgress;

  @NonNull
  public final BrowserView webView;

  /**
   * Private, so instances come only from bind, after each required view has been found.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull StatusLayout layoutStatus,
      @NonNull LinearLayout llWeb, @NonNull ProgressBar pbBrowserProgress,
      @NonNull BrowserView webView) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.llWeb = llWeb;
    this.pbBrowserProgress = pbBrowserProgress;
    this.webView = webView;
  }

  /**
   * Returns the layout root, which is the same object as llWeb.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view manually below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_status;
      StatusLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      // llWeb is the root itself rather than a child lookup, so no missing-id check applies to it.
      LinearLayout llWeb = (LinearLayout) rootView;

      id = R.id.pb_browser_progress;
      ProgressBar pbBrowserProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbBrowserProgress == null) {
        break missingId;
      }

      id = R.id.web_view;
      BrowserView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, layoutStatus, llWeb, pbBrowserProgress,
          webView);
    }
    // Reached only through a break, so id still holds the id that failed lookup; it is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
