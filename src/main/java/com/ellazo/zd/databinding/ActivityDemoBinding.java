/*
 * Binds the activity_demo layout, whose root is a LinearLayout, to typed fields for a pager, two
 * frame layouts, a shape text view and four text views. The inflate overloads inflate the layout
 * and pass the root to bind. bind checks every child and builds the binding only if all of them
 * are present.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.NestedViewPager;
import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityDemoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout without a check, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout flTag;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final NestedViewPager nViewPager;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final ShapeTextView tvTag;

  /**
   * Reached only through bind after every view was found, so no argument is null.
   */
  private ActivityDemoBinding(@NonNull LinearLayout rootView, @NonNull ShapeFrameLayout flTag,
      @NonNull FrameLayout flTop, @NonNull NestedViewPager nViewPager, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.flTop = flTop;
    this.nViewPager = nViewPager;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned; attaching is
    // optional and done by hand.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_tag;
      ShapeFrameLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.n_view_pager;
      NestedViewPager nViewPager = ViewBindings.findChildViewById(rootView, id);
      if (nViewPager == null) {
        break missingId;
      }

      // The four numbered text views are checked as tv_1 to tv_4, so if tv_2 and tv_4 are both
      // missing, the exception names tv_2.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ActivityDemoBinding((LinearLayout) rootView, flTag, flTop, nViewPager, tv1, tv2,
          tv3, tv4, tvTag);
    }
    // The id left from the failed step becomes a full resource name, so the message names the
    // layout id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
