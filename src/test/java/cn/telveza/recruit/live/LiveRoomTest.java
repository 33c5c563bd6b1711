package cn.telveza.recruit.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.LiveDetailBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.live.ui.room.LiveEndAnchorActivity;
import cn.telveza.recruit.live.ui.room.LiveEndUserActivity;
import cn.telveza.recruit.live.ui.room.LiveRoomActivity;

/** The live room, the HR as anchor and a seeker as viewer (two devices): enter, messages, a pinned job, deliver from the room, mute, end (both end screens). */
public class LiveRoomTest extends LiveTestBase {
    private static final String TITLE = "云帆科技空中宣讲";

    @Test
    public void anchorAndViewerRunTheRoom() {
        openRoom();
        LiveRoomActivity anchor = this.anchor, viewer = this.viewer;
        String room = this.room;

        // A message from the viewer reaches the anchor's message list, under the viewer's name (the seeker named none: its phone).
        ((EditText) viewer.findViewById(R.id.et_msg)).setText("请问有校招岗位吗");
        tap(viewer.findViewById(R.id.send_msg));
        waitUntil("message at the anchor", () -> lists(anchor.findViewById(R.id.msg_rv), seekerPhone + "： 请问有校招岗位吗"));

        // The anchor pins the job; the viewer sees it on top.
        useSession(hrSession);
        tap(anchor.findViewById(R.id.room_post_ll));
        waitUntil("anchor's jobs", () -> lists(anchor.findViewById(R.id.post_rv), "Java工程师"));
        tap(row(anchor.findViewById(R.id.post_rv), "Java工程师").findViewById(R.id.post_top_tv));
        waitUntil("pinned job at the viewer", () -> viewer.findViewById(R.id.user_tui_ll).getVisibility() == View.VISIBLE
                && "Java工程师".contentEquals(((TextView) viewer.findViewById(R.id.user_name_tv)).getText()));

        // The viewer delivers a resume to it from the room; the anchor's messages say so.
        useSession(seekerSession);
        ((ViewPager) viewer.findViewById(R.id.room_view_page)).setCurrentItem(2); // swiped to the jobs page
        idle();
        waitUntil("room jobs", () -> lists(viewer.findViewById(R.id.room_job_rv), "Java工程师"));
        tap(row(viewer.findViewById(R.id.room_job_rv), "Java工程师").findViewById(R.id.job_send));
        waitUntil("delivery at the anchor", () -> lists(anchor.findViewById(R.id.msg_rv), "投递了职位 Java工程师"));

        // The anchor mutes the viewer from the room's user list; the viewer can't send any more.
        useSession(hrSession);
        tap(anchor.findViewById(R.id.fun_more));
        tap(anchor.findViewById(R.id.more_setting_tv));
        waitUntil("viewers", () -> lists(anchor.findViewById(R.id.user_rv), seekerPhone));
        tap(row(anchor.findViewById(R.id.user_rv), seekerPhone).findViewById(R.id.user_not_msg));
        waitUntil("muted", () -> ShadowToast.showedToast(seekerPhone + "-已被禁言") && ShadowToast.showedToast("禁言成功"));
        ((EditText) viewer.findViewById(R.id.et_msg)).setText("还在吗");
        tap(viewer.findViewById(R.id.send_msg));
        assertEquals("您已被禁言，当前不能发送消息！", ShadowToast.getTextOfLatestToast());

        // The anchor ends the live (slides to confirm): the anchor's end screen with the room's figures.
        inHand(((LiveDetailBean) post(SeekerLiveSubscribeTest.DETAIL, map("pkRid", room), LiveDetailBean.class).bean).getData().getLiveUser().getPkUid());
        tap(anchor.findViewById(R.id.fun_close));
        View slider = ShadowDialog.getLatestDialog().findViewById(R.id.slideToggleView);
        waitUntil("slider laid out", () -> slider.getWidth() > slider.getHeight());
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, y, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, slider.getWidth() + y, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, slider.getWidth() + y, y, 0));
        Activity anchorEnd = next();
        assertEquals(LiveEndAnchorActivity.class, anchorEnd.getClass());
        waitUntil("anchor's end screen", () -> shows(anchorEnd, "张宣讲") && shows(anchorEnd, "简历投递  1"));
        assertEquals(6, status(room));

        // The viewer's room closes on the live's end: the viewer's end screen with the live's title.
        useSession(seekerSession);
        Activity viewerEnd = next();
        assertEquals(LiveEndUserActivity.class, viewerEnd.getClass());
        waitUntil("viewer's end screen", () -> shows(viewerEnd, TITLE));
        assertTrue(viewer.isFinishing());
    }

    /** Co-hosting: the anchor invites the viewer, who refuses; the viewer asks to join, the anchor accepts from the co-host list. */
    @Test
    public void theViewerRefusesAnInvitationAndJoinsOnRequest() {
        invited();
        tap(viewer.findViewById(R.id.call_no_iv));
        waitUntil("refused", () -> anchor.findViewById(R.id.room_call_rl).getVisibility() == View.GONE);

        tap(viewer.findViewById(R.id.anchor_call_rl));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.call_audio_ll));
        waitUntil("asked", () -> ShadowToast.showedToast("有用户申请连麦") && shows(viewer.findViewById(R.id.room_call_fl), "申请中"));
        useSession(hrSession);
        tap(anchor.findViewById(R.id.fun_call));
        RecyclerView asking = anchor.findViewById(R.id.call_rv2);
        waitUntil("the request in the list", () -> lists(asking, seekerPhone));
        tap(row(asking, seekerPhone).findViewById(R.id.ok_tv));
        waitUntil("connected", () -> shows(viewer.findViewById(R.id.room_call_fl), "已连线") && shows(anchor.findViewById(R.id.room_call_fl), "已连线"));
    }

    /** Co-hosting in a room that names no speaker: the viewer asks to join; the request shows at the viewer. */
    @Test
    public void theViewerAsksToJoinARoomThatNamesNoSpeaker() {
        noSpeaker = true;
        openRoom();
        tap(viewer.findViewById(R.id.anchor_call_rl));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.call_audio_ll));
        waitUntil("asked", () -> shows(viewer.findViewById(R.id.room_call_fl), "申请中"));
    }

    /** Co-hosting: the viewer accepts the anchor's invitation; both rooms show the connection. */
    @Test
    public void theViewerAcceptsAnInvitation() {
        invited();
        tap(viewer.findViewById(R.id.call_yes_iv));
        waitUntil("connected", () -> shows(viewer.findViewById(R.id.room_call_fl), "已连线") && shows(anchor.findViewById(R.id.room_call_fl), "已连线"));
    }

    /** Room settings: the anchor turns the room's messages off; the viewer's room follows, and shows it when opened again. */
    @Test
    public void theAnchorTurnsRoomMessagesOff() {
        openRoom();
        useSession(hrSession);
        tap(anchor.findViewById(R.id.fun_more));
        tap(anchor.findViewById(R.id.more_msg_tv));
        waitUntil("the switch, on", () -> anchor.findViewById(R.id.switch_btn) != null && ((CompoundButton) anchor.findViewById(R.id.switch_btn)).isChecked());
        tap(anchor.findViewById(R.id.switch_btn));
        waitUntil("turned off", () -> ShadowToast.showedToast("已关闭评论") && ShadowToast.showedToast("直播间评论功能-关闭"));

        useSession(seekerSession);
        Activity page = SeekerLiveSubscribeTest.openLink(room);
        LiveRoomActivity again = (LiveRoomActivity) (page instanceof LiveRoomActivity ? page : next());
        waitUntil("viewer room again", () -> shows(again, TITLE));
        ((EditText) again.findViewById(R.id.et_msg)).setText("还能提问吗");
        tap(again.findViewById(R.id.send_msg));
        assertEquals("评论功能已被关闭！", ShadowToast.getTextOfLatestToast());
    }

    /** 更多 → 海报 opens the room's 职位管理: the job the room carries shows chosen. */
    @Test
    public void theRoomsJobShowsChosen() {
        openRoom();
        useSession(hrSession);
        tap(anchor.findViewById(R.id.fun_more));
        tap(anchor.findViewById(R.id.more_post_tv));
        waitUntil("the room's job chosen", () -> shows(anchor.findViewById(R.id.select_tv), "已选择1/1"));
    }

    /** The room open, the anchor invites the viewer to co-host by audio; the viewer's device in hand. */
    private void invited() {
        openRoom();
        useSession(hrSession);
        tap(anchor.findViewById(R.id.fun_call));
        RecyclerView viewers = anchor.findViewById(R.id.call_rv);
        waitUntil("the viewer to invite", () -> lists(viewers, seekerPhone));
        tap(row(viewers, seekerPhone).findViewById(R.id.ok_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.call_audio_ll));
        waitUntil("invited", () -> shows(viewer.findViewById(R.id.room_call_fl), "向你发起音频连麦邀请..."));
        useSession(seekerSession);
    }

    private String room;
    private LiveRoomActivity anchor, viewer;
    private LoginAccessTokenBean hrSession, seekerSession;
    /** The room is saved with an empty speaker list before it opens. */
    private boolean noSpeaker;

    /** The anchor opens the room from the HR's live list and starts the live; the viewer opens the shared link into the room. */
    private void openRoom() {
        room = SeekerLiveSubscribeTest.liveOf(hrPhone, TITLE);
        if (noSpeaker) assertNull(postJson("NoahActivity/OpenService/V1/Live/SaveRoom", "{\"PkRid\":\"" + room + "\",\"Step\":7,\"Anchors\":[]}"));
        SeekerLiveSubscribeTest.setStatus(room, 4, "待开播");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConst.audioPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConst.cameraPermissions);

        // The anchor opens the room from the HR's live list; pushing starts the live.
        FragmentActivity hr = (FragmentActivity) start("b", hrPhone);
        hrSession = session;
        tap(hr.findViewById(R.id.main_tab1_tv));
        waitUntil("live tab", () -> hr.getSupportFragmentManager().findFragmentByTag("tab1") != null);
        RecyclerView lives = HrCreateLiveTest.findList(hr.getSupportFragmentManager().findFragmentByTag("tab1").requireView());
        waitUntil("the live in the list", () -> lists(lives, TITLE));
        tap(row(lives, TITLE));
        LiveRoomActivity anchor = this.anchor = (LiveRoomActivity) next();
        waitUntil("anchor's room", () -> shows(anchor, TITLE));
        tap(anchor.findViewById(R.id.start_tv));
        waitUntil("living", () -> status(room) == 5);

        // The viewer opens the shared link; the live is on, so the room opens.
        start("c", seekerPhone);
        seekerSession = session;
        Activity page = SeekerLiveSubscribeTest.openLink(room);
        Activity viewerScreen = page instanceof LiveRoomActivity ? page : next();
        LiveRoomActivity viewer = this.viewer = (LiveRoomActivity) viewerScreen;
        waitUntil("viewer room", () -> shows(viewer, TITLE));
    }

    /** The IM device in hand is the one that logged in last: the anchor's phone again (its room leaves the group when it closes). */
    private static void inHand(String imUser) {
        V2TIMManager.getInstance().login(imUser, "usersig-" + imUser, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private static int status(String room) {
        return ((LiveDetailBean) post(SeekerLiveSubscribeTest.DETAIL, map("pkRid", room), LiveDetailBean.class).bean).getData().getStatus();
    }

    /** The row of the list that shows the text: a laid-out one, else as its adapter binds it (the room's lists lie over the video, often outside the laid-out area). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++)
            if (shows(rv.getChildAt(i), text)) return rv.getChildAt(i);
        RecyclerView.Adapter a = rv.getAdapter();
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            if (shows(h.itemView, text)) return h.itemView;
        }
        return null;
    }

    static boolean lists(RecyclerView rv, String text) {
        return rv != null && row(rv, text) != null;
    }
}
