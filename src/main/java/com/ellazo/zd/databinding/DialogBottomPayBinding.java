/*
 * Holds typed references to the nine child views of the dialog_bottom_pay layout: three image
 * views, three shape linear layouts and three shape text views. inflate builds the tree and
 * forwards its root to bind, which searches for each child by ID in declaration order and returns
 * the binding once all are found. A missing child ends the search with a NullPointerException
 * naming that ID. The root is kept only as rootView and is cast to CardView just when the binding
 * is constructed.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogBottomPayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the root only in the final constructor call, not
   * up front.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivWx;

  @NonNull
  public final AppCompatImageView ivXx;

  @NonNull
  public final AppCompatImageView ivZfb;

  @NonNull
  public final ShapeLinearLayout sfllWx;

  @NonNull
  public final ShapeLinearLayout sllXx;

  @NonNull
  public final ShapeLinearLayout sllZfb;

  @NonNull
  public final ShapeTextView stvSubmit;

  @NonNull
  public final ShapeTextView tvMoney;

  @NonNull
  public final ShapeTextView tvTypeName;

  private DialogBottomPayBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivWx,
      @NonNull AppCompatImageView ivXx, @NonNull AppCompatImageView ivZfb,
      @NonNull ShapeLinearLayout sfllWx, @NonNull ShapeLinearLayout sllXx,
      @NonNull ShapeLinearLayout sllZfb, @NonNull ShapeTextView stvSubmit,
      @NonNull ShapeTextView tvMoney, @NonNull ShapeTextView tvTypeName) {
    this.rootView = rootView;
    this.ivWx = ivWx;
    this.ivXx = ivXx;
    this.ivZfb = ivZfb;
    this.sfllWx = sfllWx;
    this.sllXx = sllXx;
    this.sllZfb = sllZfb;
    this.stvSubmit = stvSubmit;
    this.tvMoney = tvMoney;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view is added exactly once, by addView below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPayBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both iv_wx and tv_money are absent the error names
      // iv_wx and tv_money is never searched.
      id = R.id.iv_wx;
      AppCompatImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.iv_xx;
      AppCompatImageView ivXx = ViewBindings.findChildViewById(rootView, id);
      if (ivXx == null) {
        break missingId;
      }

      id = R.id.iv_zfb;
      AppCompatImageView ivZfb = ViewBindings.findChildViewById(rootView, id);
      if (ivZfb == null) {
        break missingId;
      }

      id = R.id.sfll_wx;
      ShapeLinearLayout sfllWx = ViewBindings.findChildViewById(rootView, id);
      if (sfllWx == null) {
        break missingId;
      }

      id = R.id.sll_xx;
      ShapeLinearLayout sllXx = ViewBindings.findChildViewById(rootView, id);
      if (sllXx == null) {
        break missingId;
      }

      id = R.id.sll_zfb;
      ShapeLinearLayout sllZfb = ViewBindings.findChildViewById(rootView, id);
      if (sllZfb == null) {
        break missingId;
      }

      id = R.id.stv_submit;
      ShapeTextView stvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_money;
      ShapeTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      ShapeTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast happens here, after all nine lookups, so a root that is not a CardView raises
      // ClassCastException only once every child has been found.
      return new DialogBottomPayBinding((CardView) rootView, ivWx, ivXx, ivZfb, sfllWx, sllXx,
          sllZfb, stvSubmit, tvMoney, tvTypeName);
    }
    // getResourceName maps the int ID back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
