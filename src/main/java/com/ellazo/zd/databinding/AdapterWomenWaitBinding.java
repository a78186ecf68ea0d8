/*
 * Gives typed access to the four child views of the adapter_women_wait layout under a
 * ShapeLinearLayout root. Both inflate methods build the tree and pass its root to bind. bind
 * finds each child by id and constructs the binding only once all four lookups succeed. A missing
 * id makes bind throw an exception that names it.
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

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class AdapterWomenWaitBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * This field and the other public view fields come from null-checked lookups in bind, so they
   * are always set on a constructed binding.
   */
  @NonNull
  public final ShapeTextView sflApply;

  @NonNull
  public final TextView tvBelongZd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegDate;

  private AdapterWomenWaitBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView sflApply, @NonNull TextView tvBelongZd, @NonNull TextView tvName,
      @NonNull TextView tvRegDate) {
    this.rootView = rootView;
    this.sflApply = sflApply;
    this.tvBelongZd = tvBelongZd;
    this.tvName = tvName;
    this.tvRegDate = tvRegDate;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWomenWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWomenWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only, because attachToRoot is false. Attaching is
    // done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_women_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWomenWaitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the code following this block, keeping the failing id. The lookup
    // order is sfl_apply, tv_belong_zd, tv_name, tv_reg_date, so the first missing one in that
    // order is named.
    missingId: {
      id = R.id.sfl_apply;
      ShapeTextView sflApply = ViewBindings.findChildViewById(rootView, id);
      if (sflApply == null) {
        break missingId;
      }

      id = R.id.tv_belong_zd;
      TextView tvBelongZd = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongZd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reg_date;
      TextView tvRegDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegDate == null) {
        break missingId;
      }

      return new AdapterWomenWaitBinding((ShapeLinearLayout) rootView, sflApply, tvBelongZd, tvName,
          tvRegDate);
    }
    // For example, with only tv_name missing, id equals R.id.tv_name here and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
