/*
 * Wraps the pop_bottom_button layout, whose root is a LinearLayout holding four TextViews, and
 * gives callers typed references to them. Both inflate paths hand the new root to bind. Bind finds
 * each of the four children by id and only then builds the holder, and getRoot returns that same
 * root afterwards.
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

public final class PopBottomButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBeat;

  @NonNull
  public final TextView tvCostTime;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvToco;

  /**
   * Only bind calls this, once all four lookups have returned views, so no field is null.
   */
  private PopBottomButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBeat,
      @NonNull TextView tvCostTime, @NonNull TextView tvHeart, @NonNull TextView tvToco) {
    this.rootView = rootView;
    this.tvBeat = tvBeat;
    this.tvCostTime = tvCostTime;
    this.tvHeart = tvHeart;
    this.tvToco = tvToco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's own root for bind; the parent, when
    // given, only supplies layout params, and a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.pop_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBottomButtonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks stop at the first absent id in the order beat, cost time, heart, toco, and that id
      // is the one reported.
      id = R.id.tv_beat;
      TextView tvBeat = ViewBindings.findChildViewById(rootView, id);
      if (tvBeat == null) {
        break missingId;
      }

      id = R.id.tv_cost_time;
      TextView tvCostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTime == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      TextView tvHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tv_toco;
      TextView tvToco = ViewBindings.findChildViewById(rootView, id);
      if (tvToco == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException here, after all lookups passed.
      return new PopBottomButtonBinding((LinearLayout) rootView, tvBeat, tvCostTime, tvHeart,
          tvToco);
    }
    // getResourceName turns the id that failed into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
