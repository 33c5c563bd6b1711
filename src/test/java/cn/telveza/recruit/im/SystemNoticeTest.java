/*
 * Follows the HR's system-notice path. The notice row on the message tab opens the notice list,
 * and a row there opens the notice's detail. The enterprise notice list is then fetched from the
 * server to read the notice's status. Each screen is taken with next() and checked by class before
 * its text is awaited.
 */
package cn.telveza.recruit.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.im.SystemMsgListBean;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.normal.msg.SystemNotificationMsgActivity;
import cn.telveza.recruit.ui.normal.msg.SystemNotificationMsgDetailActivity;

public class SystemNoticeTest extends ImTestBase {

    /** From the HR message tab's notice row to the notice list and a notice's detail, which the server then holds as read. */
    @Test
    public void theNoticeListOpensANoticesDetail() {
        hr("13900001203", "赵经理");
        MainIndexCompanyTabActivity main = start(MainIndexCompanyTabActivity.class, new Intent().putExtra("tabIndex", 3));
        main.findViewById(R.id.rl_chat_notification).performClick();
        Activity list = next();
        assertEquals(SystemNotificationMsgActivity.class, list.getClass());
        waitUntil("notices listed", () -> withText(list.getWindow().getDecorView(), "账号安全提醒") != null);
        tapRow(list.getWindow().getDecorView(), "账号安全提醒");
        Activity detail = next();
        assertEquals(SystemNotificationMsgDetailActivity.class, detail.getClass());
        waitUntil("notice shown", () -> withText(detail.getWindow().getDecorView(), "请勿向他人透露验证码。") != null);
        assertNotNull(withText(detail.getWindow().getDecorView(), "账号安全提醒"));
        // The same list is fetched directly from the server (first page of 20, TerminalType 0) to
        // see the state the detail screen left behind.
        SystemMsgListBean notices = (SystemMsgListBean) post("NoahMetadata/OpenService/V1/Notice/GetEnterpriseList",
                map("PageIndex", 1, "PageSize", 20, "TerminalType", "0"), SystemMsgListBean.class).bean;
        // The check reads the row at index 1 of that page and expects its status to be 1.
        assertEquals(1, notices.getData().getRows().get(1).getStatus());
    }
}
