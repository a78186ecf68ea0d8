/*
 * Binds the activity_pregnant_detail layout, made up of thirteen required children, to typed
 * fields. inflate creates the view tree and passes its root to bind. bind checks each child by id,
 * one after another, and only calls the private constructor once all thirteen are found. The first
 * id that is missing aborts binding with a NullPointerException that names it. The layout root
 * must be a LinearLayout, because bind casts it before building the object.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ViewPagerFixed;
import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Groups the views as three sets of an arrow image, a ShapeLinearLayout and a pair of text views,
 * plus one ViewPagerFixed.
 */
public final class ActivityPregnantDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivReplyArrow;

  @NonNull
  public final AppCompatImageView ivTotalArrow;

  @NonNull
  public final AppCompatImageView ivWaitArrow;

  @NonNull
  public final ShapeLinearLayout sllReply;

  @NonNull
  public final ShapeLinearLayout sllTotal;

  @NonNull
  public final ShapeLinearLayout sllWait;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyPre;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPre;

  @NonNull
  public final TextView tvWait;

  @NonNull
  public final TextView tvWaitPre;

  @NonNull
  public final ViewPagerFixed vpDetail;

  /**
   * Only bind calls this, after every argument has been checked to be non-null.
   */
  private ActivityPregnantDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivReplyArrow, @NonNull AppCompatImageView ivTotalArrow,
      @NonNull AppCompatImageView ivWaitArrow, @NonNull ShapeLinearLayout sllReply,
      @NonNull ShapeLinearLayout sllTotal, @NonNull ShapeLinearLayout sllWait,
      @NonNull TextView tvReply, @NonNull TextView tvReplyPre, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalPre, @NonNull TextView tvWait, @NonNull TextView tvWaitPre,
      @NonNull ViewPagerFixed vpDetail) {
    this.rootView = rootView;
    this.ivReplyArrow = ivReplyArrow;
    this.ivTotalArrow = ivTotalArrow;
    this.ivWaitArrow = ivWaitArrow;
    this.sllReply = sllReply;
    this.sllTotal = sllTotal;
    this.sllWait = sllWait;
    this.tvReply = tvReply;
    this.tvReplyPre = tvReplyPre;
    this.tvTotal = tvTotal;
    this.tvTotalPre = tvTotalPre;
    this.tvWait = tvWait;
    this.tvWaitPre = tvWaitPre;
    this.vpDetail = vpDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPregnantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result still needs to be placed in a window,
    // for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPregnantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view. The code adds
    // it by hand when asked, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_pregnant_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPregnantDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so when a jump out of this block happens it holds exactly
    // the id that was not found.
    missingId: {
      // The three arrow images are checked first, then the three ShapeLinearLayouts, then the six
      // text views, and the pager last.
      id = R.id.iv_reply_arrow;
      AppCompatImageView ivReplyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyArrow == null) {
        break missingId;
      }

      id = R.id.iv_total_arrow;
      AppCompatImageView ivTotalArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalArrow == null) {
        break missingId;
      }

      id = R.id.iv_wait_arrow;
      AppCompatImageView ivWaitArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitArrow == null) {
        break missingId;
      }

      id = R.id.sll_reply;
      ShapeLinearLayout sllReply = ViewBindings.findChildViewById(rootView, id);
      if (sllReply == null) {
        break missingId;
      }

      id = R.id.sll_total;
      ShapeLinearLayout sllTotal = ViewBindings.findChildViewById(rootView, id);
      if (sllTotal == null) {
        break missingId;
      }

      id = R.id.sll_wait;
      ShapeLinearLayout sllWait = ViewBindings.findChildViewById(rootView, id);
      if (sllWait == null) {
        break missingId;
      }

      // The text views come in pairs, such as tv_reply and tv_reply_pre, and each pair is checked
      // separately, so either one missing is reported on its own.
      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_pre;
      TextView tvReplyPre = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyPre == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_pre;
      TextView tvTotalPre = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPre == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      id = R.id.tv_wait_pre;
      TextView tvWaitPre = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitPre == null) {
        break missingId;
      }

      // The pager is checked last, so a layout missing both the pager and a text view reports the
      // text view.
      id = R.id.vp_detail;
      ViewPagerFixed vpDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpDetail == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActivityPregnantDetailBinding((LinearLayout) rootView, ivReplyArrow, ivTotalArrow,
          ivWaitArrow, sllReply, sllTotal, sllWait, tvReply, tvReplyPre, tvTotal, tvTotalPre,
          tvWait, tvWaitPre, vpDetail);
    }
    // Converts the failing id into a readable name such as com.ellazo.zd:id/vp_detail for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
