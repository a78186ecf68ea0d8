/*
 * Wraps the view_tab_type layout, which is a single TextView used as a tab title. It offers the
 * same inflate and bind entry points as the other bindings, but it does no child lookups, since
 * the root itself is the only view.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.zd.R;

public final class ViewTabTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabTitle;

  private ViewTabTypeBinding(@NonNull TextView rootView, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tab_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabTypeBinding bind(@NonNull View rootView) {
    // This explicit check makes a null rootView fail with a NullPointerException labelled
    // "rootView", rather than producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Since the layout is one TextView, the title is the root itself. tvTabTitle and getRoot()
    // therefore return the same object, and a root that is not a TextView throws
    // ClassCastException here.
    TextView tvTabTitle = (TextView) rootView;

    return new ViewTabTypeBinding((TextView) rootView, tvTabTitle);
  }
}
