/*
 * Holds typed references to the views of the adapter_zl_quit layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind looks up each required child by id in a fixed order. It either
 * returns a binding holding the root and all eleven children, or throws naming the first id it
 * could not find. An instance keeps nothing but these final references, so it maps to exactly one
 * inflated tree.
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
import com.hjq.shape.view.ShapeTextView;

public final class AdapterZlQuitBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object bind received; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llRentInfo;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvId;

  /**
   * Declared as ShapeTextView rather than TextView, so the view under this id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvIsLease;

  @NonNull
  public final TextView tvPackMoney;

  @NonNull
  public final TextView tvPackType;

  @NonNull
  public final TextView tvQuitTotal;

  @NonNull
  public final TextView tvResidueDay;

  @NonNull
  public final TextView tvStart;

  /**
   * Held as a plain View, so any widget type under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private AdapterZlQuitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llRentInfo, @NonNull TextView tvDays, @NonNull TextView tvEnd,
      @NonNull TextView tvId, @NonNull ShapeTextView tvIsLease, @NonNull TextView tvPackMoney,
      @NonNull TextView tvPackType, @NonNull TextView tvQuitTotal, @NonNull TextView tvResidueDay,
      @NonNull TextView tvStart, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llRentInfo = llRentInfo;
    this.tvDays = tvDays;
    this.tvEnd = tvEnd;
    this.tvId = tvId;
    this.tvIsLease = tvIsLease;
    this.tvPackMoney = tvPackMoney;
    this.tvPackType = tvPackType;
    this.tvQuitTotal = tvQuitTotal;
    this.tvResidueDay = tvResidueDay;
    this.tvStart = tvStart;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZlQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived LayoutParams and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZlQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent. A
    // non-null parent still supplies LayoutParams to that root, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.adapter_zl_quit, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a lookup failure throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static AdapterZlQuitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the absent view
    // and skips every later lookup.
    missingId: {
      id = R.id.ll_rent_info;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // view carries the id.
      LinearLayoutCompat llRentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRentInfo == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_is_lease;
      ShapeTextView tvIsLease = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLease == null) {
        break missingId;
      }

      id = R.id.tv_pack_money;
      TextView tvPackMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPackMoney == null) {
        break missingId;
      }

      id = R.id.tv_pack_type;
      TextView tvPackType = ViewBindings.findChildViewById(rootView, id);
      if (tvPackType == null) {
        break missingId;
      }

      id = R.id.tv_quit_total;
      TextView tvQuitTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitTotal == null) {
        break missingId;
      }

      id = R.id.tv_residue_day;
      TextView tvResidueDay = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueDay == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here even when all children were found.
      return new AdapterZlQuitBinding((LinearLayoutCompat) rootView, llRentInfo, tvDays, tvEnd,
          tvId, tvIsLease, tvPackMoney, tvPackType, tvQuitTotal, tvResidueDay, tvStart, viewLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing tv_end gives a message ending in id/tv_end.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: one absent view fails the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
