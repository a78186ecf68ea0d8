/*
 * Exposes the views of one inflated fragment layout as typed final fields. Both inflate overloads
 * build the view tree and pass it to bind, which finds five required child views by id and hands
 * them to the private constructor. A binding exists only when every lookup succeeds, and its
 * fields then stay tied to that one tree.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.WrapRecyclerView;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.NewDataHeader;
import com.ellazo.zd.ui.view.StatusLayout;
import com.hjq.shape.view.ShapeImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewDataCreateListBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts whatever view it receives to LinearLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewDataHeader headerNewData;

  @NonNull
  public final ShapeImageView ivTop;

  @NonNull
  public final StatusLayout layoutStatus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WrapRecyclerView rvList;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentNewDataCreateListBinding(@NonNull LinearLayout rootView,
      @NonNull NewDataHeader headerNewData, @NonNull ShapeImageView ivTop,
      @NonNull StatusLayout layoutStatus, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull WrapRecyclerView rvList) {
    this.rootView = rootView;
    this.headerNewData = headerNewData;
    this.ivTop = ivTop;
    this.layoutStatus = layoutStatus;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDataCreateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params from the layout are not applied, and the caller must
    // add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDataCreateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_new_data_create_list, parent, false);
    // A true flag with a null parent makes this throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDataCreateListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id holding the lookup that failed, and later lookups are
    // skipped; if header_new_data is found but iv_top is not, the message names iv_top.
    missingId: {
      id = R.id.header_new_data;
      NewDataHeader headerNewData = ViewBindings.findChildViewById(rootView, id);
      if (headerNewData == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ShapeImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_status;
      StatusLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      WrapRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentNewDataCreateListBinding((LinearLayout) rootView, headerNewData, ivTop,
          layoutStatus, refreshLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
