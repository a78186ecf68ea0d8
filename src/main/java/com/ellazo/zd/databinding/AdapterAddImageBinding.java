/*
 * Keeps typed references to the views of the adapter_add_image layout. inflate builds the view
 * tree and hands it to bind, which finds each child by id and passes them to the private
 * constructor. bind can also be called on a view inflated elsewhere. The root also serves as
 * flAddImage, so both fields point to the same RatioFrameLayout.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.RatioFrameLayout;
import com.ellazo.zd.R;

public final class AdapterAddImageBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final RatioFrameLayout flAddImage;

  @NonNull
  public final FrameLayout flDelContainer;

  @NonNull
  public final AppCompatImageView ivAddSelect;

  @NonNull
  public final AppCompatImageView ivSelectImage;

  @NonNull
  public final AppCompatTextView tvAddSelect;

  private AdapterAddImageBinding(@NonNull RatioFrameLayout rootView,
      @NonNull RatioFrameLayout flAddImage, @NonNull FrameLayout flDelContainer,
      @NonNull AppCompatImageView ivAddSelect, @NonNull AppCompatImageView ivSelectImage,
      @NonNull AppCompatTextView tvAddSelect) {
    this.rootView = rootView;
    this.flAddImage = flAddImage;
    this.flDelContainer = flDelContainer;
    this.ivAddSelect = ivAddSelect;
    this.ivSelectImage = ivSelectImage;
    this.tvAddSelect = tvAddSelect;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches below. Passing parent still lets the inflater build
    // layout params. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // The root must itself be a RatioFrameLayout, or this cast throws ClassCastException before
      // any child lookup.
      RatioFrameLayout flAddImage = (RatioFrameLayout) rootView;

      id = R.id.fl_del_container;
      FrameLayout flDelContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDelContainer == null) {
        break missingId;
      }

      id = R.id.iv_add_select;
      AppCompatImageView ivAddSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSelect == null) {
        break missingId;
      }

      id = R.id.iv_select_image;
      AppCompatImageView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id.tv_add_select;
      AppCompatTextView tvAddSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSelect == null) {
        break missingId;
      }

      return new AdapterAddImageBinding((RatioFrameLayout) rootView, flAddImage, flDelContainer,
          ivAddSelect, ivSelectImage, tvAddSelect);
    }
    // Reached only through a break, so id holds the first id not found. For example, if
    // iv_add_select is absent, the message names it and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
