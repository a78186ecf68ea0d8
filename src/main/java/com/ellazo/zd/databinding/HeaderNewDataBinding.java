/*
 * Binds the header_new_data layout, whose ShapeFrameLayout root holds a DrawableText and a
 * TextView that callers reach as fields. The inflate methods build the tree and pass its root to
 * bind. bind finds both children by id and throws an exception naming the first id it cannot find.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class HeaderNewDataBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final DrawableText dtCount;

  @NonNull
  public final TextView tvSelectDate;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private HeaderNewDataBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull DrawableText dtCount, @NonNull TextView tvSelectDate) {
    this.rootView = rootView;
    this.dtCount = dtCount;
    this.tvSelectDate = tvSelectDate;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; with attachToParent true it is added to parent
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.header_new_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    missingId: {
      id = R.id.dt_count;
      DrawableText dtCount = ViewBindings.findChildViewById(rootView, id);
      if (dtCount == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShapeFrameLayout.
      return new HeaderNewDataBinding((ShapeFrameLayout) rootView, dtCount, tvSelectDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
