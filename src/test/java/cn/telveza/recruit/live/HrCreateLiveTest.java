/*
 * Drives an HR's live-room creation through the UI under Robolectric. The flow starts on the
 * activities tab (main_tab1_tv), goes through job selection, then the subscribe screen's title and
 * cover, then the settings screen's anchor and description, and ends with submission. The saved
 * room is then checked through the room-list API. Screens are taken with next() in the order they
 * start. Results from finished screens are passed back by hand with returnResult, because
 * Robolectric does not deliver them itself. The static findList and returnResult helpers are also
 * used by HrJobFairTest.
 */
package cn.telveza.recruit.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.LivePositionListBean;
import cn.telveza.recruit.bean.LiveRoomSaveBean;
import cn.telveza.recruit.bean.company.MyLiveListBean;
import cn.telveza.recruit.live.ui.create.LiveApplyResultActivity;
import cn.telveza.recruit.live.ui.create.LiveJobSelectActivity;
import cn.telveza.recruit.live.ui.setting.LiveSettingActivity;
import cn.telveza.recruit.live.ui.subscribe.LiveSubscribeActivity;

/** An HR creates a live from the activities tab: jobs, cover (a picture given), title, anchor, description; it shows in the HR's list in audit. */
public class HrCreateLiveTest extends LiveTestBase {
    /**
     * Lists the HR's own lives. The checks read row 0 of page 1, which is the only live each test
     * sets up.
     */
    private static final String ROOM_LIST = "NoahActivity/OpenService/V1/Live/RoomList";

    @Test
    public void hrCreatesALiveThatWaitsForAudit() throws Exception {
        // The job selector must list this job for the tap below to find it.
        hrWithJob(hrPhone, "云帆科技", "Java工程师");
        Activity main = start("b", hrPhone);
        main.findViewById(R.id.main_tab1_tv).performClick();
        // The create button appears only once the tab has loaded, hence the wait before the tap.
        waitUntil("create button", () -> main.findViewById(R.id.createLiveTv) != null);
        tap(main.findViewById(R.id.createLiveTv));

        Activity select = next();
        assertEquals(LiveJobSelectActivity.class, select.getClass());
        RecyclerView jobs = findList(select);
        // Taps the papaRl view inside the row showing the job name, not the row itself.
        tapInRow(jobs, "Java工程师", R.id.papaRl);
        tap(select.findViewById(R.id.saveCtv));

        LiveSubscribeActivity subscribe = (LiveSubscribeActivity) next();
        ((EditText) subscribe.findViewById(R.id.liveRoomNameEt)).setText("云帆科技2027校招宣讲");
        // The cover comes from a simulated gallery pick, since no real picker runs here.
        giveCover(subscribe);
        tap(subscribe.findViewById(R.id.nextStepTv));

        LiveSettingActivity setting = (LiveSettingActivity) next();
        tap(setting.findViewById(R.id.modSpeakerRl));
        Activity anchor = next();
        ((EditText) anchor.findViewById(R.id.anchorNameEt)).setText("张宣讲");
        ((EditText) anchor.findViewById(R.id.anchorPositionEt)).setText("技术总监");
        // The anchor screen's save button is found by its text, not by an id.
        tap(withText(anchor.getWindow().getDecorView(), "保存"));
        // Waiting until the anchor screen is finishing makes sure its result code and intent are
        // set before they are passed back.
        waitUntil("anchor saved", anchor::isFinishing);
        returnResult(setting, anchor);
        // Once the result is handled, the settings row joins the anchor's name and title with " ·
        // ".
        assertTrue(shows(setting, "张宣讲 · 技术总监"));

        tap(setting.findViewById(R.id.modDescRl));
        Activity desc = next();
        ((EditText) desc.findViewById(R.id.contentEt)).setText("介绍公司的校招岗位与培养计划");
        tap(desc.findViewById(R.id.bottomSaveTv));
        waitUntil("description saved", desc::isFinishing);
        // The description screen's result is passed back the same way as the anchor's.
        returnResult(setting, desc);

        tap(setting.findViewById(R.id.submitApplyTv));
        // Submission finishes the settings screen, so this wait marks the end of the submit.
        waitUntil("submitted", setting::isFinishing);

        // The server copy is checked: title, the 审核中 (in audit) status text, anchor, and a cover
        // path containing /files/ rather than the local cache file.
        MyLiveListBean.RowsBean live = ((MyLiveListBean) post(ROOM_LIST, map("PageIndex", 1, "PageSize", 20), MyLiveListBean.class).bean).getData().getRows().get(0);
        assertEquals("云帆科技2027校招宣讲", live.getTitle());
        assertEquals("审核中", live.getStatusText());
        assertEquals("张宣讲", live.getAnchor());
        assertTrue(live.getCover().contains("/files/"));

        // A new main screen reloads the list, so the created live must appear there with its audit
        // status.
        Activity again = start("b", hrPhone);
        again.findViewById(R.id.main_tab1_tv).performClick();
        waitUntil("the live in the HR's list", () -> shows(again, "云帆科技2027校招宣讲") && shows(again, "审核中"));
    }

    @Test
    public void aLiveWithoutATitleIsRefused() {
        hrWithJob(hrPhone, "云帆科技", "Java工程师");
        Activity main = start("b", hrPhone);
        main.findViewById(R.id.main_tab1_tv).performClick();
        waitUntil("create button", () -> main.findViewById(R.id.createLiveTv) != null);
        tap(main.findViewById(R.id.createLiveTv));
        Activity select = next();
        tapInRow(findList(select), "Java工程师", R.id.papaRl);
        tap(select.findViewById(R.id.saveCtv));
        LiveSubscribeActivity subscribe = (LiveSubscribeActivity) next();
        // The title field is left empty. Next step must then show the empty-name toast and start
        // no activity, which the application-level shadow records.
        tap(subscribe.findViewById(R.id.nextStepTv));
        assertEquals("直播间名称不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Audit: the operator refuses the live; the HR reads why on the audit page, applies again and the same live waits for audit. */
    @Test
    public void aRefusedLiveIsAppliedForAgain() {
        // Gives the id of a live for this HR with the given title, used as PkRid below.
        String room = SeekerLiveSubscribeTest.liveOf(hrPhone, "云帆科技秋招宣讲");
        // An operator endpoint refuses the live by setting status 3, the refusal text and the
        // audit reason. A null errCode is the success check.
        assertNull(post("StandIn/Operator/Live/SetStatus", map("PkRid", room, "Status", 3, "StatusText", "审核未通过",
                "AuditRecordResult", "封面与主题不符"), Reply.class).errCode);
        FragmentActivity main = (FragmentActivity) start("b", hrPhone);
        tap(main.findViewById(R.id.main_tab1_tv));
        // The live list sits in the fragment tagged tab1, whose view exists only after the
        // fragment is added.
        waitUntil("live tab", () -> main.getSupportFragmentManager().findFragmentByTag("tab1") != null);
        RecyclerView lives = findList(main.getSupportFragmentManager().findFragmentByTag("tab1").requireView());
        waitUntil("the refused live", () -> shows(lives, "云帆科技秋招宣讲") && shows(lives, "审核未通过"));
        View row = withText(lives, "云帆科技秋招宣讲");
        while (row.getParent() != lives) row = (View) row.getParent();
        tap(row);
        Activity audit = next();
        assertEquals(LiveApplyResultActivity.class, audit.getClass());
        waitUntil("the audit's answer", () -> shows(audit, "审核未通过") && shows(audit, "封面与主题不符"));
        tap(withText(audit.getWindow().getDecorView(), "重新预约"));
        // Re-applying asks for confirmation in a dialog, and positiveTv confirms it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveTv));
        waitUntil("reset", audit::isFinishing);

        Activity select = next();
        assertEquals(LiveJobSelectActivity.class, select.getClass());
        // The job selector reopens with the live's job already chosen, which the 已选1 count shows.
        waitUntil("the live's job chosen again", () -> shows(findList(select), "Java工程师") && shows(select, "已选1"));
        tap(select.findViewById(R.id.saveCtv));
        LiveSubscribeActivity subscribe = (LiveSubscribeActivity) next();
        assertTrue(shows(subscribe, "已选择1个"));
        // The subscribe screen comes back filled with the refused live's title.
        assertEquals("云帆科技秋招宣讲", ((EditText) subscribe.findViewById(R.id.liveRoomNameEt)).getText().toString());
        tap(subscribe.findViewById(R.id.nextStepTv));
        LiveSettingActivity setting = (LiveSettingActivity) next();
        tap(setting.findViewById(R.id.submitApplyTv));
        waitUntil("submitted", setting::isFinishing);
        MyLiveListBean.RowsBean live = ((MyLiveListBean) post(ROOM_LIST, map("PageIndex", 1, "PageSize", 20), MyLiveListBean.class).bean).getData().getRows().get(0);
        // The same PkRid shows that the refused room itself went back to audit, not a new room.
        assertEquals(room, live.getPkRid());
        assertEquals("审核中", live.getStatusText());
    }

    /** A draft's jobs: the HR goes on with a draft that has a job, checks one more and opens the chosen list: it shows both. */
    @Test
    public void theChosenListShowsTheDraftsJobAndTheNewOne() {
        // hrWithJob returns the job's id, which the draft below stores as its chosen job.
        String first = hrWithJob(hrPhone, "云帆科技", "Java工程师");
        // A second job is posted directly through the API, so the selector offers two.
        assertNull(post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map("WorkPositionName", "测试工程师", "CityName", "杭州市",
                "DistrictName", "西湖区", "MinSalary", "8000", "MaxSalary", "12000", "DegreeName", "本科", "WorkTime", 3,
                "WorkDescription", "测试工程师：负责测试"), Reply.class).errCode);
        // GetDraft with dropExist false gives the draft room's id.
        String room = ((LiveRoomSaveBean) post("NoahActivity/OpenService/V1/Live/GetDraft", map("dropExist", false), LiveRoomSaveBean.class).bean).getData().getPkRid();
        // SaveRoom at step 1 stores the draft with only the first job chosen. The assertion
        // expects null from postJson.
        assertNull(postJson("NoahActivity/OpenService/V1/Live/SaveRoom", "{\"PkRid\":\"" + room + "\",\"Step\":1,\"WorkPositionType\":0,"
                + "\"WorkPositions\":[\"" + first + "\"]}"));
        Activity main = start("b", hrPhone);
        main.findViewById(R.id.main_tab1_tv).performClick();
        waitUntil("create button", () -> main.findViewById(R.id.createLiveTv) != null);
        tap(main.findViewById(R.id.createLiveTv));
        // Because a draft exists, the create button first shows a dialog. Its 继续编辑 option is
        // awaited before it is tapped.
        waitUntil("the draft's question", () -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续编辑") != null);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续编辑"));

        Activity select = next();
        assertEquals(LiveJobSelectActivity.class, select.getClass());
        waitUntil("the draft's job chosen", () -> shows(select, "已选1"));
        tapInRow(findList(select), "测试工程师", R.id.papaRl);
        // selectedCountLl is the count bar. Tapping it opens the chosen list that chosen() reads.
        tap(select.findViewById(R.id.selectedCountLl));
        // The list may fill after it opens, so the size is polled until both jobs are there.
        waitUntil("the chosen list", () -> chosen(select).size() == 2);
        assertTrue(chosen(select).containsAll(Arrays.asList("Java工程师", "测试工程师")));
    }

    /** The job names in the chosen list that the count bar opens (empty while it is closed). */
    private static List<String> chosen(Activity select) {
        List<String> names = new ArrayList<>();
        RecyclerView rv = select.findViewById(R.id.selectedRv);
        // The list may be missing or not yet have its adapter while the bar is closed. In that
        // case an empty list is returned instead of failing, so a polling caller simply tries
        // again.
        if (rv != null && rv.getAdapter() instanceof BaseQuickAdapter)
            for (Object row : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData())
                names.add(((LivePositionListBean.RowsBean) row).getWorkPositionName());
        return names;
    }

    /** The picture the HR picks in the gallery for the cover. */
    private static void giveCover(Activity subscribe) throws Exception {
        // Storage permission is granted first so the picker dialog goes on to its album option.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConst.storagePermissions);
        tap(subscribe.findViewById(R.id.selectLocalImageFl));
        // Lets the dialog show before it is read.
        idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pickAlbumTv));
        // The gallery intent the album option started. The pick is answered against it below.
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a small real 48×26 PNG so the cover has an actual file to send.
            Bitmap.createBitmap(48, 26, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setMimeType("image/png");
        // The media entry points at the PNG through its compress path.
        media.setCompressPath(png.getAbsolutePath());
        // receiveResult answers the gallery request with RESULT_OK and the picked media packed by
        // PictureSelector.
        shadowOf(subscribe).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        // Runs the work the result posted, so the cover is handled before the caller continues.
        idle();
    }

    static RecyclerView findList(Activity a) {
        // Searches the whole window, so the first list under the decor view is returned.
        return findList(a.getWindow().getDecorView());
    }

    static RecyclerView findList(android.view.View root) {
        // The one-element array lets the lambda store the list it finds, since a lambda cannot
        // assign a local variable.
        RecyclerView[] found = {null};
        // Retries until a RecyclerView exists under root, since lists often appear only after a
        // screen loads.
        waitUntil("a list", () -> (found[0] = first(root)) != null);
        return found[0];
    }

    private static RecyclerView first(android.view.View v) {
        // Depth-first, children in index order. The first RecyclerView found wins, so with several
        // lists the earliest in layout order is returned.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = first(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        // null when the subtree holds no RecyclerView, which makes findList keep waiting.
        return null;
    }

    /** Hands the result that a finished screen set back to the screen that started it. */
    static void returnResult(Activity caller, Activity done) {
        // The result is matched on the intent that started done, with the result code and data
        // done set before finishing. idle then runs the caller's handling.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }
}
