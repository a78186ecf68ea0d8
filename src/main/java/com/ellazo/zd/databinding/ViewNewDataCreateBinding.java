/*
 * Binds the seven child views of the view_new_data_create layout, mostly TextViews plus one
 * ShapeTextView, under a LinearLayout root. inflate creates the tree and passes its root to bind.
 * bind looks each view up by id and constructs the binding only when all of them exist; otherwise
 * it throws with the first missing id's name. Callers fill in the views through the public fields.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class ViewNewDataCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final ShapeTextView tvIsLease;

  @NonNull
  public final TextView tvLeaseName;

  @NonNull
  public final TextView tvLeaseOrderNo;

  /**
   * The tv_line id is also used in view_info_layout; each binding searches only beneath its own
   * root, so the shared id does not mix up the two layouts.
   */
  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ViewNewDataCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateTime, @NonNull ShapeTextView tvIsLease,
      @NonNull TextView tvLeaseName, @NonNull TextView tvLeaseOrderNo, @NonNull TextView tvLine,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCreateTime = tvCreateTime;
    this.tvIsLease = tvIsLease;
    this.tvLeaseName = tvLeaseName;
    this.tvLeaseOrderNo = tvLeaseOrderNo;
    this.tvLine = tvLine;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewDataCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied, and the returned
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewDataCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose; attaching is done just below by addView, and with
    // attachToParent true a null parent makes that call fail.
    View root = inflater.inflate(R.layout.view_new_data_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewDataCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so a tree missing both tv_status and
    // tv_time reports only tv_status.
    missingId: {
      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_is_lease;
      ShapeTextView tvIsLease = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLease == null) {
        break missingId;
      }

      id = R.id.tv_lease_name;
      TextView tvLeaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseName == null) {
        break missingId;
      }

      id = R.id.tv_lease_order_no;
      TextView tvLeaseOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root is cast to LinearLayout and throws
      // ClassCastException if the layout's root is another type.
      return new ViewNewDataCreateBinding((LinearLayout) rootView, tvCreateTime, tvIsLease,
          tvLeaseName, tvLeaseOrderNo, tvLine, tvStatus, tvTime);
    }
    // id still holds the failing lookup's value because each assignment precedes its check; the
    // resource name gives a readable identifier in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
