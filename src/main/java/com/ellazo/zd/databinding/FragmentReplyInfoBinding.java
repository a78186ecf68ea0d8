/*
 * Exposes the views of an inflated reply detail layout as typed final fields. The inflate
 * overloads create the view tree and pass it to bind, which checks six required child views in a
 * fixed order and builds the binding only if all are present. Otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.ContentLayout;

public final class FragmentReplyInfoBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to NestedScrollView, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ContentLayout clEndTime;

  @NonNull
  public final ContentLayout clNo;

  @NonNull
  public final ContentLayout clStartTime;

  @NonNull
  public final ContentLayout clTotalTime;

  @NonNull
  public final ContentLayout clUploadTime;

  @NonNull
  public final TextView tvReply;

  /**
   * Only bind calls this, once all six views are known to be non-null.
   */
  private FragmentReplyInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ContentLayout clEndTime, @NonNull ContentLayout clNo,
      @NonNull ContentLayout clStartTime, @NonNull ContentLayout clTotalTime,
      @NonNull ContentLayout clUploadTime, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.clEndTime = clEndTime;
    this.clNo = clNo;
    this.clStartTime = clStartTime;
    this.clTotalTime = clTotalTime;
    this.clUploadTime = clUploadTime;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself; the parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_reply_info, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps to the throw below with id still set to the view that failed. For example, if
    // cl_end_time and cl_no are found but cl_start_time is not, the message names cl_start_time
    // and the remaining three ids are never looked up.
    missingId: {
      id = R.id.cl_end_time;
      ContentLayout clEndTime = ViewBindings.findChildViewById(rootView, id);
      if (clEndTime == null) {
        break missingId;
      }

      id = R.id.cl_no;
      ContentLayout clNo = ViewBindings.findChildViewById(rootView, id);
      if (clNo == null) {
        break missingId;
      }

      id = R.id.cl_start_time;
      ContentLayout clStartTime = ViewBindings.findChildViewById(rootView, id);
      if (clStartTime == null) {
        break missingId;
      }

      id = R.id.cl_total_time;
      ContentLayout clTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (clTotalTime == null) {
        break missingId;
      }

      id = R.id.cl_upload_time;
      ContentLayout clUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (clUploadTime == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      return new FragmentReplyInfoBinding((NestedScrollView) rootView, clEndTime, clNo, clStartTime,
          clTotalTime, clUploadTime, tvReply);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
