/*
 * Exercises the v1 circle screens against accounts and posts created through the app's own request
 * paths. Helpers at the end log a user in and save a profile (seeker), publish a v1 post under a
 * topic (publish), open a post from its topic list (openFromTopic) and read results back from the
 * server (posts, unread, count). Each of these tests acts through the screens and then checks the
 * stored records. Requests run as whoever logged in last, so each change of user comes before the
 * steps that user takes. The last three tests build a single widget or adapter on a bare activity
 * and check touch handling and grid layout without any request.
 */
package cn.telveza.recruit.ui2.circle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.GetEnterpriseBaseAppBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.circle.CircleCommentBean;
import cn.telveza.recruit.bean.circle.CircleDetailShareSucBean;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.bean.circle.CircleNormalDetailBean;
import cn.telveza.recruit.bean.circle.MineCircleNotifiBean;
import cn.telveza.recruit.bean.circle.PublishConsumerBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.ui.adapter.MyPublicCircleAdapter;
import cn.telveza.recruit.ui.normal.circle.CircleCompanyDetailActivity;
import cn.telveza.recruit.ui.normal.circle.CircleHotTopicListActivity;
import cn.telveza.recruit.ui.normal.circle.CircleNormalDetailActivity;
import cn.telveza.recruit.ui.normal.circle.CircleTopicLayout;
import cn.telveza.recruit.ui.normal.circle.CirclePersonDetailActivity2;
import cn.telveza.recruit.ui.normal.circle.PublishCircleActivity;
import cn.telveza.recruit.ui.normal.circle.model.Circle2PubSucBean;
import cn.telveza.recruit.ui.normal.circle.model.PublishCircleBean;
import cn.telveza.recruit.ui.normal.circle.mypublish.CircleMineMsgListActivity;
import cn.telveza.recruit.ui.normal.detail.JobReportActivity;
import cn.telveza.recruit.ui.wigt.TitleBarOptionMenu1;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.circle2.subject.Circle2SubjectDetailActivity;

/**
 * The v1 circle pages over the V2 records: publishing through noah://circle/publish with a suggested topic, a
 * post's page (like, comment, the author removes a comment), the author's notices, the topic list, the person and
 * company circle pages (an HR's post opens its company's from the circle tab), a report from the circle tab and a topic's counts.
 */
public class CircleV1PagesTest extends CircleTestBase {
    /**
     * The notices list path; unread reads its first page to count unread notices.
     */
    private static final String NOTICES = "NoahCircle/OpenService/V1/Circle/GetUserCircleNoticeList";

    @Test
    public void aSeekerPublishesThroughTheLinkWithASuggestedTopic() throws Exception {
        String uid = seeker("13900002501", "林一");
        // The scheme activity only routes the link. The publish screen it starts is fetched next
        // by startNext.
        Robolectric.buildActivity(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("noah://circle/publish"))).setup();
        Activity pub = startNext();
        assertEquals(PublishCircleActivity.class, pub.getClass());
        waitText(pub, "#求职经验"); // the activity topics

        ((EditText) pub.findViewById(R.id.tv_circle_title)).setText("求职");
        // Typing into the title box brings up a suggestion popup. The test waits for the topic
        // wrapped in # marks, and tapping it puts the bare topic name in the box, as the next
        // assert checks.
        until(() -> popupText("#求职经验#") != null);
        tap(popupText("#求职经验#"));
        assertEquals("求职经验", ((EditText) pub.findViewById(R.id.tv_circle_title)).getText().toString());
        ((EditText) pub.findViewById(R.id.edit_circle_content)).setText("第一次面试就拿到了录用通知");
        pauseBeforeTap();
        tap(pub.findViewById(R.id.btn_public_circle));
        // The screen finishes itself once publishing is done, so isFinishing is the sign that the
        // request went through.
        until(pub::isFinishing);
        assertTrue(pub.isFinishing());

        // The post is read back through the V1 user list: its first row must carry the typed
        // content and the chosen topic.
        CircleListItemBean.DataBean.RowsBean row = posts("NoahCircle/OpenService/V1/Circle/GetUserCircleList", uid).get(0);
        assertEquals("第一次面试就拿到了录用通知", row.getDescription());
        assertEquals(List.of("求职经验"), row.getSubject());
    }

    @Test
    public void anotherUserLikesAndCommentsOnThePostsPageFromTheTopicList() throws Exception {
        seeker("13900002502", "林二");
        // publish runs as the user who logged in last, so the author is logged in before the
        // switch to the second user.
        String id = publish("面试趣事", "面试官问我最喜欢的颜色");
        seeker("13900002503", "周三");

        Activity detail = openFromTopic("面试趣事", "面试官问我最喜欢的颜色");
        tap(detail.findViewById(R.id.ll_like));
        // The like count changes only after the request answers, so the test waits for the text to
        // read 1.
        until(() -> "1".equals(((TextView) detail.findViewById(R.id.item_tv_like_count)).getText().toString()));
        assertEquals("1", ((TextView) detail.findViewById(R.id.item_tv_like_count)).getText().toString());

        ((EditText) detail.findViewById(R.id.submit_inputted_et)).setText("蓝色就对了");
        tap(detail.findViewById(R.id.submit_inputted_tv));
        // Comments sit below the post in the page's list, so scrolling is needed to bind the new
        // comment's row.
        scrollToText(detail, "蓝色就对了");
        // The server's comment count shows that the comment was stored and not only displayed.
        assertEquals(1, ((CircleNormalDetailBean) post("NoahCircle/OpenService/V1/Circle/GetCircleDetail", map("PK_CID", id),
                CircleNormalDetailBean.class).bean).getData().getCommentNumber());
    }

    @Test
    public void theAuthorSeesTheNoticesOnHisCirclePageAndReadsThem() throws Exception {
        seeker("13900002504", "林四");
        String id = publish("求职经验", "简历写得短一些更好");
        seeker("13900002505", "周五");
        // A like and a comment from the second user give the author two notices. A null errMsg
        // means each request succeeded.
        assertNull(post("NoahCircle/OpenService/V1/Circle/PraiseCircle", map("PK_CID", id), CircleDetailShareSucBean.class).errMsg);
        assertNull(post("NoahCircle/OpenService/V1/Circle/CommentCircle", map("PK_CID", id, "Comment", "同意这个看法"), BaseJsonBean.class).errMsg);
        // Logging back in as the author makes both the notices list and the pages below his.
        seeker("13900002504", "林四");

        Activity detail = openFromTopic("求职经验", "简历写得短一些更好");
        tap(detail.findViewById(R.id.ll_user_info));
        Activity person = startNext();
        assertEquals(CirclePersonDetailActivity2.class, person.getClass());
        waitText(person, "林四");
        scrollToText(person, "简历写得短一些更好"); // the person's circle page lists the post
        // The notices entry is the title bar's option menu; clickable picks the inner view that
        // holds the listener.
        tap(clickable(find(person.getWindow().getDecorView(), TitleBarOptionMenu1.class)));
        Activity notices = startNext();
        assertEquals(CircleMineMsgListActivity.class, notices.getClass());
        waitText(notices, "赞了你的动态");
        // Opening the comment notice's post must leave exactly one of the two notices unread, as
        // the wait below expects.
        tap(rowOf(waitText(notices, "同意这个看法")));
        assertEquals(CircleNormalDetailActivity.class, startNext().getClass());
        until(() -> unread() == 1);
        assertEquals(1, unread());

        // The clear-all icon is found among the title bar's image views by the resource its
        // drawable was created from.
        tap(clickable(find(notices.findViewById(R.id.noah_title_bar_layout), ImageView.class, R.mipmap.circle_top_clear)));
        // The toast marks the end of the request, after which the server must report no unread
        // notices.
        until(() -> "全部已读".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, unread());
    }

    @Test
    public void theAuthorRemovesACommentOnHisPost() throws Exception {
        seeker("13900002506", "林六");
        String id = publish("面试趣事", "群面时有人带了早餐");
        seeker("13900002507", "周七");
        assertNull(post("NoahCircle/OpenService/V1/Circle/CommentCircle", map("PK_CID", id, "Comment", "这条评论要删掉"), BaseJsonBean.class).errMsg);
        seeker("13900002506", "林六");

        Activity detail = openFromTopic("面试趣事", "群面时有人带了早餐");
        // The comment row's own menu button opens a bottom dialog fragment, which is then found by
        // its tag.
        View row = rowOf(scrollToText(detail, "这条评论要删掉"));
        tap(row.findViewById(R.id.tv_item_report));
        View menu = dialogView(detail, "bottom_comment_menus_dialog");
        until(() -> findText(menu, "删除此条评论") != null);
        tap(findText(menu, "删除此条评论"));
        until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Both the server's total and the page itself must no longer hold the comment.
        assertEquals(0, ((CircleCommentBean) post("NoahCircle/OpenService/V1/Circle/GetCircleCommentList", map("PK_CID", id),
                CircleCommentBean.class).bean).getData().getTotal());
        assertNull(findText(detail.getWindow().getDecorView(), "这条评论要删掉"));
    }

    @Test
    public void anotherUserReportsAPostFromTheCircleTab() throws Exception {
        seeker("13900002508", "林八");
        // The post is published through the V2 path with the recent region code from the location
        // manager. A null errCode means success.
        assertNull(post("NoahCircle/OpenService/V2/Circle/PublishCircle", map("Content", "推荐一个找工作的好方法",
                "RegionCode", NoahLocationManager.getInstance().getRecentLongRegionId()), Circle2PubSucBean.class).errCode);
        seeker("13900002509", "周九");

        // A tabIndex of 2 opens the main screen on the circle tab, whose feed must then list the
        // post.
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainIndexNormalTabActivity.class).putExtra("tabIndex", 2);
        Activity main = Robolectric.buildActivity(MainIndexNormalTabActivity.class, tab).setup().get();
        // The row's option button opens a dialog, and its feedback item starts the report screen.
        tap(rowOf(scrollToText(main, "推荐一个找工作的好方法")).findViewById(R.id.optTv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.feedbackRl));
        Activity report = startNext();
        assertEquals(JobReportActivity.class, report.getClass());
        // A reason is chosen by tapping the checkbox in the row that holds its label, and then the
        // report text is filled in.
        tap(rowOf(waitText(report, "广告骚扰")).findViewById(R.id.job_report_item_checkbox_tv));
        ((EditText) report.findViewById(R.id.submit_content_et)).setText("内容是广告");
        tap(report.findViewById(R.id.job_report_submit_btn));
        until(report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anHrsPostOpensTheCompanyPageThatListsItsPostsAndTheTopicPageCountsPostsAndViewers() throws Exception {
        // The token is kept so it can be saved again after the role is switched to company.
        LoginAccessTokenBean token = logIn("13900002510");
        assertNull(post("NoahAccredit/Account/SaveEnterpriseBaseApp", map("EnterpriseName", "青禾科技", "Abbreviation", "青禾科技",
                "ProfessionID", "1", "Scale", 2, "Capital", 1), GetEnterpriseBaseAppBean.class).errMsg);
        SaveUserData.getInstance().setUserRole(SaveUserData.USER_ROLE_COMPANY); // the HR's app: its requests say so (Android-B)
        SaveUserData.getInstance().saveAccessToken(RuntimeEnvironment.getApplication(), token);
        publish("求职经验", "青禾科技春季招聘开始了");
        // A second user, with no company, publishes a post that must not show on the company page.
        seeker("13900002511", "林十");
        publish("面试趣事", "这条不是公司的动态");

        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainIndexNormalTabActivity.class).putExtra("tabIndex", 2);
        Activity main = Robolectric.buildActivity(MainIndexNormalTabActivity.class, tab).setup().get();
        View row = rowOf(scrollToText(main, "青禾科技春季招聘开始了"));
        assertEquals("青禾科技", ((TextView) row.findViewById(R.id.nameTv)).getText().toString()); // the company's post shows as the company's
        // Tapping the avatar of the company's post must open the company page rather than a person
        // page.
        tap(row.findViewById(R.id.consumerAvatarIv));
        Activity company = startNext();
        assertEquals(CircleCompanyDetailActivity.class, company.getClass());
        waitText(company, "青禾科技");
        scrollToText(company, "青禾科技春季招聘开始了");
        // The company page must list only the company's posts, so the other user's post must not
        // be found.
        assertNull(findText(company.getWindow().getDecorView(), "这条不是公司的动态"));

        // The topic screen is launched with -1 and the topic name from a host screen, and the
        // intent it captures is built into the real screen.
        Activity topic = launched(host -> Circle2SubjectDetailActivity.launchActivity(host, -1, "求职经验"));
        TextView posts = waitText(topic, "个动态");
        // Neither label may start with "null", which would mean a count was joined to the text
        // before it arrived.
        assertFalse(posts.getText().toString().startsWith("null"));
        // The shown post count must equal the total that the V1 subject list reports for the same
        // topic.
        assertEquals(count("求职经验") + "个动态", posts.getText().toString());
        assertFalse(waitText(topic, "人在看").getText().toString().startsWith("null"));
    }

    // ---- helpers ----

    /** A seeker logs in with a name saved, and the app keeps the user's info as registration does; answers the user id. */
    private static String seeker(String phone, String name) {
        logIn(phone);
        // The saved name is what the pages show for this user, and the user id comes from the
        // GetUser answer.
        assertNull(post("NoahAccredit/Account/SaveUserResumeSimpleBase", map("Name", name, "Sex", 1, "Birthday", "1995-05-01",
                "ApplyStatus", 1, "WorkTime", "2018-07"), BaseJsonBean.class).errMsg);
        UserBaseInfo me = (UserBaseInfo) post("NoahAccredit/OpenService/V1/PersonalUser/GetUser", map(), UserBaseInfo.class).bean;
        SaveUserData.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), me);
        return me.getData().getPK_UID();
    }

    /** Publishes as the v1 publish screen does; answers the post's id. */
    private static String publish(String subject, String content) {
        // The body is joined as a string with no escaping, so subject and content must not contain
        // quotes or backslashes.
        PublishCircleBean bean = (PublishCircleBean) postJson("NoahCircle/OpenService/V1/Circle/PublishCircle",
                "{\"Subject\":[\"" + subject + "\"],\"CircleContent\":{\"Content\":\"" + content + "\"},\"AnonymousStatus\":0}", PublishCircleBean.class);
        // postJson answers null on failure, so a failed publish throws here.
        return bean.getData().getPK_CID();
    }

    /** The topic's list (a topic label opens it), then the post's page from its row. */
    private static Activity openFromTopic(String subject, String content) throws Exception {
        Activity topic = launched(host -> CircleHotTopicListActivity.launchActivity(host, subject));
        View row = rowOf(scrollToText(topic, content));
        // The row found by rowOf may be the item container itself or may hold it, so whichever
        // applies is tapped.
        tap(row.getId() == R.id.rl_dyItem ? row : row.findViewById(R.id.rl_dyItem));
        Activity detail = startNext();
        assertEquals(CircleNormalDetailActivity.class, detail.getClass());
        waitText(detail, content);
        return detail;
    }

    /**
     * Lets a launch lambda throw checked exceptions.
     */
    private interface Launch {
        void from(Activity host) throws Exception;
    }

    /** The screen a launch from another screen starts. */
    private static Activity launched(Launch launch) throws Exception {
        // A plain FragmentActivity serves as the host context for the launch. startNext then
        // builds the screen from the intent the launch started.
        launch.from(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        return startNext();
    }

    private static List<CircleListItemBean.DataBean.RowsBean> posts(String path, String uid) {
        // Only the first page of the user's posts is read.
        return ((CircleListItemBean) post(path, map("PK_UID", uid, "PageIndex", 1), CircleListItemBean.class).bean).getData().getRows();
    }

    private static int unread() {
        MineCircleNotifiBean bean = (MineCircleNotifiBean) post(NOTICES, map("PageIndex", 1), MineCircleNotifiBean.class).bean;
        // Counts the rows with ReadStatus 0 on the first page; notices past that page are not
        // counted.
        return (int) bean.getData().getRows().stream().filter(r -> r.getReadStatus() == 0).count();
    }

    private static int count(String subject) {
        return ((CircleListItemBean) post("NoahCircle/OpenService/V1/Circle/GetSubjectCircleList", map("Subject", subject),
                CircleListItemBean.class).bean).getData().getTotal();
    }

    private static TextView popupText(String text) {
        // The latest popup may be an old one that has been dismissed, so a popup that is not
        // showing counts as none.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? null : findText(popup.getContentView(), text);
    }

    /** The content of the dialog fragment shown under that tag. */
    private static View dialogView(Activity activity, String tag) {
        // The idle lets a just-committed dialog fragment be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The activity must be a FragmentActivity for its support fragment manager to be reached.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, 0);
    }

    /** The first view of that type under root (an ImageView showing that picture when res is set). */
    private static <T extends View> T find(View root, Class<T> type, int res) {
        // With res set, each matching view is cast to ImageView, and its drawable's source
        // resource id is read through Robolectric's shadow. A res of 0 matches any view of the
        // type.
        if (type.isInstance(root) && (res == 0 || shadowOf(((ImageView) root).getDrawable()).getCreatedFromResId() == res)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, res);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view itself or its first child that handles taps (a title-bar icon's frame). */
    private static View clickable(View view) {
        assertNotNull(view);
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                // A result without a listener means nothing was found under that child, so the
                // next child is tried. If nothing matches, the view itself is returned.
                if (found.hasOnClickListeners()) {
                    return found;
                }
            }
        }
        return view;
    }

    @Test
    public void aTapOnATopicChipClicksOnce() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CircleTopicLayout chip = new CircleTopicLayout(screen);
        int[] clicks = {0};
        chip.setOnClickListener(v -> clicks[0]++);
        screen.setContentView(chip);
        shadowOf(Looper.getMainLooper()).idle();
        // A down and an up at the same point, 10 ms apart, make one tap, and exactly one click
        // must fire.
        chip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        chip.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void aCancelledTouchOnATopicChipTurnsPullToRefreshBackOn() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeRefreshLayout refresh = new SwipeRefreshLayout(screen);
        CircleTopicLayout chip = new CircleTopicLayout(screen);
        // resolveScrollConflict ties the chip to the refresh layout. A cancel that arrives after
        // the finger has moved must leave pull-to-refresh enabled.
        chip.resolveScrollConflict(refresh);
        chip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        chip.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 50, 5, 0));
        assertTrue(refresh.isEnabled());
    }

    @Test
    public void myPostWithTwoPicturesShowsThemInAFourColumnGrid() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CircleListItemBean.DataBean.RowsBean post = new CircleListItemBean.DataBean.RowsBean();
        // Circle type 1 with two media items makes a post whose pictures go into the photo grid.
        post.setCircleType(1);
        post.setPublishConsumer(new PublishConsumerBean());
        List<CircleListItemBean.DataBean.RowsBean.MediaBean> media = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            media.add(new CircleListItemBean.DataBean.RowsBean.MediaBean());
            media.get(i).setMediaUrl("p" + i + ".jpg");
        }
        post.setMedia(media);
        List<CircleListItemBean.DataBean.RowsBean> posts = new ArrayList<>();
        posts.add(post);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(new MyPublicCircleAdapter(screen, posts, null));
        screen.setContentView(list);
        // until idles the looper until the list has laid out its first row.
        until(() -> list.getChildCount() > 0);
        RecyclerView grid = list.getChildAt(0).findViewById(R.id.rv_photo_list);
        // Widths stay 0 until layout runs, so the test waits for both picture cells and for a
        // measured width.
        until(() -> grid.getChildCount() == 2 && grid.getChildAt(0).getWidth() > 0);
        assertEquals(2, grid.getChildCount());
        // Each cell takes a quarter of the grid's width under integer division: a 1000 px grid
        // gives 250 px cells.
        assertEquals(grid.getWidth() / 4, grid.getChildAt(0).getWidth());
    }
}
