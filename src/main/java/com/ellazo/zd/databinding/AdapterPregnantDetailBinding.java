/*
 * Gives typed access to the views of the adapter_pregnant_detail layout, whose root is a
 * ShapeRelativeLayout. Either inflate method builds the tree and passes its root to bind, which
 * looks up the required child ids in a fixed order. bind constructs the binding only once all of
 * them are found. One field, mLinearLayout, is never looked up: bind fills it with the root
 * itself. A missing id ends bind with an exception that names the first one absent.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

public final class AdapterPregnantDetailBinding implements ViewBinding {
  /**
   * The same object as mLinearLayout, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final AppCompatImageView ivUploadTime;

  /**
   * Not a child view: bind assigns the root here, so this field and getRoot() return one instance
   * and cannot be null independently.
   */
  @NonNull
  public final ShapeRelativeLayout mLinearLayout;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final ShapeTextView tvReply;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTotalCount;

  @NonNull
  public final AppCompatTextView tvUploadHour;

  @NonNull
  public final AppCompatTextView tvUploadYear;

  @NonNull
  public final AppCompatTextView tvYunzhou;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after every lookup has passed its null check.
   */
  private AdapterPregnantDetailBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull FrameLayout flStatus, @NonNull AppCompatImageView ivUploadTime,
      @NonNull ShapeRelativeLayout mLinearLayout, @NonNull AppCompatTextView tvNo,
      @NonNull ShapeTextView tvReply, @NonNull ShapeTextView tvStatus,
      @NonNull AppCompatTextView tvTotalCount, @NonNull AppCompatTextView tvUploadHour,
      @NonNull AppCompatTextView tvUploadYear, @NonNull AppCompatTextView tvYunzhou,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.flStatus = flStatus;
    this.ivUploadTime = ivUploadTime;
    this.mLinearLayout = mLinearLayout;
    this.tvNo = tvNo;
    this.tvReply = tvReply;
    this.tvStatus = tvStatus;
    this.tvTotalCount = tvTotalCount;
    this.tvUploadHour = tvUploadHour;
    this.tvUploadYear = tvUploadYear;
    this.tvYunzhou = tvYunzhou;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPregnantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPregnantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attachToRoot is false.
    // Attaching happens through addView, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.adapter_pregnant_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPregnantDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the code after this block with id still holding the failing id. The
    // constructor call at the end of the block is reached only when no break occurred.
    missingId: {
      id = R.id.fl_status;
      FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.iv_upload_time;
      AppCompatImageView ivUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadTime == null) {
        break missingId;
      }

      // Taken straight from the root rather than searched for, so it has no null check and cannot
      // be the reported id. A root that is not a ShapeRelativeLayout fails on this cast with
      // ClassCastException.
      ShapeRelativeLayout mLinearLayout = (ShapeRelativeLayout) rootView;

      id = R.id.tv_no;
      AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      ShapeTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      AppCompatTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_upload_hour;
      AppCompatTextView tvUploadHour = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadHour == null) {
        break missingId;
      }

      id = R.id.tv_upload_year;
      AppCompatTextView tvUploadYear = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadYear == null) {
        break missingId;
      }

      id = R.id.tv_yunzhou;
      AppCompatTextView tvYunzhou = ViewBindings.findChildViewById(rootView, id);
      if (tvYunzhou == null) {
        break missingId;
      }

      // view_line is bound as a plain View, so any kind of view carrying this id satisfies the
      // lookup.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new AdapterPregnantDetailBinding((ShapeRelativeLayout) rootView, flStatus,
          ivUploadTime, mLinearLayout, tvNo, tvReply, tvStatus, tvTotalCount, tvUploadHour,
          tvUploadYear, tvYunzhou, viewLine);
    }
    // For example, if tv_yunzhou is missing while all earlier ids were found, id still holds
    // R.id.tv_yunzhou, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
