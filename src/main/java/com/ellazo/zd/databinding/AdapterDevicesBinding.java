/*
 * Binds the adapter_devices layout, a ShapeLinearLayout root with five text views. bind records
 * the current id before each lookup and resolves the children in turn. It either builds the
 * binding from all five or throws a NullPointerException naming the first id it could not find.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class AdapterDevicesBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNo;

  @NonNull
  public final AppCompatTextView tvDeviceStatus;

  @NonNull
  public final TextView tvStatusDot;

  private AdapterDevicesBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceNo,
      @NonNull AppCompatTextView tvDeviceStatus, @NonNull TextView tvStatusDot) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNo = tvDeviceNo;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvStatusDot = tvStatusDot;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_devices, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The inflate call above never attaches, so this is the only place
      // the root joins parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A labeled block lets any failed lookup jump past the return to the shared error path, with
    // id still set.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_no;
      TextView tvDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNo == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      // The generic lookup casts to the declared type at this assignment. A view with this id but
      // an incompatible class throws ClassCastException rather than returning null.
      AppCompatTextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_dot;
      TextView tvStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDot == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast to ShapeLinearLayout here.
      return new AdapterDevicesBinding((ShapeLinearLayout) rootView, tvDesc, tvDeviceName,
          tvDeviceNo, tvDeviceStatus, tvStatusDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
