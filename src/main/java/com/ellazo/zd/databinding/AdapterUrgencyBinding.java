/*
 * Wraps the adapter_urgency layout, whose root is a UrgencyContactLayout. bind does no child
 * lookups and exposes that same root a second time through the ucl field.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.UrgencyContactLayout;

public final class AdapterUrgencyBinding implements ViewBinding {
  @NonNull
  private final UrgencyContactLayout rootView;

  /**
   * The same instance as rootView, since bind passes the cast root for both, so ucl and getRoot()
   * are interchangeable.
   */
  @NonNull
  public final UrgencyContactLayout ucl;

  private AdapterUrgencyBinding(@NonNull UrgencyContactLayout rootView,
      @NonNull UrgencyContactLayout ucl) {
    this.rootView = rootView;
    this.ucl = ucl;
  }

  @Override
  @NonNull
  public UrgencyContactLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUrgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUrgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_urgency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUrgencyBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException naming the parameter. A root of any class other than
    // UrgencyContactLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    UrgencyContactLayout ucl = (UrgencyContactLayout) rootView;

    return new AdapterUrgencyBinding((UrgencyContactLayout) rootView, ucl);
  }
}
