/*
 * Binds the activity_order_submit layout to twenty typed view references under a LinearLayout
 * root. These cover a horizontal scroll container, two LinearLayoutCompat groups, two
 * RecyclerViews, a SegmentTabLayout, a status layout, several text views and a ViewStub. inflate
 * creates the tree from the layout resource and passes its root to bind, which resolves every
 * child by id in the same order as the fields. bind either builds the binding or throws, naming
 * the first missing id. All references are final and set once by the private constructor, so a
 * binding holds the views found at bind time.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.StatusLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityOrderSubmitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and non-null once construction succeeds, so callers can use them
     * without null checks.
     */
    @NonNull
    public final HorizontalScrollView hTopContainer;

    /**
     * llZlRoot and segTabContainer share the LinearLayoutCompat type; they are distinct views
     * found under the ids ll_zl_root and seg_tab_container.
     */
    @NonNull
    public final LinearLayoutCompat llZlRoot;

    /**
     * The two RecyclerViews are looked up separately; swapping their ids in the layout would bind
     * each to the other's field without any error, since both have the same type.
     */
    @NonNull
    public final RecyclerView rvLeaseType;

    @NonNull
    public final RecyclerView rvLeaseTypeDetail;

    @NonNull
    public final LinearLayoutCompat segTabContainer;

    @NonNull
    public final SegmentTabLayout segTabLayout;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final ShapeTextView stvZulin;

    /**
     * tvDetailRemark and tvMore are typed AppCompatTextView, so the views under those ids must be
     * AppCompatTextView instances at runtime, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvDetailRemark;

    @NonNull
    public final TextView tvMingxiTip;

    @NonNull
    public final TextView tvMoneyTip;

    @NonNull
    public final AppCompatTextView tvMore;

    @NonNull
    public final DrawableText tvName;

    @NonNull
    public final TextView tvTotalMoney;

    @NonNull
    public final TextView tvTotalTip;

    @NonNull
    public final TextView tvTypeDesc;

    @NonNull
    public final TextView tvXuzuTip;

    @NonNull
    public final TextView tvYajin;

    @NonNull
    public final TextView tvZujin;

    /**
     * A ViewStub is a placeholder: this field keeps pointing at the stub even after the stub's
     * inflate replaces it in the hierarchy, so inflated content must be taken from that inflate
     * call's return value.
     */
    @NonNull
    public final ViewStub viewSuccess;

    /**
     * Private; only bind calls it, with arguments in the same order as the lookups and fields.
     */
    private ActivityOrderSubmitBinding(@NonNull LinearLayout rootView,
            @NonNull HorizontalScrollView hTopContainer,
            @NonNull LinearLayoutCompat llZlRoot, @NonNull RecyclerView rvLeaseType,
            @NonNull RecyclerView rvLeaseTypeDetail,
            @NonNull LinearLayoutCompat segTabContainer,
            @NonNull SegmentTabLayout segTabLayout, @NonNull StatusLayout statusLayout,
            @NonNull ShapeTextView stvZulin, @NonNull AppCompatTextView tvDetailRemark,
            @NonNull TextView tvMingxiTip, @NonNull TextView tvMoneyTip,
            @NonNull AppCompatTextView tvMore, @NonNull DrawableText tvName,
            @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalTip,
            @NonNull TextView tvTypeDesc, @NonNull TextView tvXuzuTip, @NonNull TextView tvYajin,
            @NonNull TextView tvZujin, @NonNull ViewStub viewSuccess) {
        this.rootView = rootView;
        this.hTopContainer = hTopContainer;
        this.llZlRoot = llZlRoot;
        this.rvLeaseType = rvLeaseType;
        this.rvLeaseTypeDetail = rvLeaseTypeDetail;
        this.segTabContainer = segTabContainer;
        this.segTabLayout = segTabLayout;
        this.statusLayout = statusLayout;
        this.stvZulin = stvZulin;
        this.tvDetailRemark = tvDetailRemark;
        this.tvMingxiTip = tvMingxiTip;
        this.tvMoneyTip = tvMoneyTip;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvTotalMoney = tvTotalMoney;
        this.tvTotalTip = tvTotalTip;
        this.tvTypeDesc = tvTypeDesc;
        this.tvXuzuTip = tvXuzuTip;
        this.tvYajin = tvYajin;
        this.tvZujin = tvZujin;
        this.viewSuccess = viewSuccess;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root passed to bind, narrowing the View return type declared by
        // ViewBinding.
        return rootView;
    }

    @NonNull
    public static ActivityOrderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller places the root itself, for
        // example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderSubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and then adds the root itself, so the value handed to bind is
        // the layout root, not parent. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_order_submit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderSubmitBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before looking it up, so whichever lookup returns null leaves
        // its id behind for the error message. With twenty checks, a layout missing both tv_more
        // and view_success reports tv_more, the earlier of the two.
        missingId: {
            id = R.id.h_top_container;
            // findChildViewById searches below rootView for the id, and the result type is
            // inferred from the local variable, so a view of another class fails here with
            // ClassCastException rather than with the missing-id message.
            HorizontalScrollView hTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (hTopContainer == null) {
                break missingId;
            }

            id = R.id.ll_zl_root;
            LinearLayoutCompat llZlRoot = ViewBindings.findChildViewById(rootView, id);
            if (llZlRoot == null) {
                break missingId;
            }

            id = R.id.rv_lease_type;
            RecyclerView rvLeaseType = ViewBindings.findChildViewById(rootView, id);
            if (rvLeaseType == null) {
                break missingId;
            }

            id = R.id.rv_lease_type_detail;
            RecyclerView rvLeaseTypeDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvLeaseTypeDetail == null) {
                break missingId;
            }

            id = R.id.seg_tab_container;
            LinearLayoutCompat segTabContainer = ViewBindings.findChildViewById(rootView, id);
            if (segTabContainer == null) {
                break missingId;
            }

            id = R.id.seg_tab_layout;
            SegmentTabLayout segTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (segTabLayout == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.stv_zulin;
            ShapeTextView stvZulin = ViewBindings.findChildViewById(rootView, id);
            if (stvZulin == null) {
                break missingId;
            }

            id = R.id.tv_detail_remark;
            AppCompatTextView tvDetailRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailRemark == null) {
                break missingId;
            }

            id = R.id.tv_mingxi_tip;
            TextView tvMingxiTip = ViewBindings.findChildViewById(rootView, id);
            if (tvMingxiTip == null) {
                break missingId;
            }

            id = R.id.tv_money_tip;
            TextView tvMoneyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyTip == null) {
                break missingId;
            }

            id = R.id.tv_more;
            AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_name;
            DrawableText tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_total_money;
            TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            id = R.id.tv_total_tip;
            TextView tvTotalTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTip == null) {
                break missingId;
            }

            id = R.id.tv_type_desc;
            TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeDesc == null) {
                break missingId;
            }

            id = R.id.tv_xuzu_tip;
            TextView tvXuzuTip = ViewBindings.findChildViewById(rootView, id);
            if (tvXuzuTip == null) {
                break missingId;
            }

            id = R.id.tv_yajin;
            TextView tvYajin = ViewBindings.findChildViewById(rootView, id);
            if (tvYajin == null) {
                break missingId;
            }

            id = R.id.tv_zujin;
            TextView tvZujin = ViewBindings.findChildViewById(rootView, id);
            if (tvZujin == null) {
                break missingId;
            }

            id = R.id.view_success;
            ViewStub viewSuccess = ViewBindings.findChildViewById(rootView, id);
            if (viewSuccess == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed; the cast to LinearLayout requires the
            // layout's top element to be a LinearLayout.
            return new ActivityOrderSubmitBinding((LinearLayout) rootView, hTopContainer,
                    llZlRoot, rvLeaseType, rvLeaseTypeDetail, segTabContainer, segTabLayout,
                    statusLayout, stvZulin, tvDetailRemark, tvMingxiTip, tvMoneyTip, tvMore, tvName,
                    tvTotalMoney, tvTotalTip, tvTypeDesc, tvXuzuTip, tvYajin, tvZujin, viewSuccess);
        }
        // Resolves the id from the failed lookup into its resource name, so the exception message
        // names the missing view's resource instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
