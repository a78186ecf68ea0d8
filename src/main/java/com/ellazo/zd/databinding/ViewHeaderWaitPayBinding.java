/*
 * Wraps the wait-pay header layout, which consists of a single TextView as its root, so getRoot
 * returns that text view and there are no child lookups. Inflating ends in bind, which checks for
 * null and casts the root to TextView.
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

public final class ViewHeaderWaitPayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewHeaderWaitPayBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderWaitPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and never attaches the inflated view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent's layout params apply; the view is added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_header_wait_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderWaitPayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView, or a subclass of it, fails this cast with ClassCastException.
    return new ViewHeaderWaitPayBinding((TextView) rootView);
  }
}
