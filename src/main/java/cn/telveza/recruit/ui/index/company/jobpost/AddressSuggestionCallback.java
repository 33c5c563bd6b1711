/*
 * OkHttp callback for an address suggestion search started by PublicJobAddressActivity. It reads
 * and parses the body into TencentSuggestionBean on the network thread, then shows the result list
 * in a popup anchored to the given view on the UI thread. It shares the activity's cityLoaded flag
 * with AddressTextWatcher, which sets it before each search; clearing it here lets the next edit
 * start a new search.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;

import androidx.annotation.NonNull;

import cn.telveza.recruit.ui.index.company.jobpost.bean.TencentSuggestionBean;
import cn.telveza.recruit.util.LogUtil;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class AddressSuggestionCallback implements Callback {
    final PublicJobAddressActivity activity;
    final View view;

    AddressSuggestionCallback(PublicJobAddressActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // A failed request only clears the in-flight flag, so further typing can retry; the popup
        // is left alone.
        activity.cityLoaded = false;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // Returns before cityLoaded is cleared when the activity is finishing, so nothing is done
        // on a closing screen.
        if (activity.isFinishing()) {
            return;
        }
        activity.cityLoaded = false;
        if (response == null || response.body() == null) return ;
        String result;
        try {
            result = response.body().string();

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        LogUtil.showDebug("response=========>" + result);
        TencentSuggestionBean tencentSuggestionBean;
        try {
            // Malformed JSON is printed and dropped, and any popup already open stays as it is.
            tencentSuggestionBean = new Gson().fromJson(result, TencentSuggestionBean.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return;
        }
        if (tencentSuggestionBean == null) return;
        List<TencentSuggestionBean.DataBean> data = tencentSuggestionBean.getData();
        // The popup must be changed on the UI thread; a popup still showing is dismissed first so
        // only the newest suggestions are on screen, and data goes through unchanged even if null.
        activity.runOnUiThread(()->{
            if (activity.suggestionPopup != null) {
                if (activity.suggestionPopup.isShowing()) {
                    activity.suggestionPopup.dismiss();
                }
            }
            activity.showSuggestionPopup(view, data);
        });
    }
}
