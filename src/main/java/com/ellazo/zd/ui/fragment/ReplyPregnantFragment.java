/*
 * Shows a pregnant woman's record details in a read-only fragment hosted by DataReplyActivity. It
 * takes a ReplyPutViewModel scoped to that activity, so whatever part of the activity posts a
 * MonitorFullDataResponse to its data LiveData fills these fields. The fragment itself never
 * requests data, and initData does nothing. Each update rewrites every field, and updates arrive
 * only while the view lifecycle is active.
 */
package com.ellazo.zd.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.FragmentReplyPregnantBinding;
import com.ellazo.zd.net.bean.response.MonitorFullDataResponse;
import com.ellazo.zd.ui.activity.DataReplyActivity;
import com.ellazo.zd.ui.viewmodel.ReplyPutViewModel;

public class ReplyPregnantFragment extends AppFragment<DataReplyActivity, FragmentReplyPregnantBinding> {

    public static ReplyPregnantFragment newInstance() {
        return new ReplyPregnantFragment();
    }

    private ReplyPutViewModel mReplyPutViewModel;

    @Override
    protected FragmentReplyPregnantBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentReplyPregnantBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Scoping the provider to the attached activity rather than to this fragment lets the
        // fragment share one instance, and so one loaded record, with the activity and its other
        // fragments.
        mReplyPutViewModel = new ViewModelProvider(getAttachActivity()).get(ReplyPutViewModel.class);
        mReplyPutViewModel.getDataLiveData().observe(getViewLifecycleOwner(), new Observer<MonitorFullDataResponse>() {
            @Override
            public void onChanged(MonitorFullDataResponse response) {
                getBinding().tvAge.setText(response.getAge2() + "岁");
                getBinding().tvPregnancy.setText(response.getHisYunZhouConvert());
                // Joins getChanci and getYunci with a slash, e.g. 1 and 2 give "1/2".
                getBinding().tvCount.setText(response.getChanci() + "/" + response.getYunci());
                getBinding().tvNum.setText(response.getFetusNum2());
                // Shows the name followed by the serial number in parentheses.
                getBinding().clName.setText(response.getName() + "(" + response.getSerialNo() + ")");
                getBinding().clPreDate.setText(response.getDueDate());
                getBinding().clRegYunDate.setText(response.getRegYunZhouConvert());
                getBinding().clRegDate.setText(response.getRegDate());
                getBinding().clCurrTime.setText(response.getNowYunZhouConvert());
            }
        });
    }

    @Override
    protected void initData() {

    }

}
