/*
 * Loads, edits and saves women's records for the UI: their paged list, one record's details, the
 * doctor list, emergency contacts and history entries with images. Each request method calls
 * MainHttp and, on success, puts the payload (or a counter) into one LiveData that the UI reads
 * through a read-only getter; on failure the message mostly goes to setFailedMessage. The record
 * loaded by getZdWomenInfo is shared state: the edit helpers and addWomenHisRecord read it and
 * change it in place, so they do nothing until that call has succeeded. A history record is saved
 * by a chain: convertUploadImage compresses the images on an RxJava IO thread, uploadImage sends
 * them and joins the returned file ids, and addWomenHisRecord posts the record.
 */
package com.ellazo.zd.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.ralvefen.lib.netserver.http.file.FileUpModel;
import com.ellazo.zd.MyApp;
import com.ellazo.zd.app.BaseViewModel;
import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.net.ApiUrl;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.net.bean.response.DocResponse;
import com.ellazo.zd.net.bean.response.HisRecordResponse;
import com.ellazo.zd.net.bean.response.ImageUploadResponse;
import com.ellazo.zd.net.bean.response.NoneResponse;
import com.ellazo.zd.net.bean.response.PregnantResponse;
import com.ellazo.zd.net.bean.response.UrgencyListResponse;
import com.ellazo.zd.net.bean.response.WomenPageResponse;
import com.ellazo.zd.net.bean.response.WomenResponse;
import com.ellazo.zd.net.http.MainHttp;
import com.ellazo.zd.net.http.ResultCallBack;
import com.ellazo.zd.net.http.UploadCallBack;
import com.ellazo.zd.utils.ListUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import top.zibin.luban.Luban;

/**
 * 联系人等ViewModel
 *
 */
public class ContactViewModel extends BaseViewModel {

    private final MutableLiveData<ArrayList<WomenPageResponse.ListResponse>> mZdWomenLastData = new MutableLiveData<>();
    private final MutableLiveData<WomenPageResponse> mZdWomenData = new MutableLiveData<>();
    /**
     * Holds the single record that every edit helper changes in place and sets again, so observers
     * see each local edit before editWomen sends it.
     */
    private final MutableLiveData<WomenResponse> mZdWomenInfoData = new MutableLiveData<>();
    private final MutableLiveData<PregnantResponse> mPregnantLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<UrgencyListResponse>> mUrgencyListData = new MutableLiveData<>();
    private final MutableLiveData<List<DocResponse>> mDoctorData = new MutableLiveData<>();
    /**
     * Counts successful emergency-contact adds, so each success gives a new value and notifies
     * observers again. It must hold the seed set in the constructor, because the increment runs
     * only while the value is non-null; without a seed it would never change.
     */
    private final MutableLiveData<Integer> mAddUrgencyResultData = new MutableLiveData<>();
    private final MutableLiveData<String> mQuickAddResultData = new MutableLiveData<>();

    /**
     * Has no seed: the first successful edit sets it to 1, and each later success adds one.
     */
    private final MutableLiveData<Integer> mEditResultData = new MutableLiveData<>();
    private final MutableLiveData<HisRecordResponse> mHistoryRecord = new MutableLiveData<>();
    /**
     * Seeded to 1 and raised by one on each saved history record; any failure in the compress or
     * save steps sets it to -1.
     */
    private final MutableLiveData<Integer> mAddRecordResult = new MutableLiveData<>();

    /**
     * Upload percentage, set with postValue so that progress reported off the main thread can
     * still reach observers.
     */
    private final MutableLiveData<Integer> mUpProgressData = new MutableLiveData<>();

    /**
     * Seeds the two counters whose success handlers raise the value only when it is already
     * non-null.
     */
    public ContactViewModel() {
        mAddUrgencyResultData.setValue(1);
        mAddRecordResult.setValue(1);
    }

    public LiveData<PregnantResponse> getPregnantLiveData() {
        return mPregnantLiveData;
    }

    public LiveData<WomenPageResponse> getZdWomenData() {
        return mZdWomenData;
    }

    public LiveData<WomenResponse> getZdWomenInfoData() {
        return mZdWomenInfoData;
    }

    public LiveData<List<UrgencyListResponse>> getUrgencyListData() {
        return mUrgencyListData;
    }

    public LiveData<Integer> getAddUrgencyResultData() {
        return mAddUrgencyResultData;
    }

    public LiveData<List<DocResponse>> getDoctorData() {
        return mDoctorData;
    }

    public LiveData<String> getQuickAddResultData() {
        return mQuickAddResultData;
    }

    public LiveData<Integer> getEditResultData() {
        return mEditResultData;
    }

    public LiveData<HisRecordResponse> getHistoryRecord() {
        return mHistoryRecord;
    }

    public LiveData<Integer> getAddRecordResult() {
        return mAddRecordResult;
    }

    public LiveData<Integer> getUpProgressData() {
        return mUpProgressData;
    }

    /**
     * Sends the paging and filter arguments unchanged; the whole page object from the server,
     * which may be null, is published to mZdWomenData.
     */
    public void getZdWomenPageList(int pageNum, int pageSize, String queryKey, String idCard, String dueDate) {
        MainHttp.get().getZdWomenPageList(pageNum, pageSize, queryKey, idCard, dueDate, new ResultCallBack<BaseResponse<WomenPageResponse>>() {
            @Override
            public void onSucceed(BaseResponse<WomenPageResponse> data) {
                mZdWomenData.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    private boolean needUpdateData(int page, List<WomenPageResponse.ListResponse> data) {
        ArrayList<WomenPageResponse.ListResponse> newList = new ArrayList<>(data);
        if (page == 1) {
            if (mZdWomenLastData.getValue() != null) {
                ArrayList<WomenPageResponse.ListResponse> mHaveList = mZdWomenLastData.getValue();
                if (!mHaveList.containsAll(data)) {
                    mZdWomenLastData.setValue(newList);
                }
                LogUtils.d("needUpdateData: " + !mHaveList.containsAll(data));
                return !mHaveList.containsAll(data);
            } else {
                mZdWomenLastData.setValue(newList);
            }
        }
        return true;
    }

    /**
     * Fetches all doctors and keeps only those whose dcType is 0. An empty server list and an
     * empty filtered list both end in the same message, and mDoctorData then keeps its old value.
     */
    public void getDocList() {
        MainHttp.get().getDocList(new ResultCallBack<BaseResponse<List<DocResponse>>>() {
            @Override
            public void onSucceed(BaseResponse<List<DocResponse>> data) {
                if (ListUtils.isEmpty(data.getData())) {
                    setFailedMessage("暂无医生数据");
                    return;
                }
                List<DocResponse> docResponses = new ArrayList<>();
                for (DocResponse item : data.getData()) {
                    // The null check comes first because dcType is a boxed value, and comparing a
                    // null one with 0 would throw a NullPointerException when it is unboxed.
                    if (item.getDcType() != null && item.getDcType() == 0) {
                        docResponses.add(item);
                    }
                }
                if (ListUtils.isEmpty(docResponses)) {
                    setFailedMessage("暂无医生数据");
                    return;
                }
                mDoctorData.setValue(docResponses);
            }

            @Override
            public void onError(String msg) {
                String tempMsg;
                // A blank server message is replaced with the same no-doctor text, so the user
                // never gets an empty failure message.
                if (msg.isEmpty()) {
                    tempMsg = "暂无医生数据";
                } else {
                    tempMsg = msg;
                }
                setFailedMessage(tempMsg);
            }
        });
    }

    /**
     * Loads one record by id into mZdWomenInfoData. The edit helpers and addWomenHisRecord need
     * this to have succeeded first.
     */
    public void getZdWomenInfo(String id) {
        MainHttp.get().getZdWomenInfo(id, new ResultCallBack<BaseResponse<WomenResponse>>() {
            @Override
            public void onSucceed(BaseResponse<WomenResponse> data) {
                mZdWomenInfoData.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    /**
     * 快速添加
     *
     */
    public void addQuick(WomenResponse womenResponse) {
        // Only name, phone, due date and doctor id come from the argument; the hospital id comes
        // from the BaseSingleUser singleton, so any hospital value on the passed object is
        // ignored.
        MainHttp.get().addQuick(womenResponse.getName(), womenResponse.getTel(), womenResponse.getDueDate(), BaseSingleUser.getInstance().getHospitalId(), womenResponse.getDoctorId(), new ResultCallBack<BaseResponse<String>>() {
            @Override
            public void onSucceed(BaseResponse<String> data) {
                // Publishes the string the server returns as data, which may be null.
                mQuickAddResultData.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    /**
     * Sends the whole edited record. Success is signalled by changing a counter, not by any server
     * payload: null becomes 1, then 1 becomes 2 on the next success.
     */
    public void editWomen(WomenResponse womenResponse) {
        MainHttp.get().editWomen(womenResponse, new ResultCallBack<BaseResponse<NoneResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NoneResponse> data) {
                if (mEditResultData.getValue() != null) {
                    int r = mEditResultData.getValue();
                    mEditResultData.setValue(r + 1);
                } else {
                    mEditResultData.setValue(1);
                }
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    /**
     * Sets the id card and age on the loaded record and marks it as edited; an age of 0 or less
     * clears it to an empty string, so 0 and -3 both give "" while 28 gives "28".
     */
    public void editWmInfo(String idCard, int age) {
        if (null == mZdWomenInfoData || null == mZdWomenInfoData.getValue()) {
            return;
        }
        WomenResponse womenResponse = mZdWomenInfoData.getValue();
        womenResponse.setEditMode(true);
        womenResponse.setIdCard(idCard);
        if (age > 0) {
            womenResponse.setAge(String.valueOf(age));
        } else {
            womenResponse.setAge("");
        }
        // Sets the same changed object again, because changing its fields alone does not notify
        // LiveData observers.
        mZdWomenInfoData.setValue(womenResponse);
    }

    /**
     * Works like editWmInfo but leaves the id card unchanged.
     */
    public void editWmAge(int age) {
        if (null == mZdWomenInfoData || null == mZdWomenInfoData.getValue()) {
            return;
        }
        WomenResponse womenResponse = mZdWomenInfoData.getValue();
        womenResponse.setEditMode(true);
        if (age > 0) {
            womenResponse.setAge(String.valueOf(age));
        } else {
            womenResponse.setAge("");
        }
        mZdWomenInfoData.setValue(womenResponse);
    }

    /**
     * Stores the status as its decimal string, so 2 becomes "2".
     */
    public void setHStatus(int hStatus) {
        if (null == mZdWomenInfoData || null == mZdWomenInfoData.getValue()) {
            return;
        }
        WomenResponse womenResponse = mZdWomenInfoData.getValue();
        womenResponse.setEditMode(true);
        womenResponse.setHstatus(String.valueOf(hStatus));
        mZdWomenInfoData.setValue(womenResponse);
    }

    /**
     * Stores the given due-date string unchanged; no parsing or checking is done here.
     */
    public void setDueDate(String timeStamp) {
        if (null == mZdWomenInfoData || null == mZdWomenInfoData.getValue()) {
            return;
        }
        WomenResponse womenResponse = mZdWomenInfoData.getValue();
        womenResponse.setEditMode(true);
        womenResponse.setDueDate(timeStamp);
        mZdWomenInfoData.setValue(womenResponse);
    }

    public void setRegYunzhou(String day) {
        if (null == mZdWomenInfoData || null == mZdWomenInfoData.getValue()) {
            return;
        }
        WomenResponse womenResponse = mZdWomenInfoData.getValue();
        womenResponse.setEditMode(true);
        womenResponse.setRegYunZhou(day);
        mZdWomenInfoData.setValue(womenResponse);
    }

    /**
     * The type picks the field: 1 sets Yunci, 2 sets Chanci, 3 sets the fetus number. Any other
     * type changes no field, but the record is still marked as edited and set again.
     */
    public void setNum(int num, int type) {
        if (null == mZdWomenInfoData || null == mZdWomenInfoData.getValue()) {
            return;
        }
        WomenResponse womenResponse = mZdWomenInfoData.getValue();
        womenResponse.setEditMode(true);
        if (type == 1) {
            womenResponse.setYunci(num);
        } else if (type == 2) {
            womenResponse.setChanci(num);
        } else if (type == 3) {
            womenResponse.setFetusNum(num);
        }
        mZdWomenInfoData.setValue(womenResponse);
    }

    /**
     * A null doctor leaves the name and id as they are but still marks the record as edited and
     * notifies observers.
     */
    public void editDoc(DocResponse docResponse) {
        if (null == mZdWomenInfoData || null == mZdWomenInfoData.getValue()) {
            return;
        }
        WomenResponse womenResponse = mZdWomenInfoData.getValue();
        womenResponse.setEditMode(true);
        if (docResponse != null) {
            womenResponse.setDoctorName(docResponse.getName());
            womenResponse.setDoctorId(docResponse.getId());
        }
        mZdWomenInfoData.setValue(womenResponse);
    }

    /**
     * A null or empty list is not published, so observers keep the contacts they last received.
     */
    public void getUrgencyContacts(String womenId) {
        MainHttp.get().getUrgencyContacts(womenId, new ResultCallBack<BaseResponse<List<UrgencyListResponse>>>() {
            @Override
            public void onSucceed(BaseResponse<List<UrgencyListResponse>> data) {
                if (!ListUtils.isEmpty(data.getData())) {
                    mUrgencyListData.setValue(data.getData());
                }
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    public void addUrgencyContacts(String womenId, String name, String tel, String relation, String addRess) {
        MainHttp.get().addUrgencyContacts(womenId, name, tel, relation, addRess, new ResultCallBack<BaseResponse<NoneResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NoneResponse> data) {
                // Raises the counter only when the constructor seed is present; for example, after
                // two successful adds the value is 3.
                if (mAddUrgencyResultData != null && mAddUrgencyResultData.getValue() != null) {
                    int r = mAddUrgencyResultData.getValue();
                    mAddUrgencyResultData.setValue(r + 1);
                }
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    /**
     * Fetches one page of history records and fills each entry's image lists before publishing. A
     * null payload publishes nothing; a page with no entries is published unchanged.
     */
    public void getHisRecord(String womenId, int pageNum, int pageSize) {
        MainHttp.get().getHisRecord(womenId, pageNum, pageSize, new ResultCallBack<BaseResponse<HisRecordResponse>>() {
            @Override
            public void onSucceed(BaseResponse<HisRecordResponse> data) {
                if (data.getData() == null) {
                    return;
                }
                if (ListUtils.isEmpty(data.getData().getList())) {
                    mHistoryRecord.setValue(data.getData());
                } else {
                    for (HisRecordResponse.ListDTO item : data.getData().getList()) {
                        List<String> fullImgs = new ArrayList<>();
                        List<String> smallImgs = new ArrayList<>();
                        // An entry with an empty picUrl still gets two empty lists, so the UI
                        // never finds them unset.
                        if (!TextUtils.isEmpty(item.getPicUrl())) {
                            // picUrl may hold several image keys joined by commas; for "a,b", each
                            // of the two keys gives one thumbnail URL and one full URL through
                            // ApiUrl, in the same order, so index i in both lists refers to the
                            // same image.
                            if (item.getPicUrl().contains(",")) {
                                String[] imgs = item.getPicUrl().split(",");
                                for (String pics : imgs) {
                                    String smallImgUrl = ApiUrl.getSmallImage(pics);
                                    String fullImgUrl = ApiUrl.getFullImage(pics);
                                    smallImgs.add(smallImgUrl);
                                    fullImgs.add(fullImgUrl);
                                }
                            } else {
                                String smallImgUrl = ApiUrl.getSmallImage(item.getPicUrl());
                                String fullImgUrl = ApiUrl.getFullImage(item.getPicUrl());
                                smallImgs.add(smallImgUrl);
                                fullImgs.add(fullImgUrl);
                            }

                        }
                        item.setPicUrlList(smallImgs);
                        item.setPicFullUrlList(fullImgs);
                    }
                    mHistoryRecord.setValue(data.getData());
                }
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    /**
     * 压缩、上传图片
     */
    public void convertUploadImage(String healthLog, String fetalLog, List<String> path) {
        // The stream runs on an IO thread because Luban's get() compresses the images before it
        // returns. Path strings become Files, then compressed Files, then FileUpModels named after
        // each file, and the list is passed to uploadImage from onNext.
        Observable.just(path)
                .flatMap(new Function<List<String>, Observable<List<File>>>() {
                    @Override
                    public Observable<List<File>> apply(List<String> strings) throws Throwable {
                        List<File> fileList = new ArrayList<>();
                        for (String item : strings) {
                            fileList.add(new File(item));
                        }
                        return Observable.just(fileList);
                    }
                })
                .map(new Function<List<File>, List<FileUpModel>>() {
                    @Override
                    public List<FileUpModel> apply(List<File> images) throws Throwable {
                        long startTime = System.currentTimeMillis();
                        List<File> files = Luban.with(MyApp.instance())
                                .load(images)
                                .ignoreBy(500)
                                .get();
                        Timber.d("压缩耗时: %s ", (System.currentTimeMillis() - startTime));
                        List<FileUpModel> list = new ArrayList<>();
                        // If the path list is empty or compression returns nothing, an empty list
                        // goes on, and uploadImage then saves the record with no images.
                        if (!ListUtils.isEmpty(files)) {
                            // 转换为FileUpModel
                            for (File file : files) {
                                Timber.d("上传图片的路径: %s ", file.getAbsolutePath());
                                FileUpModel fileUpModel = new FileUpModel();
                                fileUpModel.setFileFormName(file.getName());
                                fileUpModel.setFile(file);
                                list.add(fileUpModel);
                            }
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io()) // 指定被观察者的 IO 线程
                .observeOn(Schedulers.io()) //指定观察者的 IO 线程
                .subscribe(new Observer<List<FileUpModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.d("onSubscribe = %s", Thread.currentThread().getName());
                    }

                    @Override
                    public void onNext(List<FileUpModel> fileUpModels) {
                        Timber.d("onNext = %s", Thread.currentThread().getName());
                        uploadImage(healthLog, fetalLog, fileUpModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        // postValue is used because this runs on an IO thread, where setValue
                        // would throw.
                        mAddRecordResult.postValue(-1);
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("onComplete = %s", Thread.currentThread().getName());
                    }
                });
    }

    /**
     * Uploads the prepared files and, on success, saves the history record with the server's file
     * ids. With no files it skips the upload and saves the record with an empty image string.
     */
    public void uploadImage(String healthLog, String fetalLog, List<FileUpModel> fileUpModels) {
        // 无需上传图片
        if (fileUpModels.isEmpty()) {
            addWomenHisRecord(healthLog, fetalLog, "");
            return;
        }
        MainHttp.get().uploadImage(fileUpModels, new UploadCallBack<ImageUploadResponse>() {
            @Override
            public void onSucceed(ImageUploadResponse data) {
                StringBuilder sb = new StringBuilder();
                // Joins the returned ids with commas: ids 7 and 9 build "7,9,", and the trailing
                // comma is then cut to give "7,9". If no ids come back, the result stays "".
                for (ImageUploadResponse.DataResponse item : data.getData()) {
                    sb.append(item.getUpFileId());
                    sb.append(",");
                }
                String result = sb.toString();
                if (result.endsWith(",")) {
                    result = result.substring(0, result.length() - 1);
                }
                addWomenHisRecord(healthLog, fetalLog, result);
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }

            @Override
            public void onProgress(int progress) {
                mUpProgressData.postValue(progress);
            }
        });
    }

    /**
     * Takes the woman id from the record loaded by getZdWomenInfo and returns without a request if
     * none is loaded. images is the comma-joined id string from uploadImage, or empty.
     */
    public void addWomenHisRecord(String hLog, String fLog, String images) {
        if (mZdWomenInfoData.getValue() == null) {
            return;
        }
        String womenId = mZdWomenInfoData.getValue().getWomanId();
        MainHttp.get().addWomenHisRecord(womenId, hLog, fLog, images, new ResultCallBack<BaseResponse<NoneResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NoneResponse> data) {
                // A success raises the counter, for example from 1 to 2; a failure sets -1, so
                // observers can tell the two outcomes apart.
                if (mAddRecordResult != null && mAddRecordResult.getValue() != null) {
                    int r = mAddRecordResult.getValue();
                    mAddRecordResult.setValue(r + 1);
                }
            }

            @Override
            public void onError(String msg) {
                mAddRecordResult.setValue(-1);
            }
        });
    }
}
