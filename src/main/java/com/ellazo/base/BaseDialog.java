/*
 * Dialog that fans its single show, cancel and dismiss callbacks out to any number of added
 * listeners, plus a fluent Builder holding content, size, gravity, animation, cancel and dim
 * settings. Each Builder setter stores its value and, once create has run, also pushes it onto the
 * live dialog. create builds a fresh BaseDialog from the stored state, replays every stored
 * listener and applies the window attributes. When gravity or animation is unset, it is derived
 * from the other. Builder subclasses pass their own type as B, so chained setters keep returning
 * the subclass.
 */
package com.ellazo.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.ellazo.base.action.KeyboardAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog 技术基类，由 {@link Builder} 构建
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /** 底部弹出动画 */
    public static final int ANIM_BOTTOM = R.style.BottomAnimStyle;
    /** 右边弹出动画 */
    public static final int ANIM_RIGHT = R.style.RightAnimStyle;

    /**
     * One list per event, called in insertion order; adding the same listener twice makes it fire
     * twice.
     */
    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnCancelListener> mCancelListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        this(context, R.style.BaseDialogTheme);
    }

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The dialog registers itself through super as the platform listener for all three events,
        // so each event is fanned out to the lists above.
        super.setOnShowListener(this);
        super.setOnCancelListener(this);
        super.setOnDismissListener(this);
    }

    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnCancelListener(OnCancelListener listener) {
        mCancelListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Loops over a copy, so a listener that adds another listener during the callback causes
        // no ConcurrentModificationException; the new one first fires on the next show.
        for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onShow(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        for (OnCancelListener listener : new ArrayList<>(mCancelListeners)) {
            listener.onCancel(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismiss(this);
        }
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener, KeyboardAction {

        /**
         * Runs post and postDelayed tasks on the main thread; each dialog made by create clears
         * them when it is dismissed.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        private final Context mContext;
        private final Activity mActivity;
        private BaseDialog mDialog;
        private View mContentView;

        /** 未设置时为 -1：跟随重心选择动画 */
        private int mAnimStyle = -1;
        /** 未设置时跟随布局根节点的 layout_gravity 或动画方向 */
        private int mGravity = Gravity.NO_GRAVITY;
        /**
         * WRAP_CONTENT doubles as "unset": setContentView replaces the width and height with the
         * root's layout values only while they still hold it.
         */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private boolean mBackgroundDimEnabled = true;

        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnCancelListener> mCancelListeners = new ArrayList<>();
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
            Context ctx = context;
            // Unwraps ContextWrapper layers, such as a themed wrapper, until an Activity is found;
            // for an application context mActivity stays null and show skips its finishing check.
            while (!(ctx instanceof Activity) && ctx instanceof ContextWrapper) {
                ctx = ((ContextWrapper) ctx).getBaseContext();
            }
            mActivity = ctx instanceof Activity ? (Activity) ctx : null;
        }

        /**
         * 布局根节点的 layout_width / layout_height / layout_gravity 作为窗口的默认宽高和重心
         */
        public B setContentView(@LayoutRes int id) {
            // Inflating against a throwaway FrameLayout parent without attaching keeps the root's
            // layout_* attributes as FrameLayout.LayoutParams, which the View overload reads; a
            // null parent would drop them.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                // Sizes set earlier through setWidth or setHeight win over the layout; e.g.
                // setWidth(MATCH_PARENT) followed by a layout declaring 300px keeps MATCH_PARENT.
                if (mWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    mWidth = params.width;
                }
                if (mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    mHeight = params.height;
                }
                // gravity > 0 skips FrameLayout's unset values such as -1, so only an explicit
                // layout_gravity is taken.
                if (mGravity == Gravity.NO_GRAVITY && params instanceof FrameLayout.LayoutParams
                        && ((FrameLayout.LayoutParams) params).gravity > 0) {
                    mGravity = ((FrameLayout.LayoutParams) params).gravity;
                }
            }
            // Before create there is no dialog yet; create attaches mContentView itself.
            if (isCreated()) {
                mDialog.setContentView(view);
            }
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            if (isCreated()) {
                // Writes the style straight to the window; the Gravity-based choice in applyWindow
                // is not rerun here.
                mDialog.getWindow().setWindowAnimations(id);
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            if (isCreated()) {
                applyWindow();
            }
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            if (isCreated()) {
                applyWindow();
            }
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            if (isCreated()) {
                applyWindow();
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (isCreated()) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            // Touch-outside is applied only while cancelable, matching create, which skips it for
            // a non-cancelable dialog.
            if (isCreated() && mCancelable) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            if (isCreated()) {
                applyWindow();
            }
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            mShowListeners.add(listener);
            if (isCreated()) {
                mDialog.addOnShowListener(listener);
            }
            return (B) this;
        }

        public B addOnCancelListener(OnCancelListener listener) {
            mCancelListeners.add(listener);
            if (isCreated()) {
                mDialog.addOnCancelListener(listener);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            mDismissListeners.add(listener);
            if (isCreated()) {
                mDialog.addOnDismissListener(listener);
            }
            return (B) this;
        }

        public BaseDialog create() {
            // Precondition: create needs content, because window sizing and findViewById both
            // depend on it.
            if (mContentView == null) {
                throw new IllegalArgumentException("setContentView() must be called before create()");
            }
            // Recreating while showing dismisses the old dialog first, which also clears this
            // builder's pending posts through its dismiss hook.
            if (isShowing()) {
                dismiss();
            }
            // A view can have only one parent; detaching it from the previous dialog lets a second
            // create reuse the same view.
            if (mContentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            mDialog = new BaseDialog(mContext, R.style.BaseDialogTheme);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            if (mCancelable) {
                mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            }
            // Listeners added to the builder are replayed onto every new dialog, so they survive
            // recreation.
            for (OnShowListener listener : mShowListeners) {
                mDialog.addOnShowListener(listener);
            }
            for (OnCancelListener listener : mCancelListeners) {
                mDialog.addOnCancelListener(listener);
            }
            for (OnDismissListener listener : mDismissListeners) {
                mDialog.addOnDismissListener(listener);
            }
            // 对话框关闭后不再执行还没到时间的延迟任务
            mDialog.addOnDismissListener(dialog -> mHandler.removeCallbacksAndMessages(null));
            // Window attributes are applied last, after the content and listeners are in place.
            applyWindow();
            return mDialog;
        }

        /**
         * 把宽高、重心、动画、背景变暗设置到窗口；重心未设置时按动画方向决定（底部动画贴底，右边动画贴右）
         */
        private void applyWindow() {
            Window window = mDialog.getWindow();
            if (window == null) {
                return;
            }
            int gravity = mGravity;
            // Unset gravity follows the animation; e.g. setAnimStyle(ANIM_BOTTOM) without
            // setGravity gives BOTTOM, and with neither set the result is CENTER.
            if (gravity == Gravity.NO_GRAVITY) {
                if (mAnimStyle == R.style.BottomAnimStyle) {
                    gravity = Gravity.BOTTOM;
                } else if (mAnimStyle == R.style.TopAnimStyle) {
                    gravity = Gravity.TOP;
                } else if (mAnimStyle == R.style.RightAnimStyle) {
                    gravity = Gravity.END;
                } else if (mAnimStyle == R.style.LeftAnimStyle) {
                    gravity = Gravity.START;
                } else {
                    gravity = Gravity.CENTER;
                }
            }
            int anim = mAnimStyle;
            // Unset animation follows the resolved gravity, and vertical wins over horizontal;
            // e.g. BOTTOM|END picks BottomAnimStyle.
            if (anim == -1) {
                int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                // START and END are converted to LEFT or RIGHT for the current layout direction;
                // e.g. Gravity.END in a left-to-right layout becomes RIGHT and picks
                // RightAnimStyle.
                int horizontal = Gravity.getAbsoluteGravity(gravity, mContext.getResources().getConfiguration().getLayoutDirection())
                        & Gravity.HORIZONTAL_GRAVITY_MASK;
                if (vertical == Gravity.BOTTOM) {
                    anim = R.style.BottomAnimStyle;
                } else if (vertical == Gravity.TOP) {
                    anim = R.style.TopAnimStyle;
                } else if (horizontal == Gravity.RIGHT) {
                    anim = R.style.RightAnimStyle;
                } else if (horizontal == Gravity.LEFT) {
                    anim = R.style.LeftAnimStyle;
                } else {
                    anim = R.style.ScaleAnimStyle;
                }
            }
            // Edits the window's own attributes object, so fields not set here keep the values the
            // theme gave them.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            params.gravity = gravity;
            params.windowAnimations = anim;
            window.setAttributes(params);
            // Both branches are needed because applyWindow also runs after creation, when the flag
            // may already be set.
            if (mBackgroundDimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }

        public B setOnClickListener(@IdRes int... ids) {
            for (int id : ids) {
                // Ids are looked up in the content view, so setContentView must come first; a
                // missing id returns null and this call throws.
                findViewById(id).setOnClickListener(this);
            }
            return (B) this;
        }

        public B setOnClickListener(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
            return (B) this;
        }

        @Override
        public void onClick(View view) {
        }

        /**
         * The return type is inferred at the call site, so a wrong expected type only fails with
         * ClassCastException in the caller.
         */
        public <V extends View> V findViewById(@IdRes int id) {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView() must be called first");
            }
            return mContentView.findViewById(id);
        }

        public Context getContext() {
            return mContext;
        }

        public Activity getActivity() {
            return mActivity;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public boolean isCreated() {
            return mDialog != null;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        /**
         * 显示对话框；所在 Activity 已关闭时不显示
         */
        public void show() {
            // Showing is skipped silently once the host activity is finishing or destroyed; a
            // builder with no activity always proceeds.
            if (mActivity != null && (mActivity.isFinishing() || mActivity.isDestroyed())) {
                return;
            }
            // The first show creates the dialog lazily; later shows reuse it with its current
            // settings.
            if (!isCreated()) {
                create();
            }
            mDialog.show();
        }

        public void dismiss() {
            if (mDialog == null) {
                return;
            }
            // Dismiss is skipped once the host activity is destroyed.
            if (mActivity != null && mActivity.isDestroyed()) {
                return;
            }
            mDialog.dismiss();
        }

        public boolean post(@NonNull Runnable runnable) {
            return postDelayed(runnable, 0);
        }

        public boolean postDelayed(@NonNull Runnable runnable, long delayMillis) {
            // Negative delays are clamped to 0, as in the activity base class.
            return mHandler.postDelayed(runnable, Math.max(delayMillis, 0));
        }
    }
}
