/*
 * Fragment base class that inflates a ViewBinding in onCreateView, calls initView at once, and
 * delays initData to the first onResume after each view creation. mLoading is cleared whenever a
 * view is created or destroyed, so a recreated view loads its data again on its next resume. The
 * host activity is cast to A on attach and cleared on detach. Views registered through
 * setOnClickListener all report to the overridable onClick.
 */
package com.ellazo.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.ellazo.base.action.KeyboardAction;

/**
 * Fragment 技术基类：ViewBinding 布局；initView 在创建布局时调用，initData 在第一次可见（onResume）时调用
 */
public abstract class BaseFragment<A extends BaseActivity, VB extends ViewBinding> extends Fragment
        implements View.OnClickListener, KeyboardAction {

    private A mActivity;
    private VB mBinding;
    /** 当前布局是否已加载过数据 */
    private boolean mLoading;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // At runtime the cast checks only against BaseActivity, so a mismatched subclass fails
        // where the result is used.
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset before inflating, so a view recreated from the back stack runs initData again on
        // its next resume.
        mLoading = false;
        mBinding = onCreateViewBinding(inflater, container);
        initView();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes of the same view, such as coming back from another activity, do not reload
        // data.
        if (!mLoading) {
            mLoading = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoading = false;
    }

    protected abstract VB onCreateViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Null until the first onCreateView.
     */
    public VB getBinding() {
        return mBinding;
    }

    public A getAttachActivity() {
        return mActivity;
    }

    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            // Valid only after onCreateView; an id that is not in the layout gives a null view and
            // throws NullPointerException.
            mBinding.getRoot().findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }
}
