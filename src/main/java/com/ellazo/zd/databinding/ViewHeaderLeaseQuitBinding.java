/*
 * Wraps the lease-quit header layout, whose root is a LeaseQuitHeader, with no child lookups;
 * getRoot returns that instance. Inflation always routes through bind, so its null check and cast
 * apply on both paths.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.LeaseQuitHeader;

public final class ViewHeaderLeaseQuitBinding implements ViewBinding {
  @NonNull
  private final LeaseQuitHeader rootView;

  private ViewHeaderLeaseQuitBinding(@NonNull LeaseQuitHeader rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LeaseQuitHeader getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderLeaseQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderLeaseQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached for layout params, then attached only on request; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_header_lease_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderLeaseQuitBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a LeaseQuitHeader throws ClassCastException.
    return new ViewHeaderLeaseQuitBinding((LeaseQuitHeader) rootView);
  }
}
