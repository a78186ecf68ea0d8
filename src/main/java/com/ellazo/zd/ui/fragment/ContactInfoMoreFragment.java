/*
 * Shows and edits a woman's pregnancy details and her list of urgency contacts through a
 * ContactViewModel shared with the host activity. initView registers the add button and the list
 * adapter, and subscribes to three LiveData streams. initData then reads the "key_wm" argument and
 * requests the contact list. Each women-info update fills the rows and, while the record is
 * incomplete, makes them clickable so the date, yunzhou and count dialogs can write edits back
 * into the view model. Saving a contact shows an upload dialog and calls addUrgencyContacts; the
 * result observer hides the dialog, reloads the list and posts a RefreshContactEvent.
 */
package com.ellazo.zd.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.FragmentContactInfoBinding;
import com.ellazo.zd.event.RefreshContactEvent;
import com.ellazo.zd.net.bean.response.UrgencyListResponse;
import com.ellazo.zd.net.bean.response.WomenResponse;
import com.ellazo.zd.ui.activity.ContactInfoActivity;
import com.ellazo.zd.ui.adapter.SpinnerAdapter;
import com.ellazo.zd.ui.adapter.UrgencyListAdapter;
import com.ellazo.zd.ui.dialog.AddUrgencyDialog;
import com.ellazo.zd.ui.dialog.DataUploadDialog;
import com.ellazo.zd.ui.dialog.DateDialog;
import com.ellazo.zd.ui.dialog.InputDialog;
import com.ellazo.zd.ui.dialog.YunInputDialog;
import com.ellazo.zd.ui.viewmodel.ContactViewModel;
import com.ellazo.zd.utils.DateUtils;
import com.ellazo.zd.utils.DialogUtils;
import com.ellazo.zd.utils.TimeUtils;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/****
 * @desc 紧急联系人 更多
 *
 */
public class ContactInfoMoreFragment extends AppFragment<ContactInfoActivity, FragmentContactInfoBinding>
        implements BaseAdapter.OnItemClickListener {
    /**
     * Obtained from the attached activity's ViewModelProvider, so it is shared with anything else
     * using that activity scope.
     */
    private ContactViewModel mContactViewModel;
    /**
     * Set from the "key_wm" argument in initData. It is used to load the list and as the owner of
     * newly added contacts.
     */
    private String wId;
    private UrgencyListAdapter mUrgencyListAdapter;
    /**
     * Latest non-null women info from the view model, and null before the first update.
     * showSelectDate reads it without a null check; that works because the due-date row only gets
     * its click listener from the observer that sets this field.
     */
    private WomenResponse mCurrWm;
    /**
     * Set by the save callback in showAddDialog, true when an existing contact was edited. The
     * result observer reads it to pick the success toast.
     */
    private boolean isEdit = false;

    /**
     * Builder and dialog are created on the first upload and reused for later uploads.
     */
    private DataUploadDialog.Builder mUploadBuilder;
    private BaseDialog mUploadDialog;

    /**
     * Stores the women id under "key_wm"; initData reads it back under the same key.
     */
    public static ContactInfoMoreFragment newInstance(String womenId) {
        ContactInfoMoreFragment fragment = new ContactInfoMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_wm", womenId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentContactInfoBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentContactInfoBinding.inflate(inflater, container, false);
    }

    /**
     * Only dt_add is registered here. The info rows get their click listeners from the women-info
     * observer, and only when the record is incomplete.
     */
    @Override
    protected void initView() {
        setOnClickListener(R.id.dt_add);
        setViewModel();
        mUrgencyListAdapter = new UrgencyListAdapter(getAttachActivity());
        mUrgencyListAdapter.setOnItemClickListener(this);
        getBinding().rvUrgencyContact.setAdapter(mUrgencyListAdapter);
    }

    @Override
    protected void initData() {
        if (getArguments() == null) {
            return;
        }
        // When arguments are missing, wId stays null and no list request is made.
        wId = getArguments().getString("key_wm");
        mContactViewModel.getUrgencyContacts(wId);
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().dtAdd) {
            showAddDialog(null);
        } else if (view == getBinding().infoYcq) {
            showSelectDate();
        } else if (view == getBinding().infoRegYunzhou) {
            // Ignored until info has loaded, or when the record is complete. The dialog returns
            // two values: yunzhou is shown in the row, and edd is the value passed to the view
            // model.
            if (mCurrWm == null) {
                return;
            }
            if (mCurrWm.isCompleteInfo()) {
                return;
            }
            DialogUtils.getInstance().showYunZhouInputDialog(new YunInputDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog, String yunzhou, String edd) {
                    getBinding().infoRegYunzhou.setText(yunzhou);
                    mContactViewModel.setRegYunzhou(edd);
                    Timber.d("onConfirm: %s ", edd);
                }
            });
        } else if (view == getBinding().infoYunci) {
            // The codes 1, 2 and 3 tell showEditDialog which row to update and which count setNum
            // should change.
            showEditDialog("请输入孕次", 1);
        } else if (view == getBinding().infoChanci) {
            showEditDialog("请输入产次", 2);
        } else if (view == getBinding().infoNum) {
            showEditDialog("请输入胎儿数量", 3);
        }
    }

    /**
     * Opens a date picker preset to the current due date. On confirm, the picked date becomes the
     * new due date and the registration yunzhou is recomputed from it.
     */
    private void showSelectDate() {
        DateDialog.Builder builder = new DateDialog.Builder(getContext())
                .setTitle("请选择预产期")
                .setDate(mCurrWm.getDueDate())
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        Timber.d("onSelected: %s %s %s ", year, month, day);
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        // The dialog's month is reduced by one before being set, as Calendar
                        // months start at 0. A month of 3 becomes Calendar.MONTH 2, which is
                        // March.
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        String selDate = TimeUtils.DATE_FORMAT_DATE.format(calendar.getTime());
                        // The result is expected in "week,day" form. For example, "12,3" gives
                        // week 12, which is inside 0..42, so it is accepted and shown as "12周+3".
                        String regYunzhou = DateUtils.regYZByDueDate(selDate);
                        Timber.d("预产期: %s , 注册孕周: %s", selDate, regYunzhou);
                        // Only a result with exactly two comma-separated parts is used; any other
                        // result leaves the dialog choice with no effect.
                        if (regYunzhou.split(",").length > 0 && regYunzhou.split(",").length == 2) {
                            String weekYz = regYunzhou.split(",")[0];
                            try {
                                int dayOfWeek = Integer.parseInt(weekYz);
                                // A week outside 0..42 keeps the old due date and shows a toast. A
                                // non-numeric week is caught and only its stack trace is printed.
                                if (dayOfWeek >= 0 && dayOfWeek <= 42) {
                                    getBinding().infoYcq.setText(selDate);
                                    mContactViewModel.setDueDate(selDate);
                                    if (!TextUtils.isEmpty(regYunzhou) && regYunzhou.contains(",")) {
                                        String showYunzhou = regYunzhou.replace(",", "周+");
                                        // The view model keeps the comma form, while the row shows
                                        // the 周+ form.
                                        mContactViewModel.setRegYunzhou(regYunzhou);
                                        getBinding().infoRegYunzhou.setText(showYunzhou);
                                        Timber.d("calRegDate: %s ", regYunzhou);
                                    }
                                } else {
                                    toast("请选择正确的预产期");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                });
        builder.show();
    }

    /**
     * If the text does not parse, num stays -1, so empty or non-numeric input gives a toast and
     * the dialog stays open. For example, input "2" sets the chosen row to "2", dismisses the
     * dialog and calls setNum(2, resId). Any resId other than 1 or 2 updates infoNum.
     */
    private void showEditDialog(String title, int resId) {
        if (mCurrWm == null) return;
        if (mCurrWm.isCompleteInfo()) {
            return;
        }
        DialogUtils.getInstance().showInputDialog(title, "", "", 1, 2, new InputDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog, String text) {
                int num = -1;
                try {
                    num = Integer.parseInt(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (num >= 0) {
                    if (resId == 1) {
                        getBinding().infoYunci.setText(text);
                    } else if (resId == 2) {
                        getBinding().infoChanci.setText(text);
                    } else {
                        getBinding().infoNum.setText(text);
                    }
                    dialog.dismiss();
                    mContactViewModel.setNum(num, resId);
                } else {
                    toast("请输入正确是数量");
                }
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // A tap on a row opens the same dialog used for adding, pre-filled with that contact for
        // editing; a null item is ignored.
        UrgencyListResponse item = mUrgencyListAdapter.getItem(position);
        if (item != null)
            showAddDialog(item);
    }

    private void setViewModel() {
        mContactViewModel = new ViewModelProvider(getAttachActivity()).get(ContactViewModel.class);
        // This observer uses the activity as lifecycle owner, so it follows the activity's
        // lifecycle; the other two observers use the fragment.
        mContactViewModel.getZdWomenInfoData().observe(getAttachActivity(), mWomenResponse -> {
            if (mWomenResponse == null) return;
            mCurrWm = mWomenResponse;
            getBinding().infoPState.setText(mWomenResponse.getHstatus2());
            getBinding().infoYcq.setText(mWomenResponse.getDueDate());
            getBinding().infoRegYunzhou.setText(mWomenResponse.getRegYunZhouConvert());
            getBinding().infoYunci.setText(mWomenResponse.getYunci2());
            getBinding().infoChanci.setText(mWomenResponse.getChanci2());
            getBinding().infoNum.setText(mWomenResponse.getFetusNum2());
            //若孕周为空则根据预产期计算一次填充
            if (TextUtils.isEmpty(mWomenResponse.getRegYunZhou())) {
                // If the computed value has no comma, it is shown as it is and nothing is stored
                // in the view model.
                String regYz = DateUtils.regYZByDueDate(mWomenResponse.getDueDate());
                if (!TextUtils.isEmpty(regYz) && regYz.contains(",")) {
                    String showYz = regYz.replace(",", "周+");
                    mContactViewModel.setRegYunzhou(regYz);
                    regYz = showYz;
                }
                getBinding().infoRegYunzhou.setText(regYz);
            }
            // An empty hstatus hides the text row and shows a spinner backed by R.array.yunState.
            // A selection only moves the adapter's highlighted position and is not written to the
            // view model.
            if (TextUtils.isEmpty(mWomenResponse.getHstatus())) {
                getBinding().infoPState.setVisibility(View.GONE);
                getBinding().sflPState.setVisibility(View.VISIBLE);
                final SpinnerAdapter adapter = SpinnerAdapter.createFromResource(getAttachActivity(), R.array.yunState, R.layout.layout_spinner);
                adapter.setDropDownViewResource(R.layout.adapter_spinner_item);
                getBinding().spPState.setBackgroundColor(Color.TRANSPARENT);
                getBinding().spPState.setAdapter(adapter);
                getBinding().spPState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        adapter.setSelectedPostion(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            } else {
                getBinding().infoPState.setVisibility(View.VISIBLE);
                getBinding().sflPState.setVisibility(View.GONE);
            }
            // Arrows and click listeners are turned on only while the record is incomplete. The
            // complete branch hides the arrows but does not remove listeners set by an earlier
            // update.
            if (!mWomenResponse.isCompleteInfo()) {
                getBinding().infoYcq.setArrowShow(true);
                getBinding().infoYcq.setOnClickListener(this);
                getBinding().infoRegYunzhou.setArrowShow(true);
                getBinding().infoRegYunzhou.setOnClickListener(this);
                getBinding().infoYunci.setArrowShow(true);
                getBinding().infoYunci.setOnClickListener(this);
                getBinding().infoChanci.setArrowShow(true);
                getBinding().infoChanci.setOnClickListener(this);
                getBinding().infoNum.setArrowShow(true);
                getBinding().infoNum.setOnClickListener(this);
            } else {
                getBinding().infoYcq.setArrowShow(false);
                getBinding().infoRegYunzhou.setArrowShow(false);
                getBinding().infoYunci.setArrowShow(false);
                getBinding().infoChanci.setArrowShow(false);
                getBinding().infoNum.setArrowShow(false);
            }
        });
        mContactViewModel.getAddUrgencyResultData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Every result closes the upload dialog. Only values above 1 count as success and
                // lead to a toast, a list reload and the refresh event; a value of 1 or less
                // closes the dialog with no message.
                hideUploadDialog();
                Timber.d("onChanged: %s ", wId);
                if (integer > 1) {
                    if (isEdit)
                        toast("修改成功");
                    else
                        toast("新增成功");
                    mContactViewModel.getUrgencyContacts(wId);
                    EventBus.getDefault().post(new RefreshContactEvent());
                }
            }
        });
        mContactViewModel.getUrgencyListData().observe(this, new Observer<List<UrgencyListResponse>>() {
            @Override
            public void onChanged(List<UrgencyListResponse> urgencyListResponses) {
                int size = urgencyListResponses.size();
                mUrgencyListAdapter.setData(urgencyListResponses);
                //列表高度按每项 40dp 计算
                LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) getBinding().rvUrgencyContact.getLayoutParams();
                // For example, 3 contacts set the height to three times the dp_40 dimension.
                layoutParams.height = (int) (getResources().getDimension(com.ellazo.base.R.dimen.dp_40) * size);
            }
        });
    }

    /**
     * A null bean means a new contact, saved with wId and an empty contact id. An edit passes an
     * empty women id and the bean's id instead. In both cases type is sent as a string.
     */
    private void showAddDialog(UrgencyListResponse bean) {
        new AddUrgencyDialog.Builder(getAttachActivity())
                .setData(bean)
                .setOnSaveListener((type, name, phone) -> {
                    showUploadDialog();
                    if (bean != null) {
                        isEdit = true;
                        mContactViewModel.addUrgencyContacts("", bean.getId(), String.valueOf(type), name, phone);
                    } else {
                        isEdit = false;
                        mContactViewModel.addUrgencyContacts(wId, "", String.valueOf(type), name, phone);
                    }
                })
                .create()
                .show();
    }

    private void showUploadDialog() {
        if (mUploadBuilder == null) {
            mUploadBuilder = new DataUploadDialog.Builder(getAttachActivity())
                    .setMessage("数据上传中");
        }
        if (mUploadDialog == null) {
            mUploadDialog = mUploadBuilder.create();
        }
        // The isShowing check keeps a second save from showing the dialog twice.
        if (!mUploadDialog.isShowing())
            mUploadDialog.show();
    }

    private void hideUploadDialog() {
        // Safe to call before any upload, since the dialog may not have been created yet.
        if (mUploadDialog == null)
            return;
        if (mUploadDialog.isShowing())
            mUploadDialog.dismiss();
    }
}
