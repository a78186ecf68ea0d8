/*
 * Exposes the views of an inflated fragment_zuyue layout as typed final fields. The inflate
 * overloads build the view tree and pass it to bind, which finds five required child views by id,
 * including a SlidingTabLayout and a ViewPagerFixed, and passes them to the private constructor.
 * If any is absent, bind throws a NullPointerException naming the first missing id.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.ellazo.base.widget.AlphaImageView;
import com.ellazo.base.widget.ViewPagerFixed;
import com.ellazo.zd.R;

public final class FragmentZuyueBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaImageView ivLeaseDrawer;

  @NonNull
  public final AlphaImageView ivLeaseSearch;

  @NonNull
  public final RecyclerView rvReportTab;

  @NonNull
  public final SlidingTabLayout slideTab;

  @NonNull
  public final ViewPagerFixed vpReport;

  /**
   * Called only from bind, once all five views are known to be non-null.
   */
  private FragmentZuyueBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaImageView ivLeaseDrawer, @NonNull AlphaImageView ivLeaseSearch,
      @NonNull RecyclerView rvReportTab, @NonNull SlidingTabLayout slideTab,
      @NonNull ViewPagerFixed vpReport) {
    this.rootView = rootView;
    this.ivLeaseDrawer = ivLeaseDrawer;
    this.ivLeaseSearch = ivLeaseSearch;
    this.rvReportTab = rvReportTab;
    this.slideTab = slideTab;
    this.vpReport = vpReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZuyueBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZuyueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the new root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_zuyue, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZuyueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips to the throw with id set to the lookup that failed; if iv_lease_drawer is
    // found but iv_lease_search is not, the message names iv_lease_search.
    missingId: {
      id = R.id.iv_lease_drawer;
      AlphaImageView ivLeaseDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaseDrawer == null) {
        break missingId;
      }

      id = R.id.iv_lease_search;
      AlphaImageView ivLeaseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaseSearch == null) {
        break missingId;
      }

      id = R.id.rv_report_tab;
      RecyclerView rvReportTab = ViewBindings.findChildViewById(rootView, id);
      if (rvReportTab == null) {
        break missingId;
      }

      id = R.id.slide_tab;
      SlidingTabLayout slideTab = ViewBindings.findChildViewById(rootView, id);
      if (slideTab == null) {
        break missingId;
      }

      id = R.id.vp_report;
      ViewPagerFixed vpReport = ViewBindings.findChildViewById(rootView, id);
      if (vpReport == null) {
        break missingId;
      }

      return new FragmentZuyueBinding((LinearLayout) rootView, ivLeaseDrawer, ivLeaseSearch,
          rvReportTab, slideTab, vpReport);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
