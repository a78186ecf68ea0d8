/*
 * Binds the adapter_lease_quit_image_horz layout, whose RatioFrameLayout root holds one
 * ShapeImageView with id iv_image. inflate builds the tree and passes it to bind. bind either
 * returns a binding with both references set or throws a NullPointerException naming iv_image when
 * that child is absent.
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

public final class AdapterLeaseQuitImageHorzBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ShapeImageView ivImage;

  private AdapterLeaseQuitImageHorzBinding(@NonNull RatioFrameLayout rootView,
      @NonNull ShapeImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLeaseQuitImageHorzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLeaseQuitImageHorzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the flag below, so the
    // inflater returns the new root.
    View root = inflater.inflate(R.layout.adapter_lease_quit_image_horz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLeaseQuitImageHorzBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_image;
      ShapeImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RatioFrameLayout.
      return new AdapterLeaseQuitImageHorzBinding((RatioFrameLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
