/*
 * Wraps the footer_lease_quit_detail layout, whose root is a ShapeLinearLayout, holding a
 * LinearLayoutCompat container and seven TextViews as final public fields. The inflate methods
 * create the view tree and hand its root to bind. bind resolves the eight children by id, one
 * after another, and returns a binding only when all of them exist; otherwise it throws with the
 * resource name of the first missing id. Callers read the views straight from the returned object.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FooterLeaseQuitDetailBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llDeviceContainer;

  @NonNull
  public final TextView tvDevStatus;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceYajin;

  @NonNull
  public final TextView tvQuitDesc;

  @NonNull
  public final TextView tvQuitId;

  @NonNull
  public final TextView tvQuitTime;

  @NonNull
  public final TextView tvQuitType;

  /**
   * The constructor is private, so every instance comes from bind, and each field has already been
   * checked there to be non-null.
   */
  private FooterLeaseQuitDetailBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayoutCompat llDeviceContainer, @NonNull TextView tvDevStatus,
      @NonNull TextView tvDeviceType, @NonNull TextView tvDeviceYajin, @NonNull TextView tvQuitDesc,
      @NonNull TextView tvQuitId, @NonNull TextView tvQuitTime, @NonNull TextView tvQuitType) {
    this.rootView = rootView;
    this.llDeviceContainer = llDeviceContainer;
    this.tvDevStatus = tvDevStatus;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceYajin = tvDeviceYajin;
    this.tvQuitDesc = tvQuitDesc;
    this.tvQuitId = tvQuitId;
    this.tvQuitTime = tvQuitTime;
    this.tvQuitType = tvQuitType;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLeaseQuitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no parent layout params. Add getRoot() of the
    // result to a container yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLeaseQuitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to size the root. The inflater never attaches it, so the
    // returned view is always the layout root that bind expects. Attachment follows below when
    // requested.
    View root = inflater.inflate(R.layout.footer_lease_quit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLeaseQuitDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // There are eight lookups. A layout that lacks both tv_quit_desc and tv_quit_time throws
    // naming tv_quit_desc, the fifth id, because the block is left before tv_quit_time is tried.
    missingId: {
      id = R.id.ll_device_container;
      LinearLayoutCompat llDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceContainer == null) {
        break missingId;
      }

      id = R.id.tv_dev_status;
      TextView tvDevStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDevStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_yajin;
      TextView tvDeviceYajin = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceYajin == null) {
        break missingId;
      }

      id = R.id.tv_quit_desc;
      TextView tvQuitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitDesc == null) {
        break missingId;
      }

      id = R.id.tv_quit_id;
      TextView tvQuitId = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitId == null) {
        break missingId;
      }

      id = R.id.tv_quit_time;
      TextView tvQuitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitTime == null) {
        break missingId;
      }

      id = R.id.tv_quit_type;
      TextView tvQuitType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitType == null) {
        break missingId;
      }

      return new FooterLeaseQuitDetailBinding((ShapeLinearLayout) rootView, llDeviceContainer,
          tvDevStatus, tvDeviceType, tvDeviceYajin, tvQuitDesc, tvQuitId, tvQuitTime, tvQuitType);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
