/*
 * Binds layout_status to typed fields: a FrameLayout root holding a ContentLoadingProgressBar, an
 * ImageView, a ShapeButton, a SmartTextView and a LinearLayout. Inflating and binding an existing
 * view both end in bind, which checks the five children in a fixed order and returns an instance
 * only when all exist. A missing child makes bind throw with that child's resource name, so a
 * returned binding never holds a null child.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.SmartTextView;
import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeButton;

public final class LayoutStatusBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the FrameLayout only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar contentLoading;

  @NonNull
  public final ImageView ivError;

  /**
   * Typed as ShapeButton, so the view with id iv_status_retry must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeButton ivStatusRetry;

  /**
   * Likewise, the view with id iv_status_text must be a SmartTextView for bind to succeed.
   */
  @NonNull
  public final SmartTextView ivStatusText;

  @NonNull
  public final LinearLayout llTopNetError;

  private LayoutStatusBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar contentLoading, @NonNull ImageView ivError,
      @NonNull ShapeButton ivStatusRetry, @NonNull SmartTextView ivStatusText,
      @NonNull LinearLayout llTopNetError) {
    this.rootView = rootView;
    this.contentLoading = contentLoading;
    this.ivError = ivError;
    this.ivStatusRetry = ivStatusRetry;
    this.ivStatusText = ivStatusText;
    this.llTopNetError = llTopNetError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the FrameLayout root; addView then attaches
    // it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups start at content_loading; if only iv_status_text is missing, the first three succeed
    // and the block exits with id equal to R.id.iv_status_text.
    missingId: {
      id = R.id.content_loading;
      ContentLoadingProgressBar contentLoading = ViewBindings.findChildViewById(rootView, id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_status_retry;
      ShapeButton ivStatusRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusRetry == null) {
        break missingId;
      }

      id = R.id.iv_status_text;
      SmartTextView ivStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusText == null) {
        break missingId;
      }

      id = R.id.ll_top_net_error;
      LinearLayout llTopNetError = ViewBindings.findChildViewById(rootView, id);
      if (llTopNetError == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout.
      return new LayoutStatusBinding((FrameLayout) rootView, contentLoading, ivError, ivStatusRetry,
          ivStatusText, llTopNetError);
    }
    // Reached only through a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
