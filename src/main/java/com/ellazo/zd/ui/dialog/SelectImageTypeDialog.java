/*
 * A bottom sheet offering camera or album. Each tap closes it, then, if a listener is set, calls
 * onCameraSelect or omAbSelect depending on the tapped view's id.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;

/**
 *    desc   : 选择图片来源：拍照 / 相册
 */
public final class SelectImageTypeDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnSelect mOnSelect;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_select_image_type);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            // Only these two views are sent to onClick.
            setOnClickListener(R.id.tv_camera, R.id.tv_ab);
        }

        public Builder setOnSelect(OnSelect onSelect) {
            mOnSelect = onSelect;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Dismiss comes before the listener check, so a tap closes the sheet even when no
            // listener is set.
            dismiss();
            if (mOnSelect == null) {
                return;
            }
            if (view.getId() == R.id.tv_camera) {
                mOnSelect.onCameraSelect();
            } else if (view.getId() == R.id.tv_ab) {
                mOnSelect.omAbSelect();
            }
        }
    }

    public interface OnSelect {

        /** 拍照 */
        void onCameraSelect();

        /** 相册 */
        void omAbSelect();
    }
}
