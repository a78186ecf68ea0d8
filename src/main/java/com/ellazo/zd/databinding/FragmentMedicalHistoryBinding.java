/*
 * Binds the medical-history layout, with a FrameLayout root, to typed references for its top
 * image, refresh layout, list and StatusLayout. The static inflate overloads inflate
 * R.layout.fragment_medical_history and pass the root to bind. bind resolves the four children by
 * id and either constructs the binding or throws, naming the first missing id.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.WrapRecyclerView;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.StatusLayout;
import com.hjq.shape.view.ShapeImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMedicalHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeImageView ivTop;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final WrapRecyclerView rvList;

    @NonNull
    public final StatusLayout statusLayout;

    private FragmentMedicalHistoryBinding(@NonNull FrameLayout rootView, @NonNull ShapeImageView ivTop,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull WrapRecyclerView rvList,
            @NonNull StatusLayout statusLayout) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.statusLayout = statusLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the inflater build the root's layout
        // params from the parent without adding it. The manual addView below adds it only when
        // asked.
        View root = inflater.inflate(R.layout.fragment_medical_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMedicalHistoryBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view so its id can be reported.
        int id;
        // The search order differs from the lease-list binding's: status_layout is searched last
        // here, so if both rv_list and status_layout are missing, the error names rv_list.
        missingId: {
            id = R.id.iv_top;
            ShapeImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            WrapRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            return new FragmentMedicalHistoryBinding((FrameLayout) rootView, ivTop, refreshLayout,
                    rvList, statusLayout);
        }
        // Reached only through a break. The missing view surfaces as a NullPointerException
        // carrying the resource name rather than as a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
