/*
 * Holds typed references to the views of the dialog_date_time layout: a CardView root, six
 * RecyclerViews and two ShapeTextViews. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up each child by id in a fixed order and hands them all to the private
 * constructor, or throws as soon as one lookup returns null, so an instance exists only with every
 * field set.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogDateTimeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for it, so this field
   * needs no lookup and cannot cause the missing-id error.
   */
  @NonNull
  public final CardView cardUpdate;

  @NonNull
  public final RecyclerView rvDateDay;

  @NonNull
  public final RecyclerView rvDateHour;

  @NonNull
  public final RecyclerView rvDateMin;

  @NonNull
  public final RecyclerView rvDateMonth;

  @NonNull
  public final RecyclerView rvDateSecond;

  @NonNull
  public final RecyclerView rvDateYear;

  @NonNull
  public final ShapeTextView tvUiCancel;

  @NonNull
  public final ShapeTextView tvUiConfirm;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogDateTimeBinding(@NonNull CardView rootView, @NonNull CardView cardUpdate,
      @NonNull RecyclerView rvDateDay, @NonNull RecyclerView rvDateHour,
      @NonNull RecyclerView rvDateMin, @NonNull RecyclerView rvDateMonth,
      @NonNull RecyclerView rvDateSecond, @NonNull RecyclerView rvDateYear,
      @NonNull ShapeTextView tvUiCancel, @NonNull ShapeTextView tvUiConfirm) {
    this.rootView = rootView;
    this.cardUpdate = cardUpdate;
    this.rvDateDay = rvDateDay;
    this.rvDateHour = rvDateHour;
    this.rvDateMin = rvDateMin;
    this.rvDateMonth = rvDateMonth;
    this.rvDateSecond = rvDateSecond;
    this.rvDateYear = rvDateYear;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view; attaching is done by hand below, and a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimeBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so that after a break out of the labeled block the
    // error can name the view that was missing.
    int id;
    missingId: {
      // The root is cast to CardView before any lookup; a layout whose root is another type fails
      // here with ClassCastException rather than with the missing-view error.
      CardView cardUpdate = (CardView) rootView;

      id = R.id.rv_date_day;
      RecyclerView rvDateDay = ViewBindings.findChildViewById(rootView, R.id.rv_date_day);
      if (rvDateDay == null) {
        break missingId;
      }

      id = R.id.rv_date_hour;
      RecyclerView rvDateHour = ViewBindings.findChildViewById(rootView, R.id.rv_date_hour);
      if (rvDateHour == null) {
        break missingId;
      }

      id = R.id.rv_date_min;
      RecyclerView rvDateMin = ViewBindings.findChildViewById(rootView, R.id.rv_date_min);
      if (rvDateMin == null) {
        break missingId;
      }

      id = R.id.rv_date_month;
      RecyclerView rvDateMonth = ViewBindings.findChildViewById(rootView, R.id.rv_date_month);
      if (rvDateMonth == null) {
        break missingId;
      }

      id = R.id.rv_date_second;
      RecyclerView rvDateSecond = ViewBindings.findChildViewById(rootView, R.id.rv_date_second);
      if (rvDateSecond == null) {
        break missingId;
      }

      id = R.id.rv_date_year;
      RecyclerView rvDateYear = ViewBindings.findChildViewById(rootView, R.id.rv_date_year);
      if (rvDateYear == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      ShapeTextView tvUiCancel = ViewBindings.findChildViewById(rootView, R.id.tv_ui_cancel);
      if (tvUiCancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      ShapeTextView tvUiConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_ui_confirm);
      if (tvUiConfirm == null) {
        break missingId;
      }

      return new DialogDateTimeBinding((CardView) rootView, cardUpdate, rvDateDay, rvDateHour,
          rvDateMin, rvDateMonth, rvDateSecond, rvDateYear, tvUiCancel, tvUiConfirm);
    }
    // Reached only by a break, and id still holds the failed lookup; for example, if rv_date_min
    // were absent after day and hour were found, the message would end with a name of the form
    // package:id/rv_date_min.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
