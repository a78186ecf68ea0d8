/*
 * Binds the activity_login layout, whose root is a ConstraintLayout, to final references for two
 * ClearEditText inputs, an ImageView, a ShapeButton and a TextView. inflate turns the layout
 * resource into views and passes the root to bind. bind looks up the five children in a fixed
 * order and either builds the binding or throws, naming the first id it could not find.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ClearEditText;
import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeButton;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, which narrows the ViewBinding return type
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ClearEditText etPhone;

    @NonNull
    public final ClearEditText etPwd;

    @NonNull
    public final ImageView ivLogin;

    @NonNull
    public final ShapeButton sbtnLogin;

    @NonNull
    public final TextView tvHost;

    private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ClearEditText etPhone, @NonNull ClearEditText etPwd,
            @NonNull ImageView ivLogin, @NonNull ShapeButton sbtnLogin, @NonNull TextView tvHost) {
        this.rootView = rootView;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.ivLogin = ivLogin;
        this.sbtnLogin = sbtnLogin;
        this.tvHost = tvHost;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params for that container; attaching is
        // done by addView below, so the returned binding always wraps the inflated root.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any null lookup breaks out to the error path and skips the constructor.
        // Order matters only for the message: if both et_pwd and tv_host are absent, the checks
        // stop at et_pwd and report that one.
        missingId: {
            id = R.id.et_phone;
            ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_pwd;
            ClearEditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.iv_login;
            ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivLogin == null) {
                break missingId;
            }

            id = R.id.sbtn_login;
            ShapeButton sbtnLogin = ViewBindings.findChildViewById(rootView, id);
            if (sbtnLogin == null) {
                break missingId;
            }

            id = R.id.tv_host;
            TextView tvHost = ViewBindings.findChildViewById(rootView, id);
            if (tvHost == null) {
                break missingId;
            }

            return new ActivityLoginBinding((ConstraintLayout) rootView, etPhone, etPwd, ivLogin,
                    sbtnLogin, tvHost);
        }
        // getResourceName turns the numeric id into its resource name, so the NullPointerException
        // names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
