/*
 * Wraps the adapter_add_image_more layout. Its only bound view is the root itself, so bind does no
 * child lookups: it only checks the root for null and casts it.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.base.widget.RatioFrameLayout;
import com.ellazo.zd.R;

public final class AdapterAddImageMoreBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final RatioFrameLayout llAddImageMore;

  private AdapterAddImageMoreBinding(@NonNull RatioFrameLayout rootView,
      @NonNull RatioFrameLayout llAddImageMore) {
    this.rootView = rootView;
    this.llAddImageMore = llAddImageMore;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddImageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddImageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_add_image_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddImageMoreBinding bind(@NonNull View rootView) {
    // An explicit guard, because @NonNull is not enforced at run time. A null root fails here with
    // the message rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView. A root of another type throws ClassCastException here.
    RatioFrameLayout llAddImageMore = (RatioFrameLayout) rootView;

    return new AdapterAddImageMoreBinding((RatioFrameLayout) rootView, llAddImageMore);
  }
}
