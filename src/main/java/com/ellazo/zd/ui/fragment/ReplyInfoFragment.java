/*
 * Shows the summary of one monitoring record in text views. The data comes from the data LiveData
 * of a ReplyPutViewModel that is shared through the host activity. Each emission overwrites all
 * six fields, so the screen shows the latest record.
 */
package com.ellazo.zd.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.FragmentReplyInfoBinding;
import com.ellazo.zd.net.bean.response.MonitorFullDataResponse;
import com.ellazo.zd.ui.activity.DataReplyActivity;
import com.ellazo.zd.ui.viewmodel.ReplyPutViewModel;

import java.net.URLDecoder;

public class ReplyInfoFragment extends AppFragment<DataReplyActivity, FragmentReplyInfoBinding> {

    private ReplyPutViewModel mReplyPutViewModel;


    public static ReplyInfoFragment newInstance() {
        return new ReplyInfoFragment();
    }

    @Override
    protected FragmentReplyInfoBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentReplyInfoBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // The provider is scoped to the activity, so this fragment gets the same ViewModel
        // instance as its sibling fragments and one data load feeds all of them.
        mReplyPutViewModel = new ViewModelProvider(getAttachActivity()).get(ReplyPutViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // binding is only touched while it exists.
        mReplyPutViewModel.getDataLiveData().observe(getViewLifecycleOwner(), new Observer<MonitorFullDataResponse>() {
            @Override
            public void onChanged(MonitorFullDataResponse monitorFullDataResponse) {
                // This placeholder text is used when the record has no health text. Otherwise the
                // value is URL-decoded, which turns percent escapes and plus signs back into
                // characters and spaces.
                String nowHealth = "暂无";
                if (!TextUtils.isEmpty(monitorFullDataResponse.getNowHealth())) {
                    nowHealth = URLDecoder.decode(monitorFullDataResponse.getNowHealth());
                }
                getBinding().tvReply.setText(nowHealth);
                getBinding().clNo.setText(monitorFullDataResponse.getDataNo().toString());
                getBinding().clStartTime.setText(monitorFullDataResponse.getStartTime());
                getBinding().clEndTime.setText(monitorFullDataResponse.getEndTime());
                getBinding().clTotalTime.setText(monitorFullDataResponse.getTotalTime());
                getBinding().clUploadTime.setText(monitorFullDataResponse.getUpTime());
            }
        });
    }

    @Override
    protected void initData() {

    }
}
