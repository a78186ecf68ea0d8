/*
 * Wraps the lease-quit detail footer layout, whose root is a LeaseQuitDetailFooter and which has
 * no child views to look up. Inflating goes through bind, so both ways of obtaining the binding
 * share its null check and cast.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.LeaseQuitDetailFooter;

public final class ViewFooterLeaseQuitDetailBinding implements ViewBinding {
  @NonNull
  private final LeaseQuitDetailFooter rootView;

  private ViewFooterLeaseQuitDetailBinding(@NonNull LeaseQuitDetailFooter rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LeaseQuitDetailFooter getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterLeaseQuitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterLeaseQuitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, its layout params apply even though the view is not attached yet;
    // attaching happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_footer_lease_quit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterLeaseQuitDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException if the root is not a LeaseQuitDetailFooter.
    return new ViewFooterLeaseQuitDetailBinding((LeaseQuitDetailFooter) rootView);
  }
}
