package cn.telveza.recruit.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** Job 4, the room's lucky draw (red packet): the HR starts one for the live room, a viewer opens it and draws, sees the winners, the HR ends it. */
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
        android.app.Activity page = SeekerLiveSubscribeTest.openLink(room);
        LiveRoomActivity viewer = (LiveRoomActivity) (page instanceof LiveRoomActivity ? page : next());
        waitUntil("viewer room", () -> shows(viewer, TITLE));

        // The HR starts a draw of 10 yuan in 2 shares; the viewer's room shows the packet, open at once.
        useSession(hr);
        String draw = ((Draw) post(CONSOLE, map("pkRid", room, "Count", 2, "Amount", "10"), Draw.class).bean).Data.get("Id");
        useSession(seeker);
        ViewGroup floating = viewer.findViewById(R.id.floatingRl);
        waitUntil("packet open", () -> floating.findViewById(R.id.timeTv) != null
                && "已开抢".contentEquals(((TextView) floating.findViewById(R.id.timeTv)).getText()));

        // The viewer opens it (which enters the draw), then draws: the only entrant wins a share.
        tap(floating);
        waitUntil("robbing page", () -> viewer.findViewById(R.id.redPacketOpenIv) != null
                && "云帆科技".contentEquals(((TextView) viewer.findViewById(R.id.entNameTv)).getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("entered the draw", () -> RequestApi.okHttpClient().dispatcher().runningCallsCount() == 0);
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

        // The HR ends the draw: the packet leaves the viewer's room.
        useSession(hr);
        assertNull(post(CONSOLE, map("PK_LLID", draw, "Status", "0"), Draw.class).errCode);
        waitUntil("packet gone", () -> floating.getChildCount() == 0);
    }
}
