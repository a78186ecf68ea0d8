/*
 * Gives typed access to the views of R.layout.fragment_mine without data binding: there are no
 * variables, observers or dirty flags here. Callers either inflate the layout through one of the
 * two inflate methods or pass an existing tree to bind. Both paths end in bind, which looks up
 * each required view by id and hands all of them to the private constructor. If any lookup fails,
 * bind throws and creates no instance. The class only holds references to the views and never sets
 * their text or state.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.AlphaImageView;
import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.ImageItemView;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Every field is final and set once by the private constructor, which only bind calls after all
 * lookups have succeeded, so no field is ever null on an instance.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * First of four ImageItemView rows; like every field here it holds the view found in bind under
   * the id of the same name.
   */
  @NonNull
  public final ImageItemView itvCharge;

  @NonNull
  public final ImageItemView itvDevice;

  @NonNull
  public final ImageItemView itvOption;

  @NonNull
  public final ImageItemView itvSituation;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final AlphaImageView ivDrawer;

  /**
   * The ll and sll fields are ShapeLinearLayout containers from the com.hjq.shape library; this
   * class never touches their content.
   */
  @NonNull
  public final ShapeLinearLayout llDayCreate;

  @NonNull
  public final ShapeLinearLayout llDayReturn;

  @NonNull
  public final ShapeLinearLayout llMonthCreate;

  @NonNull
  public final ShapeLinearLayout llMonthReturn;

  @NonNull
  public final ShapeLinearLayout llTotalOnline;

  /**
   * The m-prefixed text views are the statistics slots; this binding leaves filling them to its
   * callers.
   */
  @NonNull
  public final AppCompatTextView mDayNewCreate;

  @NonNull
  public final AppCompatTextView mDayNewLease;

  @NonNull
  public final AppCompatTextView mDayNewReturn;

  @NonNull
  public final AppCompatTextView mDayNewWomen;

  @NonNull
  public final AppCompatTextView mMonthNewCreate;

  @NonNull
  public final AppCompatTextView mTotalDevice;

  @NonNull
  public final AppCompatTextView mTotalWm;

  @NonNull
  public final ShapeLinearLayout sllDayContainer;

  @NonNull
  public final ShapeLinearLayout sllDayNewAlready;

  @NonNull
  public final ShapeLinearLayout sllDayNewWm;

  @NonNull
  public final ShapeLinearLayout sllMonthContainer;

  @NonNull
  public final ShapeLinearLayout sllMonthNewAlready;

  @NonNull
  public final ShapeLinearLayout sllMonthNewWm;

  @NonNull
  public final AppCompatTextView tvContactTip;

  @NonNull
  public final AppCompatTextView tvDeviceTip;

  /**
   * tvHospital and tvName are DrawableText rather than AppCompatTextView, so their id lookups in
   * bind expect that class.
   */
  @NonNull
  public final DrawableText tvHospital;

  @NonNull
  public final AppCompatTextView tvLeaseTotal;

  @NonNull
  public final AppCompatTextView tvMonthReturn;

  @NonNull
  public final DrawableText tvName;

  @NonNull
  public final AppCompatTextView tvNewAlready;

  @NonNull
  public final AppCompatTextView tvNewContact;

  @NonNull
  public final AppCompatTextView tvOnlineTip;

  @NonNull
  public final AppCompatTextView tvOnlineTotal;

  @NonNull
  public final AppCompatTextView tvZulinTip;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument was
   * found.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ImageItemView itvCharge,
      @NonNull ImageItemView itvDevice, @NonNull ImageItemView itvOption,
      @NonNull ImageItemView itvSituation, @NonNull ImageView ivAvatar,
      @NonNull AlphaImageView ivDrawer, @NonNull ShapeLinearLayout llDayCreate,
      @NonNull ShapeLinearLayout llDayReturn, @NonNull ShapeLinearLayout llMonthCreate,
      @NonNull ShapeLinearLayout llMonthReturn, @NonNull ShapeLinearLayout llTotalOnline,
      @NonNull AppCompatTextView mDayNewCreate, @NonNull AppCompatTextView mDayNewLease,
      @NonNull AppCompatTextView mDayNewReturn, @NonNull AppCompatTextView mDayNewWomen,
      @NonNull AppCompatTextView mMonthNewCreate, @NonNull AppCompatTextView mTotalDevice,
      @NonNull AppCompatTextView mTotalWm, @NonNull ShapeLinearLayout sllDayContainer,
      @NonNull ShapeLinearLayout sllDayNewAlready, @NonNull ShapeLinearLayout sllDayNewWm,
      @NonNull ShapeLinearLayout sllMonthContainer, @NonNull ShapeLinearLayout sllMonthNewAlready,
      @NonNull ShapeLinearLayout sllMonthNewWm, @NonNull AppCompatTextView tvContactTip,
      @NonNull AppCompatTextView tvDeviceTip, @NonNull DrawableText tvHospital,
      @NonNull AppCompatTextView tvLeaseTotal, @NonNull AppCompatTextView tvMonthReturn,
      @NonNull DrawableText tvName, @NonNull AppCompatTextView tvNewAlready,
      @NonNull AppCompatTextView tvNewContact, @NonNull AppCompatTextView tvOnlineTip,
      @NonNull AppCompatTextView tvOnlineTotal, @NonNull AppCompatTextView tvZulinTip) {
    this.rootView = rootView;
    this.itvCharge = itvCharge;
    this.itvDevice = itvDevice;
    this.itvOption = itvOption;
    this.itvSituation = itvSituation;
    this.ivAvatar = ivAvatar;
    this.ivDrawer = ivDrawer;
    this.llDayCreate = llDayCreate;
    this.llDayReturn = llDayReturn;
    this.llMonthCreate = llMonthCreate;
    this.llMonthReturn = llMonthReturn;
    this.llTotalOnline = llTotalOnline;
    this.mDayNewCreate = mDayNewCreate;
    this.mDayNewLease = mDayNewLease;
    this.mDayNewReturn = mDayNewReturn;
    this.mDayNewWomen = mDayNewWomen;
    this.mMonthNewCreate = mMonthNewCreate;
    this.mTotalDevice = mTotalDevice;
    this.mTotalWm = mTotalWm;
    this.sllDayContainer = sllDayContainer;
    this.sllDayNewAlready = sllDayNewAlready;
    this.sllDayNewWm = sllDayNewWm;
    this.sllMonthContainer = sllMonthContainer;
    this.sllMonthNewAlready = sllMonthNewAlready;
    this.sllMonthNewWm = sllMonthNewWm;
    this.tvContactTip = tvContactTip;
    this.tvDeviceTip = tvDeviceTip;
    this.tvHospital = tvHospital;
    this.tvLeaseTotal = tvLeaseTotal;
    this.tvMonthReturn = tvMonthReturn;
    this.tvName = tvName;
    this.tvNewAlready = tvNewAlready;
    this.tvNewContact = tvNewContact;
    this.tvOnlineTip = tvOnlineTip;
    this.tvOnlineTotal = tvOnlineTotal;
    this.tvZulinTip = tvZulinTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to bind, not a parent it may have been attached to.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; with a null parent that flag fails at
   * addView with a NullPointerException.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because LayoutInflater returns the parent instead of the new view
    // when attaching; adding the view by hand afterwards keeps root as the layout's own
    // FrameLayout for bind.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Fails the same way as a direct bind call if the layout lacks a required view.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, and ClassCastException if rootView is
   * not a FrameLayout.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups run in alphabetical order of id name, not layout order, so the error names the
    // alphabetically first missing view.
    missingId: {
      id = R.id.itv_charge;
      // The generic result is cast to the local's type, so a view found under this id but of
      // another class raises ClassCastException here instead of reaching the missing-id path.
      ImageItemView itvCharge = ViewBindings.findChildViewById(rootView, id);
      if (itvCharge == null) {
        break missingId;
      }

      id = R.id.itv_device;
      ImageItemView itvDevice = ViewBindings.findChildViewById(rootView, id);
      if (itvDevice == null) {
        break missingId;
      }

      id = R.id.itv_option;
      ImageItemView itvOption = ViewBindings.findChildViewById(rootView, id);
      if (itvOption == null) {
        break missingId;
      }

      id = R.id.itv_situation;
      ImageItemView itvSituation = ViewBindings.findChildViewById(rootView, id);
      if (itvSituation == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_drawer;
      AlphaImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.ll_day_create;
      ShapeLinearLayout llDayCreate = ViewBindings.findChildViewById(rootView, id);
      if (llDayCreate == null) {
        break missingId;
      }

      id = R.id.ll_day_return;
      ShapeLinearLayout llDayReturn = ViewBindings.findChildViewById(rootView, id);
      if (llDayReturn == null) {
        break missingId;
      }

      id = R.id.ll_month_create;
      ShapeLinearLayout llMonthCreate = ViewBindings.findChildViewById(rootView, id);
      if (llMonthCreate == null) {
        break missingId;
      }

      id = R.id.ll_month_return;
      ShapeLinearLayout llMonthReturn = ViewBindings.findChildViewById(rootView, id);
      if (llMonthReturn == null) {
        break missingId;
      }

      id = R.id.ll_total_online;
      ShapeLinearLayout llTotalOnline = ViewBindings.findChildViewById(rootView, id);
      if (llTotalOnline == null) {
        break missingId;
      }

      id = R.id.m_day_new_create;
      AppCompatTextView mDayNewCreate = ViewBindings.findChildViewById(rootView, id);
      if (mDayNewCreate == null) {
        break missingId;
      }

      id = R.id.m_day_new_lease;
      AppCompatTextView mDayNewLease = ViewBindings.findChildViewById(rootView, id);
      if (mDayNewLease == null) {
        break missingId;
      }

      id = R.id.m_day_new_return;
      AppCompatTextView mDayNewReturn = ViewBindings.findChildViewById(rootView, id);
      if (mDayNewReturn == null) {
        break missingId;
      }

      id = R.id.m_day_new_women;
      AppCompatTextView mDayNewWomen = ViewBindings.findChildViewById(rootView, id);
      if (mDayNewWomen == null) {
        break missingId;
      }

      id = R.id.m_month_new_create;
      AppCompatTextView mMonthNewCreate = ViewBindings.findChildViewById(rootView, id);
      if (mMonthNewCreate == null) {
        break missingId;
      }

      id = R.id.m_total_device;
      AppCompatTextView mTotalDevice = ViewBindings.findChildViewById(rootView, id);
      if (mTotalDevice == null) {
        break missingId;
      }

      id = R.id.m_total_wm;
      AppCompatTextView mTotalWm = ViewBindings.findChildViewById(rootView, id);
      if (mTotalWm == null) {
        break missingId;
      }

      id = R.id.sll_day_container;
      ShapeLinearLayout sllDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (sllDayContainer == null) {
        break missingId;
      }

      id = R.id.sll_day_new_already;
      ShapeLinearLayout sllDayNewAlready = ViewBindings.findChildViewById(rootView, id);
      if (sllDayNewAlready == null) {
        break missingId;
      }

      id = R.id.sll_day_new_wm;
      ShapeLinearLayout sllDayNewWm = ViewBindings.findChildViewById(rootView, id);
      if (sllDayNewWm == null) {
        break missingId;
      }

      id = R.id.sll_month_container;
      ShapeLinearLayout sllMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (sllMonthContainer == null) {
        break missingId;
      }

      id = R.id.sll_month_new_already;
      ShapeLinearLayout sllMonthNewAlready = ViewBindings.findChildViewById(rootView, id);
      if (sllMonthNewAlready == null) {
        break missingId;
      }

      id = R.id.sll_month_new_wm;
      ShapeLinearLayout sllMonthNewWm = ViewBindings.findChildViewById(rootView, id);
      if (sllMonthNewWm == null) {
        break missingId;
      }

      id = R.id.tv_contact_tip;
      AppCompatTextView tvContactTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTip == null) {
        break missingId;
      }

      id = R.id.tv_device_tip;
      AppCompatTextView tvDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTip == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      DrawableText tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_lease_total;
      AppCompatTextView tvLeaseTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseTotal == null) {
        break missingId;
      }

      id = R.id.tv_month_return;
      AppCompatTextView tvMonthReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthReturn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      DrawableText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_already;
      AppCompatTextView tvNewAlready = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAlready == null) {
        break missingId;
      }

      id = R.id.tv_new_contact;
      AppCompatTextView tvNewContact = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContact == null) {
        break missingId;
      }

      id = R.id.tv_online_tip;
      AppCompatTextView tvOnlineTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTip == null) {
        break missingId;
      }

      id = R.id.tv_online_total;
      AppCompatTextView tvOnlineTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTotal == null) {
        break missingId;
      }

      id = R.id.tv_zulin_tip;
      AppCompatTextView tvZulinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZulinTip == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned non-null views.
      return new FragmentMineBinding((FrameLayout) rootView, itvCharge, itvDevice, itvOption,
          itvSituation, ivAvatar, ivDrawer, llDayCreate, llDayReturn, llMonthCreate, llMonthReturn,
          llTotalOnline, mDayNewCreate, mDayNewLease, mDayNewReturn, mDayNewWomen, mMonthNewCreate,
          mTotalDevice, mTotalWm, sllDayContainer, sllDayNewAlready, sllDayNewWm, sllMonthContainer,
          sllMonthNewAlready, sllMonthNewWm, tvContactTip, tvDeviceTip, tvHospital, tvLeaseTotal,
          tvMonthReturn, tvName, tvNewAlready, tvNewContact, tvOnlineTip, tvOnlineTotal,
          tvZulinTip);
    }
    // Reached only through a break, so id still holds the resource id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // Resource names resolve as package:type/entry, so the message shows which layout id is absent
    // rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
