/*
 * Binds the adapter_fhr_situation layout: a FrameLayout root with two image views, a
 * ShapeLinearLayout, a LinearLayoutCompat, a ShapeTextView and nine TextViews. inflate creates the
 * tree and calls bind. bind resolves the fourteen children one by one in declaration order, then
 * passes them, with the cast root, to the private constructor. Any absent child stops the sequence
 * and is reported by resource name in a NullPointerException, so a binding is never built with a
 * null field.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class AdapterFhrSituationBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns; every child field is a separate view found
   * under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivRecentUp;

  @NonNull
  public final AppCompatImageView ivUpArrow;

  @NonNull
  public final ShapeLinearLayout llBg;

  @NonNull
  public final LinearLayoutCompat llUpContainer;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final ShapeTextView tvAlert;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvRentStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTodayTotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWmName;

  @NonNull
  public final TextView tvYz;

  /**
   * Arguments must arrive in the same order as the fields, because bind's return statement passes
   * them by position. Swapping two TextView arguments would compile and quietly mix up the fields.
   */
  private AdapterFhrSituationBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivRecentUp, @NonNull AppCompatImageView ivUpArrow,
      @NonNull ShapeLinearLayout llBg, @NonNull LinearLayoutCompat llUpContainer,
      @NonNull TextView tvAge, @NonNull ShapeTextView tvAlert, @NonNull TextView tvLast,
      @NonNull TextView tvRentStatus, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTodayTotal, @NonNull TextView tvTotal, @NonNull TextView tvWmName,
      @NonNull TextView tvYz) {
    this.rootView = rootView;
    this.ivRecentUp = ivRecentUp;
    this.ivUpArrow = ivUpArrow;
    this.llBg = llBg;
    this.llUpContainer = llUpContainer;
    this.tvAge = tvAge;
    this.tvAlert = tvAlert;
    this.tvLast = tvLast;
    this.tvRentStatus = tvRentStatus;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTodayTotal = tvTodayTotal;
    this.tvTotal = tvTotal;
    this.tvWmName = tvWmName;
    this.tvYz = tvYz;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFhrSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFhrSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind runs on the new subtree alone. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_fhr_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFhrSituationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Each of the fourteen steps overwrites id before searching, so after a break it names exactly
    // the failed view. For example, if tv_status is absent, id is R.id.tv_status and tv_time
    // through tv_yz are never looked up.
    missingId: {
      id = R.id.iv_recent_up;
      AppCompatImageView ivRecentUp = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentUp == null) {
        break missingId;
      }

      id = R.id.iv_up_arrow;
      AppCompatImageView ivUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpArrow == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      // llBg is a ShapeLinearLayout, while llUpContainer below is a LinearLayoutCompat. Each
      // assignment casts the found view, so a class mismatch in the layout throws
      // ClassCastException.
      ShapeLinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_up_container;
      LinearLayoutCompat llUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUpContainer == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      ShapeTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_rent_status;
      TextView tvRentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRentStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_today_total;
      TextView tvTodayTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_wm_name;
      TextView tvWmName = ViewBindings.findChildViewById(rootView, id);
      if (tvWmName == null) {
        break missingId;
      }

      id = R.id.tv_yz;
      TextView tvYz = ViewBindings.findChildViewById(rootView, id);
      if (tvYz == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The root is cast to FrameLayout
      // last, so a wrong root type shows up only after the children pass.
      return new AdapterFhrSituationBinding((FrameLayout) rootView, ivRecentUp, ivUpArrow, llBg,
          llUpContainer, tvAge, tvAlert, tvLast, tvRentStatus, tvStatus, tvTime, tvTodayTotal,
          tvTotal, tvWmName, tvYz);
    }
    // Shared failure path for every break above; getResourceName turns the int id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
