/*
 * Shows one complete monitoring record by id: loadData reads the id from the launch extras and
 * asks RecordViewViewModel to fetch it. The data observer fills the status, doctor reply, patient
 * and session views and keeps the response in mData. The state observer offers a retry when a
 * request fails. mData also supplies the chart screen opened from the title bar, and the two
 * contact numbers can be tapped to copy them.
 */
package com.ellazo.zd.ui.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.zd.R;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.databinding.ActivityRecordView2Binding;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.net.bean.response.MonitorFullDataResponse;
import com.ellazo.zd.ui.view.StatusLayout;
import com.ellazo.zd.ui.viewmodel.RecordViewViewModel;
import com.ellazo.zd.utils.CopyTextUtil;
import com.hjq.bar.TitleBar;

import java.net.URLDecoder;

import org.apache.commons.lang3.StringUtils;

public class RecordViewActivity extends AppActivity<ActivityRecordView2Binding> implements StatusAction {

    private RecordViewViewModel mRecordViewViewModel;
    /**
     * Starts as an empty response, so a title-bar click before any data arrives still has an
     * object to read from. It is replaced by each non-null result.
     */
    private MonitorFullDataResponse mData = new MonitorFullDataResponse();

    @Override
    protected ActivityRecordView2Binding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityRecordView2Binding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.tv_contact, R.id.tv_urgency_contact);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().layoutStatus;
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        // Passes the chart fields of the latest loaded record, or of the empty placeholder if none
        // has loaded yet.
        RecordChartActivity.start(getActivity(), mData.getTxData(), mData.getBeatZdCount(), mData.getHeartRateAvg(),
                mData.getTocoWaveAvg(), mData.getTsLong(), mData.getTotalTime());
    }

    @Override
    protected void initData() {
        mRecordViewViewModel = new ViewModelProvider(this).get(RecordViewViewModel.class);
        mRecordViewViewModel.getDataLiveData().observe(this, new Observer<MonitorFullDataResponse>() {
            @Override
            public void onChanged(MonitorFullDataResponse response) {
                // The loading dialog and status layout are cleared even for a null response; only
                // a non-null one makes the content visible and fills it.
                hideDialog();
                showComplete();
                if (response != null) {
                    getBinding().svContent.setVisibility(View.VISIBLE);

                    getBinding().tvDoctorName.setText(StringUtils.defaultString(response.getReplydocName()));
                    getBinding().tvDoctorTime.setText(StringUtils.defaultString(response.getReplyTime()));
                    // If the record is none of normal, risk or exception, the state text keeps its
                    // previous colour.
                    if (response.isNormal()) {
                        getBinding().stvState.setTextColor(getResources().getColor(R.color.color_23c288));
                    } else if (response.isRisk()) {
                        getBinding().stvState.setTextColor(getResources().getColor(R.color.color_risk));
                    } else if (response.isException()) {
                        getBinding().stvState.setTextColor(getResources().getColor(R.color.color_exception));
                    }
                    getBinding().stvState.setText(response.getDsName());

                    String decodeStr;
                    try {
                        // The single-argument decode turns "%20" and "+" into spaces. A malformed
                        // escape such as a trailing "%" throws, and the catch then shows the raw
                        // reply instead.
                        decodeStr = URLDecoder.decode(StringUtils.defaultString(response.getReply()));
                    } catch (Exception e) {
                        decodeStr = StringUtils.defaultString(response.getReply());
                        e.printStackTrace();
                    }

                    // The two-character prefix is painted transparent over span 0 to 2. It still
                    // takes up width, so the reply appears with a first-line indent.
                    SpannableStringBuilder builder = new SpannableStringBuilder("缩进" + decodeStr);
                    // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                    ForegroundColorSpan txtColor = new ForegroundColorSpan(Color.TRANSPARENT);
                    builder.setSpan(txtColor, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    getBinding().tvContent.setText(builder);

                    getBinding().includeJudgeInfo.tvAge.setText(response.getAge().toString() + "岁");
                    // The gestational week arrives as "weeks,days", so "32,5" becomes "32周+5".
                    getBinding().includeJudgeInfo.tvPregnancy.setText(response.getNowYunZhou().replace(",", "周+"));
                    getBinding().includeJudgeInfo.tvCount.setText(
                            response.getChanci() + "/" + response.getYunci());
                    getBinding().includeJudgeInfo.tvNum.setText(response.getFetusNum().toString());
                    getBinding().includeJudgeInfo.tvName.setText(response.getName());

                    getBinding().includeJudgeInfo.tvPrePregnancy.setText(response.getDueDate());
                    getBinding().includeJudgeInfo.tvRegPregnancy.setText(response.getRegYunZhou().replace(",", "周+"));
                    getBinding().includeJudgeInfo.tvRegisterDate.setText(response.getRegDate());
                    getBinding().includeJudgeInfo.tvContact.setText(response.getTel());
                    getBinding().includeJudgeInfo.tvUrgencyContact.setText(response.getContactTel());
                    try {
                        // Decoded the same way as the reply, falling back to the raw history text
                        // if decoding fails.
                        getBinding().includeJudgeInfo.tvMedicalHistory.setText(URLDecoder.decode(response.getHealthLog()));
                    } catch (Exception e) {
                        getBinding().includeJudgeInfo.tvMedicalHistory.setText(response.getHealthLog());
                        e.printStackTrace();
                    }
                    // Underlines the two phone numbers that onClick copies when tapped.
                    getBinding().includeJudgeInfo.tvContact.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    getBinding().includeJudgeInfo.tvUrgencyContact.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                    getBinding().includeJudgeInfo.tvGuardNo.setText(response.getDataNo().toString());
                    getBinding().includeJudgeInfo.tvGuardStart.setText(response.getStartTime());
                    getBinding().includeJudgeInfo.tvGuardEnd.setText(response.getEndTime());
                    getBinding().includeJudgeInfo.tvGuardCost.setText(response.getTotalTime());
                    getBinding().includeJudgeInfo.tvGuardUploadTime.setText(response.getUpTime());
                    // Stored only after every view is filled, so the chart button uses the record
                    // now on screen.
                    mData = response;
                }
            }
        });
        mRecordViewViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                hideDialog();
                // On failure the error layout's retry calls loadData again, which reshows the
                // dialog and repeats the request.
                if (networkState.isFailed()) {
                    showError(layout -> loadData());
                }
            }
        });
        loadData();
    }

    private void loadData() {
        String id = getString("RECORD_VIEW_ID");
        // With a missing or empty id, nothing is requested and no dialog is shown.
        if (!TextUtils.isEmpty(id)) {
            showDialog();
            mRecordViewViewModel.getRecordViewFull(id);
        }
    }

    @Override
    public void onClick(View v) {
        // Matches by view identity against the included judge-info views and copies the text
        // currently displayed.
        if (v == getBinding().includeJudgeInfo.tvContact) {
            new CopyTextUtil(getApplicationContext(), getBinding().includeJudgeInfo.tvContact.getText().toString()).init();
        } else if (v == getBinding().includeJudgeInfo.tvUrgencyContact) {
            new CopyTextUtil(getApplicationContext(), getBinding().includeJudgeInfo.tvUrgencyContact.getText().toString()).init();
        }
    }
}
