/*
 * Turns finished job-position network requests into callbacks on the enterprise job-management
 * view. onRequestSuccess matches the request URL: refresh calls update, stop calls close and start
 * calls open, each only when a view is set. On failure, only the start request shows the server
 * message as a short toast.
 */
package cn.telveza.recruit.fragment.presenter;

import android.content.Context;

import cn.telveza.recruit.base.BasePresenter;
import cn.telveza.recruit.fragment.presenter.view.CompanyJobManagerView;
import cn.telveza.recruit.util.ToastUtils;

import java.util.Map;

/*
企业版 --职位管理
 */
public class CompanyJobManagerPresenter extends BasePresenter {

    Context context;
    CompanyJobManagerView view;


    public CompanyJobManagerPresenter(Context context,CompanyJobManagerView view){

        this.view=view;
        this.context=context;
    }

    @Override
    protected void onRequestSuccess(Object obj, String url) {
        // URLs other than these three fall through with no effect.
        switch (url){

            case "https://openapi.recruit.example/Recruit/OpenService/v1/WorkPosition/RefreshWorkPostion":
                if (view != null){
                   view.update();
                }
                break;
            case "https://openapi.recruit.example/Recruit/OpenService/v1/WorkPosition/StopWorkPostion":
                if (view != null){
                    view.close();
                }
                break;

            case "https://openapi.recruit.example/Recruit/OpenService/v1/WorkPosition/StartWorkPostion":
                if (view != null){
                    view.open();
                }
                break;

        }
    }

    @Override
    protected void onRequstFail(String data, String url) {

        // Any exception from the URL check or the toast, including a null url, is printed instead
        // of thrown.
        try {

            if (url.equals("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPosition/StartWorkPostion")) {
               ToastUtils.showToastShort(data);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void topJobPost(Map map){
    }
    public void openJobPost(Map map){
    }
}
