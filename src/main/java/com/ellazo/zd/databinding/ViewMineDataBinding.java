/*
 * Binds the four child views of the view_mine_data layout together with its ShapeLinearLayout
 * root. The inflate overloads build the tree and then call bind. bind finds the children by id,
 * one after another, and throws at the first one missing. Because the constructor is private, a
 * binding always comes from one of these static methods, with every field already resolved.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.AlphaImageView;
import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ViewMineDataBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AlphaImageView ivRemark;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTip;

  private ViewMineDataBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AlphaImageView ivRemark,
      @NonNull TextView tvNum, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivRemark = ivRemark;
    this.tvNum = tvNum;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters resolve against it; attaching is done by the
    // addView call that follows, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_mine_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any failed lookup jumps past the constructor call to the error handling after
    // this block, with id naming the view that was not found.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      AlphaImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ShapeFrameLayout's sibling type ShapeLinearLayout;
      // any other root type throws ClassCastException here, after all lookups have passed.
      return new ViewMineDataBinding((ShapeLinearLayout) rootView, ivArrow, ivRemark, tvNum,
          tvTip);
    }
    // For example, if iv_remark is absent, the first lookup succeeds, the second breaks out, and
    // the message names iv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
