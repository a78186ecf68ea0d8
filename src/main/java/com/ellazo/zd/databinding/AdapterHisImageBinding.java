/*
 * Binds the adapter_his_image layout: a RatioFrameLayout root with a single ShapeImageView child.
 * bind looks the child up by id and either wraps both in the binding or throws a
 * NullPointerException that names the missing id.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.RatioFrameLayout;
import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeImageView;

public final class AdapterHisImageBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ShapeImageView ivHisImage;

  private AdapterHisImageBinding(@NonNull RatioFrameLayout rootView,
      @NonNull ShapeImageView ivHisImage) {
    this.rootView = rootView;
    this.ivHisImage = ivHisImage;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHisImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHisImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. If attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.adapter_his_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHisImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.iv_his_image;
      // With only one required child, id can hold only iv_his_image when the error path below
      // runs.
      ShapeImageView ivHisImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHisImage == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a RatioFrameLayout throws ClassCastException
      // here.
      return new AdapterHisImageBinding((RatioFrameLayout) rootView, ivHisImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
