/*
 * Wraps the menu_home layout so callers get typed references to its list, its setting, version,
 * logout and password rows and its refresh label, instead of looking each one up by id. Both
 * inflate paths end in bind, which looks up every child once and only then builds the holder.
 * After that the fields are fixed references into the same view tree, and getRoot hands back its
 * top view. The top view also serves as llMenu, so the layout's root must be a LinearLayoutCompat
 * and every looked-up id must exist below it, or bind throws.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public final class MenuHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final RecyclerView rvHospital;

  @NonNull
  public final ShapeFrameLayout sflAppSetting;

  @NonNull
  public final ShapeFrameLayout sflAppVersion;

  @NonNull
  public final ShapeFrameLayout sflLogout;

  @NonNull
  public final ShapeFrameLayout sflPwd;

  @NonNull
  public final DrawableText tvAppSetting;

  @NonNull
  public final DrawableText tvAppVersion;

  @NonNull
  public final DrawableText tvLogout;

  @NonNull
  public final ShapeTextView tvMenuRefresh;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of the NonNull fields is
   * ever null.
   */
  private MenuHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llMenu, @NonNull RecyclerView rvHospital,
      @NonNull ShapeFrameLayout sflAppSetting, @NonNull ShapeFrameLayout sflAppVersion,
      @NonNull ShapeFrameLayout sflLogout, @NonNull ShapeFrameLayout sflPwd,
      @NonNull DrawableText tvAppSetting, @NonNull DrawableText tvAppVersion,
      @NonNull DrawableText tvLogout, @NonNull ShapeTextView tvMenuRefresh) {
    this.rootView = rootView;
    this.llMenu = llMenu;
    this.rvHospital = rvHospital;
    this.sflAppSetting = sflAppSetting;
    this.sflAppVersion = sflAppVersion;
    this.sflLogout = sflLogout;
    this.sflPwd = sflPwd;
    this.tvAppSetting = tvAppSetting;
    this.tvAppVersion = tvAppVersion;
    this.tvLogout = tvLogout;
    this.tvMenuRefresh = tvMenuRefresh;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout's own root rather than the parent,
    // which is what bind needs; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.menu_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // llMenu needs no lookup because it is the root itself; a root of any other type fails this
      // cast with a ClassCastException before any child is checked.
      LinearLayoutCompat llMenu = (LinearLayoutCompat) rootView;

      // Lookups run in this fixed order and stop at the first miss, so if both rv_hospital and
      // sfl_logout are absent, only rv_hospital is reported.
      id = R.id.rv_hospital;
      RecyclerView rvHospital = ViewBindings.findChildViewById(rootView, id);
      if (rvHospital == null) {
        break missingId;
      }

      id = R.id.sfl_app_setting;
      ShapeFrameLayout sflAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (sflAppSetting == null) {
        break missingId;
      }

      id = R.id.sfl_app_version;
      ShapeFrameLayout sflAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (sflAppVersion == null) {
        break missingId;
      }

      id = R.id.sfl_logout;
      ShapeFrameLayout sflLogout = ViewBindings.findChildViewById(rootView, id);
      if (sflLogout == null) {
        break missingId;
      }

      id = R.id.sfl_pwd;
      ShapeFrameLayout sflPwd = ViewBindings.findChildViewById(rootView, id);
      if (sflPwd == null) {
        break missingId;
      }

      id = R.id.tv_app_setting;
      DrawableText tvAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSetting == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      DrawableText tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      DrawableText tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_menu_refresh;
      ShapeTextView tvMenuRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRefresh == null) {
        break missingId;
      }

      // Reached only when all nine child lookups succeeded.
      return new MenuHomeBinding((LinearLayoutCompat) rootView, llMenu, rvHospital, sflAppSetting,
          sflAppVersion, sflLogout, sflPwd, tvAppSetting, tvAppVersion, tvLogout, tvMenuRefresh);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full
    // package:type/entry name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
