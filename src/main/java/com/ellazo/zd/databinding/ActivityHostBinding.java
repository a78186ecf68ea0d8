/*
 * Binds the activity_host layout: a LinearLayout root with three AppCompatAutoCompleteTextView
 * inputs and a ShapeTextView. inflate creates the views and passes the root to bind, which finds
 * all four children by id before constructing the instance. The result exposes them as final,
 * non-null fields and the root through getRoot.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView etHost;

  @NonNull
  public final AppCompatAutoCompleteTextView etHostImage;

  @NonNull
  public final AppCompatAutoCompleteTextView etHostWeb;

  @NonNull
  public final ShapeTextView tvSaveHost;

  private ActivityHostBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView etHost,
      @NonNull AppCompatAutoCompleteTextView etHostImage,
      @NonNull AppCompatAutoCompleteTextView etHostWeb, @NonNull ShapeTextView tvSaveHost) {
    this.rootView = rootView;
    this.etHost = etHost;
    this.etHostImage = etHostImage;
    this.etHostWeb = etHostWeb;
    this.tvSaveHost = tvSaveHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_host, parent, false);
    // The inflater was told not to attach, so attaching happens only here; attachToParent true
    // requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming the id that was looked up last.
    int id;
    // If et_host_image and tv_save_host are both missing, the exception names et_host_image, since
    // lookups stop at the first null.
    missingId: {
      id = R.id.et_host;
      AppCompatAutoCompleteTextView etHost = ViewBindings.findChildViewById(rootView, id);
      if (etHost == null) {
        break missingId;
      }

      id = R.id.et_host_image;
      AppCompatAutoCompleteTextView etHostImage = ViewBindings.findChildViewById(rootView, id);
      if (etHostImage == null) {
        break missingId;
      }

      id = R.id.et_host_web;
      AppCompatAutoCompleteTextView etHostWeb = ViewBindings.findChildViewById(rootView, id);
      if (etHostWeb == null) {
        break missingId;
      }

      id = R.id.tv_save_host;
      ShapeTextView tvSaveHost = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveHost == null) {
        break missingId;
      }

      return new ActivityHostBinding((LinearLayout) rootView, etHost, etHostImage, etHostWeb,
          tvSaveHost);
    }
    // The id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
