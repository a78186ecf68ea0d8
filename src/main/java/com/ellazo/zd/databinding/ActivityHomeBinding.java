/*
 * Binds the activity_home layout, whose root is a SlidingDrawerLayout holding a RecyclerView, a
 * ViewPagerFixed and an included menu layout. bind resolves each child by id in order and builds
 * the instance only if all are present. The included menu is wrapped in its own MenuHomeBinding,
 * so its children are reached through icMenuHome rather than directly.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ViewPagerFixed;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.SlidingDrawerLayout;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final SlidingDrawerLayout rootView;

  @NonNull
  public final MenuHomeBinding icMenuHome;

  @NonNull
  public final RecyclerView rvHomeNavigation;

  @NonNull
  public final SlidingDrawerLayout slideDrawer;

  @NonNull
  public final ViewPagerFixed vpHomePager;

  private ActivityHomeBinding(@NonNull SlidingDrawerLayout rootView,
      @NonNull MenuHomeBinding icMenuHome, @NonNull RecyclerView rvHomeNavigation,
      @NonNull SlidingDrawerLayout slideDrawer, @NonNull ViewPagerFixed vpHomePager) {
    this.rootView = rootView;
    this.icMenuHome = icMenuHome;
    this.rvHomeNavigation = rvHomeNavigation;
    this.slideDrawer = slideDrawer;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public SlidingDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming the id that was looked up last.
    int id;
    missingId: {
      id = R.id.ic_menu_home;
      View icMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (icMenuHome == null) {
        break missingId;
      }
      // The included root is handed to MenuHomeBinding.bind, and that nested binding is stored
      // instead of the raw view, which is why icMenuHome is typed MenuHomeBinding.
      MenuHomeBinding binding_icMenuHome = MenuHomeBinding.bind(icMenuHome);

      id = R.id.rv_home_navigation;
      RecyclerView rvHomeNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeNavigation == null) {
        break missingId;
      }

      // No lookup here: slideDrawer is the root itself, so slideDrawer and getRoot return the same
      // object, and no id check can fail for it.
      SlidingDrawerLayout slideDrawer = (SlidingDrawerLayout) rootView;

      id = R.id.vp_home_pager;
      ViewPagerFixed vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      // A root that is not a SlidingDrawerLayout throws ClassCastException at the cast above,
      // before this line is reached.
      return new ActivityHomeBinding((SlidingDrawerLayout) rootView, binding_icMenuHome,
          rvHomeNavigation, slideDrawer, vpHomePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
