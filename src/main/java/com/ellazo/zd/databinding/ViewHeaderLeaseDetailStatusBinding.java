/*
 * Wraps the lease-detail status header layout, whose root is a LeaseDetailStatusView, so there are
 * no child references and getRoot returns that view. Both inflate overloads end in bind, which
 * rejects null and casts the root to this type.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.LeaseDetailStatusView;

public final class ViewHeaderLeaseDetailStatusBinding implements ViewBinding {
  @NonNull
  private final LeaseDetailStatusView rootView;

  private ViewHeaderLeaseDetailStatusBinding(@NonNull LeaseDetailStatusView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LeaseDetailStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderLeaseDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderLeaseDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; it receives the view only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_header_lease_detail_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderLeaseDetailStatusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is not a LeaseDetailStatusView.
    return new ViewHeaderLeaseDetailStatusBinding((LeaseDetailStatusView) rootView);
  }
}
