/*
 * Binds the activity_setting layout to two required SettingBar children. inflate builds the views
 * and hands them to bind. bind returns a binding with both fields set, or throws a
 * NullPointerException naming the first missing id. The layout root must be a LinearLayout,
 * because bind casts it.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.SettingBar;
import com.ellazo.zd.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar sbSettingPolicy;

  @NonNull
  public final SettingBar sbSettingVersion;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar sbSettingPolicy, @NonNull SettingBar sbSettingVersion) {
    this.rootView = rootView;
    this.sbSettingPolicy = sbSettingPolicy;
    this.sbSettingVersion = sbSettingVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the view is added by hand when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The policy bar is checked first, so when both bars are missing its id is the one in the
      // message.
      id = R.id.sb_setting_policy;
      SettingBar sbSettingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingPolicy == null) {
        break missingId;
      }

      id = R.id.sb_setting_version;
      SettingBar sbSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type.
      return new ActivitySettingBinding((LinearLayout) rootView, sbSettingPolicy, sbSettingVersion);
    }
    // Gives the full resource name, for example com.ellazo.zd:id/sb_setting_version, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
