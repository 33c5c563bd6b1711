/*
 * Handles the talent-pool screens. Each request method posts a parameter map to a talent-pool
 * endpoint through RequestApi and passes the parsed response to a LiveData, to a caller's
 * TalentLibListener, or to both. The getters create the three LiveData objects lazily, and the
 * request methods write to those fields directly, so the matching getter must run before
 * getTalentPoolList, isInTalentLib or removeFromTalentPool. On failure the LiveData receives null,
 * so observers must treat null as an error. addToTalentPool reports only through its listener.
 */
package cn.telveza.recruit.ui.company.personcv;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.telveza.recruit.bean.AddTalentBean;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.IsExistTalentBean;
import cn.telveza.recruit.bean.company.TalentLibListBean2;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;

import java.util.HashMap;
import java.util.Map;

public class TalentLibViewModel extends ViewModel {
    /**
     * Holds the tree-list result of getTalentPoolList; it stays null until getTalentPoolLiveData
     * is first called.
     */
    private MutableLiveData<TalentLibListBean2> talentPoolLiveData;
    private MutableLiveData<BaseDataBean> removeResultLiveData;
    private MutableLiveData<IsExistTalentBean> isExistLiveData;

    /**
     * Success stores the parsed TalentLibListBean2 and failure stores null. LiveData allows
     * setValue only on the main thread, so these callbacks must arrive there.
     */
    public void getTalentPoolList() {
        HashMap<String, Object> stringObjectHashMap = RequestMapData.singleMap();
        stringObjectHashMap.put("TalentPoolType", 0);

        RequestApi.getInstance().postRequest("NoahAccredit/OpenService/V1/TalentPool/GetTalentPoolTreeList", stringObjectHashMap, new RequestApi.CallbackData(1) {
            @Override
            public void fail(int i, String s, String tag) {
                talentPoolLiveData.setValue(null);
            }

            @Override
            public void success(Object o, String tag) {
                talentPoolLiveData.setValue((TalentLibListBean2) o);
            }

            // A token refresh result changes no LiveData here.
            @Override
            public void refreshTokenFailed() {
            }

            @Override
            public void refreshTokenSuccess() {
            }
        }, TalentLibListBean2.class, "NoahAccredit/OpenService/V1/TalentPool/SelectTalentPoolListForApp");
    }

    /**
     * Creates the holder on the first call and returns the same instance afterwards, so every
     * observer shares one stream.
     */
    public LiveData<TalentLibListBean2> getTalentPoolLiveData() {
        if (talentPoolLiveData == null) {
            talentPoolLiveData = new MutableLiveData<>();
        }
        return talentPoolLiveData;
    }


    public LiveData<IsExistTalentBean> isExistTalentLiveData() {
        if (isExistLiveData == null) {
            isExistLiveData = new MutableLiveData<>();
        }
        return isExistLiveData;
    }

    /**
     * Unlike the other methods, this one uses postValue, which may be called from any thread and
     * delivers on the main thread. If two posts happen before delivery, observers see only the
     * later value.
     */
    public void isInTalentLib(String resumeId) {
        Map<String, Object> param = RequestMapData.singleMap();
        param.put("PK_UID", resumeId);
        RequestApi.getInstance().postRequest("NoahAccredit/OpenService/V1/TalentPool/IsExitTalentForApp", param, new RequestApi.CallbackData(1) {
            @Override
            public void fail(int i, String s, String tag) {
                isExistLiveData.postValue(null);
            }

            @Override
            public void success(Object o, String tag) {
                isExistLiveData.postValue((IsExistTalentBean) o);
            }

            @Override
            public void refreshTokenFailed() {
            }

            @Override
            public void refreshTokenSuccess() {
            }
        }, IsExistTalentBean.class, "NoahAccredit/OpenService/V1/TalentPool/IsExitTalentForApp");
    }

    /**
     * Sends the user id and the target pool id. The result goes only to addTalentListener, so with
     * a null listener it is dropped.
     */
    public void addToTalentPool(String uid, String pk_tpid, final TalentLibListener addTalentListener) {
        Map<String, Object> param = RequestMapData.singleMap();
        param.put("PK_UID", uid);
        param.put("PK_TPID", pk_tpid);
        param.put("ResumeChannel", 195);
        param.put("PK_WPID", "");

        RequestApi.getInstance().postRequest("NoahAccredit/OpenService/V1/TalentPool/UploadResumeByUserId", param, new RequestApi.CallbackData(1) {
            @Override
            public void fail(int i, String s, String tag) {
                if (addTalentListener != null) {
                    addTalentListener.onFail(i, s);
                }
            }

            @Override
            public void success(Object o, String tag) {
                if (addTalentListener != null) {
                    addTalentListener.onSuc(o);
                }
            }

            @Override
            public void refreshTokenFailed() {

            }

            @Override
            public void refreshTokenSuccess() {

            }
        }, AddTalentBean.class, "NoahAccredit/OpenService/V1/TalentPool/UploadResumeByUserId");
    }


    /**
     * Reports through both channels: first the LiveData from getRemoveFromTalentPoolBean, whose
     * setValue reaches active observers at once, then the listener. Observers therefore see the
     * new value before the listener runs.
     */
    public void removeFromTalentPool(String PK_TPID, String PK_TPRID, final TalentLibListener listener) {
        HashMap<String, Object> param = RequestMapData.singleMap();
        param.put("PK_TPID", PK_TPID);
        param.put("PK_TPRID", PK_TPRID);

        RequestApi.getInstance().postRequest("NoahAccredit/OpenService/V1/TalentPool/DeleteTalentPoolResumeForApp", param, new RequestApi.CallbackData(1) {
            @Override
            public void fail(int i, String s, String tag) {
                removeResultLiveData.setValue(null);
                if (listener != null) {
                    listener.onFail(i, s);
                }
            }

            @Override
            public void success(Object o, String tag) {
                removeResultLiveData.setValue((BaseDataBean) o);
                if (listener != null) {
                    listener.onSuc(o);
                }
            }

            @Override
            public void refreshTokenFailed() {

            }

            @Override
            public void refreshTokenSuccess() {

            }
        }, BaseDataBean.class, "NoahAccredit/OpenService/V1/TalentPool/DeleteTalentPoolResumeForApp");
    }


    public LiveData<BaseDataBean> getRemoveFromTalentPoolBean() {
        if (removeResultLiveData == null) {
            removeResultLiveData = new MutableLiveData<>();
        }
        return removeResultLiveData;
    }

    /**
     * Callback used by addToTalentPool and removeFromTalentPool. onSuc receives the response
     * object as RequestApi passed it, and onFail receives the error code and message.
     */
    public interface TalentLibListener {
        void onSuc(Object o);

        void onFail(int i, String s);

    }

}
