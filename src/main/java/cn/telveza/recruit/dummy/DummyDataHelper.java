/*
 * Overwrites a circle list bean's data with two fixed sample rows, so a list can be shown without
 * a server response. It writes into the object returned by getData(), which must already be
 * non-null. Paging is set to page size 20 and total 2, matching the two rows.
 */
package cn.telveza.recruit.dummy;

import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.bean.circle.PublishConsumerBean;

import java.util.ArrayList;
import java.util.List;

public class DummyDataHelper {
    public static void fillDummyData(CircleListItemBean circleListItemBean) {
        circleListItemBean.getData().setPageSize(20);
        circleListItemBean.getData().setTotal(2);

        // A fresh list replaces whatever rows the data held. The two rows differ in id, praise
        // flag, counts, description and publisher position, which exercises several item states.
        List<CircleListItemBean.DataBean.RowsBean> circleRows = new ArrayList<>();
        CircleListItemBean.DataBean.RowsBean rowsBean  = new CircleListItemBean.DataBean.RowsBean();
        rowsBean.setPK_CID("11111111");
        rowsBean.setPraiseNumber(1);
        rowsBean.setPraise(true);
        rowsBean.setShareNumber(100);
        rowsBean.setCircleType(1);
        rowsBean.setDescription("描述");
        rowsBean.setCommentNumber(100);
        PublishConsumerBean publishConsumerBean1 = new PublishConsumerBean();
        publishConsumerBean1.setWorkPositionName("老板");
        rowsBean.setPublishConsumer(publishConsumerBean1);
        rowsBean.setCreateTime("2021-2-23");
        circleRows.add(rowsBean);

        CircleListItemBean.DataBean.RowsBean rowsBean2  = new CircleListItemBean.DataBean.RowsBean();
        rowsBean2.setPK_CID("222222222");
        rowsBean2.setPraiseNumber(2);
        rowsBean2.setPraise(false);
        rowsBean2.setShareNumber(200);
        rowsBean2.setCircleType(1);
        rowsBean2.setDescription("描述2222");
        rowsBean2.setCommentNumber(200);
        rowsBean2.setCreateTime("2021-2-23");
        PublishConsumerBean publishConsumerBean2 = new PublishConsumerBean();
        publishConsumerBean2.setWorkPositionName("经理");
        rowsBean2.setPublishConsumer(publishConsumerBean2);

        circleRows.add(rowsBean2);

        circleListItemBean.getData().setRows(circleRows);
    }
}
