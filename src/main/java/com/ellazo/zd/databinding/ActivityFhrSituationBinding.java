/*
 * Binds the activity_fhr_situation layout: a LinearLayout root with four ShapeButtons, an
 * AlphaImageView, a RecyclerView inside a SmartRefreshLayout and a StatusLayout. A screen inflates
 * it through inflate, or wraps an existing view through bind, and gets back one object holding
 * every child as a non-null final field. bind finds the eight children by id and throws before
 * construction if any is absent, so a binding never exists with a partial set of views.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.AlphaImageView;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.StatusLayout;
import com.hjq.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFhrSituationBinding implements ViewBinding {
  /**
   * Private and typed LinearLayout because bind casts the root to that type; getRoot is the only
   * accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btn3;

  @NonNull
  public final ShapeButton btnAll;

  @NonNull
  public final ShapeButton btnToday;

  @NonNull
  public final ShapeButton btnWeek;

  @NonNull
  public final AlphaImageView ivSearch;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  private ActivityFhrSituationBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btn3,
      @NonNull ShapeButton btnAll, @NonNull ShapeButton btnToday, @NonNull ShapeButton btnWeek,
      @NonNull AlphaImageView ivSearch, @NonNull RecyclerView recycleList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.btn3 = btn3;
    this.btnAll = btnAll;
    this.btnToday = btnToday;
    this.btnWeek = btnWeek;
    this.ivSearch = ivSearch;
    this.recycleList = recycleList;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFhrSituationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and nothing is attached; the caller
    // must place getRoot in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFhrSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fhr_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFhrSituationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming the id that was looked up last.
    int id;
    // Eight lookups in a fixed order; with btn_today and status_layout both missing, only
    // btn_today is reported because the block is left at the first null.
    missingId: {
      id = R.id.btn_3;
      ShapeButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_all;
      ShapeButton btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_today;
      ShapeButton btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.btn_week;
      ShapeButton btnWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnWeek == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AlphaImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recycle_list;
      RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFhrSituationBinding((LinearLayout) rootView, btn3, btnAll, btnToday,
          btnWeek, ivSearch, recycleList, refreshLayout, statusLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message ends with something
    // like "<package>:id/btn_3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
