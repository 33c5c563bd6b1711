/*
 * Requests pages of job-circle posts and performs share and praise actions through a remote API,
 * then passes each successful response to a CircleListView. Each public method hands the inherited
 * requestData an endpoint URL, a parameter map from RequestMapData and a response class. The
 * success callback compares the returned URL against the same endpoint strings to pick a view
 * method. All eight list endpoints share one view callback, so the view is not told which list
 * produced the data.
 */
package cn.telveza.recruit.ui.circle.presenter;

import android.content.Context;

import cn.telveza.recruit.base.BasePresenter;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.bean.circle.PublicCircleBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.view.CircleListView;

public class CircleListPresenter extends BasePresenter {
    /**
     * View that receives results; the list callback is skipped when this is null.
     */
    CircleListView listView;
    private Context context;

    public CircleListPresenter(Context context,CircleListView listView) {
        this.listView = listView;
        this.context=context;

    }
    /**
     * Fetches one page of the general circle feed; the top, praised and browsed lists build their
     * parameters with the same getCircleList map.
     */
    public void GetCircleList(int pageIndex){
        requestData("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetCircleList", RequestMapData.getCircleList(pageIndex), CircleListItemBean.class,"");
    }

    /**
     * 获取置顶圈子
     */
    public void getCircleTop(int pageIndex){
        requestData("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetCircleTop", RequestMapData.getCircleList(pageIndex), CircleListItemBean.class,"");
    }
    /**
     * Lists circles the current user has praised; its response goes to the same list callback as
     * every other list.
     */
    public void GetCircleLikeList(int pageIndex){
        requestData("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetUserPraiseCircleList", RequestMapData.getCircleList(pageIndex), CircleListItemBean.class,"");
    }

    public void getUserBrowseCircleList(int pageIndex){
        requestData("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetUserBrowseCircleList", RequestMapData.getCircleList(pageIndex), CircleListItemBean.class,"");
    }
    /**
     * Scopes the list to one user by passing userId into the parameter map along with the page.
     */
    public void getUserCircleList(String userId,int pageIndex){
        requestData("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetUserCircleList", RequestMapData.getUserCircleList(userId,pageIndex), CircleListItemBean.class,"");
    }
    /**
     * Scopes the list to one company by passing companyId into the parameter map along with the
     * page.
     */
    public void getEnterpriseCircleList(String companyId,int pageIndex){
        requestData("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetEnterpriseCircleList", RequestMapData.getCompanyCircleList(companyId,pageIndex), CircleListItemBean.class,"");
    }

    /**
     * Builds its parameters with getMineCircleList rather than getCircleList.
     */
    public void getUserPublishCircleList(int pageIndex){
        requestData("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetUserPublishCircleList", RequestMapData.getMineCircleList(pageIndex), CircleListItemBean.class,"");
    }

    /**
     * 分享圈子
     */
    public void shareCircle(String circleId){
        requestData("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/ShareCircle", RequestMapData.shareCircle(circleId), BaseJsonBean.class,"");
    }

    /**
     * 获取专题
     */
    public void getSubjectCircleList(String subjectId,int pageIndex){
        // The page number is sent as text, so 2 becomes "2".
        requestData("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetSubjectCircleList", RequestMapData.getSubjectCircleList(subjectId,pageIndex+""), CircleListItemBean.class,"");
    }
    public void publicCircle(PublicCircleBean circleBean){

    }

    /**
     * Sends the circle-id map built by shareCircle to the PraiseCircle endpoint; on success the
     * view's praiseCircleComment is called.
     */
    public void praiseCircleComment(String circleId){
        requestData("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/PraiseCircle", RequestMapData.shareCircle(circleId), BaseJsonBean.class,"");

    }
    @Override
    protected void onRequstSuceess(Object responseData, String requestUrl) {

        // Responses are matched by exact string equality with the URLs used in the request
        // methods, so an endpoint edited in only one place is no longer routed here; unmatched
        // URLs are ignored.
        if (requestUrl.equals("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetCircleList")||requestUrl.equals("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetSubjectCircleList")

                ||requestUrl.equals("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetUserCircleList")||requestUrl.equals("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetEnterpriseCircleList")
                ||requestUrl.equals("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetUserPublishCircleList")||requestUrl.equals("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetUserPraiseCircleList")

                ||requestUrl.equals("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetUserBrowseCircleList")
                ||requestUrl.equals("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetCircleTop")){
            if (listView!=null){
                // Each URL in this branch is requested with CircleListItemBean.class, which this
                // cast relies on.
                listView.GetCircleListSuccess((CircleListItemBean) responseData);
            }
        } else if(requestUrl.equals("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/ShareCircle")){
            listView.shareCircleSucess();
        }else if(requestUrl.equals("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/PraiseCircle")){
            listView.praiseCircleComment();
        }

    }

    /**
     * Receives the failure message together with the requested URL, so failures can be told apart
     * the same way successes are.
     */
    @Override
    protected void onRequstFail(String msg, String requestUrl) {
        if (requestUrl.equals("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/GetAnonymous")) {

        }else if(requestUrl.equals("https://openapi.jobs.example/JobCircle/OpenService/V1/Circle/PraiseCircle")){

        }

    }
}
