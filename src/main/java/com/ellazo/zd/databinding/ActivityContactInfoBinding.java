/*
 * Wraps the activity_contact_info layout so callers reach its child views through typed fields
 * instead of repeated findViewById calls. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up every required child by id, casts the root to StatusLayout and
 * hands everything to the private constructor. If any child is absent, no binding is built and
 * bind throws instead. The finished object holds only final references and does no further work.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.AlphaImageView;
import com.ellazo.base.widget.NestedViewPager;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.view.XCollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityContactInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object here and in
   * statusLayout, so the two fields always refer to one view.
   */
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final XCollapsingToolbarLayout ctlHomeBar;

  @NonNull
  public final AlphaImageView ivClose;

  @NonNull
  public final LinearLayout llTotalRecord;

  @NonNull
  public final RecyclerView rvContactTab;

  @NonNull
  public final ShapeTextView sflApply;

  @NonNull
  public final ShapeLinearLayout sllInfo;

  /**
   * Not found by id: bind fills it by casting the root itself, so it has no presence check and can
   * never cause the missing-view exception.
   */
  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final Toolbar tbContact;

  @NonNull
  public final TextView tvBelongZd;

  @NonNull
  public final AppCompatTextView tvRecord;

  @NonNull
  public final TextView tvRegDate;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTotalCount;

  @NonNull
  public final TextView tvWName;

  @NonNull
  public final AppCompatTextView tvYunzhou;

  @NonNull
  public final View viewLine;

  @NonNull
  public final NestedViewPager vpContact;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * it just stores references and does no lookups.
   */
  private ActivityContactInfoBinding(@NonNull StatusLayout rootView,
      @NonNull XCollapsingToolbarLayout ctlHomeBar, @NonNull AlphaImageView ivClose,
      @NonNull LinearLayout llTotalRecord, @NonNull RecyclerView rvContactTab,
      @NonNull ShapeTextView sflApply, @NonNull ShapeLinearLayout sllInfo,
      @NonNull StatusLayout statusLayout, @NonNull Toolbar tbContact, @NonNull TextView tvBelongZd,
      @NonNull AppCompatTextView tvRecord, @NonNull TextView tvRegDate,
      @NonNull AppCompatTextView tvSave, @NonNull TextView tvStatus,
      @NonNull AppCompatTextView tvTotalCount, @NonNull TextView tvWName,
      @NonNull AppCompatTextView tvYunzhou, @NonNull View viewLine,
      @NonNull NestedViewPager vpContact) {
    this.rootView = rootView;
    this.ctlHomeBar = ctlHomeBar;
    this.ivClose = ivClose;
    this.llTotalRecord = llTotalRecord;
    this.rvContactTab = rvContactTab;
    this.sflApply = sflApply;
    this.sllInfo = sllInfo;
    this.statusLayout = statusLayout;
    this.tbContact = tbContact;
    this.tvBelongZd = tvBelongZd;
    this.tvRecord = tvRecord;
    this.tvRegDate = tvRegDate;
    this.tvSave = tvSave;
    this.tvStatus = tvStatus;
    this.tvTotalCount = tvTotalCount;
    this.tvWName = tvWName;
    this.tvYunzhou = tvYunzhou;
    this.viewLine = viewLine;
    this.vpContact = vpContact;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent; a
    // given parent only supplies layout params, and any attaching happens by hand below so bind
    // still receives the layout root.
    View root = inflater.inflate(R.layout.activity_contact_info, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so after a break id still holds the id of the view
      // that was not found.
      id = R.id.ctl_home_bar;
      XCollapsingToolbarLayout ctlHomeBar = ViewBindings.findChildViewById(rootView, id);
      if (ctlHomeBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AlphaImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_total_record;
      LinearLayout llTotalRecord = ViewBindings.findChildViewById(rootView, id);
      if (llTotalRecord == null) {
        break missingId;
      }

      id = R.id.rv_contact_tab;
      RecyclerView rvContactTab = ViewBindings.findChildViewById(rootView, id);
      if (rvContactTab == null) {
        break missingId;
      }

      id = R.id.sfl_apply;
      ShapeTextView sflApply = ViewBindings.findChildViewById(rootView, id);
      if (sflApply == null) {
        break missingId;
      }

      id = R.id.sll_info;
      ShapeLinearLayout sllInfo = ViewBindings.findChildViewById(rootView, id);
      if (sllInfo == null) {
        break missingId;
      }

      // The root is used as statusLayout directly because findChildViewById searches the root's
      // children, not the root itself.
      StatusLayout statusLayout = (StatusLayout) rootView;

      id = R.id.tb_contact;
      Toolbar tbContact = ViewBindings.findChildViewById(rootView, id);
      if (tbContact == null) {
        break missingId;
      }

      id = R.id.tv_belong_zd;
      TextView tvBelongZd = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongZd == null) {
        break missingId;
      }

      id = R.id.tv_record;
      AppCompatTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_reg_date;
      TextView tvRegDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      AppCompatTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_w_name;
      TextView tvWName = ViewBindings.findChildViewById(rootView, id);
      if (tvWName == null) {
        break missingId;
      }

      id = R.id.tv_yunzhou;
      AppCompatTextView tvYunzhou = ViewBindings.findChildViewById(rootView, id);
      if (tvYunzhou == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_contact;
      NestedViewPager vpContact = ViewBindings.findChildViewById(rootView, id);
      if (vpContact == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which is what lets the constructor's
      // @NonNull fields hold.
      return new ActivityContactInfoBinding((StatusLayout) rootView, ctlHomeBar, ivClose,
          llTotalRecord, rvContactTab, sflApply, sllInfo, statusLayout, tbContact, tvBelongZd,
          tvRecord, tvRegDate, tvSave, tvStatus, tvTotalCount, tvWName, tvYunzhou, viewLine,
          vpContact);
    }
    // Example: if ctl_home_bar is present but iv_close is absent, id equals R.id.iv_close here, no
    // later view is looked up, and the message ends with the full resource name in
    // package:id/iv_close form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
