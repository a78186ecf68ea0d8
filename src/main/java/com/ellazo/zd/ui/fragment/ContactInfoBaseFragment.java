/*
 * Shows the basic details of the contact held in the activity-scoped ContactViewModel and lets an
 * incomplete record gain an ID card number. Each emission of the women info data refreshes every
 * row and decides whether the ID row shows an arrow and accepts clicks. A click opens an input
 * dialog whose result is checked as an 18-digit ID, turned into an age, and sent back through
 * editWmInfo.
 */
package com.ellazo.zd.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.RegexUtils;
import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.FragmentContactBaseBinding;
import com.ellazo.zd.net.bean.response.WomenResponse;
import com.ellazo.zd.ui.activity.ContactInfoActivity;
import com.ellazo.zd.ui.dialog.InputDialog;
import com.ellazo.zd.ui.viewmodel.ContactViewModel;
import com.ellazo.zd.utils.AgeUtil;
import com.ellazo.zd.utils.DialogUtils;

public class ContactInfoBaseFragment extends AppFragment<ContactInfoActivity, FragmentContactBaseBinding> {

    /**
     * Obtained from the attached activity's ViewModelProvider, so this fragment shares one
     * instance and its data with the activity and the history fragment.
     */
    private ContactViewModel mContactViewModel;
    /**
     * Latest record from the info data; it is null until the first emission, and ID clicks are
     * ignored until then.
     */
    private WomenResponse mCurrWm;

    public static ContactInfoBaseFragment newInstance() {
        return new ContactInfoBaseFragment();
    }

    @Override
    protected FragmentContactBaseBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentContactBaseBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        mContactViewModel = new ViewModelProvider(getAttachActivity()).get(ContactViewModel.class);

        // Observed with the activity as lifecycle owner, so updates follow the activity's
        // lifecycle rather than this fragment's.
        mContactViewModel.getZdWomenInfoData().observe(getAttachActivity(), womenResponse -> {
            mCurrWm = womenResponse;
            getBinding().infoAccount.setText(womenResponse.getAccount());
            getBinding().infoName.setText(womenResponse.getName());
            getBinding().infoPhone.setText(womenResponse.getTel());
            getBinding().infoId.setText(womenResponse.getIdCard2());
            getBinding().infoWmAge.setText(womenResponse.getAge2());
            getBinding().infoHosp.setText(womenResponse.getHisName());
            getBinding().infoDocName.setText(womenResponse.getDoctorName2());
            // Only incomplete records get the arrow and a click listener on the ID row; the click
            // handler also rechecks completeness.
            if (womenResponse.isCompleteInfo()) {
                getBinding().infoId.setArrowShow(false);
            } else {
                getBinding().infoId.setArrowShow(true);
                setOnClickListener(R.id.info_id);
            }
        });

        mContactViewModel.getEditResultData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer < 1) {
                    return;
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().infoId) {
            if (mCurrWm == null) {
                return;
            }

            if (mCurrWm.isCompleteInfo()) {
                return;
            }

            // The placeholder prompt is cleared so the input dialog opens empty instead of
            // prefilled with the prompt text.
            String serverSelectPos = getBinding().infoId.getContent();
            if (TextUtils.equals("请输入身份证号", serverSelectPos)) {
                serverSelectPos = "";
            }

            DialogUtils.getInstance().showInputDialog("请输入身份证号", serverSelectPos, "",
                    18, 1, new InputDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog, String content) {
                            // Empty input, a failed 18-digit ID check, or a derived age of zero or
                            // less all show the same toast and keep the dialog open. Only a valid
                            // ID dismisses it, shows the number and sends it with the age to
                            // editWmInfo.
                            if (content.isEmpty()) {
                                toast("请输入正确的身份证号");
                                return;
                            }
                            boolean isValid = RegexUtils.isIDCard18(content);
                            if (isValid) {
                                int age = AgeUtil.getAgeByIDNumber(content);
                                if (age > 0) {
                                    dialog.dismiss();
                                    getBinding().infoId.setText(content);
                                    mContactViewModel.editWmInfo(content, age);
                                } else {
                                    toast("请输入正确的身份证号");
                                }
                            } else {
                                toast("请输入正确的身份证号");
                            }
                        }
                    });
        }

    }


}
