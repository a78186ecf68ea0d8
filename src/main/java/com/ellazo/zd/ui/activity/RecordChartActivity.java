/*
 * Shows a recorded chart for a single record and a popup with its summary values. start passes a
 * JSON record, three summary strings, a time length in milliseconds and a total-time label.
 * initData parses the JSON with RecordSave into TimeData entries and hands them to NRecordView
 * along with the length in whole minutes. Touches on the chart show or hide the popup under
 * tvLineDrop. initData fills the popup only if initBottomPop has already created it.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.ellazo.zd.R;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.data.RecordSave;
import com.ellazo.zd.databinding.ActivityRecordChart2Binding;
import com.ellazo.zd.ui.pop.ButtonPopup;
import com.ellazo.zd.ui.view.NRecordView;
import com.ellazo.zd.utils.lkn.Listener;

public class RecordChartActivity extends AppActivity<ActivityRecordChart2Binding> {

    private static final String KEY_RECORD = "RECORD";
    private static final String KEY_BEAT = "KEY_BEAT";
    private static final String KEY_HEART = "KEY_HEART";
    private static final String KEY_TOCO = "TOCO";
    private static final String KEY_LONG = "LONG";
    private static final String KEY_TOTAL_TIME = "TOTAL_TIME";
    private Listener.TimeData[] datas;
    /**
     * Time length in milliseconds. The 20 is only a default; initData overwrites it from KEY_LONG.
     */
    private int mTsLong = 20;
    private String beatZdCount = "";
    private String heartRateAver = "";
    private String tocoWaveAver = "";
    private String totalTime = "";
    private ButtonPopup.Builder mButtonPopup;

    public static void start(Context context, String json, String beat,
                             String heart, String toco, int timeServerLong,
                             String totalTime) {
        Intent intent = new Intent(context, RecordChartActivity.class);
        intent.putExtra(KEY_RECORD, json);
        intent.putExtra(KEY_BEAT, beat);
        intent.putExtra(KEY_HEART, heart);
        intent.putExtra(KEY_TOCO, toco);
        intent.putExtra(KEY_LONG, timeServerLong);
        intent.putExtra(KEY_TOTAL_TIME, totalTime);
        context.startActivity(intent);
    }

    @Override
    protected ActivityRecordChart2Binding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityRecordChart2Binding.inflate(inflater);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An open popup is closed whenever the screen resumes.
        if (mButtonPopup != null) {
            if (mButtonPopup.isShowing()) {
                mButtonPopup.dismiss();
            }
        }
    }

    @Override
    protected void initView() {
        // Keeps the display awake while the chart is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initBottomPop();

        getBinding().newRecordView.setTouchListener(new NRecordView.TouchListener() {
            @Override
            public void mEvent(boolean hide) {
                // The view reports hide false to show the popup below tvLineDrop and hide true to
                // close it.
                if (mButtonPopup == null) {
                    return;
                }
                if (!hide) {
                    mButtonPopup.showAsDropDown(getBinding().tvLineDrop);
                } else {
                    mButtonPopup.dismiss();
                }
            }
        });
    }

    @Override
    protected void initData() {
        String json = getString(KEY_RECORD);
        beatZdCount = getIntent().getStringExtra(KEY_BEAT);
        heartRateAver = getIntent().getStringExtra(KEY_HEART);
        tocoWaveAver = getIntent().getStringExtra(KEY_TOCO);
        totalTime = getIntent().getStringExtra(KEY_TOTAL_TIME);
        mTsLong = getInt(KEY_LONG);
        // With an empty record string no chart data is set, the view's visibility is left as the
        // layout sets it and the popup gets no values.
        if (!TextUtils.isEmpty(json)) {
            datas = RecordSave.readJsonData(json);
            // Integer division turns milliseconds into whole minutes: 1,200,000 gives 20, and
            // anything under 60000 gives 0.
            getBinding().newRecordView.setMinCost(mTsLong / 60000);
            getBinding().newRecordView.setData(datas);

            getBinding().newRecordView.setVisibility(View.VISIBLE);
            if (mButtonPopup != null) {
                mButtonPopup.setData(beatZdCount,heartRateAver,tocoWaveAver);
                mButtonPopup.setCostTime(totalTime);
            }
        }
    }

    private void initBottomPop() {
        if (mButtonPopup == null) {
            // Created once with an animation style and a click listener that does nothing; its
            // values are filled later in initData.
            mButtonPopup = new ButtonPopup.Builder(getActivity())
                    .setAnimStyle(R.style.take_photo_anim)
                    .setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
        }

    }
}
