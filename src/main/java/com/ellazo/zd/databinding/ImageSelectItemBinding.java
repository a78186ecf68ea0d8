/*
 * Binds the image_select_item layout, a RatioFrameLayout root whose children are a FrameLayout, an
 * AppCompatCheckBox and a ScaleImageView, all exposed as fields. inflate builds the tree without
 * attaching it, adds it to the parent when asked and passes the root to bind. bind finds the three
 * children by id and throws on the first one missing.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.RatioFrameLayout;
import com.ellazo.base.widget.ScaleImageView;
import com.ellazo.zd.R;

public final class ImageSelectItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final FrameLayout flImageSelectCheck;

  @NonNull
  public final AppCompatCheckBox ivImageSelectCheck;

  @NonNull
  public final ScaleImageView ivImageSelectImage;

  private ImageSelectItemBinding(@NonNull RatioFrameLayout rootView,
      @NonNull FrameLayout flImageSelectCheck, @NonNull AppCompatCheckBox ivImageSelectCheck,
      @NonNull ScaleImageView ivImageSelectImage) {
    this.rootView = rootView;
    this.flImageSelectCheck = flImageSelectCheck;
    this.ivImageSelectCheck = ivImageSelectCheck;
    this.ivImageSelectImage = ivImageSelectImage;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    // Typed as RatioFrameLayout, so callers get the concrete root without a cast.
    return rootView;
  }

  @NonNull
  public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here and the inflater never attaches, so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.image_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    missingId: {
      // The lookup order decides which id the exception names; if both the check frame and the
      // image are missing, fl_image_select_check is reported.
      id = R.id.fl_image_select_check;
      FrameLayout flImageSelectCheck = ViewBindings.findChildViewById(rootView, id);
      if (flImageSelectCheck == null) {
        break missingId;
      }

      id = R.id.iv_image_select_check;
      AppCompatCheckBox ivImageSelectCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSelectCheck == null) {
        break missingId;
      }

      id = R.id.iv_image_select_image;
      ScaleImageView ivImageSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSelectImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RatioFrameLayout, even when all
      // children were found.
      return new ImageSelectItemBinding((RatioFrameLayout) rootView, flImageSelectCheck,
          ivImageSelectCheck, ivImageSelectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
