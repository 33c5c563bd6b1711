/*
 * Maps each subscriber class to its event-handler methods so greenrobot EventBus can find handlers
 * from a table when an object registers, instead of scanning the class by reflection. The static
 * block builds one SimpleSubscriberInfo per class and stores it through putIndex; each lists
 * handlers by method name, event type, thread mode and, for a few, a priority and sticky flag.
 * EventBus calls getSubscriberInfo with a class during registration: a hit supplies that class's
 * handler list, and null makes it fall back to reflection for that class. The map is written only
 * during class initialization and read afterwards.
 */
package cn.telveza.recruit;

import cn.telveza.recruit.event.BlockedEnterpriseChangedEvent;
import cn.telveza.recruit.event.ChatByRecordhistoryRefreshStatusAfterEvent;
import cn.telveza.recruit.event.ChatMsgExchangePhoneAgreeEvent;
import cn.telveza.recruit.event.ChatMsgExchangePhoneRefuseEvent;
import cn.telveza.recruit.event.ChatMsgExchangeWechatAgreeEvent;
import cn.telveza.recruit.event.ChatMsgExchangeWechatRefuseEvent;
import cn.telveza.recruit.event.Circle2DetailHeartEvent;
import cn.telveza.recruit.event.Circle2FeedBackEvent;
import cn.telveza.recruit.event.Circle2LocalPraiseEvent;
import cn.telveza.recruit.event.Circle2PubSucEvent;
import cn.telveza.recruit.event.CircleActivitySuccessEvent;
import cn.telveza.recruit.event.CircleBeRemovedEvent;
import cn.telveza.recruit.event.CircleCommentEvent;
import cn.telveza.recruit.event.CircleLikeEvent;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.event.CityCodeSelectedEvent;
import cn.telveza.recruit.event.CloseOldConversationPageEvent;
import cn.telveza.recruit.event.CommonSearchEvent;
import cn.telveza.recruit.event.CompanyCityCodeSelectedEvent;
import cn.telveza.recruit.event.CompanyIndexFilteredEvent;
import cn.telveza.recruit.event.CompanyMessageIndexFilteredEvent;
import cn.telveza.recruit.event.CompanyWorkPositionReject;
import cn.telveza.recruit.event.EduExpChangeEvent;
import cn.telveza.recruit.event.EnterpriseFollowedEvent;
import cn.telveza.recruit.event.EnterpriseFollowedEvent2;
import cn.telveza.recruit.event.HrGetResumeUserSendResumeMsgEvent;
import cn.telveza.recruit.event.HrGetResumeUserThinkAboutMsgEvent;
import cn.telveza.recruit.event.HrHWLocationSucesssEvent;
import cn.telveza.recruit.event.IndividuationEvent;
import cn.telveza.recruit.event.IntentionChangedEvent;
import cn.telveza.recruit.event.JobChangedEvent;
import cn.telveza.recruit.event.JobFairChangePreachMeetEvent;
import cn.telveza.recruit.event.JobFairOpenJobFairEvent;
import cn.telveza.recruit.event.JobIntentionChangedEvent;
import cn.telveza.recruit.event.MsgCompanyUserUnreadEvent;
import cn.telveza.recruit.event.MsgDotEvent;
import cn.telveza.recruit.event.MsgNormalUserUnreadEvent;
import cn.telveza.recruit.event.MtFilterChangedEvent;
import cn.telveza.recruit.event.NormalCityCodeSelectedEvent;
import cn.telveza.recruit.event.NormalIndexFilteredEvent;
import cn.telveza.recruit.event.NormalSmartMatchEvent;
import cn.telveza.recruit.event.NormalWorkPositionReject;
import cn.telveza.recruit.event.NotificationCompanySystemMsgEvent;
import cn.telveza.recruit.event.NotificationNormalSystemMsgEvent;
import cn.telveza.recruit.event.OutOpenEvent;
import cn.telveza.recruit.event.QuickRecruitMsgEvent;
import cn.telveza.recruit.event.ReCreateLiveEvent;
import cn.telveza.recruit.event.ReceiveExchangeWechatMsgHandleEvent;
import cn.telveza.recruit.event.ReceiveMsgRefreshExchangeWechatRedDotStatusEvent;
import cn.telveza.recruit.event.RemarkModEvent;
import cn.telveza.recruit.event.ResumeParsingSucEvent;
import cn.telveza.recruit.event.SignInRefreshedEvent;
import cn.telveza.recruit.event.SignInSortChangeEvent;
import cn.telveza.recruit.event.SystemHrGetResumeUserSendResumeMsgEvent;
import cn.telveza.recruit.event.SystemHrGetResumeUserThinkAboutMsgEvent;
import cn.telveza.recruit.event.TokenRefreshSucEvent;
import cn.telveza.recruit.event.UserReplyHrGetSendResumeSucEvent;
import cn.telveza.recruit.event.WelcomeMessageReceivedEvent;
import cn.telveza.recruit.event.WorkExpChangeEvent;
import cn.telveza.recruit.live.ui.room.bean.PauseAndEndEvent;
import cn.telveza.recruit.umeng.UmPushEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the library's SubscriberInfoIndex interface, so it takes effect only once an instance
 * is handed to an EventBus builder. Its entries must stay in step with the subscriber classes,
 * because each method name listed here is resolved against the class as a string when that class
 * registers.
 */
public class NoahEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber Class object, not by name or type hierarchy, so a lookup for a
     * subclass misses unless that subclass has its own entry; each value describes only the
     * handlers declared on its own key class.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Every put into this map happens inside this static initializer, before any caller can
        // reach getSubscriberInfo, and nothing below writes to it afterwards.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each entry names the class, passes true as the check-superclass flag, and lists its
        // handlers. A SubscriberMethodInfo with only name, event type and ThreadMode.MAIN has
        // priority 0 and is not sticky. MAIN delivers on the Android main thread: the handler is
        // called directly when the post happens on that thread and is queued to the main looper
        // otherwise.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.circle2.detail.Circle2DetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCircle2DetailHeartEvent", Circle2DetailHeartEvent.class, ThreadMode.MAIN),
        }));

        // ResumeParsingSucEvent is listed under five classes (both DocPreview activities, the two
        // register activities and EditUseCVInfoActivity), all with the method name
        // onResumeParsingSucEvent; one post reaches every registered instance of any of them, so
        // renaming the method in one class means changing its string here too.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.comm.cpss.DocPreviewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onResumeParsingSucEvent", ResumeParsingSucEvent.class, ThreadMode.MAIN),
        }));

        // NormalWorkPositionReject reaches five classes: this one, JobNewsFragment,
        // JobIntentionListFragment2, JobSuggestFragment and UserNewHomeListFragment. A method with
        // this name taking exactly this event type must be declared on the class; if the lookup by
        // name fails, the library throws while registering that class.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.searchjob.NormalSearchJobFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNormalWorkPositionReject", NormalWorkPositionReject.class, ThreadMode.MAIN),
        }));

        // Circle2FeedBackEvent is also indexed for BaseCommCircle2HotFragment and
        // BaseCommCircle2LocalFragment. When a subclass registers, EventBus walks up its
        // superclasses and asks this index for each level, so handlers declared in those base
        // classes are found through the base classes' own entries.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.circle2.CircleMainList2JivFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCircle2FeedBackEvent", Circle2FeedBackEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.comm.cpss.DocPreviewActivity2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onResumeParsingSucEvent", ResumeParsingSucEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.register.NormalRegisterLocalResumeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onResumeParsingSucEvent", ResumeParsingSucEvent.class, ThreadMode.MAIN),
        }));

        // A single registration of this fragment subscribes it to both job-fair event types;
        // UserJobfairFragment carries the same two entries, so one post of either type reaches
        // both fragments when both are registered.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.userNewHome.LiveShowFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onJobFairChangePreachMeetEvent", JobFairChangePreachMeetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onJobFairOpenJobFairEvent", JobFairOpenJobFairEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.register.NormalRegisterResumeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onResumeParsingSucEvent", ResumeParsingSucEvent.class, ThreadMode.MAIN),
        }));

        // CommonSearchEvent is delivered to six classes: the two CommSearchResult fragments, the
        // two MtAirTalkList fragments and the two UserJobfairChild fragments. A search posted once
        // reaches whichever of them are registered at that moment.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.search.CommSearchResultEntFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCommonSearchEvent", CommonSearchEvent.class, ThreadMode.MAIN),
        }));

        // The 0 and true arguments are priority and sticky. On registration EventBus hands over
        // the latest event of each sticky type that was posted with postSticky: for example, an
        // UmPushEvent posted sticky before this activity registers still reaches onUmPushEvent
        // once it registers. Until the sticky event is removed, a later-registering instance
        // receives it again. The unread handler is not sticky, so only posts made after
        // registration reach it.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.MainIndexCompanyTabActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOutOpenEvent", OutOpenEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onUmPushEvent", UmPushEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onMsgCompanyUserUnreadEvent", MsgCompanyUserUnreadEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.userJobfair.UserJobfairFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onJobFairChangePreachMeetEvent", JobFairChangePreachMeetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onJobFairOpenJobFairEvent", JobFairOpenJobFairEvent.class, ThreadMode.MAIN),
        }));

        // JobChangedEvent goes to onJobChangedEvent here but to onPublishJobEvent in
        // HrHomeMainFragment and IndexCompanyFragment; the event type links a post to its handler,
        // and the method name only has to match within its own class.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.company.match.CompanySmartMatchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onJobChangedEvent", JobChangedEvent.class, ThreadMode.MAIN),
        }));

        // The two entries handle unrelated event types, so each post calls exactly one of these
        // methods on this fragment.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.hrNewHome.HomeRecruitJobFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyIndexFilteredEvent", CompanyIndexFilteredEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHrHWLocationSucesssEvent", HrHWLocationSucesssEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.normal.meeting.airtalk.MtAirTalkList2Fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCommonSearchEvent", CommonSearchEvent.class, ThreadMode.MAIN),
        }));

        // IndexNormalFragment2 and HrHomeMainFragment share these four entries, and
        // HrHomeMainFragment adds JobChangedEvent. IndividuationEvent is indexed for six classes
        // under three method names: onNorIndividuationHomeEvent here and in HrHomeMainFragment,
        // onNorIndividuationFindEvent in NormalFindHomeFragment, and onIndividuationEvent in three
        // settings and company screens.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.normal.index.IndexNormalFragment2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onIntentionChanged", JobIntentionChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onIntentionChangedEvent", IntentionChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTokenRefreshSucEvent", TokenRefreshSucEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNorIndividuationHomeEvent", IndividuationEvent.class, ThreadMode.MAIN),
        }));

        // QuickRecruitMsgEvent is indexed only for this activity, so a post of it while this
        // activity is not registered reaches no indexed handler.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.userNewHome.QuickRecruitListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onQuickRecruitMsgEvent", QuickRecruitMsgEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.usercv.EditUseCVInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onResumeParsingSucEvent", ResumeParsingSucEvent.class, ThreadMode.MAIN),
        }));

        // NormalCityCodeSelectedEvent is indexed for eight classes; most of them also take
        // NormalIndexFilteredEvent, so a city or filter change posted once updates all those lists
        // that are registered at that moment.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.index.JobNewsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNormalCityCodeSelectedEvent", NormalCityCodeSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNormalIndexFilteredEvent", NormalIndexFilteredEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNormalWorkPositionReject", NormalWorkPositionReject.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.normal.find.NormalFindHomeListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNormalCityCodeSelectedEvent", NormalCityCodeSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNormalIndexFilteredEvent", NormalIndexFilteredEvent.class, ThreadMode.MAIN),
        }));

        // onPublishEventRefresh appears under both message fragments with different event types;
        // because the map is keyed by class, the same name in two classes never clashes, and the
        // normal-side and company-side notifications stay separate.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.msg.MsgNormalFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPublishEventRefresh", NotificationNormalSystemMsgEvent.class, ThreadMode.MAIN),
        }));

        // The handler name onEventMain carries no link to the event; MsgDotEvent alone decides
        // when it runs.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.mine.MineCircleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMain", MsgDotEvent.class, ThreadMode.MAIN),
        }));

        // CircleActivitySuccessEvent reaches this web view screen as well as the circle list and
        // detail screens below, so one successful circle activity refreshes all of them that are
        // registered.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.comm.WebViewDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCircleActivityEvent", CircleActivitySuccessEvent.class, ThreadMode.MAIN),
        }));

        // This activity has the longest list, fifteen handlers, each for a distinct event type.
        // Names are matched exactly, case included: onHrGetResumeUserthinkAboutMsgEvent uses a
        // lowercase "think" although the event class uses "Think", so the string has to follow the
        // method's own spelling, not the event's.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.im.CustomConversationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCloseOldConversationPageEvent", CloseOldConversationPageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onWelcomeMessageReceivedEvent", WelcomeMessageReceivedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRemarkModEvent", RemarkModEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHrGetResumeUserthinkAboutMsgEvent", HrGetResumeUserThinkAboutMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHrGetResumeUserSendResumeMsgEvent", HrGetResumeUserSendResumeMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSystemHrGetResumeUserthinkAboutMsgEvent", SystemHrGetResumeUserThinkAboutMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSystemHrGetResumeUserSendResumeMsgEvent", SystemHrGetResumeUserSendResumeMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserReplyHrGetSendResumeSucEvent", UserReplyHrGetSendResumeSucEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChatMsgExchangeWechatRefuseEvent", ChatMsgExchangeWechatRefuseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChatMsgExchangeWechatAgreeEvent", ChatMsgExchangeWechatAgreeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveMsgRefreshExchangeWechatRedDotStatusEvent", ReceiveMsgRefreshExchangeWechatRedDotStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveExchangeWechatMsgHandleEvent", ReceiveExchangeWechatMsgHandleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChatByRecordhistoryRefreshStatusAfterEvent", ChatByRecordhistoryRefreshStatusAfterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChatMsgExchangePhoneRefuseEvent", ChatMsgExchangePhoneRefuseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChatMsgExchangePhoneAgreeEvent", ChatMsgExchangePhoneAgreeEvent.class, ThreadMode.MAIN),
        }));

        // The two sign-in screens listen to different events: refreshes reach this activity, sort
        // changes reach SignInSettingActivity.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.signin.ui.SignInMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSignInRefreshedEvent", SignInRefreshedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.company.msg.MsgCompanyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPublishEventRefresh", NotificationCompanySystemMsgEvent.class, ThreadMode.MAIN),
        }));

        // CityCodeSelectedEvent is a separate type from the Normal and Company city events; it
        // reaches only this fragment and IndexCompanyFragment.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.normal.meeting.hall.MtHallBottomFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCityCodeSelectedEvent", CityCodeSelectedEvent.class, ThreadMode.MAIN),
        }));

        // ReCreateLiveEvent is indexed only for this fragment.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.live.ui.create.LiveHomeMineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReCreateLiveEvent", ReCreateLiveEvent.class, ThreadMode.MAIN),
        }));

        // Same three list events as JobSuggestFragment and UserNewHomeListFragment, listed in the
        // same order.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.normal.detail.fragments.JobIntentionListFragment2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNormalCityCodeSelectedEvent", NormalCityCodeSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNormalIndexFilteredEvent", NormalIndexFilteredEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNormalWorkPositionReject", NormalWorkPositionReject.class, ThreadMode.MAIN),
        }));

        // EnterpriseFollowedEvent2 is indexed only here, while EnterpriseFollowedEvent is indexed
        // only for JobSuggest2ListFragment; the two entries are keyed to different event classes
        // and handled as separate types.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.normal.index.JobSuggest2FragmentV2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNormalCityCodeSelectedEvent", NormalCityCodeSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEnterpriseFollowedEvent2", EnterpriseFollowedEvent2.class, ThreadMode.MAIN),
        }));

        // The circle screens each repeat the share, comment and like handlers; most use
        // onCircleShareSuccess, but CircleNormalDetailActivity uses onCircleShareEvent, so the
        // name string must be checked per class rather than copied.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.circle.CircleHotTopicListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCircleActivityEvent", CircleActivitySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleCommentEvent", CircleCommentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleShareSuccess", CircleShareEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleLikeEvent", CircleLikeEvent.class, ThreadMode.MAIN),
        }));

        // CircleBeRemovedEvent is indexed for the three "mine" fragments and
        // CirclePersonDetailActivity2, so only those screens react to a removed post.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.circle.mypublish.CircleMineStarFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCircleShareSuccess", CircleShareEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleCommentEvent", CircleCommentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleLikeEvent", CircleLikeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleBeRemovedEvent", CircleBeRemovedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.userJobfair.UserJobfairChild2Fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCommonSearchEvent", CommonSearchEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.search.CommSearchResultJobFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCommonSearchEvent", CommonSearchEvent.class, ThreadMode.MAIN),
        }));

        // JobChangedEvent here is handled by onPublishJobEvent, alongside the four entries shared
        // with IndexNormalFragment2.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.hrNewHome.HrHomeMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onIntentionChanged", JobIntentionChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onIntentionChangedEvent", IntentionChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTokenRefreshSucEvent", TokenRefreshSucEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNorIndividuationHomeEvent", IndividuationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPublishJobEvent", JobChangedEvent.class, ThreadMode.MAIN),
        }));

        // The Company-prefixed city, filter and reject events are separate types from the
        // Normal-prefixed ones, so company-side posts never reach the normal-side lists.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.company.index.IndexPersonHotFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyCityCodeSelectedEvent", CompanyCityCodeSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCompanyIndexFilteredEvent", CompanyIndexFilteredEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCompanyWorkPositionReject", CompanyWorkPositionReject.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.normal.meeting.airtalk.MtAirTalkList1Fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCommonSearchEvent", CommonSearchEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.normal.index.JobSuggest2ListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEnterpriseFollowedEvent", EnterpriseFollowedEvent.class, ThreadMode.MAIN),
        }));

        // Entry for a base class; its subclasses pick up this handler through the superclass walk
        // during registration rather than by repeating it.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.base.BaseCommCircle2HotFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCircle2FeedBackEvent", Circle2FeedBackEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.circle.mypublish.CircleMineHistoryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCircleShareSuccess", CircleShareEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleCommentEvent", CircleCommentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleLikeEvent", CircleLikeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleBeRemovedEvent", CircleBeRemovedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.signin.ui.SignInSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSignInSortChangeEvent", SignInSortChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.circle.CircleNormalDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCircleShareEvent", CircleShareEvent.class, ThreadMode.MAIN),
        }));

        // MtFilterChangedEvent is indexed only for this fragment, on top of the shared city and
        // filter events.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.normal.meeting.hall.MtHallJobBottomListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNormalCityCodeSelectedEvent", NormalCityCodeSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNormalIndexFilteredEvent", NormalIndexFilteredEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMtFilterChangedEvent", MtFilterChangedEvent.class, ThreadMode.MAIN),
        }));

        // This activity handles IndividuationEvent under onIndividuationEvent, a name also used by
        // IndexCompanyFragment and MineCompanySettingActivity.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.setting.PrivacySettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBlockedEnterpriseChangedEvent", BlockedEnterpriseChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onIndividuationEvent", IndividuationEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.circle.CircleStreamFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCircleActivityEvent", CircleActivitySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleShareSuccess", CircleShareEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleCommentEvent", CircleCommentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleLikeEvent", CircleLikeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.circle.DynamicPersonFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCircleActivityEvent", CircleActivitySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleShareSuccess", CircleShareEvent.class, ThreadMode.MAIN),
        }));

        // Work and education experience changes arrive as two event types, so this list activity
        // gets one call per post of either type.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.register.NormalRegisterExpListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWorkExpChangeEvent", WorkExpChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEduExpChangeEvent", EduExpChangeEvent.class, ThreadMode.MAIN),
        }));

        // IntentionChangedEvent reaches this fragment, IndexNormalFragment2, HrHomeMainFragment
        // and NormalFindRecruitActivity.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.normal.find.NormalFindHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onIntentionChangedEvent", IntentionChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNorIndividuationFindEvent", IndividuationEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.circle.CircleCompanyDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCircleActivityEvent", CircleActivitySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleShareSuccess", CircleShareEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleCommentEvent", CircleCommentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleLikeEvent", CircleLikeEvent.class, ThreadMode.MAIN),
        }));

        // Circle2PubSucEvent is indexed only for this fragment, not for
        // BaseCommCircle2LocalFragment, so the handler must be declared on this class itself.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.circle2.CircleMainList2LocalFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCircle2PubSucEvent", Circle2PubSucEvent.class, ThreadMode.MAIN),
        }));

        // IndexCompanyFragment takes both CompanyCityCodeSelectedEvent and CityCodeSelectedEvent,
        // each to its own method, so a post of either type reaches it.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.company.index.IndexCompanyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyCityCodeSelectedEvent", CompanyCityCodeSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPublishJobEvent", JobChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onIndividuationEvent", IndividuationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCityCodeSelectedEvent", CityCodeSelectedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.circle.CirclePersonDetailActivity2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCircleActivityEvent", CircleActivitySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleShareSuccess", CircleShareEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleCommentEvent", CircleCommentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleLikeEvent", CircleLikeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleBeRemovedEvent", CircleBeRemovedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.userNewHome.UserNewHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onIntentionChanged", JobIntentionChangedEvent.class, ThreadMode.MAIN),
        }));

        // The only entry without a thread mode; the two-argument constructor gives
        // ThreadMode.POSTING, priority 0 and not sticky, so pauseAndEnd runs synchronously on
        // whatever thread posts PauseAndEndEvent, and a post from a background thread runs it
        // there.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.live.ui.room.LiveRoomActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("pauseAndEnd", PauseAndEndEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.index.JobSuggestFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNormalCityCodeSelectedEvent", NormalCityCodeSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNormalIndexFilteredEvent", NormalIndexFilteredEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNormalWorkPositionReject", NormalWorkPositionReject.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.userNewHome.UserNewHomeListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNormalCityCodeSelectedEvent", NormalCityCodeSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNormalIndexFilteredEvent", NormalIndexFilteredEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNormalWorkPositionReject", NormalWorkPositionReject.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.normal.meeting.hall.MtHallEntBottomListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNormalCityCodeSelectedEvent", NormalCityCodeSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNormalIndexFilteredEvent", NormalIndexFilteredEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.normal.find.NormalFindRecruitActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onIntentionChangedEvent", IntentionChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.company.index.IndexPersonSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyWorkPositionReject", CompanyWorkPositionReject.class, ThreadMode.MAIN),
        }));

        // JobIntentionChangedEvent is handled here by onJobIntentionChangedEvent, while
        // IndexNormalFragment2, HrHomeMainFragment and UserNewHomeFragment use onIntentionChanged
        // for the same type.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.match.NormalSmartMatchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onJobIntentionChangedEvent", JobIntentionChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.normal.circle.mypublish.CircleMinePublishFragment2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCircleShareSuccess", CircleShareEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleCommentEvent", CircleCommentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleLikeEvent", CircleLikeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircleBeRemovedEvent", CircleBeRemovedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui.company.mine.MineCompanySettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onIndividuationEvent", IndividuationEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.userJobfair.UserJobfairChild1Fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCommonSearchEvent", CommonSearchEvent.class, ThreadMode.MAIN),
        }));

        // Base-class entry combining a praise handler with the feedback handler shared with the
        // hot base fragment and CircleMainList2JivFragment.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.base.BaseCommCircle2LocalFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCircle2LocalPraiseEvent", Circle2LocalPraiseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCircle2FeedBackEvent", Circle2FeedBackEvent.class, ThreadMode.MAIN),
        }));

        // CompanyMessageIndexFilteredEvent is indexed only for this list fragment.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.im.CustomConversationListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyMessageIndexFilteredEvent", CompanyMessageIndexFilteredEvent.class, ThreadMode.MAIN),
        }));

        // Holds the same two sticky entries as MainIndexCompanyTabActivity; the order of entries
        // in the array differs but does not change which method each event type reaches.
        putIndex(new SimpleSubscriberInfo(cn.telveza.recruit.ui2.MainIndexNormalTabActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsgNormalUserUnreadEvent", MsgNormalUserUnreadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUmPushEvent", UmPushEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onNormalSmartMatchEvent", NormalSmartMatchEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOutOpenEvent", OutOpenEvent.class, ThreadMode.MAIN, 0, true),
        }));

    }

    /**
     * Stores the entry under the class it describes. HashMap.put replaces any earlier value for
     * the same key, so listing a class twice would keep only the later handler list; every class
     * appears once in the block above.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Called by EventBus for each class level it inspects during registration, once per class
     * since the library caches the resolved handlers.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup: for a subclass of JobSuggestFragment with no entry of its own, this
        // misses, EventBus reflects over that subclass, then moves to JobSuggestFragment and gets
        // its three entries from here.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the looked-up value, so callers receive null for any class that has
        // no entry and must treat that as "not indexed" rather than "no handlers".
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
