package cn.telveza.recruit.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.LiveDetailBean;
import cn.telveza.recruit.bean.LiveRoomSaveBean;
import cn.telveza.recruit.live.ui.room.LiveReviewActivity;
import cn.telveza.recruit.live.ui.subscribe.LiveUserSubscribeActivity;
import cn.telveza.recruit.ui2.userNewHome.SenceLiveActivity;
import cn.telveza.recruit.ui2.userNewHome.SenceLiveListFragment;
import cn.telveza.recruit.ui2.userNewHome.bean.SenceListBean;

/** A seeker opens a shared live link, subscribes before it starts, and after it ended the same link shows its replay page. */
public class SeekerLiveSubscribeTest extends LiveTestBase {
    static final String DETAIL = "NoahActivity/OpenService/V1/Live/Detail";

    @Test
    public void seekerSubscribesToALiveAndLaterSeesItsReplay() {
        String room = liveOf(hrPhone, "云帆科技2027校招宣讲");
        setStatus(room, 4, "待开播");

        start("c", seekerPhone);
        Activity page = openLink(room);
        assertEquals(LiveUserSubscribeActivity.class, page.getClass());
        // The page must show the title, the job liveOf attached and the anchor; company and
        // position are expected as one text on two lines.
        waitUntil("live detail", () -> shows(page, "云帆科技2027校招宣讲") && shows(page, "Java工程师") && shows(page, "1-3年") && shows(page, "云帆科技\n技术总监"));
        page.findViewById(R.id.subscribeTv).performClick();
        waitUntil("subscribed", () -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // The subscription is checked on the server as well: Detail for the room must report
        // getSubscribe() as 1.
        assertEquals(1, ((LiveDetailBean) post(DETAIL, map("pkRid", room), LiveDetailBean.class).bean).getData().getSubscribe());

        setStatus(room, 6, "已结束");
        Activity again = openLink(room);
        // With status 6 the link's screen finishes itself instead of showing the subscribe page,
        // and the next started screen must be the replay.
        assertTrue(again.isFinishing());
        Activity replay = next();
        assertEquals(LiveReviewActivity.class, replay.getClass());
        waitUntil("replay header", () -> shows(replay, "宣讲人：张宣讲 · 技术总监") && shows(replay, "云帆科技2027校招宣讲"));
    }

    /** The live list: the home's 看直播 lists the lives the operator promotes; the seeker sets a reminder for one. */
    @Test
    public void seekerSetsAReminderFromTheLiveList() {
        logIn(hrPhone); // the operator's back office
        assertNull(post("StandIn/Operator/LivePromotionJob/Save", map("Name", "星河科技直播", "AnchorName", "周主播", "AnchorTags", "招聘经理",
                "BeginTime", "2027-04-01 19:00:00", "Status", 1, "LiveUrl", "kwai://live/play/xh", "PostNames", "Android开发,测试工程师"), Reply.class).errCode);
        Activity main = start("c", seekerPhone);
        waitUntil("quick entries", () -> withText(main.getWindow().getDecorView(), "看直播") != null);
        // The text view may not take clicks itself, so the loop below climbs to the first ancestor
        // with a click listener, the view a finger there would reach.
        View quick = withText(main.getWindow().getDecorView(), "看直播");
        while (!quick.hasOnClickListeners()) quick = (View) quick.getParent();
        tap(quick);
        Activity lives = next();
        while (!(lives instanceof SenceLiveActivity)) lives = next();
        FragmentActivity page = (FragmentActivity) lives;
        SenceLiveListFragment[] list = {null};
        // The fragment lives in a child fragment manager and its view arrives later, so the lookup
        // is retried inside the wait; the one-element array carries the found fragment out of the
        // lambda.
        waitUntil("the live list", () -> (list[0] = listOf(page)) != null && list[0].getView() != null);
        RecyclerView rv = list[0].requireView().findViewById(R.id.contentRv);
        // With PostNames "Android开发,测试工程师" the row must read 招Android开发/测试工程师等2个职位: the two names
        // joined by a slash, then their count.
        waitUntil("the promoted live", () -> shows(rv, "周主播") && shows(rv, "招Android开发/测试工程师等2个职位"));
        tapInRow(rv, "周主播", R.id.bottomTv);
        waitUntil("reminder set", () -> "开播提醒设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        SenceListBean.RowsBean row = ((SenceListBean) post("NoahActivity/OpenService/V1/LivePromotionJob/GetList", map("PageIndex", 1, "PageSize", 20),
                SenceListBean.class).bean).getData().getRows().stream().filter(r -> "周主播".equals(r.getAnchorName())).findFirst().get();
        assertTrue(row.getIsCollection());
    }

    /**
     * Searches one level down only, the child fragments of each fragment the activity holds; gives
     * null while none is a SenceLiveListFragment yet.
     */
    private static SenceLiveListFragment listOf(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (c instanceof SenceLiveListFragment) return (SenceLiveListFragment) c;
        return null;
    }

    /** The job of the last liveOf. */
    static String job;

    /** An HR's live as its creation screens save it (job 3), submitted for audit; its id. */
    static String liveOf(String hrPhone, String title) {
        // The job id is also kept in the static job so callers can reach it after the call; each
        // call overwrites it.
        String wpid = job = hrWithJob(hrPhone, "云帆科技", "Java工程师");
        LiveRoomSaveBean draft = (LiveRoomSaveBean) post("NoahActivity/OpenService/V1/Live/GetDraft", map("dropExist", false), LiveRoomSaveBean.class).bean;
        String room = draft.getData().getPkRid();
        // One step-7 save carries the whole room: title, begin time, the job from hrWithJob and
        // one anchor, 张宣讲 as 技术总监, whom the replay header later shows. The JSON is built by
        // concatenation, so title must hold no quote or backslash.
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
        // The room id travels as the id query parameter; SchemeFilterActivity is built and set up
        // directly, and whatever screen it starts is what next() returns.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("noah://LiveRoom?id=" + room));
        Robolectric.buildActivity(SchemeFilterActivity.class, link).setup();
        return next();
    }
}
