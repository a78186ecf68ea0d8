/*
 * Declares the data-binding class for the fragment_mine2 layout. It holds final references to the
 * layout's item views, data tiles, title bar and text views, plus a bindable HomeViewModel
 * variable. Instances are made through the static inflate and bind overloads. Each overload fills
 * in DataBindingUtil's default component when none is given and hands off to ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_mine2. Setting the view model is left abstract,
 * so a concrete subclass supplies how the variable is assigned.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellazo.base.widget.AlphaImageView;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.ImageItemView;
import com.ellazo.zd.ui.view.MineDataView;
import com.ellazo.zd.ui.viewmodel.HomeViewModel;
import com.hjq.bar.TitleBar;

public abstract class FragmentMine2Binding extends ViewDataBinding {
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

  @NonNull
  public final MineDataView mDayNewCreate;

  @NonNull
  public final MineDataView mDayNewLease;

  @NonNull
  public final MineDataView mDayNewReturn;

  @NonNull
  public final MineDataView mDayNewWomen;

  @NonNull
  public final MineDataView mMonthNewCreate;

  @NonNull
  public final MineDataView mMonthNewLease;

  @NonNull
  public final MineDataView mMonthNewReturn;

  @NonNull
  public final MineDataView mMonthNewWomen;

  @NonNull
  public final MineDataView mTotalDevice;

  @NonNull
  public final MineDataView mTotalLease;

  @NonNull
  public final MineDataView mTotalOnline;

  @NonNull
  public final MineDataView mTotalWm;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected HomeViewModel mViewmodel;

  protected FragmentMine2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageItemView itvCharge, ImageItemView itvDevice, ImageItemView itvOption,
      ImageItemView itvSituation, ImageView ivAvatar, AlphaImageView ivDrawer,
      MineDataView mDayNewCreate, MineDataView mDayNewLease, MineDataView mDayNewReturn,
      MineDataView mDayNewWomen, MineDataView mMonthNewCreate, MineDataView mMonthNewLease,
      MineDataView mMonthNewReturn, MineDataView mMonthNewWomen, MineDataView mTotalDevice,
      MineDataView mTotalLease, MineDataView mTotalOnline, MineDataView mTotalWm, TitleBar titleBar,
      TextView tvHospital, TextView tvName) {
    // The base class receives the binding component, the root view and _localFieldCount. The views
    // themselves arrive already located.
    super(_bindingComponent, _root, _localFieldCount);
    this.itvCharge = itvCharge;
    this.itvDevice = itvDevice;
    this.itvOption = itvOption;
    this.itvSituation = itvSituation;
    this.ivAvatar = ivAvatar;
    this.ivDrawer = ivDrawer;
    this.mDayNewCreate = mDayNewCreate;
    this.mDayNewLease = mDayNewLease;
    this.mDayNewReturn = mDayNewReturn;
    this.mDayNewWomen = mDayNewWomen;
    this.mMonthNewCreate = mMonthNewCreate;
    this.mMonthNewLease = mMonthNewLease;
    this.mMonthNewReturn = mMonthNewReturn;
    this.mMonthNewWomen = mMonthNewWomen;
    this.mTotalDevice = mTotalDevice;
    this.mTotalLease = mTotalLease;
    this.mTotalOnline = mTotalOnline;
    this.mTotalWm = mTotalWm;
    this.titleBar = titleBar;
    this.tvHospital = tvHospital;
    this.tvName = tvName;
  }

  public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

  @Nullable
  public HomeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one. The four-argument
    // overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine2 and returns the binding for it, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMine2Binding>inflateInternal(inflater, R.layout.fragment_mine2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so the root is detached and has no
    // parent-derived layout params.
    return ViewDataBinding.<FragmentMine2Binding>inflateInternal(inflater, R.layout.fragment_mine2, null, false, component);
  }

  public static FragmentMine2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMine2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from fragment_mine2. The cast assumes the base bind returns
    // a FragmentMine2Binding for that layout id.
    return (FragmentMine2Binding)bind(component, view, R.layout.fragment_mine2);
  }
}
