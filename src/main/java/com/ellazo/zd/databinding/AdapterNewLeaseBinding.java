/*
 * Binds the adapter_new_lease layout, rooted in a ShapeFrameLayout, to fourteen required child
 * views, among them the rvLeaseInside RecyclerView and the llContainer layout. The static inflate
 * overloads inflate the layout and pass the root to bind. bind searches for each child by id in a
 * fixed order, then either constructs the binding or throws, naming the first id not found. Every
 * field is public, final and non-null once an instance exists. getRoot() returns the same root
 * view that bind was given.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.base.widget.LabelView;
import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class AdapterNewLeaseBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final DrawableText dtExpand;

  @NonNull
  public final AppCompatImageView ivLast;

  @NonNull
  public final LabelView lbIndex;

  @NonNull
  public final LinearLayoutCompat llContainer;

  /**
   * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvLeaseInside;

  /**
   * Some text fields are AppCompatTextView and others plain TextView. Each field's type matches
   * the variable type that bind casts the found view to, so changing one requires changing the
   * other.
   */
  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvDayTip;

  @NonNull
  public final TextView tvDevNo;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvLeaseNo;

  @NonNull
  public final TextView tvOpenFull;

  @NonNull
  public final AppCompatTextView tvRest;

  @NonNull
  public final TextView tvWmName;

  @NonNull
  public final AppCompatTextView tvYajin;

  /**
   * Private and without checks of its own; it is called only from bind, once all fourteen lookups
   * have succeeded.
   */
  private AdapterNewLeaseBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull DrawableText dtExpand, @NonNull AppCompatImageView ivLast,
      @NonNull LabelView lbIndex, @NonNull LinearLayoutCompat llContainer,
      @NonNull RecyclerView rvLeaseInside, @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvDayTip, @NonNull TextView tvDevNo, @NonNull TextView tvLast,
      @NonNull TextView tvLeaseNo, @NonNull TextView tvOpenFull, @NonNull AppCompatTextView tvRest,
      @NonNull TextView tvWmName, @NonNull AppCompatTextView tvYajin) {
    this.rootView = rootView;
    this.dtExpand = dtExpand;
    this.ivLast = ivLast;
    this.lbIndex = lbIndex;
    this.llContainer = llContainer;
    this.rvLeaseInside = rvLeaseInside;
    this.tvDay = tvDay;
    this.tvDayTip = tvDayTip;
    this.tvDevNo = tvDevNo;
    this.tvLast = tvLast;
    this.tvLeaseNo = tvLeaseNo;
    this.tvOpenFull = tvOpenFull;
    this.tvRest = tvRest;
    this.tvWmName = tvWmName;
    this.tvYajin = tvYajin;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    // The same object as the rootView passed to bind, typed as ShapeFrameLayout.
    return rootView;
  }

  @NonNull
  public static AdapterNewLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // adding it. The addView below does the adding only on request, and then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_new_lease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static AdapterNewLeaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the throw. Because id is set
    // before each search, it names the failing view. For example, a missing tv_day_tip leaves id
    // == R.id.tv_day_tip after the first six lookups succeed.
    missingId: {
      id = R.id.dt_expand;
      DrawableText dtExpand = ViewBindings.findChildViewById(rootView, id);
      if (dtExpand == null) {
        break missingId;
      }

      id = R.id.iv_last;
      AppCompatImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.lb_index;
      LabelView lbIndex = ViewBindings.findChildViewById(rootView, id);
      if (lbIndex == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_lease_inside;
      RecyclerView rvLeaseInside = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaseInside == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_tip;
      AppCompatTextView tvDayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTip == null) {
        break missingId;
      }

      id = R.id.tv_dev_no;
      TextView tvDevNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDevNo == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_lease_no;
      TextView tvLeaseNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseNo == null) {
        break missingId;
      }

      id = R.id.tv_open_full;
      TextView tvOpenFull = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFull == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      AppCompatTextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.tv_wm_name;
      TextView tvWmName = ViewBindings.findChildViewById(rootView, id);
      if (tvWmName == null) {
        break missingId;
      }

      id = R.id.tv_yajin;
      AppCompatTextView tvYajin = ViewBindings.findChildViewById(rootView, id);
      if (tvYajin == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ShapeFrameLayout
      // raises ClassCastException even when every child was found.
      return new AdapterNewLeaseBinding((ShapeFrameLayout) rootView, dtExpand, ivLast, lbIndex,
          llContainer, rvLeaseInside, tvDay, tvDayTip, tvDevNo, tvLast, tvLeaseNo, tvOpenFull,
          tvRest, tvWmName, tvYajin);
    }
    // Converts the numeric id to its resource name, so the message identifies the layout entry
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
