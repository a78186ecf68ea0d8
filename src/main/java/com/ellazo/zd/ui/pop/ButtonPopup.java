/*
 * Builds a popup from pop_bottom_button that shows three readings and a monitoring duration, each
 * on a clickable text view. The Builder looks up the four views once in its constructor, so
 * setListener, setData and setCostTime only write to those stored views.
 */
package com.ellazo.zd.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellazo.base.BasePopupWindow;
import com.ellazo.zd.R;

import timber.log.Timber;

public class ButtonPopup {

    public final static class Builder extends BasePopupWindow.Builder<Builder> {
        private TextView mTvCostTime;
        private TextView mTvBeat, mTvHeart, mTvToco;
        private View.OnClickListener mOnClickListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.pop_bottom_button);
            mTvCostTime = findViewById(R.id.tv_cost_time);
            mTvBeat = findViewById(R.id.tv_beat);
            mTvHeart = findViewById(R.id.tv_heart);
            mTvToco = findViewById(R.id.tv_toco);
        }

        /**
         * One listener serves all four views, so it must tell them apart by the clicked view;
         * passing null removes their listeners.
         */
        public Builder setListener(View.OnClickListener mOnClickListener) {
            Timber.d("setListener: %s ",mOnClickListener);
            this.mOnClickListener = mOnClickListener;
            mTvCostTime.setOnClickListener(mOnClickListener);
            mTvBeat.setOnClickListener(mOnClickListener);
            mTvHeart.setOnClickListener(mOnClickListener);
            mTvToco.setOnClickListener(mOnClickListener);
            return this;
        }

        /**
         * Returns nothing, so unlike setListener it cannot be chained.
         */
        public void setData(String _beat, String _heart, String _toco) {
            mTvBeat.setText(_beat);
            mTvHeart.setText(_heart);
            mTvToco.setText(_toco);
        }

        public void setCostTime(String _costTime) {
            // Puts the fixed duration label in front of the given text.
            mTvCostTime.setText("监护时长: " + _costTime);
        }
    }


}
