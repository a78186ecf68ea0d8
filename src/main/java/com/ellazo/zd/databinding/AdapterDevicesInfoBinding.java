/*
 * Binds the adapter_devices_info layout, exposing the LinearLayoutCompat root and two text views.
 * inflate delegates to bind, which finds both children by id and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;

public final class AdapterDevicesInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvDevNo;

  private AdapterDevicesInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvDevName, @NonNull TextView tvDevNo) {
    this.rootView = rootView;
    this.tvDevName = tvDevName;
    this.tvDevNo = tvDevNo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDevicesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDevicesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_devices_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDevicesInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // tv_dev_name is checked first. If both ids are missing, the error names tv_dev_name and
      // tv_dev_no is never looked up.
      id = R.id.tv_dev_name;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_dev_no;
      TextView tvDevNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDevNo == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException, even
      // though both children were found.
      return new AdapterDevicesInfoBinding((LinearLayoutCompat) rootView, tvDevName, tvDevNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
