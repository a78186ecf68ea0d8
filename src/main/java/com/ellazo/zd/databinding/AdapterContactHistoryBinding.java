/*
 * Binds the adapter_contact_history layout: a LinearLayoutCompat root holding an image, a
 * RecyclerView and several text views. inflate creates the tree and delegates to bind. bind looks
 * up the seven children in a fixed order and stops at the first missing one, reporting its
 * resource name in a NullPointerException. All fields are final and set once in the private
 * constructor.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeImageView;

public final class AdapterContactHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeImageView ivCurr;

  /**
   * Only the view is exposed; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final AppCompatTextView tvFetalLog;

  @NonNull
  public final AppCompatTextView tvHealthLog;

  @NonNull
  public final AppCompatTextView tvHisDate;

  @NonNull
  public final TextView tvProgressFullLine;

  @NonNull
  public final AppCompatTextView tvUploadTime;

  private AdapterContactHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeImageView ivCurr, @NonNull RecyclerView rvImage,
      @NonNull AppCompatTextView tvFetalLog, @NonNull AppCompatTextView tvHealthLog,
      @NonNull AppCompatTextView tvHisDate, @NonNull TextView tvProgressFullLine,
      @NonNull AppCompatTextView tvUploadTime) {
    this.rootView = rootView;
    this.ivCurr = ivCurr;
    this.rvImage = rvImage;
    this.tvFetalLog = tvFetalLog;
    this.tvHealthLog = tvHealthLog;
    this.tvHisDate = tvHisDate;
    this.tvProgressFullLine = tvProgressFullLine;
    this.tvUploadTime = tvUploadTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContactHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is neither attached nor given layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContactHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment happens only through the explicit addView
    // below, after inflation succeeds.
    View root = inflater.inflate(R.layout.adapter_contact_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContactHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups run in declaration order. If both rv_image and tv_upload_time are missing, only
    // rv_image is reported.
    missingId: {
      id = R.id.iv_curr;
      ShapeImageView ivCurr = ViewBindings.findChildViewById(rootView, id);
      if (ivCurr == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_fetal_log;
      AppCompatTextView tvFetalLog = ViewBindings.findChildViewById(rootView, id);
      if (tvFetalLog == null) {
        break missingId;
      }

      id = R.id.tv_health_log;
      AppCompatTextView tvHealthLog = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthLog == null) {
        break missingId;
      }

      id = R.id.tv_his_date;
      AppCompatTextView tvHisDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHisDate == null) {
        break missingId;
      }

      id = R.id.tv_progress_full_line;
      TextView tvProgressFullLine = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressFullLine == null) {
        break missingId;
      }

      id = R.id.tv_upload_time;
      AppCompatTextView tvUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTime == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of the wrong type raises ClassCastException
      // only when all children were found.
      return new AdapterContactHistoryBinding((LinearLayoutCompat) rootView, ivCurr, rvImage,
          tvFetalLog, tvHealthLog, tvHisDate, tvProgressFullLine, tvUploadTime);
    }
    // Turns the recorded int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
