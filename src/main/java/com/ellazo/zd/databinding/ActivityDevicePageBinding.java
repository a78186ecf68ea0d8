/*
 * Binds the activity_device_page layout, whose root is a LinearLayout, to a search icon, a tab
 * strip and a pager. Inflating passes the root to bind, which finds each child by id and builds
 * the binding only if all three exist. Otherwise it throws and names the missing one.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.ellazo.base.widget.AlphaImageView;
import com.ellazo.base.widget.ViewPagerFixed;
import com.ellazo.zd.R;

public final class ActivityDevicePageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout without a check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaImageView ivLeaseSearch;

  @NonNull
  public final SlidingTabLayout slideTab;

  @NonNull
  public final ViewPagerFixed vpReport;

  /**
   * Private, so only bind creates instances, after every view was found.
   */
  private ActivityDevicePageBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaImageView ivLeaseSearch, @NonNull SlidingTabLayout slideTab,
      @NonNull ViewPagerFixed vpReport) {
    this.rootView = rootView;
    this.ivLeaseSearch = ivLeaseSearch;
    this.slideTab = slideTab;
    this.vpReport = vpReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it receives the root only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_lease_search;
      AlphaImageView ivLeaseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaseSearch == null) {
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

      return new ActivityDevicePageBinding((LinearLayout) rootView, ivLeaseSearch, slideTab,
          vpReport);
    }
    // If vp_report alone is missing, the first two lookups succeed, id is R.id.vp_report, and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
