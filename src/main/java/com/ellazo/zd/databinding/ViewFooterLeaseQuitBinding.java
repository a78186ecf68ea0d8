/*
 * Wraps the lease-quit footer layout, whose root is a LeaseQuitFooter, without any child lookups;
 * getRoot hands back that same instance. Each inflate overload delegates to bind after inflating.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.LeaseQuitFooter;

public final class ViewFooterLeaseQuitBinding implements ViewBinding {
  @NonNull
  private final LeaseQuitFooter rootView;

  private ViewFooterLeaseQuitBinding(@NonNull LeaseQuitFooter rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LeaseQuitFooter getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterLeaseQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses a null parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterLeaseQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_footer_lease_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterLeaseQuitBinding bind(@NonNull View rootView) {
    // Rejects a null root at once with a NullPointerException named after the parameter, before
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the root to be a LeaseQuitFooter; any other view type throws
    // ClassCastException.
    return new ViewFooterLeaseQuitBinding((LeaseQuitFooter) rootView);
  }
}
