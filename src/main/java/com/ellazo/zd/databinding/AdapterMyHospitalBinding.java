/*
 * Binds the views of the adapter_my_hospital layout into typed fields. Both inflate overloads
 * build the view tree from the layout and hand its root to bind. bind looks up each required child
 * by id, then either returns a filled instance or throws, naming the first id it could not find.
 * The root itself doubles as the sllRoot field, so getRoot() and sllRoot return the same object.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class AdapterMyHospitalBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCurrHospital;

  @NonNull
  public final AppCompatImageView ivSelectHospital;

  @NonNull
  public final ShapeFrameLayout sflBg;

  @NonNull
  public final ShapeLinearLayout sllRoot;

  @NonNull
  public final TextView tvCurrHospital;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded; each
   * field is assigned exactly once here.
   */
  private AdapterMyHospitalBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView ivCurrHospital, @NonNull AppCompatImageView ivSelectHospital,
      @NonNull ShapeFrameLayout sflBg, @NonNull ShapeLinearLayout sllRoot,
      @NonNull TextView tvCurrHospital) {
    this.rootView = rootView;
    this.ivCurrHospital = ivCurrHospital;
    this.ivSelectHospital = ivSelectHospital;
    this.sflBg = sflBg;
    this.sllRoot = sllRoot;
    this.tvCurrHospital = tvCurrHospital;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and attaching, when asked, happens
    // through addView below. A non-null parent still supplies the root's layout params. Passing
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.adapter_my_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyHospitalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before searching, so a break leaves id holding the view that
    // was absent. For example, a missing iv_select_hospital exits with id ==
    // R.id.iv_select_hospital, and the ivCurrHospital already found is dropped.
    missingId: {
      id = R.id.iv_curr_hospital;
      AppCompatImageView ivCurrHospital = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrHospital == null) {
        break missingId;
      }

      id = R.id.iv_select_hospital;
      AppCompatImageView ivSelectHospital = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectHospital == null) {
        break missingId;
      }

      id = R.id.sfl_bg;
      ShapeFrameLayout sflBg = ViewBindings.findChildViewById(rootView, id);
      if (sflBg == null) {
        break missingId;
      }

      // This view is not looked up: sllRoot is the root view cast, so bind throws
      // ClassCastException if the layout's root is not a ShapeLinearLayout.
      ShapeLinearLayout sllRoot = (ShapeLinearLayout) rootView;

      id = R.id.tv_curr_hospital;
      TextView tvCurrHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrHospital == null) {
        break missingId;
      }

      return new AdapterMyHospitalBinding((ShapeLinearLayout) rootView, ivCurrHospital,
          ivSelectHospital, sflBg, sllRoot, tvCurrHospital);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
