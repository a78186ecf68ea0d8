/*
 * Binds the activity_record_view2 layout to typed fields. inflate builds the view tree and passes
 * the root to bind. bind finds seven required children in order; the included judge-info section
 * is first wrapped in its own IncludeJudgeInfoBinding, and all the results go to the private
 * constructor. A missing child stops binding with a NullPointerException naming its id. The root
 * must be a LinearLayout.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.StatusLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityRecordView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a plain view, so callers reach the views inside the included
   * layout through this object.
   */
  @NonNull
  public final IncludeJudgeInfoBinding includeJudgeInfo;

  @NonNull
  public final StatusLayout layoutStatus;

  @NonNull
  public final ShapeTextView stvState;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorTime;

  private ActivityRecordView2Binding(@NonNull LinearLayout rootView,
      @NonNull IncludeJudgeInfoBinding includeJudgeInfo, @NonNull StatusLayout layoutStatus,
      @NonNull ShapeTextView stvState, @NonNull NestedScrollView svContent,
      @NonNull TextView tvContent, @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorTime) {
    this.rootView = rootView;
    this.includeJudgeInfo = includeJudgeInfo;
    this.layoutStatus = layoutStatus;
    this.stvState = stvState;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorTime = tvDoctorTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached until the caller places getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the inflated layout rather than
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordView2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_judge_info;
      // The include is found as a plain View because its type is not needed here, only its
      // children.
      View includeJudgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeJudgeInfo == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run, so it does its own checks on
      // the included views at this point.
      IncludeJudgeInfoBinding binding_includeJudgeInfo = IncludeJudgeInfoBinding.bind(includeJudgeInfo);

      // The status layout, state label and scroll view are checked next, and the three text views
      // last. This order decides which id is reported first.
      id = R.id.layout_status;
      StatusLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.stv_state;
      ShapeTextView stvState = ViewBindings.findChildViewById(rootView, id);
      if (stvState == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_time;
      TextView tvDoctorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails with ClassCastException for a
      // root that is not a LinearLayout.
      return new ActivityRecordView2Binding((LinearLayout) rootView, binding_includeJudgeInfo,
          layoutStatus, stvState, svContent, tvContent, tvDoctorName, tvDoctorTime);
    }
    // Gives a name such as com.ellazo.zd:id/tv_doctor_time instead of a bare number in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
