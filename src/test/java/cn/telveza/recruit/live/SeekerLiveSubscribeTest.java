package cn.telveza.recruit.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.LiveDetailBean;
import cn.telveza.recruit.bean.LiveRoomSaveBean;
import cn.telveza.recruit.live.ui.room.LiveReviewActivity;
import cn.telveza.recruit.live.ui.subscribe.LiveUserSubscribeActivity;

/** Job 5: a seeker opens a shared live link, subscribes before it starts, and after it ended the same link shows its replay page. */
public class SeekerLiveSubscribeTest extends LiveTestBase {
    static final String DETAIL = "NoahActivity/OpenService/V1/Live/Detail";

    @Test
    public void seekerSubscribesToALiveAndLaterSeesItsReplay() {
        String room = liveOf(hrPhone, "云帆科技2027校招宣讲");
        setStatus(room, 4, "待开播");

        start("c", seekerPhone);
        Activity page = openLink(room);
        assertEquals(LiveUserSubscribeActivity.class, page.getClass());
        waitUntil("live detail", () -> shows(page, "云帆科技2027校招宣讲") && shows(page, "Java工程师"));
        page.findViewById(R.id.subscribeTv).performClick();
        waitUntil("subscribed", () -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ((LiveDetailBean) post(DETAIL, map("pkRid", room), LiveDetailBean.class).bean).getData().getSubscribe());

        setStatus(room, 6, "已结束");
        Activity again = openLink(room);
        assertTrue(again.isFinishing());
        Activity replay = next();
        assertEquals(LiveReviewActivity.class, replay.getClass());
        waitUntil("replay header", () -> shows(replay, "宣讲人：张宣讲 · 技术总监") && shows(replay, "云帆科技2027校招宣讲"));
    }

    /** The job of the last liveOf. */
    static String job;

    /** An HR's live as its creation screens save it (job 3), submitted for audit; its id. */
    static String liveOf(String hrPhone, String title) {
        String wpid = job = hrWithJob(hrPhone, "云帆科技", "Java工程师");
        LiveRoomSaveBean draft = (LiveRoomSaveBean) post("NoahActivity/OpenService/V1/Live/GetDraft", map("dropExist", false), LiveRoomSaveBean.class).bean;
        String room = draft.getData().getPkRid();
        assertNull(postJson("NoahActivity/OpenService/V1/Live/SaveRoom", "{\"PkRid\":\"" + room + "\",\"Step\":7,\"Title\":\"" + title
                + "\",\"BeginTime\":\"2027-03-20 14:00:00\",\"WorkPositionType\":0,\"WorkPositions\":[\"" + wpid + "\"],"
                + "\"Anchors\":[{\"Name\":\"张宣讲\",\"PositionName\":\"技术总监\"}],\"Description\":\"校招岗位与培养计划\"}"));
        return room;
    }

    /** The operator's audit (and the live's later states), which the app has no screen for. */
    static void setStatus(String room, int status, String text) {
        assertNull(post("StandIn/Operator/Live/SetStatus", map("PkRid", room, "Status", status, "StatusText", text), Reply.class).errCode);
    }

    /** The shared link of the live, opened on the phone. */
    static Activity openLink(String room) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("noah://LiveRoom?id=" + room));
        Robolectric.buildActivity(SchemeFilterActivity.class, link).setup();
        return next();
    }
}
