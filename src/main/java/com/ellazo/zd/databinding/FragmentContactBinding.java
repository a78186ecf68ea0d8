/*
 * Binds the fragment_contact layout, a LinearLayout root, to three AlphaImageView fields, a
 * SlidingTabLayout and a ViewPagerFixed. The inflate methods create that tree and delegate to
 * bind, which finds each child by id and returns a binding only when all five exist. When a child
 * is missing, the resource name of the first one not found is thrown in a NullPointerException,
 * and no binding is created.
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

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaImageView ivDrawer;

  @NonNull
  public final AlphaImageView ivQuickAdd;

  @NonNull
  public final AlphaImageView ivSearch;

  @NonNull
  public final SlidingTabLayout slideTab;

  @NonNull
  public final ViewPagerFixed vpReport;

  private FragmentContactBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaImageView ivDrawer, @NonNull AlphaImageView ivQuickAdd,
      @NonNull AlphaImageView ivSearch, @NonNull SlidingTabLayout slideTab,
      @NonNull ViewPagerFixed vpReport) {
    this.rootView = rootView;
    this.ivDrawer = ivDrawer;
    this.ivQuickAdd = ivQuickAdd;
    this.ivSearch = ivSearch;
    this.slideTab = slideTab;
    this.vpReport = vpReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the root gets no layout params until the caller places
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind needs. If
    // attachToParent is true, addView runs on parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The order of the checks decides which id is reported. If both slide_tab and vp_report are
    // missing, the block is left at the fourth lookup with id set to R.id.slide_tab, so only that
    // name appears in the message.
    missingId: {
      id = R.id.iv_drawer;
      AlphaImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.iv_quick_add;
      AlphaImageView ivQuickAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickAdd == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AlphaImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      // The cast to LinearLayout runs only after all five views are found, and it fails with
      // ClassCastException for any other root type.
      return new FragmentContactBinding((LinearLayout) rootView, ivDrawer, ivQuickAdd, ivSearch,
          slideTab, vpReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
