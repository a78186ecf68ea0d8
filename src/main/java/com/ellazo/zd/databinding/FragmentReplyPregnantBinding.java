/*
 * Exposes the views of an inflated reply layout as typed final fields. The inflate overloads
 * create the view tree and hand it to bind, which looks up nine required child views, five
 * ContentLayout rows and four TextViews, in a fixed order. The binding is built only when all nine
 * are found; the first missing id stops the search and is reported by name in a
 * NullPointerException.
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

public final class FragmentReplyPregnantBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to NestedScrollView, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ContentLayout clCurrTime;

  @NonNull
  public final ContentLayout clName;

  @NonNull
  public final ContentLayout clPreDate;

  @NonNull
  public final ContentLayout clRegDate;

  @NonNull
  public final ContentLayout clRegYunDate;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPregnancy;

  /**
   * Private, so the only way to get an instance is through bind, after all nine lookups have
   * returned non-null views.
   */
  private FragmentReplyPregnantBinding(@NonNull NestedScrollView rootView,
      @NonNull ContentLayout clCurrTime, @NonNull ContentLayout clName,
      @NonNull ContentLayout clPreDate, @NonNull ContentLayout clRegDate,
      @NonNull ContentLayout clRegYunDate, @NonNull TextView tvAge, @NonNull TextView tvCount,
      @NonNull TextView tvNum, @NonNull TextView tvPregnancy) {
    this.rootView = rootView;
    this.clCurrTime = clCurrTime;
    this.clName = clName;
    this.clPreDate = clPreDate;
    this.clRegDate = clRegDate;
    this.clRegYunDate = clRegYunDate;
    this.tvAge = tvAge;
    this.tvCount = tvCount;
    this.tvNum = tvNum;
    this.tvPregnancy = tvPregnancy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplyPregnantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout are not applied and the
    // caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyPregnantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the new root instead of the parent; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_reply_pregnant, parent, false);
    // If attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyPregnantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break exits this block with id holding the lookup that failed, and the views after it
    // are not searched. For example, if the five ContentLayout rows are found but tv_age is not,
    // the exception names tv_age and tv_count, tv_num and tv_pregnancy are never looked up.
    missingId: {
      id = R.id.cl_curr_time;
      ContentLayout clCurrTime = ViewBindings.findChildViewById(rootView, id);
      if (clCurrTime == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ContentLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_pre_date;
      ContentLayout clPreDate = ViewBindings.findChildViewById(rootView, id);
      if (clPreDate == null) {
        break missingId;
      }

      id = R.id.cl_reg_date;
      ContentLayout clRegDate = ViewBindings.findChildViewById(rootView, id);
      if (clRegDate == null) {
        break missingId;
      }

      id = R.id.cl_reg_yun_date;
      ContentLayout clRegYunDate = ViewBindings.findChildViewById(rootView, id);
      if (clRegYunDate == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy;
      TextView tvPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancy == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned non-null.
      return new FragmentReplyPregnantBinding((NestedScrollView) rootView, clCurrTime, clName,
          clPreDate, clRegDate, clRegYunDate, tvAge, tvCount, tvNum, tvPregnancy);
    }
    // getResourceName converts the numeric id into its full resource name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
