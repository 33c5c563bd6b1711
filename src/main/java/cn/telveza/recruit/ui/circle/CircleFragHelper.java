/*
 * Shared singleton for circle actions. It opens a circle item either as a native detail screen or
 * as a mobile web page, chosen by its circle type. It also sends like or unlike requests for a
 * circle or one of its comments. Both like methods first send visitors to login and return;
 * otherwise they post the id with a callback carrying the caller's listener, list position and
 * isHr.
 */
package cn.telveza.recruit.ui.circle;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.circle.CircleCommentPraiseBean;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.other.WebViewDetailActivity;
import cn.telveza.recruit.util.Utils;
import cn.telveza.recruit.wigt.SaveUserData;

import java.util.Map;

/**
 * des:圈子工具类
 */

public class CircleFragHelper {

    private static CircleFragHelper instance;

    private CircleFragHelper() {
    }

    public static CircleFragHelper getInstance() {
        if (instance == null) {
            synchronized (CircleFragHelper.class) {
                if (instance == null) {
                    instance = new CircleFragHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 打开圈子内文章
     * @param context
     * @param pkCID
     */
    public void openCircleArticleDetail(Context context, String pkCID) {
        // The circle id fills the PK_CID query of the hash-routed mobile page; context must be an
        // Activity or the cast throws ClassCastException.
        String url = String.format("https://m.jobsite.example/#/circleNewsDetail?PK_CID=%s", pkCID);
        WebViewDetailActivity.launchActivity((Activity) context, 0, url, "", "",true);
    }
    public void openCircleDetail(Context context, CircleListItemBean.DataBean.RowsBean bean) {
        // Type 1 opens the native detail and type 0 the web article; any other type does nothing.
        if(bean.getCircleType()== 1){
            CircleNormalDetailActivity.launchActivity((Activity) context, AppConstants.Circle.TYPE_CIRCLE_DETAIL, bean.getPK_CID());
        }else if(bean.getCircleType()==0){
            openCircleArticleDetail(context,bean.getPK_CID());
        }
    }

    /**
     * 点赞/取消点赞圈子
     * @param activity
     * @param circlePKCID
     * @param isHr
     * @param failCallback
     */
    public void praiseThisCircle(Activity activity, int position, String circlePKCID, boolean isHr,@Nullable PraiseCircleListener failCallback) {
        // Visitors are sent to login and no request is made, so the listener is not passed on.
        if (visitorGoLogin(activity)) {
            return;
        }

        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_CID",circlePKCID);
        String url = "https://openapi.jobsite.example/JobCircle/OpenService/V1/Circle/PraiseCircle";

        // The url also serves as the request tag, and the callback receives the url and params as
        // well.
        RequestApi.getInstance().postRequest(url,params,
                new CirclePraiseRetryCallback(this, failCallback, position, activity,isHr, url, params),
                BaseJsonBean.class,url);
    }

    /**
     * 点赞/取消点赞圈子评论
     * @param activity
     * @param position
     * @param circleCommentPKCID
     * @param isHr
     * @param failCallback
     */
    public void praiseThisCircleComment(Activity activity, int position, String circleCommentPKCID,boolean isHr,@Nullable PraiseCircleListener failCallback) {
        if (visitorGoLogin(activity)) {
            return;
        }

        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_CCID",circleCommentPKCID);
        String url ="https://openapi.jobsite.example/JobCircle/OpenService/V1/Circle/PraiseCircleComment";

        // Unlike the circle like, the reply here is parsed as CircleCommentPraiseBean.
        RequestApi.getInstance().postRequest(url,params,
                new CircleCommentPraiseRetryCallback(this, failCallback, position, activity, isHr, url, params),
                CircleCommentPraiseBean.class,url);
    }

    /**
     * Returns true after opening login when the stored user is a visitor; false means the caller
     * may continue.
     */
    public boolean visitorGoLogin(Context activity) {
        boolean isVisiter = SaveUserData.getInstance().isVisitor();
        if (isVisiter) {
            Utils.gotoLogin(activity);
            return true;
        }

        return false;
    }


    /**
     * Both methods carry the position given to the praise call, so a list can update the matching
     * row.
     */
    public interface PraiseCircleListener {
        void circlePraiseSuc(int position, Object dataBean);

        void circlePraiseFailed(String error, String tag, int position);
    }

}
