/*
 * Popup window built through a chained Builder. The Builder inflates a content layout, takes the
 * popup size from the layout root's layout params, and creates the window on first show if create
 * was not called. The builder keeps the created window, so setAnimStyle, isShowing and dismiss act
 * on it afterwards. The builder also unwraps the context to find the owning Activity, and does not
 * show once that Activity is finishing or destroyed.
 */
package com.ellazo.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

/**
 * PopupWindow 技术基类，由 {@link Builder} 构建
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
    }

    /**
     * B is the concrete builder type; each setter casts this to B, so chained calls keep a
     * subclass builder's own methods.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private final Activity mActivity;
        private BasePopupWindow mPopupWindow;
        private View mContentView;

        private int mAnimStyle = -1;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            mContext = context;
            Context ctx = context;
            // Unwraps ContextWrapper layers, for example a theme wrapper around an Activity, until
            // it reaches an Activity or a context that is not a wrapper. An application context
            // therefore yields null.
            while (!(ctx instanceof Activity) && ctx instanceof ContextWrapper) {
                ctx = ((ContextWrapper) ctx).getBaseContext();
            }
            mActivity = ctx instanceof Activity ? (Activity) ctx : null;
        }

        /**
         * 布局根节点的 layout_width / layout_height 作为弹窗宽高
         */
        public B setContentView(@LayoutRes int id) {
            // A temporary FrameLayout parent makes the inflater build layout params from the
            // root's layout_width/height without attaching the view.
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            // If the root produced no params, the WRAP_CONTENT defaults stay.
            if (params != null) {
                mWidth = params.width;
                mHeight = params.height;
            }
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            // Applies at once to a window that already exists, and also to later create calls.
            if (mPopupWindow != null) {
                mPopupWindow.setAnimationStyle(id);
            }
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView() must be called first");
            }
            return mContentView.findViewById(id);
        }

        public Context getContext() {
            return mContext;
        }

        public BasePopupWindow create() {
            if (mContentView == null) {
                throw new IllegalArgumentException("setContentView() must be called before create()");
            }
            // Each call builds a new window from the same content view and replaces the stored
            // one.
            mPopupWindow = new BasePopupWindow(mContext);
            mPopupWindow.setContentView(mContentView);
            mPopupWindow.setWidth(mWidth);
            mPopupWindow.setHeight(mHeight);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // -1 marks an unset style; in that case the window's default animation is left as it
            // is.
            if (mAnimStyle != -1) {
                mPopupWindow.setAnimationStyle(mAnimStyle);
            }
            return mPopupWindow;
        }

        public boolean isShowing() {
            return mPopupWindow != null && mPopupWindow.isShowing();
        }

        /**
         * 显示在锚点控件下方；所在 Activity 已关闭时不显示
         */
        public void showAsDropDown(View anchor) {
            // mActivity is null for contexts without an Activity, and then this check is skipped.
            if (mActivity != null && (mActivity.isFinishing() || mActivity.isDestroyed())) {
                return;
            }
            if (mPopupWindow == null) {
                create();
            }
            // Repeated calls while the popup is shown do nothing, so it is not moved to a new
            // anchor.
            if (!mPopupWindow.isShowing()) {
                mPopupWindow.showAsDropDown(anchor);
            }
        }

        public void dismiss() {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }
    }
}
