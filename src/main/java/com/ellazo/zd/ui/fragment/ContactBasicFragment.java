/*
 * Shows and edits the basic profile of the current woman record. The record comes from the
 * ContactViewModel that belongs to the host activity. initView subscribes to that shared view
 * model, and each WomenResponse update fills the rows. The id and age rows get click listeners
 * only while the record is not complete, and the doctor row also gets one whenever no doctor is
 * set. Taps open input or select dialogs, and their checked results are written into the rows and
 * sent back through editWmInfo, editWmAge or editDoc. The doctor list arrives asynchronously:
 * tapping the doctor row calls getDocList, and the doctor-data observer then opens the selector.
 */
package com.ellazo.zd.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.FragmentContactBaseBinding;
import com.ellazo.zd.net.bean.response.DocResponse;
import com.ellazo.zd.net.bean.response.WomenResponse;
import com.ellazo.zd.ui.activity.ContactInfoActivity;
import com.ellazo.zd.ui.dialog.InputDialog;
import com.ellazo.zd.ui.dialog.SelectDialog;
import com.ellazo.zd.ui.viewmodel.ContactViewModel;
import com.ellazo.zd.utils.AgeUtil;
import com.ellazo.zd.utils.DialogUtils;
import com.ellazo.zd.utils.ListUtils;
import com.ellazo.zd.utils.RegexUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ContactBasicFragment extends AppFragment<ContactInfoActivity, FragmentContactBaseBinding> {

    public static ContactBasicFragment newInstance() {
        return new ContactBasicFragment();
    }
    /**
     * Scoped to the attached activity, so every fragment of ContactInfoActivity that asks for it
     * shares the same instance and its LiveData.
     */
    private ContactViewModel mContactViewModel;
    /**
     * Latest record from the view model; it is null until the first update, which is why onClick
     * returns early on null.
     */
    private WomenResponse mCurrWm;
    @Override
    protected FragmentContactBaseBinding onCreateViewBinding(LayoutInflater inflater,ViewGroup container) {
        return FragmentContactBaseBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initView() {
        // The activity scope links this fragment to the data its host loads; a fragment-scoped
        // provider would hand back a separate view model.
        mContactViewModel = new ViewModelProvider(getAttachActivity()).get(ContactViewModel.class);

        mContactViewModel.getZdWomenInfoData().observe(getViewLifecycleOwner(), new Observer<WomenResponse>() {
            @Override
            public void onChanged(final WomenResponse womenResponse) {
                mCurrWm=womenResponse;
                getBinding().infoAccount.setText(womenResponse.getAccount());
                getBinding().infoName.setText(womenResponse.getNameDecode());
                getBinding().infoPhone.setText(womenResponse.getTel());
                getBinding().infoPhone.setCanSelect();

                getBinding().infoId.setText(mCurrWm.getIdCard2());
                getBinding().infoWmAge.setText(mCurrWm.getAge2());

                getBinding().infoHosp.setText(mCurrWm.getHisName());
                getBinding().infoDocName.setText(mCurrWm.getDoctorName2());

                // A complete record keeps id and age read-only: the arrows are hidden and no
                // listener is added here. Listeners added by an earlier incomplete update are
                // never removed, so onClick checks isCompleteInfo again.
                if (womenResponse.isCompleteInfo()) { //如果是已经完善信息
                    getBinding().infoId.setArrowShow(false);
                    getBinding().infoWmAge.setArrowShow(false);
                } else {
                    getBinding().infoId.setArrowShow(true);
                    getBinding().infoWmAge.setArrowShow(true);

                    getBinding().infoDocName.setArrowShow(true);

                    setOnClickListener(R.id.info_id, R.id.info_wm_age,R.id.info_doc_name);
                }
                // This check runs after the completeness branch, so a missing doctor id or name
                // wins: even a complete record gets the prompt text and a clickable doctor row.
                if(TextUtils.isEmpty(mCurrWm.getDoctorId())||TextUtils.isEmpty(mCurrWm.getDoctorName())){
                    getBinding().infoDocName.setText("请选择主诊医生");
                    getBinding().infoDocName.setArrowShow(true);
                    setOnClickListener(R.id.info_doc_name);
                }
            }
        });

        mContactViewModel.getEditResultData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer pos) {
            }
        });
        mContactViewModel.getDoctorData().observe(this, new Observer<List<DocResponse>>() {
            @Override
            public void onChanged(List<DocResponse> docResponses) {
                // Reply to the getDocList call made from the doctor row; hideDialog runs before
                // the selector opens.
                hideDialog();
                showSelectDoc(docResponses);
            }
        });

    }

    /**
     * Returns early for a list ListUtils reports as empty. The preselected row is the index whose
     * id equals the current doctor id, and the loop never stops early, so the last match wins; for
     * example, ids [a, b, c] with current b give 1, and no match leaves 0.
     */
    private void showSelectDoc(List<DocResponse> docList) {
        if(ListUtils.isEmpty(docList)){
            return;
        }
        // 当前主诊医生在列表中的位置，未找到时默认第一个
        int pos=0;
        for (int i=0;i<docList.size();i++){
            if(TextUtils.equals(docList.get(i).getId(),mCurrWm.getDoctorId())){
                pos=i;
            }
        }

        new SelectDialog.Builder(getAttachActivity())
                .setTitle("请选择主诊医生")
                .setList(docList)
                .setSingleSelect()
                .setSelect(pos)
                .setCancelText("取消")
                .setListener(new SelectDialog.OnListener<DocResponse>() {

                    @Override
                    public void onSelected(BaseDialog dialog, HashMap<Integer, DocResponse> data) {
                        // The dialog is single-select, so only the first key is read; an empty map
                        // leaves selectDoc null and nothing is saved.
                        Iterator<Integer> it=data.keySet().iterator();
                        DocResponse selectDoc=null;
                        if(it.hasNext()){
                            selectDoc= data.get(it.next());
                        }
                        if(selectDoc==null){
                            return;
                        }

                        // Flags each list entry whose id matches the chosen doctor.
                        for(DocResponse middle:docList){
                           if(TextUtils.equals(selectDoc.getId(),middle.getId())){
                               middle.setHasSelect(true);
                           }

                        }
                        // The row shows the choice at once, before the outcome of editDoc is
                        // known.
                        getBinding().infoDocName.setText(selectDoc.getName());

                        mContactViewModel.editDoc(selectDoc);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if(view==getBinding().infoId){
            if(mCurrWm==null){
                return;
            }
            if(mCurrWm.isCompleteInfo()){
                return;
            }
            // The row's current text seeds the dialog, but the placeholder prompt is swapped for
            // an empty string.
            String idCard=getBinding().infoId.getContent();
            if(TextUtils.equals("请输入身份证号",idCard)){
                idCard="";
            }
            DialogUtils.getInstance().showInputDialog("请输入身份证号", idCard, "", 18, 1, new InputDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog, String content) {


                    if(content.isEmpty()){
                        toast("请输入正确的身份证号");
                        return;
                    }
                    // Only input accepted by RegexUtils.correctId is saved. It is upper-cased, so
                    // a lowercase x becomes X. The derived age is sent with it, and 0 is sent when
                    // getAgeByIDNumber gives 0 or less.
                    if(RegexUtils.correctId(content)){ //如果输入正确
                        int age=AgeUtil.getAgeByIDNumber(content);
                        String newStr=content.toUpperCase();

                        getBinding().infoId.setText(newStr);
                        dialog.dismiss();

                        if(age>0){
                            mContactViewModel.editWmInfo(newStr,age);
                        }else {
                            mContactViewModel.editWmInfo(newStr,0);
                        }
                    }
                    else {
                        toast("请输入正确的身份证号");
                    }
                }
            });

        }else if(view==getBinding().infoWmAge){
            if(mCurrWm==null){
                return;
            }
            if(mCurrWm.isCompleteInfo()){
                return;
            }

            // "---" is the empty-age display, so it is cleared before editing.
            String age=getBinding().infoWmAge.getContent();
            if(TextUtils.equals("---", age)){
                age="";
            }
            DialogUtils.getInstance().showInputDialog("请输入年龄", age, "", 2, 2, new InputDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog, String content) {
                    if(content.isEmpty()){
                        toast("请输入正确的年龄");
                        return;
                    }
                   // The dialog is dismissed before parsing, so every outcome closes it. Ages 18
                   // to 65 are accepted: 17 and 66 are refused, while 18 and 65 are saved.
                   try{
                       dialog.dismiss();
                       int age=Integer.parseInt(content);
                       if(age<=17||age>=66){
                           toast("请输入正确的年龄");
                       }
                       else {
                           getBinding().infoWmAge.setText(age+"");
                           mContactViewModel.editWmAge(age);
                       }
                   }catch (NumberFormatException e){
                       e.printStackTrace();
                       toast("请输入正确的年龄");
                   }
                }
            });

        }else if(view==getBinding().infoDocName){ //选择主诊医生
            // The list comes back through the doctor-data observer in initView, which calls
            // showSelectDoc.
            if(mContactViewModel!=null){
                mContactViewModel.getDocList();
            }

        }
    }


}
