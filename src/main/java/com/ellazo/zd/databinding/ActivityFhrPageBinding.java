/*
 * Wraps the activity_fhr_page layout, whose LinearLayout root holds four BottomArrowView controls,
 * an AlphaImageView and a ViewPagerFixed, and exposes each one as a final field. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every child by id and
 * builds the instance only when all six are found. After that, callers reach the children through
 * the fields and the root through getRoot, without any further lookups.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.AlphaImageView;
import com.ellazo.base.widget.ViewPagerFixed;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.BottomArrowView;

public final class ActivityFhrPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomArrowView arrowAll;

  @NonNull
  public final BottomArrowView arrowThird;

  @NonNull
  public final BottomArrowView arrowToday;

  @NonNull
  public final BottomArrowView arrowWeek;

  @NonNull
  public final AlphaImageView ivSearch;

  @NonNull
  public final ViewPagerFixed vpDetail;

  private ActivityFhrPageBinding(@NonNull LinearLayout rootView,
      @NonNull BottomArrowView arrowAll, @NonNull BottomArrowView arrowThird,
      @NonNull BottomArrowView arrowToday, @NonNull BottomArrowView arrowWeek,
      @NonNull AlphaImageView ivSearch, @NonNull ViewPagerFixed vpDetail) {
    this.rootView = rootView;
    this.arrowAll = arrowAll;
    this.arrowThird = arrowThird;
    this.arrowToday = arrowToday;
    this.arrowWeek = arrowWeek;
    this.ivSearch = ivSearch;
    this.vpDetail = vpDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFhrPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFhrPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here and
    // attaching is done separately below; attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_fhr_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFhrPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming the id that was looked up last.
    int id;
    // Lookups run in declaration order and stop at the first null, so if arrow_third and vp_detail
    // were both absent the exception would name arrow_third only.
    missingId: {
      id = R.id.arrow_all;
      BottomArrowView arrowAll = ViewBindings.findChildViewById(rootView, id);
      if (arrowAll == null) {
        break missingId;
      }

      id = R.id.arrow_third;
      BottomArrowView arrowThird = ViewBindings.findChildViewById(rootView, id);
      if (arrowThird == null) {
        break missingId;
      }

      id = R.id.arrow_today;
      BottomArrowView arrowToday = ViewBindings.findChildViewById(rootView, id);
      if (arrowToday == null) {
        break missingId;
      }

      id = R.id.arrow_week;
      BottomArrowView arrowWeek = ViewBindings.findChildViewById(rootView, id);
      if (arrowWeek == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AlphaImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.vp_detail;
      ViewPagerFixed vpDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when all six children were found.
      return new ActivityFhrPageBinding((LinearLayout) rootView, arrowAll, arrowThird, arrowToday,
          arrowWeek, ivSearch, vpDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
