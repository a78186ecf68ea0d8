/*
 * Wraps the adapter_zulin layout and exposes only its root view. bind does no child lookups, so it
 * succeeds for any non-null root of the right class.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class AdapterZulinBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * This is the same object as rootView, so mLinearLayout and getRoot() give one view.
   */
  @NonNull
  public final ShapeLinearLayout mLinearLayout;

  private AdapterZulinBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout mLinearLayout) {
    this.rootView = rootView;
    this.mLinearLayout = mLinearLayout;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZulinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZulinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_zulin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZulinBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShapeLinearLayout throws ClassCastException here.
    ShapeLinearLayout mLinearLayout = (ShapeLinearLayout) rootView;

    return new AdapterZulinBinding((ShapeLinearLayout) rootView, mLinearLayout);
  }
}
