/*
 * Wraps the new-data header layout, whose root is a NewDataHeader, so the binding holds just that
 * view and has no child fields. Each inflate overload delegates to bind, which checks for null and
 * casts.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.NewDataHeader;

public final class ViewHeaderNewDataBinding implements ViewBinding {
  @NonNull
  private final NewDataHeader rootView;

  private ViewHeaderNewDataBinding(@NonNull NewDataHeader rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NewDataHeader getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderNewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderNewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied while the view stays detached; it is added only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_header_new_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderNewDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root that is not a NewDataHeader.
    return new ViewHeaderNewDataBinding((NewDataHeader) rootView);
  }
}
