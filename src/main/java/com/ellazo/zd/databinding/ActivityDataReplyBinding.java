/*
 * Binds the activity_data_reply layout, whose root is a StatusLayout, to typed fields for its app
 * bar, toolbar, tab strip, pager and a ViewStub. The inflate overloads inflate the layout and pass
 * the root to bind. bind resolves each child by id, stopping at the first one it cannot find, and
 * only then builds the object through the private constructor. If a lookup fails, bind throws and
 * no binding is created.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.ellazo.base.widget.AlphaImageView;
import com.ellazo.base.widget.NestedViewPager;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.view.XCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ActivityDataReplyBinding implements ViewBinding {
  /**
   * Same object as statusLayout; bind casts the root once and passes it in both positions.
   */
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final AlphaImageView ivToolClose;

  @NonNull
  public final ShapeLinearLayout llTop;

  @NonNull
  public final SlidingTabLayout slideTab;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvRightTitle;

  @NonNull
  public final AppCompatTextView tvToolTitle;

  /**
   * Holds the stub itself; once the stub is inflated it leaves the view hierarchy, but this field
   * still points at the stub rather than at the inflated content.
   */
  @NonNull
  public final ViewStub vReplayContent;

  @NonNull
  public final NestedViewPager vpInfo;

  @NonNull
  public final XCollapsingToolbarLayout xtoolBar;

  private ActivityDataReplyBinding(@NonNull StatusLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout clContainer, @NonNull AlphaImageView ivToolClose,
      @NonNull ShapeLinearLayout llTop, @NonNull SlidingTabLayout slideTab,
      @NonNull StatusLayout statusLayout, @NonNull Toolbar toolBar,
      @NonNull AppCompatTextView tvRightTitle, @NonNull AppCompatTextView tvToolTitle,
      @NonNull ViewStub vReplayContent, @NonNull NestedViewPager vpInfo,
      @NonNull XCollapsingToolbarLayout xtoolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clContainer = clContainer;
    this.ivToolClose = ivToolClose;
    this.llTop = llTop;
    this.slideTab = slideTab;
    this.statusLayout = statusLayout;
    this.toolBar = toolBar;
    this.tvRightTitle = tvRightTitle;
    this.tvToolTitle = tvToolTitle;
    this.vReplayContent = vReplayContent;
    this.vpInfo = vpInfo;
    this.xtoolBar = xtoolBar;
  }

  /**
   * Returns the concrete StatusLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done separately below, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_data_reply, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_container;
      CoordinatorLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_tool_close;
      AlphaImageView ivToolClose = ViewBindings.findChildViewById(rootView, id);
      if (ivToolClose == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ShapeLinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.slide_tab;
      SlidingTabLayout slideTab = ViewBindings.findChildViewById(rootView, id);
      if (slideTab == null) {
        break missingId;
      }

      // Taken from the root directly, since findChildViewById does not match the root itself.
      StatusLayout statusLayout = (StatusLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      AppCompatTextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_tool_title;
      AppCompatTextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      // Binding a root whose stub was already inflated fails at this step, because the stub is
      // then no longer in the hierarchy.
      id = R.id.v_replay_content;
      ViewStub vReplayContent = ViewBindings.findChildViewById(rootView, id);
      if (vReplayContent == null) {
        break missingId;
      }

      id = R.id.vp_info;
      NestedViewPager vpInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpInfo == null) {
        break missingId;
      }

      id = R.id.xtool_bar;
      XCollapsingToolbarLayout xtoolBar = ViewBindings.findChildViewById(rootView, id);
      if (xtoolBar == null) {
        break missingId;
      }

      return new ActivityDataReplyBinding((StatusLayout) rootView, appBar, clContainer, ivToolClose,
          llTop, slideTab, statusLayout, toolBar, tvRightTitle, tvToolTitle, vReplayContent, vpInfo,
          xtoolBar);
    }
    // For example, if only xtool_bar is missing, every earlier lookup succeeds, id is
    // R.id.xtool_bar, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
