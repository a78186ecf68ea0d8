/*
 * Wraps one inflated row layout and exposes six of its child views as typed final fields, so
 * callers reach them without repeated lookups. Both inflate methods inflate the adapter_wait_zulin
 * layout and pass the result to bind. bind looks up every child by id and builds the instance only
 * when all six are found; otherwise it throws. A caller that already holds an inflated view can
 * call bind directly.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class AdapterWaitZulinBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ShapeLinearLayout, so a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView sflApply;

  @NonNull
  public final ShapeTextView sflComplete;

  @NonNull
  public final ShapeTextView sflRenting;

  @NonNull
  public final TextView tvBelongZd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegDate;

  private AdapterWaitZulinBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView sflApply, @NonNull ShapeTextView sflComplete,
      @NonNull ShapeTextView sflRenting, @NonNull TextView tvBelongZd, @NonNull TextView tvName,
      @NonNull TextView tvRegDate) {
    this.rootView = rootView;
    this.sflApply = sflApply;
    this.sflComplete = sflComplete;
    this.sflRenting = sflRenting;
    this.tvBelongZd = tvBelongZd;
    this.tvName = tvName;
    this.tvRegDate = tvRegDate;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters from, so the root's
   * own layout_ attributes are ignored.
   */
  @NonNull
  public static AdapterWaitZulinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWaitZulinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies matching layout parameters here. Attaching is done separately
    // below, because inflating with attach set to true would return the parent and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.adapter_wait_zulin, parent, false);
    // attachToParent may be true only when parent is non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWaitZulinBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and its id is reported.
    int id;
    // The lookups run in a fixed order, so only the earliest absent child is named: with
    // sfl_complete and tv_name both absent, the message reports sfl_complete.
    missingId: {
      id = R.id.sfl_apply;
      ShapeTextView sflApply = ViewBindings.findChildViewById(rootView, id);
      if (sflApply == null) {
        break missingId;
      }

      id = R.id.sfl_complete;
      ShapeTextView sflComplete = ViewBindings.findChildViewById(rootView, id);
      if (sflComplete == null) {
        break missingId;
      }

      id = R.id.sfl_renting;
      ShapeTextView sflRenting = ViewBindings.findChildViewById(rootView, id);
      if (sflRenting == null) {
        break missingId;
      }

      id = R.id.tv_belong_zd;
      TextView tvBelongZd = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongZd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reg_date;
      TextView tvRegDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegDate == null) {
        break missingId;
      }

      return new AdapterWaitZulinBinding((ShapeLinearLayout) rootView, sflApply, sflComplete,
          sflRenting, tvBelongZd, tvName, tvRegDate);
    }
    // id still holds the value whose lookup returned null, and getResourceName turns it into its
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
