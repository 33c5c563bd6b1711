package cn.telveza.recruit.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.live.ui.room.LiveRoomActivity;
import cn.telveza.recruit.live.ui.room.bean.RobberListBean;
import cn.telveza.recruit.net.RequestApi;

/** The room's lucky draw (red packet): the HR starts one for the live room, a viewer opens it and draws, sees the winners, the HR ends it. */
public class LiveLuckyDrawTest extends LiveTestBase {
    private static final String HR = "13700007000", SEEKER = "13700007001", TITLE = "云帆科技红包宣讲";
    /** The HR's draw console (no screen in the app): start or end a draw in a live room. */
    private static final String CONSOLE = "StandIn/Operator/Live/SaveLuckDraw", WINNERS = "NoahActivity/OpenService/V1/Live/LuckEveryone";

    public static class Draw extends BaseBean {
        public Map<String, String> Data;
    }

    @Test
    public void aViewerDrawsAndSeesTheWinners() {
        String room = SeekerLiveSubscribeTest.liveOf(HR, TITLE);
        SeekerLiveSubscribeTest.setStatus(room, 5, "直播中");
        LoginAccessTokenBean hr = logIn(HR);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConst.audioPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConst.cameraPermissions);
        start("c", SEEKER);
        LoginAccessTokenBean seeker = session;
        Activity page = SeekerLiveSubscribeTest.openLink(room);
        LiveRoomActivity viewer = (LiveRoomActivity) (page instanceof LiveRoomActivity ? page : next());
        waitUntil("viewer room", () -> shows(viewer, TITLE));

        // The HR starts a draw of 10 yuan in 2 shares, open in 8 s; the viewer's room shows the packet counting down.
        useSession(hr);
        long begin = System.currentTimeMillis() + 8000;
        String draw = ((Draw) post(CONSOLE, map("pkRid", room, "Count", 2, "Amount", "10", "Begin", String.valueOf(begin)), Draw.class).bean).Data.get("Id");
        useSession(seeker);
        ViewGroup floating = viewer.findViewById(R.id.floatingRl), pages = viewer.findViewById(R.id.expandFl);
        waitUntil("packet counting down", () -> floating.findViewById(R.id.timeTv) != null
                && ((TextView) floating.findViewById(R.id.timeTv)).getText().toString().matches(".*\\d.*"));

        // Opened early, it shows the waiting page; when the countdown ends the page turns into the packet to open.
        tap(floating);
        assertTrue(pages.findViewById(R.id.notBeginCountTimeTv) != null);
        waitUntil("robbing page", () -> viewer.findViewById(R.id.redPacketOpenIv) != null
                && "云帆科技".contentEquals(((TextView) viewer.findViewById(R.id.entNameTv)).getText()));
        // Shown, the packet enters the viewer in the draw; opened, it draws: the only entrant wins a share.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("begun, entered", () -> System.currentTimeMillis() >= begin && RequestApi.okHttpClient().dispatcher().runningCallsCount() == 0);
        tap(viewer.findViewById(R.id.redPacketOpenIv));
        waitUntil("won", () -> shows(viewer, "可前往我的-我的钱包领取/提现"));
        String money = ((TextView) viewer.findViewById(R.id.entMoneyTv)).getText().toString();

        // The winners list shows the viewer with the same amount the server holds.
        tap(viewer.findViewById(R.id.checkResultTv));
        waitUntil("winners", () -> viewer.findViewById(R.id.autoLoadMoreLayout) != null && shows(viewer.findViewById(R.id.autoLoadMoreLayout), SEEKER));
        List<RobberListBean.DataBean> winners = ((RobberListBean) post(WINNERS, map("id", draw), RobberListBean.class).bean).getData();
        assertEquals(1, winners.size());
        assertEquals("￥" + winners.get(0).getAmount(), money);
        assertTrue(winners.get(0).getAmount() > 0 && winners.get(0).getAmount() < 10);
        assertTrue(shows(viewer.findViewById(R.id.autoLoadMoreLayout), String.valueOf(winners.get(0).getAmount())));

        // Drawing again wins nothing more: the page says it was drawn before, with the same share.
        tap(pages.findViewById(R.id.closeIv));
        waitUntil("list closed", () -> pages.getChildCount() == 0);
        tap(floating);
        tap(pages.findViewById(R.id.redPacketOpenIv));
        waitUntil("drawn before", () -> shows(pages, "你已抢过这个红包") && shows(pages, money));

        // The HR ends the draw: the packet leaves the viewer's room.
        useSession(hr);
        assertNull(post(CONSOLE, map("PK_LLID", draw, "Status", "0"), Draw.class).errCode);
        waitUntil("packet gone", () -> floating.getChildCount() == 0);
    }
}
