/*
 * Wraps the views of the header_lease_quit layout so callers reach its twenty children through
 * typed fields instead of repeated lookups. Either inflate method creates the view tree and hands
 * its root to bind. bind finds each child by id in a fixed order and passes the root and all
 * children to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. The root must be a LinearLayoutCompat and every listed id must be present; otherwise
 * binding throws instead of returning a partly filled object.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ClearEditText;
import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class HeaderLeaseQuitBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached through getRoot, while each child below
   * is a public final field set once in the constructor.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ClearEditText etPartMoney;

  @NonNull
  public final ClearEditText etReason;

  @NonNull
  public final AppCompatImageView ivDownArrow;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineKou;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final ShapeLinearLayout llInfoContainer;

  @NonNull
  public final LinearLayoutCompat llKouContainer;

  @NonNull
  public final LinearLayoutCompat llPay;

  @NonNull
  public final RecyclerView rvAddImage;

  @NonNull
  public final ShapeTextView stvFull;

  @NonNull
  public final ShapeTextView stvPart;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDevNo;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvLeaseName;

  @NonNull
  public final TextView tvMaxKou;

  @NonNull
  public final TextView tvPayRecord;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvPaySymbol;

  @NonNull
  public final TextView tvPayTotal;

  /**
   * Private, so the only way to get an instance is through bind; it stores the references without
   * checking them and relies on bind having already rejected any null.
   */
  private HeaderLeaseQuitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ClearEditText etPartMoney, @NonNull ClearEditText etReason,
      @NonNull AppCompatImageView ivDownArrow, @NonNull View lineKou,
      @NonNull LinearLayoutCompat llContainer, @NonNull ShapeLinearLayout llInfoContainer,
      @NonNull LinearLayoutCompat llKouContainer, @NonNull LinearLayoutCompat llPay,
      @NonNull RecyclerView rvAddImage, @NonNull ShapeTextView stvFull,
      @NonNull ShapeTextView stvPart, @NonNull TextView tvCreateTime, @NonNull TextView tvDevNo,
      @NonNull TextView tvExpand, @NonNull TextView tvLeaseName, @NonNull TextView tvMaxKou,
      @NonNull TextView tvPayRecord, @NonNull TextView tvPayState, @NonNull TextView tvPaySymbol,
      @NonNull TextView tvPayTotal) {
    this.rootView = rootView;
    this.etPartMoney = etPartMoney;
    this.etReason = etReason;
    this.ivDownArrow = ivDownArrow;
    this.lineKou = lineKou;
    this.llContainer = llContainer;
    this.llInfoContainer = llInfoContainer;
    this.llKouContainer = llKouContainer;
    this.llPay = llPay;
    this.rvAddImage = rvAddImage;
    this.stvFull = stvFull;
    this.stvPart = stvPart;
    this.tvCreateTime = tvCreateTime;
    this.tvDevNo = tvDevNo;
    this.tvExpand = tvExpand;
    this.tvLeaseName = tvLeaseName;
    this.tvMaxKou = tvMaxKou;
    this.tvPayRecord = tvPayRecord;
    this.tvPayState = tvPayState;
    this.tvPaySymbol = tvPaySymbol;
    this.tvPayTotal = tvPayTotal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLeaseQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root's layout_ attributes are not turned
    // into LayoutParams and the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLeaseQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only supplies LayoutParams for the root,
    // and attaching is done by hand below so that bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.header_lease_quit, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLeaseQuitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    // Lookups run in the order the fields are declared, so when several ids are missing only the
    // first is reported; for example, with both et_reason and tv_pay_total absent, the message
    // names et_reason.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      id = R.id.et_part_money;
      ClearEditText etPartMoney = ViewBindings.findChildViewById(rootView, id);
      if (etPartMoney == null) {
        break missingId;
      }

      id = R.id.et_reason;
      ClearEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_down_arrow;
      AppCompatImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.line_kou;
      View lineKou = ViewBindings.findChildViewById(rootView, id);
      if (lineKou == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_info_container;
      ShapeLinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_kou_container;
      LinearLayoutCompat llKouContainer = ViewBindings.findChildViewById(rootView, id);
      if (llKouContainer == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayoutCompat llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.rv_add_image;
      RecyclerView rvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (rvAddImage == null) {
        break missingId;
      }

      id = R.id.stv_full;
      ShapeTextView stvFull = ViewBindings.findChildViewById(rootView, id);
      if (stvFull == null) {
        break missingId;
      }

      id = R.id.stv_part;
      ShapeTextView stvPart = ViewBindings.findChildViewById(rootView, id);
      if (stvPart == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_dev_no;
      TextView tvDevNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDevNo == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_lease_name;
      TextView tvLeaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseName == null) {
        break missingId;
      }

      id = R.id.tv_max_kou;
      TextView tvMaxKou = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxKou == null) {
        break missingId;
      }

      id = R.id.tv_pay_record;
      TextView tvPayRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRecord == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tv_pay_symbol;
      TextView tvPaySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySymbol == null) {
        break missingId;
      }

      id = R.id.tv_pay_total;
      TextView tvPayTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTotal == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new HeaderLeaseQuitBinding((LinearLayoutCompat) rootView, etPartMoney, etReason,
          ivDownArrow, lineKou, llContainer, llInfoContainer, llKouContainer, llPay, rvAddImage,
          stvFull, stvPart, tvCreateTime, tvDevNo, tvExpand, tvLeaseName, tvMaxKou, tvPayRecord,
          tvPayState, tvPaySymbol, tvPayTotal);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // like the id in the layout XML rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
