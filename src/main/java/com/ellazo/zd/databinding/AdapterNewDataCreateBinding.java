/*
 * Binds the adapter_new_data_create layout, whose root is a ShadowLayout, to seven required child
 * views, including the llLeaseContainer container. Control runs from inflate to bind to the
 * private constructor. bind searches the root's descendants by id in the same order as the fields
 * and reports the first missing one by name. An instance never exists with a null field, because
 * the constructor is reached only after every lookup passes.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.LabelView;
import com.ellazo.zd.R;
import com.lihang.ShadowLayout;

public final class AdapterNewDataCreateBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LabelView lbIndex;

  @NonNull
  public final LinearLayoutCompat llLeaseContainer;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBelongZd;

  @NonNull
  public final TextView tvRegDate;

  @NonNull
  public final TextView tvRegYz;

  @NonNull
  public final TextView tvWmName;

  /**
   * Each view is assigned once, and the fields are final, so a binding refers to the same views
   * for its whole lifetime.
   */
  private AdapterNewDataCreateBinding(@NonNull ShadowLayout rootView, @NonNull LabelView lbIndex,
      @NonNull LinearLayoutCompat llLeaseContainer, @NonNull TextView tvAge,
      @NonNull TextView tvBelongZd, @NonNull TextView tvRegDate, @NonNull TextView tvRegYz,
      @NonNull TextView tvWmName) {
    this.rootView = rootView;
    this.lbIndex = lbIndex;
    this.llLeaseContainer = llLeaseContainer;
    this.tvAge = tvAge;
    this.tvBelongZd = tvBelongZd;
    this.tvRegDate = tvRegDate;
    this.tvRegYz = tvRegYz;
    this.tvWmName = tvWmName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewDataCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the result has no parent, and its root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewDataCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent build the root's layout
    // params, while the decision to attach is left to the flag.
    View root = inflater.inflate(R.layout.adapter_new_data_create, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewDataCreateBinding bind(@NonNull View rootView) {
    int id;
    // id must be updated before each search, because the code after the block reads it to name the
    // missing view. For example, it names tv_age if lb_index and ll_lease_container were found but
    // tv_age was not.
    missingId: {
      id = R.id.lb_index;
      LabelView lbIndex = ViewBindings.findChildViewById(rootView, id);
      if (lbIndex == null) {
        break missingId;
      }

      id = R.id.ll_lease_container;
      LinearLayoutCompat llLeaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLeaseContainer == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_belong_zd;
      TextView tvBelongZd = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongZd == null) {
        break missingId;
      }

      id = R.id.tv_reg_date;
      TextView tvRegDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegDate == null) {
        break missingId;
      }

      id = R.id.tv_reg_yz;
      TextView tvRegYz = ViewBindings.findChildViewById(rootView, id);
      if (tvRegYz == null) {
        break missingId;
      }

      id = R.id.tv_wm_name;
      TextView tvWmName = ViewBindings.findChildViewById(rootView, id);
      if (tvWmName == null) {
        break missingId;
      }

      // This unchecked cast requires the layout root to be a ShadowLayout.
      return new AdapterNewDataCreateBinding((ShadowLayout) rootView, lbIndex, llLeaseContainer,
          tvAge, tvBelongZd, tvRegDate, tvRegYz, tvWmName);
    }
    // Only a failed lookup falls through to here; a successful bind always returns from inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
