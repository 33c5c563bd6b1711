/*
 * Asks the server whether the user of a device has joined a project, and publishes the answer
 * through LiveData. getCheckUserJoinProject must be called before checkUserJoinProject, because
 * only the getter creates the LiveData field that the success callback writes to. Only non-null
 * successful responses are published. Failures and token-refresh events change nothing.
 */
package cn.telveza.recruit.signin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.telveza.recruit.bean.me.CheckUserJoinProjectBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;

import java.util.HashMap;

public class SignInViewModel extends ViewModel {

    private MutableLiveData<CheckUserJoinProjectBean> checkUserJoinProjectLiveData;

    public SignInViewModel() {
    }

    /**
     * Creates the LiveData on the first call and returns the same instance afterwards, typed as
     * read-only LiveData so observers cannot set values.
     */
    public LiveData<CheckUserJoinProjectBean> getCheckUserJoinProject() {
        if (checkUserJoinProjectLiveData == null) {
            checkUserJoinProjectLiveData = new MutableLiveData<>();
        }
        return checkUserJoinProjectLiveData;
    }

    public void checkUserJoinProject(String deviceId) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("DeviceID", deviceId);

        RequestApi.CallbackData callbackData = new RequestApi.CallbackData(1) {

            @Override
            public void success(Object object, String extendTag) {
                // The cast holds because CheckUserJoinProjectBean.class is passed to postRequest
                // below as the response type.
                CheckUserJoinProjectBean checkUserJoinProjectBean = (CheckUserJoinProjectBean) object;
                if (checkUserJoinProjectBean != null) {
                    // setValue is the main-thread LiveData update, and it notifies active
                    // observers synchronously.
                    checkUserJoinProjectLiveData.setValue(checkUserJoinProjectBean);
                }
            }

            @Override
            public void fail(int requestCode, String msg, String extendTag) {

            }

            @Override
            public void refreshTokenSuccess() {

            }

            @Override
            public void refreshTokenFailed() {

            }
        };

        String api = "NoahAccredit/OpenService/V2/SignIn/CheckUserJoinProject";
        RequestApi.getInstance().postRequest(api, map, callbackData, CheckUserJoinProjectBean.class, api);
    }
}
