/*
 * Wraps the adapter_contact_detail layout and exposes only its ConstraintLayout root. No child
 * views are bound, so bind just null-checks and casts the view it is given.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellazo.zd.R;

public final class AdapterContactDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterContactDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_contact_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, since the
      // inflater was told not to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContactDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new AdapterContactDetailBinding((ConstraintLayout) rootView);
  }
}
