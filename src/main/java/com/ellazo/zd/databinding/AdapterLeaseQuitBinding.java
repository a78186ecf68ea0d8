/*
 * Holds typed references to the views of the adapter_lease_quit layout so callers can reach them
 * without repeated lookups. A caller gets an instance from an inflate overload, which inflates the
 * layout and hands the new view to bind, or calls bind directly on a view inflated elsewhere. bind
 * looks up each required child by id in a fixed order. It then either builds the binding through
 * the private constructor or throws, naming the first id it could not find. Every view field is
 * final and set once, so a binding keeps pointing at the tree it was built from.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeImageView;

public final class AdapterLeaseQuitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrawableText dtExpand;

  @NonNull
  public final LinearLayoutCompat flRemark;

  @NonNull
  public final ShapeImageView ivCurr;

  @NonNull
  public final TextView tvBottomLine;

  @NonNull
  public final TextView tvCurr;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitleDetail;

  @NonNull
  public final AppCompatTextView tvTitleName;

  @NonNull
  public final TextView tvTopLine;

  private AdapterLeaseQuitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrawableText dtExpand, @NonNull LinearLayoutCompat flRemark,
      @NonNull ShapeImageView ivCurr, @NonNull TextView tvBottomLine, @NonNull TextView tvCurr,
      @NonNull TextView tvRemark, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitleDetail, @NonNull AppCompatTextView tvTitleName,
      @NonNull TextView tvTopLine) {
    this.rootView = rootView;
    this.dtExpand = dtExpand;
    this.flRemark = flRemark;
    this.ivCurr = ivCurr;
    this.tvBottomLine = tvBottomLine;
    this.tvCurr = tvCurr;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvTitleDetail = tvTitleDetail;
    this.tvTitleName = tvTitleName;
    this.tvTopLine = tvTopLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLeaseQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLeaseQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so root layout params are generated against it,
    // while attaching is left to the next step. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.adapter_lease_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLeaseQuitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the id whose lookup came back null. For example, if tv_time is absent, the
    // first six lookups succeed and the message names tv_time.
    missingId: {
      id = R.id.dt_expand;
      DrawableText dtExpand = ViewBindings.findChildViewById(rootView, id);
      if (dtExpand == null) {
        break missingId;
      }

      id = R.id.fl_remark;
      LinearLayoutCompat flRemark = ViewBindings.findChildViewById(rootView, id);
      if (flRemark == null) {
        break missingId;
      }

      id = R.id.iv_curr;
      ShapeImageView ivCurr = ViewBindings.findChildViewById(rootView, id);
      if (ivCurr == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line;
      TextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_curr;
      TextView tvCurr = ViewBindings.findChildViewById(rootView, id);
      if (tvCurr == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_detail;
      AppCompatTextView tvTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetail == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      AppCompatTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_top_line;
      TextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayoutCompat; any other root fails
      // here with ClassCastException rather than the missing-view error.
      return new AdapterLeaseQuitBinding((LinearLayoutCompat) rootView, dtExpand, flRemark, ivCurr,
          tvBottomLine, tvCurr, tvRemark, tvTime, tvTitleDetail, tvTitleName, tvTopLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
