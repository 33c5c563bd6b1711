/*
 * Removes a circle item once the user confirms the two-button dialog. It sends a remove request
 * for the item at the stored position, keyed by that item's PK_CID.
 */
package cn.telveza.recruit.ui.index.normal;

import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

import java.util.Map;

class RemoveCircleListener extends TwoBtnDialogListener.Adapter {
    final MyPublicCircleFragment fragment;
    final int position;

    RemoveCircleListener(MyPublicCircleFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void positive() {
        Map<String, Object> paramsMap = RequestMapData.singleMap();
        // deletePosition is stored on the fragment before the request is sent. The item is looked
        // up in dataList at confirm time, so the list must still contain that position when the
        // user confirms.
        fragment.deletePosition = position;
        paramsMap.put("PK_CID", fragment.dataList.get(position).getPK_CID());
        fragment.requestData("https://openapi.jobs.example/Circle/OpenService/V1/Circle/RemoveCircle", paramsMap,
                BaseJsonBean.class, "");
    }
}
