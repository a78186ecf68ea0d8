/*
 * Wraps the lease-detail footer layout, whose root view is itself a LeaseDetailFooter, so the
 * binding has no child fields and getRoot returns that one view. Both inflate overloads end in
 * bind, which only checks for null and casts.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.LeaseDetailFooter;

public final class ViewFooterLeaseDetailBinding implements ViewBinding {
  @NonNull
  private final LeaseDetailFooter rootView;

  private ViewFooterLeaseDetailBinding(@NonNull LeaseDetailFooter rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LeaseDetailFooter getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterLeaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterLeaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can supply layout params; it is added to the parent only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_footer_lease_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterLeaseDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new ViewFooterLeaseDetailBinding((LeaseDetailFooter) rootView);
  }
}
