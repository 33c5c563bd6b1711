/*
 * Keeps the app's server addresses and request paths in one lazily created singleton. It holds
 * mutable base hosts for each backend service and web page, and a large set of constant relative
 * API paths and String.format templates for H5 pages, login and map queries. The constructor and
 * resetHttpsHost both call useStandInServer last, so a set recruit.server system property replaces
 * every host field whichever environment was chosen. resetHttpsHost switches all host fields
 * between a release set and a test set, and the getters return whatever the last call left. The
 * service paths have no leading slash and the API bases end in one, so a base followed directly by
 * a path has one slash between them.
 */
package cn.telveza.recruit.base;

/**
 * 接口地址
 *
 */
public class RequestUrl {

    /**
     * Declared volatile so the unlocked first check in getInstance cannot see a reference to an
     * object whose constructor has not finished writing its fields. Without it, another thread
     * could get the instance before useStandInServer has run.
     */
    private static volatile RequestUrl instance;

    // 各服务的基础地址，由 resetHttpsHost 按环境切换
    private String baseNzpOpenApi = "https://openapi.recruit.example/";
    /**
     * Like baseNzpOpenApi above, these API bases end with a slash, so a relative path such as
     * URL_GET_TOKEN can be appended straight after them. The initial values equal the release
     * branch of resetHttpsHost and last only until that method runs or recruit.server is set.
     */
    private String baseNzpAuth = "https://auth.recruit.example/";
    private String baseNzpNoahMUnit = "https://m-unit.recruit.example/";
    private String baseNzpNoahM = "https://mapi.recruit.example/";
    private String baseNzpM = "https://m.recruit.example/";
    /**
     * Every assignment to loginCallback in this class leaves it without a trailing slash,
     * including the one in useStandInServer, which cuts the slash off.
     */
    private String loginCallback = "https://logincallback.recruit.example";
    private String baseNzpLogin = "https://login.recruit.example/";
    private String baseNzpActivitie = "https://activitie.recruit.example/";
    /**
     * Holds a leading-dot domain in release mode and under recruit.server, where it is a dot plus
     * the URI host. The non-release branch of resetHttpsHost sets it to the empty string, so
     * readers get either a dotted domain or nothing.
     */
    private String baseNzpDomain = ".recruit.example";

    /**
     * Only this initial value ends with a slash. Both branches of resetHttpsHost and
     * useStandInServer store the page host without one, so the result of appending a fragment to
     * it depends on whether resetHttpsHost has already run.
     */
    private String webPageHost = "https://m.recruit.example/";
    /**
     * Ends in an app path segment with no trailing slash. Under recruit.server it becomes the bare
     * server root and loses that segment.
     */
    private String webHrPageHost = "https://m.hr.example/app";
    /**
     * Ends with a slash like the API bases, and under recruit.server it receives the same
     * slash-ending value they do.
     */
    private String webHrMyPageHost = "https://munit.recruit.example/";

    /**
     * One %s. String.format(COOKIE_DOMAIN, d) gives "Domain=" followed by d unchanged, so a
     * leading dot in the value passed in stays in the attribute.
     */
    public static final String COOKIE_DOMAIN = "Domain=%s";

    /**
     * The %s sits directly before '#', so the host passed in decides whether a slash separates
     * them. A host ending in '/' yields ".../#/Traceless"; a host without one puts "#/Traceless"
     * right after the host name.
     */
    public static final String ALI_VERIFY_CODE = "%s#/Traceless";

    /**
     * The agreement templates take the host as their only argument and differ only in the fixed
     * type number. USER_PROTOCOL_URL and USER_PRIVACY_PROTOCOL_URL further down have the same
     * shape.
     */
    public static final String FACING_PRIVACY_PROTOCOL_URL = "%s#/agreement?type=3";
    public static final String IDENTITY_PROTOCOL_URL = "%s#/agreement?type=4";

    /**
     * A relative service path with no leading slash, the form the endpoint constants in this class
     * share, so it fits after one of the slash-ending API bases.
     */
    public static final String Url_General_GetTodoTips = "NoahAccredit/OpenService/V1/General/GetTodoTips";



    /**
     * H5页面
     */
        // 我的成长等级
    public static final String Url_H5_MY_LEVEL = "#/nScore/level?hideNav=1";
         // h5页面 我的积分
    public static final String Url_H5_MY_INTEGRAL = "#/nScore/score?hideNav=1";
         // h5页面: 商城
    public static final String Url_H5_MY_SHOPPING = "#/pages/mall/index/index";
         // h5页面: 任务历史记录
    public static final String Url_H5_SOSO_TASK_HISTORY = "#/nScore/taskRecord?hideNav=1";
         // 我的粉丝
    public static final String Url_H5_MY_FANS = "#/pages/mine/fans/fans";
         // h5: 我的 - 我的创作 - 评论
    public static final String Url_H5_MY_CIRCLE_COMMENT = "#/pages/mine/comment/comment";
         // h5: 我的 - 我的创作 - 关注
    public static final String Url_H5_MY_CIRCLE_ATTENTION = "#/pages/mine/follows/follows";
         // h5: 我的 - 我的创作 - 收藏
    public static final String Url_H5_MY_CIRCLE_COLLECT = "#/pages/mine/collect/collect";
         // h5: 我的 - 我的创作 - 历史
    public static final String Url_H5_MY_CIRCLE_HISTORY = "#/pages/mine/history/history";
         /**
     *  招聘会链接
     */
    public static final String Url_H5_JOB_FAIR = "%s/#/jobfair?id=%s";
    /**
     * Holds the same string as Url_H5_USER_WALLET below, so either constant formatted with the
     * same host gives the same page address.
     */
    public static final String Url_H5_COMPANY_WALLET = "%s#/myWallet/index?hideNav=1";
    /**
     * Has no format specifier and starts at '#', so any slash between it and a host must come from
     * the host. The gifts and survey paths below bring their own leading '/' instead.
     */
    public static final String URL_MINE_NORMAL_WEEKLY = "#/Weekly?hideNav=1";
    /**
     * Begins with "/#/", which fits a host stored without a trailing slash, the form webPageHost
     * takes after resetHttpsHost. Joined by concatenation to a host that already ends in '/', it
     * would give a double slash.
     */
    public static final String URL_MINE_NORMAL_GIFTS = "/#/operate/myGifts?hideNav=0";
    /**
     * Same form as URL_MINE_NORMAL_GIFTS apart from the page name. The hideNav value is fixed
     * text, not a format argument.
     */
    public static final String URL_MINE_HR_GIFTS = "/#/operate/myGifts_HR?hideNav=0";
    /**
     * Carries no query string, unlike its neighbours, so a parameter added after it starts with
     * '?' rather than '&'.
     */
    public static final String URL_MINE_HR_SURVEY = "/#/survey";

    /**
     * Its only %s is the appType query value, not a host, so the result still needs a host in
     * front. For example, formatting with 2 gives "#/Myrecord?appType=2".
     */
    public static final String MY_INVITE_URL = "#/Myrecord?appType=%s"; // 我的邀请
    /**
     * Takes the host, then the id, and inserts the '/' before '#' itself. A host H without a
     * trailing slash and id 7 give H followed by "/#/invitation?id=7"; a host ending in '/' would
     * give "//#/".
     */
    public static final String JOB_FAIR_INVITATION = "%s/#/invitation?id=%s"; //招聘会邀请用户
    /**
     * Takes the host, then the PK_PID value. Unlike JOB_FAIR_INVITATION, nothing stands between %s
     * and '#', so any slash there has to come from the host argument.
     */
    public static final String SIGN_IN_MANAGE_URL = "%s#/clockin/manage?PK_PID=%s"; //签到管理
    public static final String Url_H5_USER_WALLET = "%s#/myWallet/index?hideNav=1";

    public static final String Url_H5_COMPANY_COMPANY_INFO = "%s#/myPerfectEnterprise/index";

    /**
     * The first %s takes a base that must end in '/', because the template goes on with
     * "oauth/authorize". The second fills redirect_uri and is inserted exactly as given, since
     * String.format does no URL encoding. With base B and callback C the result is B, then
     * "oauth/authorize?client_id=", the fixed id, "&redirect_uri=", C and the fixed scope list.
     */
    public static final String COMPANY_LOGIN_URL = "%soauth/authorize?client_id=YOUR_COMPANY_CLIENT_ID&response_type=code&redirect_uri=%s&scope=NoahAccredit NoahRecruit NoahMetadata NoahCircle NoahBring NoahTalentPool NoahActivity NoahSettle offline_access"; //登录
    /**
     * Takes only the base argument and ends at "LoginUrl=" with no value of its own. The string is
     * identical to USER_LOGOUT_URL.
     */
    public static final String COMPANY_LOGOUT_URL = "%sAccount/OutLogin?LoginUrl="; //退出

    /**
     * Same layout and argument order as COMPANY_LOGIN_URL. The texts differ only in the client_id
     * value.
     */
    public static final String USER_LOGIN_URL = "%soauth/authorize?client_id=YOUR_USER_CLIENT_ID&response_type=code&redirect_uri=%s&scope=NoahAccredit NoahRecruit NoahMetadata NoahCircle NoahBring NoahTalentPool NoahActivity NoahSettle offline_access"; //登录
    public static final String USER_LOGOUT_URL = "%sAccount/OutLogin?LoginUrl="; //退出

    /**
     * Starts with "/#/" like the gifts paths, so it suits a host kept without a trailing slash.
     */
    public static final String URL_REGISTER_PROXY = "/#/collection/registerProxy?hideNav=0";


    public static final String USER_PROTOCOL_URL = "%s#/agreement?type=1";
    public static final String USER_PRIVACY_PROTOCOL_URL = "%s#/agreement?type=2";



    /**
     * Starts directly with "Account/" and has no service segment before it.
     * URL_NoahAccredit_CreateLoginInfo, by contrast, reaches "Account/" through NoahAccredit.
     */
    public static final String URL_GET_WEIXIN_CALLBACK_CODE = "Account/WeChatCallback";

    /* 路线查询 */
    public static final String TENCENT_ROUTE_WALKING = "https://apis.map.qq.com/ws/direction/v1/walking/?from=%f,%f&to=%f,%f&key=%s";

    /**
     * Five arguments in this order, as for TENCENT_ROUTE_WALKING above: two doubles for the start
     * point, two for the end point, then the key string. %f prints six decimals, so 31.2 goes out
     * as 31.200000. Passing an int or Integer where %f stands throws
     * IllegalFormatConversionException.
     */
    public static final String TENCENT_ROUTE_TRANSIT = "https://apis.map.qq.com/ws/direction/v1/transit/?from=%f,%f&to=%f,%f&key=%s";

    /**
     * An absolute address with no format specifier, so resetHttpsHost and recruit.server never
     * change it; any query parameters have to be added by the caller.
     */
    public static final String TENCENT_SUGGESTION = "https://apis.map.qq.com/ws/place/v1/suggestion/";

    /**
     * Also absolute, so it stays the same under every host switch in this class.
     */
    public static final String DISTRICT_PARSE = "https://apis.map.qq.com/ws/district/v1/getchildren";


    /**
     * Sits under NoahAccredit/Account rather than the OpenService layout most data endpoints use.
     */
    public static final String URL_HR_GET_CIRCLE_TOKEN = "NoahAccredit/Account/GetHRCommunityToken";


    /**
     * 获取AccessToken
     */
    public static final String URL_GET_TOKEN = "NoahAccredit/OAuth/Token";


    /**
     * 刷新accessToken
     */
    public static final String URL_REFRESH_TOKEN = "NoahAccredit/OAuth/Token";
    /**
     * URL_GET_TOKEN and URL_REFRESH_TOKEN above hold the identical path, so the string alone
     * cannot tell the two requests apart. This constant is a separate route under Account.
     */
    public static final String URL_NEW_REFRESH_TOKEN = "NoahAccredit/Account/RefreshToken";



    /**
     * Uses a lower-case "v1" version segment, while URL_GET_GetDegreeList uses "V1". Java string
     * comparison is case-sensitive, so the two constants never compare equal.
     */
    public static final String URL_GET_AppGetDegreeList = "NoahMetadata/OpenService/v1/General/AppGetDegreeList";


 public static final String URL_GET_GetDegreeList = "NoahMetadata/OpenService/V1/General/GetDegreeList";
 public static final String URL_GET_GETPROFESSIONLIST = "NoahMetadata/OpenService/V1/General/GetProfessionList";

    //获取专业列表
    public static final String URL_GET_SPECIALITYLIST = "NoahMetadata/OpenService/V1/General/GetSpecialityList";

    public static final String URL_GET_CITY = "NoahMetadata/OpenService/V1/General/GetRegionList";

    public static final String URL_GetWelfareList = "NoahMetadata/OpenService/V1/General/GetWelfareList";

    /*** 发送验证码 */
    public static final String URL_SENDVERIFYCODE = "NoahAccredit/OpenService/v1/General/SendVerifyCode";
    /**
     * Differs from URL_SENDVERIFYCODE only in the case of the version segment, "V1" against "v1",
     * so the two strings are not equal.
     */
    public static final String URL_General_SendVerifyCode = "NoahAccredit/OpenService/V1/General/SendVerifyCode";


    public static final String URL_Share_GetShareBackImageList = "NoahMetadata/OpenService/v1/Share/GetShareBackImageList";

    //获取学校名称
    public static final String URL_General_GetSchoolName = "NoahMetadata/OpenService/v1/general/GetSchoolName";


    /**
     * Personal-user counterpart of URL_PersonalEnterprise_ChangeLoginName further down; the two
     * paths differ only in the controller segment.
     */
    public static final String URL_CHANGELOGINNAME = "NoahAccredit/OpenService/v1/PersonalUser/ChangeLoginName";


    /**
     * 用户注册
     */
    public static final String URL_PersonalUser_SimpleRegister = "NoahAccredit/Account/SaveUserResumeSimpleBase";

    //获取tags
    public static final String URL_GetTags = "NoahMetadata/OpenService/v1/General/GetTags";




    /**
     * HR登陆
     */
    public static final String URL_NoahAccredit_CreateLoginInfo = "NoahAccredit/Account/CreateLoginInfo";
    /**
     * Like CreateLoginInfo above, it sits under NoahAccredit/Account, outside the OpenService path
     * layout.
     */
    public static final String URL_LoginPasswordModel = "NoahAccredit/Account/LoginPasswordModel";

    // 账号是否存在
    public static final String URL_Account_IsAccountExist = "NoahAccredit/Account/IsAccountExist";

    // 登录注册页轮播
    public static final String URL_LoginRegisterCarousel_GetForApp = "NoahBring/OpenService/V1/LoginRegisterCarousel/GetForApp";
    public static final String URL_LoginRegisterCarousel_GetModelForApp = "NoahBring/OpenService/V1/LoginRegisterCarousel/GetModelForApp";

    // 实名认证
    public static final String URL_AccountVerify_GetAppFaceId = "NoahAccredit/OpenService/V1/AccountVerify/GetAppFaceId";
    /**
     * Sits under NoahAccredit/Account, while the two face-id routes beside it go through
     * OpenService/V1/AccountVerify.
     */
    public static final String URL_AccountVerify_IdCardVerify = "NoahAccredit/Account/IdCardVerify";
    public static final String URL_AccountVerify_SyncAppFaceIdResult = "NoahAccredit/OpenService/V1/AccountVerify/SyncAppFaceIdResult";

    // 注销账号
    public static final String URL_NoahAccredit_CancelMyAccount = "NoahAccredit/OpenService/V2/General/CancelMyAccount";



    /**
     * app信息
     */
    //获取app最新版本信息
    public static final String URL_AppEdition_GetLatelyEdition = "NoahMetadata/OpenService/V1/AppEdition/GetLatelyEdition";

    // 服务器时间戳
    public static final String URL_NoahMetadata_Timestamp = "NoahMetadata/OpenService/V1/DateTime/Timestamp";


    /*** 反馈 */
    public static final String URL_FeedBack = "NoahMetadata/OpenService/v1/General/FeedBack";

    /**
     * A lower-case "v1" save route. URL_PersonalUser_SaveUserResumeEducationExperience further
     * down is a different SaveUserResume action under V1.
     */
    public static final String URL_SaveUserEducationExperience = "NoahAccredit/OpenService/v1/PersonalUser/SaveUserEducationExperience";

    /***工作经验保存 */
    public static final String URL_SaveUserWorkExperience = "NoahAccredit/OpenService/v1/PersonalUser/SaveUserWorkExperience";

    public static final String URL_SaveAppUserPositionPurposeExperience = "NoahAccredit/OpenService/v1/PersonalUser/SaveAppUserPositionPurposeExperience";

    public static final String URL_GetEnterprise = "NoahAccredit/OpenService/v1/PersonalEnterprise/GetEnterprise";

    public static final String URL_GetEnterpriseIndex = "NoahAccredit/OpenService/V1/PersonalEnterprise/GetEnterpriseIndex";

    public static final String URL_GetEnterpriseInfo = "NoahAccredit/openservice/v1/enterprise/GetEnterpriseInfo";

    public static final String URL_updateEnterprise = "NoahAccredit/openservice/v1/enterprise/updateEnterprise";
 /**
  * Personal-user settings route. URL_PersonalEnterprise_GetSetData further down asks the
  * PersonalEnterprise controller for the same action name.
  */
 public static final String URL_GetSetData = "NoahAccredit/OpenService/v1/PersonalUser/GetSetData";

    public static final String URL_SaveEnterprise = "NoahAccredit/OpenService/v1/PersonalEnterprise/SaveEnterprise";

    public static final String URL_SetEnterpriseBusinessLicense = "NoahAccredit/OpenService/V1/PersonalEnterprise/SetEnterpriseBusinessLicense";

 public static final String URL_Genera_GetUserResume = "NoahAccredit/OpenService/V1/General/GetUserResume";
    public static final String URL_PersonalUser_GetUserResumePositionPurposeExperience = "NoahAccredit/OpenService/V1/PersonalUser/GetUserResumePositionPurposeExperience";
 public static final String URL_PersonalUser_GetUserResumeWorkExperience = "NoahAccredit/OpenService/V1/PersonalUser/GetUserResumeWorkExperience";
 public static final String URL_SaveEnterpriseUser = "NoahAccredit/OpenService/v1/PersonalEnterprise/SaveEnterpriseUser";

    /*** 修改企业密码 */
    public static final String URL_ResetEnterprisePassWord = "NoahAccredit/OpenService/v1/PersonalEnterprise/ResetEnterprisePassWord";
    /*** 修改个人密码 */
    public static final String URL_ResetUserPassWord = "NoahAccredit/OpenService/v1/PersonalUser/ResetUserPassWord";
    public static final String URL_SetPrivacy = "NoahAccredit/OpenService/v1/PersonalUser/SetPrivacy";

    /*** 职位保存 */
    public static final String URL_SaveWorkPosition = "NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition";


    public static final String URL_GetWorkPostionDropList = "NoahRecruit/OpenService/v1/WorkPosition/GetWorkPostionDropList";

    // 职位管理
    public static final String URL_WorkPosition_GetWorkPostionList = "NoahRecruit/OpenService/v1/WorkPosition/GetWorkPostionList";
    public static final String URL_WorkPosition_RefreshWorkPostion = "NoahRecruit/OpenService/v1/WorkPosition/RefreshWorkPostion";
    public static final String URL_WorkPosition_StopWorkPostion = "NoahRecruit/OpenService/v1/WorkPosition/StopWorkPostion";
    public static final String URL_StartWorkPostion = "NoahRecruit/OpenService/v1/WorkPosition/StartWorkPostion";
    public static final String URL_RemoveWorkPostion = "NoahRecruit/OpenService/v1/WorkPosition/RemoveWorkPostion";
    public static final String URL_ToEditPositionDetails = "NoahRecruit/OpenService/v1/WorkPosition/ToEditPositionDetails";
    public static final String URL_WorkPosition_RetrievalList = "NoahRecruit/OpenService/V1/WorkPosition/RetrievalList";

    /**
     * 职位详情
     */
    public static final String URL_Base_WorkPosition_PositionDetails = "NoahRecruit/OpenService/V1/WorkPosition/PositionDetails";
    /**
     * The V2 route ends in "PositionDetail" without the trailing 's' of the V1 route above, so
     * changing only the version segment does not turn one into the other.
     */
    public static final String URL_Base_WorkPosition_V2_PositionDetails = "NoahRecruit/OpenService/V2/WorkPosition/PositionDetail";

    public static final String URL_Base_WorkPosition_GetFilter = "NoahRecruit/OpenService/V1/WorkPosition/GetFilter";
    public static final String URL_Base_WorkPosition_GetHotEnterpriseList = "NoahRecruit/OpenService/V1/WorkPosition/GetHotEnterpriseList";
    public static final String URL_Base_WorkPosition_GetNewList = "NoahRecruit/OpenService/V1/WorkPosition/GetNewList";
    public static final String URL_Base_WorkPosition_RecruitingList = "NoahRecruit/OpenService/V1/WorkPosition/RecruitingList";

    // 首页推荐
    public static final String URL_NoahActivity_OpenService_WorkPosition_HomeRecommendList = "NoahRecruit/OpenService/V2/WorkPosition/HomeRecommendList";
    public static final String URL_NoahActivity_OpenService_WorkPosition_HomeRecommends = "NoahRecruit/OpenService/V2/WorkPosition/HomeRecommends";

    // 搜索查询过滤接口
    public static final String URL_NoahActivity_OpenService_V2_WorkPosition_SearchFilters = "NoahRecruit/OpenService/V2/WorkPosition/SearchFilters";

    /**
     * 企业简历-交换
     */
    public static final String Exchange = "NoahRecruit/Openservice/V1/WorkPositionLabel/Exchange";
    /**
     * 企业简历-标签获取
     */
    public static final String URL_GetLabelList = "NoahRecruit/Openservice/V1/WorkPositionLabel/GetLabelList";


    /**
     * 委托搜索列表
     */
    public static final String URL_Base_WorkPosition_GetNominateList = "NoahRecruit/OpenService/V1/WorkPosition/GetNominateList";

    /**
     * 委托详情
     */
    public static final String URL_Base_WorkPosition_GetDetailNominateList = "NoahRecruit/OpenService/V1/WorkPosition/GetDetailNominateList";
    /**
     * 简历投递-投递
     */
    public static final String URL_WorkPositionDelivery_Deliver = "NoahRecruit/OpenService/v1/WorkPositionDelivery/Deliver";
    public static final String URL_WorkPositionDelivery_GetResumeList = "NoahRecruit/OpenService/v1/WorkPositionDelivery/GetResumeList";
    public static final String URL_WorkPositionDelivery_ModifyStatus = "NoahRecruit/OpenService/v1/WorkPositionDelivery/ModifyStatus";

    /**
     * 投递列表
     */
    public static final String URL_GetUserDeliverPositionList = "NoahRecruit/OpenService/v1/WorkPositionDelivery/GetUserDeliverPositionList";

    public static final String URL_GetMyResumeFileUrl = "NoahAccredit/OpenService/V1/User/GetMyResumeFileUrl";


    public static final String URL_PersonalUser_SaveUserApplyStatus = "NoahAccredit/OpenService/V1/PersonalUser/SaveUserApplyStatus";

    /**
     * 获取浏览-获取浏览列表
     */
    public static final String URL_GetUserBrowsePositionList = "NoahRecruit/OpenService/v1/WorkPositionBrowse/GetUserBrowsePositionList";

    /**
     * 浏览移除
     */
    public static final String URL_RemovePositionBrowse = "NoahRecruit/OpenService/v1/WorkPositionBrowse/RemovePositionBrowse";

    // 收藏的职位
    public static final String URL_GetUserMarkerPositionList = "NoahRecruit/OpenService/v1/WorkPositionMarker/GetUserMarkerPositionList";


    /**
     * 设置黑名单
     */
    public static final String URL_WorkPositionConnect_SetBlackList = "NoahRecruit/OpenService/v1/workpositionconnect/SetBlackList";

    /**
     * HR设置备注
     */
    public static final String URL_WorkPositionConnect_HRSetRmarkName = "NoahRecruit/OpenService/v1/WorkPositionConnect/HRSetRmarkName";
    /**
     * HR-side check, set and cancel blacklist routes. The user-side routes further down, starting
     * at URL_WorkPositionConnect_UserCheckBlackExists, differ only in the User prefix of the
     * action.
     */
    public static final String URL_WorkPositionConnect_HRCheckBlackExists = "NoahRecruit/OpenService/v1/WorkPositionConnect/HRCheckBlackExists";
    public static final String URL_WorkPositionConnect_HRSetBlacklist = "NoahRecruit/OpenService/v1/WorkPositionConnect/HRSetBlacklist";
    public static final String URL_WorkPositionConnect_HRCancelBlacklist = "NoahRecruit/OpenService/v1/WorkPositionConnect/HRCancelBlacklist";

    /**
     * 用户沟通列表
     */
    public static final String URL_GetUserConnectList = "NoahRecruit/OpenService/v1/WorkPositionConnect/GetUserConnectList";
    public static final String URL_GetEnterpriseConnectList = "NoahRecruit/OpenService/v1/WorkPositionConnect/GetEnterpriseConnectList";

    /**
     * 沟通历史记录列表
     */
    public static final String URL_GetMDUserHandleHistoryRecordNew = "NoahRecruit/OpenService/V1/WorkPositionConnect/GetHandelMsgRecordsWithStatus";
    /**
     * URL_GetMDUserHandleHistoryRecordNew above points at a different action,
     * GetHandelMsgRecordsWithStatus, not at a newer version of this path.
     */
    public static final String URL_GetMDUserHandleHistoryRecord = "NoahRecruit/OpenService/V1/WorkPositionConnect/UserGetHandelMsgRecords";


    public static final String URL_UserGetIMConnect = "NoahRecruit/OpenService/v1/WorkPositionConnect/UserGetIMConnect";

    public static final String URL_Base_WorkPositionConnect_SendResume = "NoahRecruit/OpenService/v1/WorkPositionConnect/SendResume";

    /**
     * Every constant from here through GET_ALL_PUSH_LIST shares the
     * NoahActivity/OpenService/V1/Live prefix. The constant names describe the client action,
     * while the last path segment names the server action, here RoomStatistic.
     */
    public static final String ANCHOR_GET_ROOM_END_DATE = "NoahActivity/OpenService/V1/Live/RoomStatistic";

    public static final String ANCHOR_BAN_MSG_USER = "NoahActivity/OpenService/V1/Live/ShutUpUser";

    public static final String ANCHOR_NOTBAN_MSG_USER = "NoahActivity/OpenService/V1/Live/CancelShutUpUser";

    public static final String ANCHOR_UPDATE_STATE = "NoahActivity/OpenService/V1/Live/SetLiveStatus";

    public static final String ANCHOR_IN_LIVE_ROOM = "NoahActivity/OpenService/V1/Live/InitRoom";

    public static final String GET_WORKPOSITION_LIST = "NoahActivity/OpenService/V1/Live/WorkPositionList";

    /**
     * Same string as URL_NoahRecruit_OpenService_V1_Live_Detail further down.
     */
    public static final String SEE_LIVE_REPLAY = "NoahActivity/OpenService/V1/Live/Detail";

    public static final String GET_ALL_PUSH_LIST = "NoahActivity/OpenService/V1/Live/StreamList";


    public static final String URL_WorkPositionBrowse_ShareWorkPosition = "NoahRecruit/OpenService/V1/WorkPositionBrowse/ShareWorkPosition";

    // 私有构造，避免外部创建实例
    private RequestUrl() {
        // Applies recruit.server immediately, so a set property takes effect even if
        // resetHttpsHost is never called. Otherwise the field initializers stay in force; they
        // match the release hosts except for webPageHost's trailing slash.
        useStandInServer();
    }

    /**
     * 获取实例(双重检查锁定机制)
     * @return RequestUrl实例
     */
    public static RequestUrl getInstance() {
        // This first check runs without the lock so that calls made after initialization skip
        // synchronization. It relies on instance being volatile.
        if (instance == null) {
            // Locks on the class object, so two threads that both saw null create only one
            // instance between them.
            synchronized (RequestUrl.class) {
                // A thread that waited at the lock while another created the instance finds it set
                // here and does not build a second one over it.
                if (instance == null) {
                    // Construction runs useStandInServer, so the instance handed out already
                    // reflects recruit.server.
                    instance = new RequestUrl();
                }
            }
        }

        // Every caller receives the same object, so a resetHttpsHost call on it changes the hosts
        // that every holder of the reference reads afterwards.
        return instance;
    }

    /**
     * Each getter returns the field's current value. A string read before resetHttpsHost keeps the
     * old host, while later reads see the new one.
     */
    public String getBaseNzpOpenApi() {
        return baseNzpOpenApi;
    }

    public String getBaseNzpAuth() {
        return baseNzpAuth;
    }

    public String getBaseNzpNoahMUnit() {
        return baseNzpNoahMUnit;
    }

    public String getBaseNzpNoahM() {
        return baseNzpNoahM;
    }

    /**
     * In the non-release branch this returns the same host as getBaseNzpNoahM.
     */
    public String getBaseNzpM() {
        return baseNzpM;
    }

    /**
     * Returns a value without a trailing slash in every state this class can produce.
     */
    public String getLoginCallback() {
        return loginCallback;
    }

    public String getBaseNzpLogin() {
        return baseNzpLogin;
    }

    public String getBaseNzpActivitie() {
        return baseNzpActivitie;
    }

    /**
     * Returns a dotted domain in release mode and the empty string after resetHttpsHost(false).
     * When recruit.server is set, it returns a dot plus the server's host name, in either mode.
     */
    public String getBaseNzpDomain() {
        return baseNzpDomain;
    }

    /**
     * Ends with '/' only if resetHttpsHost has not yet been called and recruit.server is unset.
     */
    public String getWebPageHost() {
        return webPageHost;
    }

    /**
     * Includes the app path segment except under recruit.server, where it is the server root
     * without a trailing slash.
     */
    public String getWebHrPageHost() {
        return webHrPageHost;
    }

    public String getWebHrMyPageHost() {
        return webHrMyPageHost;
    }

    /**
     * Assigns all twelve host fields from one of two fixed sets, then reapplies recruit.server, so
     * the property wins over either choice. A repeated call simply overwrites the previous set.
     * The release set repeats the field initializers except that webPageHost loses its trailing
     * slash.
     */
    public void resetHttpsHost(boolean isReleaseEnv) {
        if (isReleaseEnv) {
            baseNzpOpenApi = "https://openapi.recruit.example/";
            baseNzpAuth = "https://auth.recruit.example/";
            baseNzpNoahMUnit = "https://m-unit.recruit.example/";
            baseNzpNoahM = "https://mapi.recruit.example/";
            baseNzpM = "https://m.recruit.example/";
            loginCallback = "https://logincallback.recruit.example";
            baseNzpLogin = "https://login.recruit.example/";
            baseNzpActivitie = "https://activitie.recruit.example/";
            baseNzpDomain = ".recruit.example";
            webPageHost = "https://m.recruit.example";
            webHrPageHost = "https://m.hr.example/app";
            webHrMyPageHost = "https://munit.recruit.example/";
        } else {
            // Test hosts. In this branch baseNzpNoahM and baseNzpM receive the same address.
            baseNzpOpenApi = "https://test-openapi.recruit.example/";
            baseNzpAuth = "https://test-auth.recruit.example/";
            baseNzpNoahMUnit = "https://test-munit.recruit.example/";
            baseNzpNoahM = "https://test-m.recruit.example/";
            baseNzpM = "https://test-m.recruit.example/";
            // loginCallback and baseNzpActivitie use a different parent domain from the other test
            // hosts in this branch.
            loginCallback = "https://logincallback.hr-test.example";
            baseNzpLogin = "https://test-login.recruit.example/";
            baseNzpActivitie = "https://activitie.hr-test.example/";
            // An empty domain instead of a dotted one. getBaseNzpDomain returns this in test mode
            // unless recruit.server is set.
            baseNzpDomain = "";
            webPageHost = "https://test-m.recruit.example";
            webHrPageHost = "https://test-m.hr.example/app";
            webHrMyPageHost = "https://test-munit.recruit.example/";
        }
        // Runs after both branches so recruit.server overrides the fixed hosts. Placed before the
        // if, it would be overwritten by the fixed values.
        useStandInServer();
    }

    /** With the system property recruit.server (e.g. http://127.0.0.1:8765/) set, every host is that server (stubs/stubserver), and the web pages' login cookies go to it. */
    private void useStandInServer() {
        String s = System.getProperty("recruit.server", "").replaceAll("/*$", "") + "/";
        // A length of 1 means only the appended slash is left, so no server was configured and the
        // hosts from the initializers or resetHttpsHost are kept.
        if (s.length() > 1) {
            // Hosts that relative paths follow get the value with its single trailing slash, so a
            // base-plus-path join still has one slash.
            baseNzpOpenApi = baseNzpAuth = baseNzpNoahMUnit = baseNzpNoahM = baseNzpM = baseNzpLogin = baseNzpActivitie = webHrMyPageHost = s;
            // The callback and page hosts get the value without its slash, the same form
            // resetHttpsHost gives them. For example, "X/" becomes "X", and webHrPageHost loses
            // its app segment.
            loginCallback = webPageHost = webHrPageHost = s.substring(0, s.length() - 1);
            // URI.create throws IllegalArgumentException for a value that is not a valid URI, and
            // the exception would come out of the constructor or resetHttpsHost. getHost keeps
            // only the host name, so a port or path in the property does not reach the domain.
            baseNzpDomain = "." + java.net.URI.create(s).getHost();
        }
    }

    /**
     * 谁看过我
     */
    public static final String URL_GetEnterpriseLookMe = "NoahRecruit/OpenService/v1/WorkPositionBrowse/GetEnterpriseLookMe";
    /**
     * Goes to the EnterpriseResumeRecord controller, while URL_GetEnterpriseLookMe above goes to
     * WorkPositionBrowse, so the two views come from different server actions.
     */
    public static final String URL_GetUserLookMe = "NoahRecruit/OpenService/v1/EnterpriseResumeRecord/GetUserLookMe";
    /*获取融云用户信息*/
    public static final String URL_GetRongCloudUserInfo = "NoahAccredit/OpenService/V2/General/GetRongCloudUserInfo";

    public static final String URL_Base_TalentPool_WorkPositionDelivery_NoPassResume = "NoahRecruit/OpenService/v1/WorkPositionDelivery/NoPassResume";
    public static final String URL_WorkPositionConnect_UserSetRmarkName = "NoahRecruit/OpenService/v1/WorkPositionConnect/UserSetRmarkName";
    /**
     * User-side counterparts of the HR blacklist routes. Each differs from its HR path only in the
     * action prefix.
     */
    public static final String URL_WorkPositionConnect_UserCheckBlackExists = "NoahRecruit/OpenService/v1/WorkPositionConnect/UserCheckBlackExists";
    public static final String URL_WorkPositionConnect_UserSetBlacklist = "NoahRecruit/OpenService/v1/WorkPositionConnect/UserSetBlacklist";
    public static final String URL_WorkPositionConnect_UserCancelBlacklist = "NoahRecruit/OpenService/v1/WorkPositionConnect/UserCancelBlacklist";
    public static final String URL_Base_UserReport_Report = "NoahAccredit/OpenService/V1/UserReport/Report";
    public static final String Url_Base_General_GetReportOption = "NoahMetadata/OpenService/V1/General/GetReportOption";
    public static final String URL_Base_WorkPositionConnect_UserUnconformity = "NoahRecruit/OpenService/v1/WorkPositionConnect/UserUnconformity";
    public static final String URL_Base_WorkPositionConnect_EnterpriseUnconformity = "NoahRecruit/OpenService/v1/WorkPositionConnect/EnterpriseUnconformity";


    /*--------------------------mine-------------------*/
    //获取HR默认头像
    public static final String URL_Register_GetHRHeadList = "NoahAccredit/Account/GetHRDefaultHeadPortrait";


    /**
     * 获得个人主页
     */
    public static final String URL_PersonalUser_GetUserIndex = "NoahAccredit/OpenService/V1/PersonalUser/GetUserIndex";
    public static final String URL_PersonalUser_GetUser = "NoahAccredit/OpenService/V1/PersonalUser/GetUser";


    /**
     * 地区与编码互转
     */
    public static final String URL_RegionConvertCode = "NoahMetadata/OpenService/V1/General/RegionConvertCode";
    public static final String URL_CodeConvertRegion = "NoahMetadata/OpenService/V1/General/CodeConvertRegion";


    public static final String Url_Base_GetSchoolsList = "NoahMetadata/OpenService/V1/General/GetSchoolsList";
 //学科接口
 public static final String Url_Base_GetSpecialityList = "NoahMetadata/OpenService/V1/General/GetSpecialityList";

    public static final String Url_Base_uploadFileByte = "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte";

    public static final String URL_PersonalUser_ParseResume = "NoahAccredit/OpenService/v1/PersonalUser/ParseResume";
    public static final String URL_PersonalUser_ParseFriendBusinessResume = "NoahAccredit/OpenService/v1/PersonalUser/ParseFriendBusinessResume";

    /**
     * 简历
     */
    public static final String URL_PersonalUser_GetUserResume = "NoahAccredit/OpenService/V1/PersonalUser/GetUserResume";
    public static final String URL_PersonalUser_SaveUserResumeBase = "NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeBase";
    public static final String URL_PersonalUser_GetUserResumeCertificateExperience = "NoahAccredit/OpenService/V1/PersonalUser/GetUserResumeCertificateExperience";
    public static final String URL_PersonalUser_GetUserResumeEducationExperience = "NoahAccredit/OpenService/V1/PersonalUser/GetUserResumeEducationExperience";
    public static final String URL_PersonalUser_GetUserResumeProjectExperience = "NoahAccredit/OpenService/V1/PersonalUser/GetUserResumeProjectExperience";
    public static final String URL_PersonalUser_SaveUserResumeCertificateExperience = "NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeCertificateExperience";
    public static final String URL_PersonalUser_SaveUserResumeEducationExperience = "NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeEducationExperience";
    public static final String URL_PersonalUser_SaveUserResumePositionPurposeExperience = "NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumePositionPurposeExperience";
    public static final String URL_PersonalUser_SaveUserResumeProjectExperience = "NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeProjectExperience";
    public static final String URL_PersonalUser_SaveUserResumeWorkExperience = "NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeWorkExperience";
    /**
     * These Remove routes match the Save routes above one for one and cover the same five
     * experience kinds: certificate, education, position purpose, project and work.
     */
    public static final String URL_PersonalUser_RemoveUserResumeCertificateExperience = "NoahAccredit/OpenService/V1/PersonalUser/RemoveUserResumeCertificateExperience";
    public static final String URL_PersonalUser_RemoveUserResumeEducationExperience = "NoahAccredit/OpenService/V1/PersonalUser/RemoveUserResumeEducationExperience";
    public static final String URL_PersonalUser_RemoveUserResumePositionPurposeExperience = "NoahAccredit/OpenService/V1/PersonalUser/RemoveUserResumePositionPurposeExperience";
    public static final String URL_PersonalUser_RemoveUserResumeProjectExperience = "NoahAccredit/OpenService/V1/PersonalUser/RemoveUserResumeProjectExperience";
    public static final String URL_PersonalUser_RemoveUserResumeWorkExperience = "NoahAccredit/OpenService/V1/PersonalUser/RemoveUserResumeWorkExperience";
    public static final String URL_PersonalUser_TopSortResume = "NoahAccredit/OpenService/V1/PersonalUser/TopSortResume";
    public static final String URL_GetResumeList = "NoahAccredit/OpenService/v1/PersonalUser/GetResumeList";
    public static final String URL_GetResumeAccessory = "NoahAccredit/OpenService/V1/PersonalUser/GetResumeAccessory";

    // 作品集
    public static final String URL_PersonalUser_GetWorkCollectionList = "NoahAccredit/OpenService/v1/PersonalUser/GetWorkCollectionList";
    public static final String URL_PersonalUser_UploadWorkCollection = "NoahAccredit/OpenService/v1/PersonalUser/UploadWorkCollection";
    public static final String URL_PersonalUser_RemoveWorkCollectionByID = "NoahAccredit/OpenService/v1/PersonalUser/RemoveWorkCollectionByID";

    /**
     * 设置简历隐藏
     */
    public static final String URL_PersonalUser_HideResume = "NoahAccredit/openService/v1/PersonalUser/HideResume";

    /**
     * 设置简历刷新
     */
    public static final String URL_PersonalUser_RefreshResume = "NoahAccredit/OpenService/V1/PersonalUser/RefreshResume";

    public static final String URL_Base_NoahRecruit_WorkPosition_HRHome = "NoahRecruit/OpenService/V2/WorkPosition/HRHome";

    /**
     * The path asks the PersonalEnterprise controller for GetHRUsableViewResumeTimes, whatever the
     * constant name suggests.
     */
    public static final String URL_GetSosoTaskCenterUnReadNum = "NoahAccredit/OpenService/V1/PersonalEnterprise/GetHRUsableViewResumeTimes";

    public static final String URL_Base_Mean_Poly = "NoahMetadata/OpenService/V1/Mean/Poly";

    /**
     * 签到
     */
    public static final String URL_SignIn_GetAppIcon = "NoahAccredit/OpenService/v2/SignIn/GetAppIcon";
    public static final String URL_NoahAccredit_OpenService_SignIn_GetUserShift = "NoahAccredit/OpenService/v2/SignIn/GetUserShift";
    public static final String URL_NoahAccredit_OpenService_SignIn_SignInByFace = "NoahAccredit/OpenService/v2/SignIn/SignInByFace";
    public static final String URL_NoahAccredit_OpenService_SignIn_SignInByFinger = "NoahAccredit/OpenService/v2/SignIn/SignInByFinger";

    /**
     * SetFace and SetFinger use "V2", while the sign-in routes above use "v2"; the strings differ
     * in case only in that segment.
     */
    public static final String URL_NoahAccredit_OpenService_SignIn_SetFace = "NoahAccredit/OpenService/V2/SignIn/SetFace";

    public static final String URL_NoahAccredit_OpenService_SignIn_SetFinger = "NoahAccredit/OpenService/V2/SignIn/SetFinger";
    public static final String URL_PersonalUser_CheckUserJoinProject = "NoahAccredit/OpenService/V2/SignIn/CheckUserJoinProject";
    public static final String URL_NoahAccredit_OpenService_SetDefaultSignType = "NoahAccredit/OpenService/V2/SignIn/SetDefaultSignType";
    public static final String URL_SPACE_POPUPS = "NoahBring/OpenService/V1/Space/Popups";

    //人才库
    //新建分组
    public static final String URL_SaveTalentPool = "NoahTalentPool/OpenService/v1/TalentPool/SaveTalentPool";

    public static final String URL_GetMarkerResumeStatus = "NoahTalentPool/OpenService/v1/MarkerResume/GetMarkerResumeStatus";
    /**
     * Two GetJobList routes exist: this V2 one directly under OpenService, and
     * URL_NoahActivity_OpenService_V2_SpecialActivity_GetJobList under the SpecialActivity
     * controller.
     */
    public static final String URL_NoahActivity_OpenService_GetJobList = "NoahActivity/OpenService/V2/GetJobList";
    public static final String URL_NoahActivity_OpenService_SpecialActivity_GetOngoingList = "NoahActivity/OpenService/V1/SpecialActivity/GetOngoingList";

    /**
     * 公告
     */
    // 获取用户[个人端]未读通知
    public static final String URL_Notice_GetUserUnReadNumber = "NoahMetadata/OpenService/V1/Notice/GetUserUnReadNumber";
    // 获取企业[企业端]未读通知
    public static final String URL_Notice_GetEnterpriseUnReadNumber = "NoahMetadata/OpenService/V1/Notice/GetEnterpriseUnReadNumber";
    // 获取用户（个人端）公告列表(分页)
    public static final String URL_Notice_GetUserList = "NoahMetadata/OpenService/V1/Notice/GetUserList";
    // 获取公告(个人端)
    public static final String URL_Notice_GetUserNotice = "NoahMetadata/OpenService/V1/Notice/GetUserNotice";
    // 获取公告(企业端)
    public static final String URL_Notice_GetEnterpriseNotice = "NoahMetadata/OpenService/V1/Notice/GetEnterpriseNotice";
    // 获取企业（企业端）公告列表(分页)
    public static final String URL_Notice_GetEnterpriseList = "NoahMetadata/OpenService/V1/Notice/GetEnterpriseList";
    // 一键已读
    public static final String URL_OneKeyRead = "NoahMetadata/OpenService/V1/Notice/OneKeyRead";
    // 每日签到
    public static final String URL_Notice_EveryDaySign = "NoahMetadata/OpenService/v1/Mean/EveryDaySign";

    public static final String URL_GetSubAdmin = "NoahAccredit/OpenService/v1/EnterpriseAccount/GetSubAdmin";

    // 举报职位
    public static final String URL_Base_WorkPositionMarker_ReportWorkPosition = "NoahRecruit/OpenService/V1/WorkPositionReport/ReportWorkPosition";
    // 取消标注
    public static final String URL_Base_WorkPositionMarker_CancelMarkerPosition = "NoahRecruit/OpenService/V1/WorkPositionMarker/CancelMarkerPosition";
    // 标注
    public static final String URL_Base_WorkPositionMarker_MarkerPosition = "NoahRecruit/OpenService/V1/WorkPositionMarker/MarkerPosition";


    // 是否在校
    public static final String URL_InSchool = "NoahAccredit/OpenService/v1/PersonalUser/InSchool";

    public static final String URL_NoahActivity_OpenService_V1_LivePromotionJob_GetList = "NoahActivity/OpenService/V1/LivePromotionJob/GetList";
    public static final String URL_NoahActivity_OpenService_V1_LivePromotionJob_SetTip = "NoahActivity/OpenService/V1/LivePromotionJob/SetTip";
    public static final String URL_NoahActivity_OpenService_V1_LivePromotionJob_CancleTip = "NoahActivity/OpenService/V1/LivePromotionJob/CancleTip";

    //编辑简历时修改标签的接口
    public static final String URL_NoahAccredit_OpenService_V1_User_SetStudensTag = "NoahAccredit/OpenService/V1/User/SetStudensTag";

 public static final String URL_EnterpriseAccount_GetAccount = "NoahAccredit/OpenService/v1/EnterpriseAccount/GetAccount";
    /*
     *	分配账号状态单独修改接口
     */
    public static final String URL_EnterpriseAccount_SetStatus = "NoahAccredit/OpenService/v1/EnterpriseAccount/SetStatus";
    // 加入企业
    public static final String URL_JoinEnterprise = "NoahAccredit/OpenService/v1/EnterpriseAccount/JoinEnterprise";

    // 获取周活成长值
    public static final String URL_GetWeekEnterpriseLivelyNumber = "NoahActivity/OpenService/V1/EnterpriseLively/GetWeekEnterpriseLivelyNumber";
    // 删除子账号
    public static final String URL_RemoveSubAdmin = "NoahAccredit/OpenService/v1/EnterpriseAccount/RemoveSubAdmin";
    // 退出当前企业
    public static final String URL_EnterpriseAccount_ExitEnterprise = "NoahAccredit/OpenService/v1/EnterpriseAccount/ExitEnterprise";

    public static final String USER_CALL_STATES = "NoahActivity/OpenService/V1/Live/RoomSetConnect";
    public static final String CLOSR_CALL = "NoahActivity/OpenService/V1/Live/EndConnect";

    public static final String USER_MSG_STATES = "NoahActivity/OpenService/V1/Live/RoomSetMessage";
    public static final String USER_SET_LIST = "NoahActivity/OpenService/V1/Live/RoomUserBanList";
    /**
     * Same string as URL_NoahRecruit_OpenService_V1_Live_SaveRoom further down.
     */
    public static final String UPDATE_LIVE = "NoahActivity/OpenService/V1/Live/SaveRoom";

    /**
     * The anchor and the audience each have a request route and an accept route: InviteConnect
     * with AnchorAcceptConnect, and RequestConnect with AudienceAcceptConnect. CLOSR_CALL holds
     * the single EndConnect route.
     */
    public static final String ANCHOR_SEND_CALL = "NoahActivity/OpenService/V1/Live/InviteConnect";
    public static final String ANCHOR_ACCTEP_CONNECT = "NoahActivity/OpenService/V1/Live/AnchorAcceptConnect";
    public static final String USER_SEND_CALL = "NoahActivity/OpenService/V1/Live/RequestConnect";
    public static final String GET_CALL_LIST = "NoahActivity/OpenService/V1/Live/RoomUserConnectList";
    public static final String USER_ACCEPT_CALL = "NoahActivity/OpenService/V1/Live/AudienceAcceptConnect";
    public static final String USER_IN_PLAY_POST = "NoahActivity/OpenService/V1/Live/DeliverResume";
    public static final String LIVE_POST_LIST = "NoahActivity/OpenService/V1/Live/SearchWorkPositions";
    public static final String LIVE_POST_TOP = "NoahActivity/OpenService/V1/Live/UpdateTopWorkPosition";

    public static final String URL_NoahBring_OpenService_v1_Material_GetSpaceList = "NoahBring/OpenService/v1/Material/GetSpaceList";
    //---------------------------------
    public static final String USER_GET_END_DATE = "NoahActivity/OpenService/V1/Live/LiveRoomEnd";
    public static final String USER_AudiencePushed = "NoahActivity/OpenService/V1/Live/AudiencePushed";

    // 直播抽奖
    public static final String URL_NoahActivity_LuckEveryone = "NoahActivity/OpenService/V1/Live/LuckEveryone";
    public static final String URL_NoahActivity_LuckMe = "NoahActivity/OpenService/V1/Live/LuckMe";
    public static final String URL_NoahActivity_LuckWhat = "NoahActivity/OpenService/V1/Live/LuckWhat";
    /**
     * Unlike the three Luck routes above, this one is under the LuckyDraw controller rather than
     * Live.
     */
    public static final String URL_ShareFeedBack = "NoahActivity/OpenService/V1/LuckyDraw/ShareFeedBack";

    // 直播间
    public static final String URL_NoahRecruit_OpenService_V1_AnalyzeMaterialImages = "NoahActivity/OpenService/V1/Live/AnalyzeMaterialImages";
    /**
     * Every path in this group starts with NoahActivity/OpenService/V1/Live, whatever service the
     * constant names mention.
     */
    public static final String URL_NoahRecruit_OpenService_V1_Live_CoverList = "NoahActivity/OpenService/V1/Live/CoverList";
    public static final String URL_NoahRecruit_OpenService_V1_Live_Detail = "NoahActivity/OpenService/V1/Live/Detail";
    public static final String URL_NoahRecruit_OpenService_V1_Live_GetAuditResult = "NoahActivity/OpenService/V1/Live/GetAuditResult";
    public static final String URL_NoahRecruit_OpenService_V1_Live_GetDraft = "NoahActivity/OpenService/V1/Live/GetDraft";
    public static final String URL_NoahRecruit_OpenService_V1_Live_IsRoomOpen = "NoahActivity/OpenService/V1/Live/IsRoomOpen";
    public static final String URL_NoahRecruit_OpenService_V1_Live_ResetRoomApply = "NoahActivity/OpenService/V1/Live/ResetRoomApply";
    public static final String URL_NoahRecruit_OpenService_V1_Live_RoomList = "NoahActivity/OpenService/V1/Live/RoomList";
    public static final String URL_NoahRecruit_OpenService_V1_Live_SaveRoom = "NoahActivity/OpenService/V1/Live/SaveRoom";
    public static final String URL_NoahRecruit_OpenService_V1_Live_Subscribe = "NoahActivity/OpenService/V1/Live/Subscribe";

    /* *********************************************************
     *                    HR投递操作
     * ********************************************************/

    public static final String URL_MessageDetailUserHandle = "NoahRecruit/OpenService/V1/WorkPositionConnect/HandelMsg";

    public static final String URL_Message_Filter = "NoahRecruit/OpenService/V1/WorkPositionConnect/EntFilterIMConnect";

    /**
     * Goes through the NoahMetadata RongCloud controller rather than WorkPositionConnect, which
     * URL_Base_WorkPositionConnect_SendResume uses. URL_SendOnlineResume further down is its
     * online-resume sibling on the same controller.
     */
    public static final String URL_SendResume = "NoahMetadata/OpenService/V1/RongCloud/SendMyResumeAttachment";

    /* *********************************************************
     *                    /HR投递操作
     * ********************************************************/

    public static final String URL_BASE_TMD_CHECK = "NoahMetadata/OpenService/V1/General/CheckContentGreen"; // 敏感词检查

    public static final String USER_GET_POST_LIST = "NoahActivity/OpenService/V1/Live/GetWorkPositions";
    public static final String USER_IN_LIVE_ROOM = "NoahActivity/OpenService/V1/Live/GetRoomAccess";

    // 直播分享
    public static final String LIVE_SEND_SHARE = "NoahActivity/OpenService/V1/Live/Share";

    /**
     * 话题entry
     */
    public static final String URL_CIRCLR_GetActivityCircleSubject = "NoahCircle/OpenService/V1/Circle/GetActivityCircleSubject";
 // 话题详情
 public static final String URL_CIRCLR_GetSubjectCircleList = "NoahCircle/OpenService/V1/Circle/GetSubjectCircleList";

    // 发布圈子
    public static final String URL_CIRCLR_PublishCircle = "NoahCircle/OpenService/V1/Circle/PublishCircle";

    // 圈子点赞
    public static final String URL_CIRCLR_PraiseCircle = "NoahCircle/OpenService/V1/Circle/PraiseCircle";
    public static final String URL_CIRCLR_PraiseCircleComment = "NoahCircle/OpenService/V1/Circle/PraiseCircleComment";
    public static final String URL_CIRCLR_CommentCircle = "NoahCircle/OpenService/V1/Circle/CommentCircle";
    public static final String URL_CIRCLR_GetCircleCommentList = "NoahCircle/OpenService/V1/Circle/GetCircleCommentList";
    public static final String URL_CIRCLR_GetCircleDetail = "NoahCircle/OpenService/V1/Circle/GetCircleDetail";
    public static final String URL_CIRCLR_GetCircleList = "NoahCircle/OpenService/V1/Circle/GetCircleList";
    public static final String URL_CIRCLR_GetCircleTop = "NoahCircle/OpenService/V1/Circle/GetCircleTop";
    public static final String URL_CIRCLR_GetAnonymous = "NoahCircle/OpenService/V1/Circle/GetAnonymous";
    public static final String URL_CIRCLR_RemoveCircle = "NoahCircle/OpenService/V1/Circle/RemoveCircle";
    /**
     * Uses lower-case "v1/circle" segments, while the other circle routes here use "V1/Circle".
     */
    public static final String URL_CIRCLR_RemoveMyCircleComment = "NoahCircle/OpenService/v1/circle/RemoveMyCircleComment";
    public static final String URL_CIRCLR_ReportCircle = "NoahCircle/OpenService/V1/Circle/ReportCircle";
    public static final String URL_CIRCLR_ReportCircleComment = "NoahCircle/OpenService/V1/Circle/ReportCircleComment";
    /**
     * Belongs to the Retrieval controller, although it is grouped with the Circle routes.
     */
    public static final String URL_CIRCLR_RetrievalAssociation = "NoahCircle/OpenService/V1/Retrieval/RetrievalAssociation";

    /**
     * Served by NoahActivity's CircleActivity controller rather than by NoahCircle.
     */
    public static final String URL_CIRCLR_ActivityPop = "NoahActivity/OpenService/V1/CircleActivity/ActivityPop";

    public static final String URL_CIRCLR_GetEnterpriseCircleHome = "NoahCircle/OpenService/V1/Circle/GetEnterpriseCircleHome";
    public static final String URL_CIRCLR_GetEnterpriseCircleList = "NoahCircle/OpenService/V1/Circle/GetEnterpriseCircleList";
    public static final String URL_CIRCLR_GetUserCircleHome = "NoahCircle/OpenService/V1/Circle/GetUserCircleHome";
    public static final String URL_CIRCLR_GetUserCircleList = "NoahCircle/OpenService/V1/Circle/GetUserCircleList";
    public static final String URL_CIRCLR_GetUserBrowseCircleList = "NoahCircle/OpenService/V1/Circle/GetUserBrowseCircleList";
    public static final String URL_CIRCLR_GetUserCommentCircleList = "NoahCircle/OpenService/V1/Circle/GetUserCommentCircleList";
    public static final String URL_CIRCLR_GetUserPraiseCircleList = "NoahCircle/OpenService/V1/Circle/GetUserPraiseCircleList";
    public static final String URL_CIRCLR_GetUserPublishCircleList = "NoahCircle/OpenService/V1/Circle/GetUserPublishCircleList";
    // 通知全部已读
    public static final String URL_CIRCLR_ReadNoticeAll = "NoahCircle/OpenService/V1/Circle/ReadNoticeAll";

    /**
     * 检索
     */
    public static final String URL_Retrieval_GetArticle = "NoahCircle/OpenService/V1/Retrieval/GetArticle";
    public static final String URL_Retrieval_GetCircle = "NoahCircle/OpenService/V1/Retrieval/GetCircle";
    /**
     * GetCircleEnterprise and GetCircleUser are served by NoahAccredit, while the other Retrieval
     * routes here belong to NoahCircle.
     */
    public static final String URL_Retrieval_GetCircleEnterprise = "NoahAccredit/OpenService/V1/Retrieval/GetCircleEnterprise";
    public static final String URL_Retrieval_GetCircleSubjectHeatBiliboard = "NoahCircle/OpenService/v1/Retrieval/GetCircleSubjectHeatBiliboard";
    public static final String URL_Retrieval_GetCircleUser = "NoahAccredit/OpenService/V1/Retrieval/GetCircleUser";
    public static final String URL_Retrieval_GetHotSubject = "NoahCircle/OpenService/V1/Retrieval/GetHotSubject";
    public static final String URL_Retrieval_GetSubject = "NoahCircle/OpenService/V1/Retrieval/GetSubject";
    public static final String URL_Retrieval_RetrievalList = "NoahCircle/OpenService/V1/Retrieval/RetrievalList";
    /**
     * A V2 PersonalCircle route. URL_CIRCLR_GetUserCircleList is a separate V1 Circle route with
     * the same action name.
     */
    public static final String URL_Retrieval_PersonalCircle_GetUserCircleList = "NoahCircle/OpenService/V2/PersonalCircle/GetUserCircleList";
    public static final String URL_Retrieval_PersonalCircle_PublishList = "NoahCircle/OpenService/V2/PersonalCircle/PublishList";

    // 添加学校
    public static final String URL_AddSchool = "NoahMetadata/OpenService/V1/General/AddSchool";

    /**
     * SOSO任务中心
     */
    public static final String URL_GetSosoTaskCenter = "NoahMetadata/OpenService/V1/TaskFusionLogic/GetEnterpriseTaskList";
    /**
     * Has the same action name as URL_GetSosoTaskCenter above, but sits under the Task controller
     * with "v1" instead of under TaskFusionLogic.
     */
    public static final String URL_GetEnterpriseTaskList = "NoahMetadata/OpenService/v1/Task/GetEnterpriseTaskList";
    public static final String URL_GetEnterpriseLivelyTaskList = "NoahActivity/OpenService/V1/EnterpriseLively/GetEnterpriseLivelyTaskList";
    public static final String URL_GetTaskList = "NoahMetadata/OpenService/v1/Task/GetUserTaskList";
    public static final String URL_Task_GetTaskRecordResult = "NoahMetadata/OpenService/V1/Task/GetTaskRecordResult";
    public static final String URL_GetEnterpriseReward = "NoahActivity/OpenService/V1/TimeLimitActivity/GetEnterpriseReward";
    public static final String URL_GetWeekEnterpriseLivelyRecordList = "NoahActivity/OpenService/V1/EnterpriseLively/GetWeekEnterpriseLivelyRecordList";

    /**
     * EnterpriseClient
     */
    public static final String URL_EnterpriseClient_GetWebPageConfigure = "NoahAccredit/OpenService/V1/General/GetWebPageConfigure";
    public static final String URL_EnterpriseClient_GetBaseEnterprise = "NoahAccredit/OpenService/V1/PersonalEnterprise/GetBaseEnterprise";

    public static final String URL_EnterpriseClient_GetEnterpriseData = "NoahAccredit/OpenService/v1/EnterpriseClient/GetEnterpriseData";
    // 新人才
    public static final String URL_EnterpriseClient_GetNewTalentList = "NoahAccredit/OpenService/V1/EnterpriseClient/GetNewTalentList";
    // 委托人才
    public static final String URL_EnterpriseClient_GetNominateTalentList = "NoahAccredit/OpenService/V1/EnterpriseClient/GetNominateTalentList";
    // 获取-热门人才的数据
    public static final String URL_EnterpriseClient_GetTopTalentList = "NoahAccredit/OpenService/V1/EnterpriseClient/GetTopTalentList";
    // 获取筛选器的数据
    public static final String URL_EnterpriseClient_GetTalentFilter = "NoahAccredit/OpenService/V1/EnterpriseClient/GetTalentFilter";
    // 获取企业名称
    public static final String URL_EnterpriseClient_GetEnterpriseName = "NoahAccredit/openService/v1/EnterpriseClient/GetEnterpriseName";
    // 获取当前企业已发布的职位
    public static final String URL_EnterpriseClient_GetDropList = "NoahRecruit/OpenService/v1/WorkPosition/GetDropList";
    public static final String URL_Base_enterpriseclient_GetMatchUserList = "NoahAccredit/openService/v1/enterpriseclient/GetMatchUserList";
    // 添加子账号 ,设置账号密码
    public static final String URL_Account_SaveEnterpriseAccountBaseApp = "NoahAccredit/Account/SaveEnterpriseAccountBaseApp";
    public static final String URL_Account_GetEnterpriseAccountBaseApp = "NoahAccredit/Account/GetEnterpriseAccountBaseApp";
    // 签署法人授权委托书
    public static final String URL_Account_GenerateProveImages = "NoahAccredit/Account/GenerateProveImages";
    // 获取公司信息
    public static final String URL_Account_GetEnterpriseCardInfoApp = "NoahAccredit/Account/GetEnterpriseCardInfoApp";
    public static final String URL_Account_SaveEnterpriseBaseApp = "NoahAccredit/Account/SaveEnterpriseBaseApp";
    public static final String URL_Account_GetEnterpriseBaseApp = "NoahAccredit/Account/GetEnterpriseBaseApp";
    //重置登录密码
    public static final String URL_Account_ResetPassword = "NoahAccredit/Account/ResetPassword";
    // 自我介绍示例
    public static final String URL_General_GetSelfIntroExample = "NoahMetadata/OpenService/V1/General/GetSelfIntroExample";

    public static final String URL_Account_RequestAssociatedAccountToken = "NoahAccredit/Account/RequestAssociatedAccountToken";

    public static final String URL_Account_BindAccountToEnterpriseApp = "NoahAccredit/Account/BindAccountToEnterpriseApp";

    // 发送邮件
    public static final String URL_Mail_SendMail_InviteResume = "NoahMetadata/OpenService/V1/Mail/SendMail_InviteResume";
    // HR认证
    public static final String URL_Account_SetHrAttestationContent = "NoahAccredit/Account/SetHrAttestationContent";
    public static final String URL_Account_GetHrAttestationStatus = "NoahAccredit/Account/GetHrAttestationStatus";

    public static final String URL_Mail_PersonalUser_CheckResumeForMail = "NoahAccredit/OpenService/v1/PersonalUser/CheckResumeForMail";

    //    邮件发送简历附件--SendMailResumeAccessory
    public static final String URL_PersonalUser_SendMailResumeAccessory = "NoahAccredit/OpenService/V1/PersonalUser/SendMailResumeAccessory";

    //    -------------------------HOME界面
    public static final String URL_NoahRecruit_OpenService_V2_WorkPosition_WorkPositionPurposedList = "NoahRecruit/OpenService/V2/WorkPosition/WorkPositionPurposedList";
    /**
     * Both billboard paths start with NoahAccredit/OpenService/V2/Enterprise.
     */
    public static final String URL_NoahRecruit_OpenService_V2_Enterprise_HomeEnterpriseBillboard = "NoahAccredit/OpenService/V2/Enterprise/HomeEnterpriseBillboard";
    public static final String URL_NoahRecruit_OpenService_V2_Enterprise_EnterpriseBillboardList = "NoahAccredit/OpenService/V2/Enterprise/EnterpriseBillboardList";
    public static final String URL_Base_NoahBring_OpenService_Space_GetHomeNoticeList = "NoahBring/OpenService/V1/Space/GetHomeNoticeList";
    public static final String URL_OpenService_GetHomeQuickList = "NoahBring/OpenService/V1/Space/GetHomeQuickList";

    public static final String URL_NoahRecruit_OpenService_V2_HotEnterprise_RecommendEnterpriseDetail = "NoahRecruit/OpenService/V2/HotEnterprise/RecommendEnterpriseDetail";
    public static final String URL_NoahRecruit_OpenService_V2_HotEnterprise_RecommendEnterpriseList = "NoahRecruit/OpenService/V2/HotEnterprise/RecommendEnterpriseList";

    public static final String NoahActivity_OpenService_V1_Live_List = "NoahActivity/OpenService/V1/Live/List";


    public static final String NoahAccredit_OpenService_V1_PersonalUser_FollowEnterprise = "NoahAccredit/OpenService/V1/PersonalUser/FollowEnterprise";

    public static final String URL_PersonalUser_GetHomePositionPurpose = "NoahAccredit/OpenService/V1/PersonalUser/GetHomePositionPurpose";
    public static final String URL_GetTaskReward = "NoahActivity/OpenService/v1/TimeLimitActivity/GetTaskReward";
    public static final String URL_GetResumePerfect = "NoahActivity/OpenService/v1/TimeLimitActivity/GetResumePerfect";
    /**
     * Shares the action path TimeLimitActivity/GetResumePerfect with URL_GetResumePerfect above,
     * but under a different service: NoahActivity with "v1" there, NoahAccredit with "V1" here.
     */
    public static final String URL_TimeLimitActivity_GetResumePerfect = "NoahAccredit/OpenService/V1/TimeLimitActivity/GetResumePerfect";

    // 邀请码
    public static final String URL_PersonalUser_PersonalEnterprise_BindInviteCode = "NoahAccredit/OpenService/V1/PersonalEnterprise/BindInviteCode";
    public static final String URL_PersonalUser_PersonalUser_BindInviteCode = "NoahAccredit/OpenService/V1/PersonalUser/BindInviteCode";

    // 常用语
    public static final String URL_CommonWords_GetWordsListByUser_Catch = "NoahAccredit/OpenService/V1/CommonWords/GetWordsListByUser_Catch";
    public static final String URL_CommonWords_SaveWordsContentByUser = "NoahAccredit/OpenService/V1/CommonWords/SaveWordsContentByUser";
    public static final String URL_CommonWords_DeleteWords = "NoahAccredit/OpenService/V1/CommonWords/DeleteWords";
    public static final String URL_CommonWords_GetDefault = "NoahAccredit/OpenService/V1/CommonWords/GetDefault";
    public static final String URL_CommonWords_UpdateDefaultStatus = "NoahAccredit/OpenService/V1/CommonWords/UpdateDefaultStatus";
    public static final String URL_CommonWords_UpdateEnableStatus = "NoahAccredit/OpenService/V1/CommonWords/UpdateEnableStatus";

    // ------------------------------------------人才库
    public static final String URL_TalentPoolLable_GetTalentPoolLableList = "noahtalentpool/OpenService/v1/TalentPoolLable/GetTalentPoolLableList";
    /**
     * These NoahAccredit ForApp talent-pool routes are separate from the NoahTalentPool routes in
     * the talent pool section near the end of the class.
     */
    public static final String URL_TalentPool_AddTalentPoolForApp = "NoahAccredit/OpenService/V1/TalentPool/AddTalentPoolForApp";
    public static final String URL_GetTalentPoolTreeList = "NoahAccredit/OpenService/V1/TalentPool/GetTalentPoolTreeList";
    public static final String URL_TalentPool_RenameTalentPoolForApp = "NoahAccredit/OpenService/V1/TalentPool/RenameTalentPoolForApp";
    public static final String URL_GetTaletnPoolResumeListForApp = "NoahAccredit/OpenService/V1/TalentPool/GetTaletnPoolResumeListForApp";
    public static final String URL_DeleteTalentPoolForApp = "NoahAccredit/OpenService/V1/TalentPool/DeleteTalentPoolForApp";
    public static final String URL_DeleteTalentPoolResumeForApp = "NoahAccredit/OpenService/V1/TalentPool/DeleteTalentPoolResumeForApp";
    public static final String URL_SelectSubTalentPoolListForApp = "NoahAccredit/OpenService/V1/TalentPool/SelectSubTalentPoolListForApp";
    /**
     * The path's action is SelectTalentPoolListForApp. URL_GetTalentPoolList_OLD near the end
     * points at NoahTalentPool's GetTalentPoolList instead.
     */
    public static final String URL_GetTalentPoolList = "NoahAccredit/OpenService/V1/TalentPool/SelectTalentPoolListForApp";
    public static final String URL_UploadResumeByUserId = "NoahAccredit/OpenService/V1/TalentPool/UploadResumeByUserId";

    // 热门文章
    public static final String URL_GetHotArticleList = "NoahBring/OpenService/v1/Article/GetHotArticleList";
    // 文章入口-获取文档列表
    public static final String URL_GetArticle = "NoahBring/OpenService/v1/Article/GetArticle";

    // 我的邀请
    public static final String URL_GetInviteCount = "NoahAccredit/OpenService/v1/PersonalEnterprise/GetInviteCount";
    public static final String URL_GetInviteRecord = "NoahAccredit/OpenService/v1/PersonalEnterprise/GetInviteRecord";

    public static final String URL_GetIntegralRecordList = "NoahAccredit/OpenService/V1/PersonalEnterprise/GetIntegralRecordList";
    /**
     * 招聘会
     */
    public static final String URL_NoahRecruit_OpenService_V2_SpecialActivity_GetJobFairDetailList = "NoahActivity/OpenService/V2/SpecialActivity/GetJobFairDetailList";
    public static final String URL_NoahActivity_OpenService_V2_SpecialActivity_SetCollection = "NoahActivity/OpenService/V2/SpecialActivity/SetCollection";
    public static final String URL_NoahActivity_OpenService_V2_SpecialActivity_GetJobFairStatistics = "NoahActivity/OpenService/V2/SpecialActivity/GetJobFairStatistics";
    public static final String URL_NoahActivity_OpenService_V2_SpecialActivity_CancleCollection = "NoahActivity/OpenService/V2/SpecialActivity/CancleCollection";
    public static final String URL_NoahActivity_OpenService_V2_SpecialActivity_GetJobList = "NoahActivity/OpenService/V2/SpecialActivity/GetJobList";
    public static final String URL_NoahActivity_OpenService_V2_SpecialActivity_GetJobFairStyle = "NoahActivity/OpenService/V2/SpecialActivity/GetJobFairStyle";
    public static final String URL_NoahActivity_OpenService_V2_SpecialActivity_GetEnterpriseWithJobList = "NoahActivity/OpenService/V2/SpecialActivity/GetEnterpriseWithJobList";
    public static final String URL_NoahActivity_OpenService_V2_SpecialActivity_GetNewJobFairDetailList = "NoahActivity/OpenService/V2/SpecialActivity/GetNewJobFairDetailList";
    public static final String URL_NoahActivity_OpenService_V2_SpecialActivity_GetFilter = "NoahActivity/OpenService/V2/SpecialActivity/GetFilter";

    public static final String URL_NoahActivity_OpenService_V2_SpecialActivity_UpdatePV = "NoahActivity/OpenService/V2/SpecialActivity/UpdatePV";
    // 证书列表
    public static final String URL_MIME_GetCertificationList = "NoahAccredit/OpenService/V1/NoahCertificate/GetMyPageList";
    // 证书详情
    public static final String URL_MIME_GetCertificationDetail = "NoahAccredit/OpenService/V1/NoahCertificate/GetDetail";

    //GetAppRetrievalHot
    public static final String URL_NoahCircle_OpenService_V2_WorkPosition_GetAppRetrievalHot = "NoahRecruit/OpenService/V2/WorkPosition/GetAppRetrievalHot";

    /**
     *  搜索
     */
    public static final String URL_NoahRecruit_OpenService_V2_WorkPosition_SearchEnterprise = "NoahRecruit/OpenService/V2/WorkPosition/SearchEnterprise";
    public static final String URL_NoahRecruit_OpenService_V2_WorkPosition_SearchMatchHR = "NoahRecruit/OpenService/V2/WorkPosition/SearchMatchHR";
    /**
     * The path starts NoahRecruit/OpenService/v2 with a lower-case version segment, unlike the
     * search routes around it.
     */
    public static final String URL_NoahCircle_OpenService_V2_WorkPosition_EnterpriseWarehouse = "NoahRecruit/OpenService/v2/WorkPosition/EnterpriseWarehouse";

    public static final String URL_NoahAccredit_Account_Recertification = "NoahAccredit/Account/Recertification";

    public static final String URL_NoahRecruit_OpenService_V2_WorkPosition_SearchWork = "NoahRecruit/OpenService/V2/WorkPosition/SearchWork";

    /**
     * The path goes to NoahCircle's News controller, although it sits among WorkPosition
     * constants.
     */
    public static final String URL_NoahRecruit_OpenService_V2_News_BrowseNews = "NoahCircle/OpenService/V2/News/BrowseNews";

    public static final String URL_NoahRecruit_OpenService_V2_WorkPosition_HRPurposedList = "NoahRecruit/OpenService/V2/WorkPosition/HRPurposedList";
    /**
     * Identical to URL_NoahActivity_OpenService_WorkPosition_HomePurposedList further down.
     */
    public static final String URL_NoahRecruit_OpenService_V2_WorkPosition_HomePurposedList = "NoahRecruit/OpenService/V2/WorkPosition/HomePurposedList";

    /**
     * The path is under NoahActivity's V1 Live controller.
     */
    public static final String URL_NoahRecruit_OpenService_V2_Live_HomeRooms = "NoahActivity/OpenService/V1/Live/HomeRooms";
    // 热搜
    public static final String URL_GetRetrievalHot = "NoahMetadata/OpenService/V1/General/GetRetrievalHot";

    public static final String URL_NoahCircle_OpenService_V2_News_PraiseNews = "NoahCircle/OpenService/V2/News/PraiseNews";
    public static final String URL_NoahCircle_OpenService_V2_News_Search = "NoahCircle/OpenService/V2/News/Search";
    public static final String URL_NoahCircle_OpenService_V2_Circle_GetCircle = "NoahCircle/OpenService/V2/Circle/GetCircle";
    public static final String URL_NoahCircle_OpenService_V2_Circle_NotMyFavor = "NoahCircle/OpenService/V2/Circle/NotMyFavor";
    public static final String URL_NoahCircle_OpenService_V2_Circle_GetFollowCircles = "NoahCircle/OpenService/V2/Circle/GetFollowCircles";
    public static final String URL_NoahCircle_OpenService_V2_Circle_BrowseCircle = "NoahCircle/OpenService/V2/Circle/BrowseCircle";
    public static final String URL_NoahCircle_OpenService_V2_Circle_PublishCircle = "NoahCircle/OpenService/V2/Circle/PublishCircle";
    public static final String URL_NoahCircle_OpenService_V2_Circle_Search = "NoahCircle/OpenService/V2/Circle/Search";
    public static final String URL_NoahCircle_OpenService_V2_PersonalCircle_Follow = "NoahCircle/OpenService/V2/PersonalCircle/Follow";

    // 圈子内评论
    public static final String URL_NoahCircle_OpenService_V2_Circle_PraiseCircle = "NoahCircle/OpenService/V2/Circle/PraiseCircle";
    public static final String URL_NoahCircle_OpenService_V2_Circle_PraiseComment = "NoahCircle/OpenService/V2/Circle/PraiseComment";
    public static final String URL_NoahCircle_OpenService_V2_Circle_CommentCircle = "NoahCircle/OpenService/V2/Circle/CommentCircle";
    public static final String URL_NoahCircle_OpenService_V2_Circle_GetComments = "NoahCircle/OpenService/V2/Circle/GetComments";
    public static final String URL_NoahRecruit_OpenService_V2_Circle_Vote = "NoahCircle/OpenService/V2/Circle/Vote";

    // wishingWall
    public static final String URL_NoahCircle_WishingWallGetShowTips = "NoahCircle/OpenService/V2/Activity/WishingWallGetShowTips";
    /**
     * 圈子消息
     */
    public static final String URL_GetUserCircleNoticeList = "NoahCircle/OpenService/V1/Circle/GetUserCircleNoticeList";
    public static final String URL_CIRCLR_ReadNotice = "NoahCircle/OpenService/V1/Circle/ReadNotice";

    //    ----------------------------------
    public static final String URL_NoahCircle_OpenService_V2_News_NewsDetail = "NoahCircle/OpenService/V2/News/NewsDetail";
    public static final String URL_NoahCircle_OpenService_V2_News_NewsList = "NoahCircle/OpenService/V2/News/NewsList";
    public static final String URL_NoahCircle_OpenService_V2_News_GetComments = "NoahCircle/OpenService/V2/News/GetComments";
    public static final String URL_NoahCircle_OpenService_V2_News_CommentNews = "NoahCircle/OpenService/V2/News/CommentNews";
    public static final String URL_NoahCircle_OpenService_V2_News_PraiseComment = "NoahCircle/OpenService/V2/News/PraiseComment";
    // 转发圈子
    public static final String URL_CIRCLR_ShareCircle = "NoahCircle/OpenService/V1/Circle/ShareCircle";

    public static final String URL_NoahCircle_OpenService_V2_Circle_GetCityCircles = "NoahCircle/OpenService/V2/Circle/GetCityCircles";
    public static final String URL_NoahCircle_OpenService_V2_Circle_GetSubjectCircles = "NoahCircle/OpenService/V2/Circle/GetSubjectCircles";
    public static final String URL_NoahCircle_OpenService_V2_Circle_GetSubjectDetail = "NoahCircle/OpenService/V2/Circle/GetSubjectDetail";
    public static final String URL_NoahCircle_OpenService_V2_Circle_GetSubjects = "NoahCircle/OpenService/V2/Circle/GetSubjects";
    public static final String URL_NoahCircle_OpenService_V2_Circle_GetShareUrlInfo = "NoahCircle/OpenService/V2/Circle/GetShareUrlInfo";
    public static final String URL_NoahCircle_OpenService_V2_Opportunity_GetOpportunities = "NoahCircle/OpenService/V2/Opportunity/GetOpportunities";
    public static final String URL_NoahCircle_OpenService_V2_Opportunity_BrowseOpportunity = "NoahCircle/OpenService/V2/Opportunity/BrowseOpportunity";


    /*--------------------------HR-招聘顾问----------------------*/
    public static final String URL_GetRecruitCounselor = "NoahAccredit/OpenService/V1/EnterpriseClient/GetEntStaffingAdviser";

    public static final String URL_PersonalUser_GetUserResumePositionPurposeExperienceList = "NoahAccredit/OpenService/V1/PersonalUser/GetUserResumePositionPurposeExperienceList";

    /* 设置简历名称 */
    public static final String URL_ReNameResume = "NoahAccredit/OpenService/v1/PersonalUser/ReNameResume";
    /* 删除简历  */
    public static final String URL_RemoveResumeAccessoryByID = "NoahAccredit/OpenService/v1/PersonalUser/RemoveResumeAccessoryByID";


    public static final String URL_GetCollectionList = "NoahAccredit/OpenService/v2/PersonalUser/GetCollectionList";

    /**
     * Uses lower-case "openService" and "workposition" segments, as do the two follow-enterprise
     * routes below.
     */
    public static final String URL_GetMatchPostList = "NoahRecruit/openService/v1/workposition/GetMatchPostList";
    public static final String URL_NoahRecruit_OpenService_V2_WorkPosition_GetFollowEnterpriseList = "NoahRecruit/openService/V2/workposition/GetFollowEnterpriseList";

    public static final String URL_NoahRecruit_OpenService_V2_WorkPosition_GetFollowEnterprisePostList = "NoahRecruit/openService/V2/workposition/GetFollowEnterprisePostList";

    //    屏蔽企业
    public static final String URL_PersonalUser_GetHideEnterprise = "NoahAccredit/openService/v1/PersonalUser/GetHideEnterprise";


    public static final String URL_NoahActivity_OpenService_WorkPosition_HomePurposedList = "NoahRecruit/OpenService/V2/WorkPosition/HomePurposedList";

    public static final String URL_NoahRecruit_OpenService_V2_WorkPosition_EnterpriseWorkPositionList = "NoahRecruit/OpenService/V2/WorkPosition/EnterpriseWorkPositionList";

    public static final String URL_NoahRecruit_OpenService_V2_WorkPosition_EnterpriseWorkPositionFilter = "NoahRecruit/OpenService/V2/WorkPosition/EnterpriseWorkPositionFilter";

    public static final String Url_NoahRecruit_OpenService_V2_WorkPosition_EnterpriseHome = "NoahRecruit/OpenService/V2/WorkPosition/EnterpriseHome";


    /**
     * Sits on the same lower-case "openService" PersonalUser path as
     * URL_PersonalUser_GetHideEnterprise.
     */
    public static final String URL_PersonalUser_DeleteHideEnterprise = "NoahAccredit/openService/v1/PersonalUser/DeleteHideEnterprise";


    public static final String URL_Base_TalentPool_IsExitTalentForApp = "NoahAccredit/OpenService/V1/TalentPool/IsExitTalentForApp";

    public static final String URL_PersonalEnterprise_GetSetData = "NoahAccredit/OpenService/v1/PersonalEnterprise/GetSetData";
    public static final String URL_PersonalEnterprise_ChangePassWord = "NoahAccredit/OpenService/v1/PersonalEnterprise/ChangePassWord";
    public static final String URL_PersonalEnterprise_ChangeLoginName = "NoahAccredit/OpenService/v1/PersonalEnterprise/ChangeLoginName";
    public static final String URL_Notice_GetUserParseUnRead = "NoahMetadata/OpenService/v1/Notice/GetUserParseUnRead";


    /**
     * Same action as URL_Base_WorkPositionMarker_CancelMarkerPosition except for the case of the
     * version segment, "v1" here and "V1" there.
     */
    public static final String URL_CancelMarkerPosition = "NoahRecruit/OpenService/v1/WorkPositionMarker/CancelMarkerPosition";
    public static final String URL_NoahRecruit_OpenService_V2_WorkPosition_EnterpriseBillboardDetail = "NoahRecruit/OpenService/V2/WorkPosition/EnterpriseBillboardDetail";

    //微信的
    public static final String URL_Base_BindWeChat = "NoahAccredit/OpenService/v1/General/BindWeChat";
    public static final String URL_Base_CancelBindWeChat = "NoahAccredit/OpenService/v1/General/CancelBindWeChat";

    public static final String Url_Base_GetPositionList = "NoahMetadata/OpenService/V1/General/GetPositionList";


    public static final String URL_SendOnlineResume = "NoahMetadata/OpenService/V1/RongCloud/SendMyResumeOnLine";


    public static final String Url_Base_getSkyEyesEnterprise = "NoahMetadata/OpenService/V1/General/GetSkyEyesEnterprise";

    public static final String Url_Base_getEnterprise = "NoahAccredit/OpenService/v1/General/GetEnterprise";


    public static final String URL_Base_TalentPool_BeLikedByEnterprise = "NoahTalentPool/OpenService/v1/TalentPool/BeLikedByEnterprise";

    public static final String URL_Base_TalentPool_SaveLikeTalentPool = "NoahTalentPool/OpenService/v1/TalentPool/SaveLikeTalentPool";

    public static final String URL_UpdateHrSecurity = "NoahAccredit/OpenService/V1/PersonalEnterprise/UpdateHrSecurity";

    public static final String URL_AppUploadResumeAccessory = "NoahAccredit/OpenService/V1/PersonalUser/AppUploadResumeAccessory";
    public static final String URL_UploadResumeAccessory = "NoahAccredit/OpenService/V1/PersonalUser/UploadResumeAccessory";

    public static final String URL_BASE_ACTIVITY_INVITE_RECORD_GetNewWindow = "NoahActivity/OpenService/V1/ActivityInviteRecord/GetNewWindow";

    //    ----人才库
    public static final String URL_GetTalentPoolResumeList = "NoahTalentPool/OpenService/v1/TalentPoolResume/GetTalentPoolResumeList";
    public static final String URL_TalentPoolResume_RemoveResume = "NoahTalentPool/OpenService/v1/TalentPoolResume/RemoveResume";
    /**
     * The path's action is RemoveTalentPoolResume, on the same TalentPoolResume controller as
     * RemoveResume above.
     */
    public static final String URL_RemoveTalentPoolResume_OLD = "NoahTalentPool/OpenService/v1/TalentPoolResume/RemoveTalentPoolResume";
    public static final String URL_MoveTalentPoolResume = "NoahTalentPool/OpenService/v1/TalentPoolResume/MoveTalentPoolResume";
    /**
     * Uses a lower-case "noahtalentpool" service segment, as do URL_GetTalentPoolLabel and
     * URL_TalentPoolLable_GetTalentPoolLableList.
     */
    public static final String URL_ModifyTalentPool = "noahtalentpool/OpenService/v1/TalentPool/ModifyTalentPool";
    public static final String URL_RemoveTalentPool = "NoahTalentPool/OpenService/v1/TalentPool/RemoveTalentPool";
    public static final String URL_TransferTalentPoolResume = "NoahTalentPool/OpenService/v1/TalentPoolResume/TransferTalentPoolResume";
    public static final String URL_GetTalentPoolLabel = "noahtalentpool/OpenService/v1/TalentPoolResume/GetTalentPoolLabel";

    //    ----------------职位置顶、急招
    public static final String URL_SetTop = "NoahRecruit/Openservice/V1/WorkPosition/SetTop";
    /**
     * SetTop and SetUrgent use "Openservice" with a lower-case 's', as do the WorkPositionLabel
     * routes.
     */
    public static final String URL_SetUrgent = "NoahRecruit/Openservice/V1/WorkPosition/SetUrgent";

    //    追踪人才库
    public static final String URL_MarkerResume = "NoahTalentPool/OpenService/v1/MarkerResume/MarkerResume";
    public static final String URL_GetMarkerResumeList = "NoahTalentPool/OpenService/v1/MarkerResume/GetMarkerResumeList";
    public static final String URL_RemoveMarkerResume = "NoahTalentPool/OpenService/v1/MarkerResume/RemoveMarkerResume";

//    ---------------
    public static final String URL_CreateConnect = "NoahRecruit/OpenService/v1/WorkPositionConnect/UserCreateConnect";
    /**
     * Enterprise-side counterparts of URL_UserGetIMConnect and URL_CreateConnect, whose path
     * action is UserCreateConnect.
     */
    public static final String URL_EnterpriseGetIMConnect = "NoahRecruit/OpenService/v1/WorkPositionConnect/EnterpriseGetIMConnect";
    public static final String URL_EnterpriseCreateConnect = "NoahRecruit/OpenService/v1/WorkPositionConnect/EnterpriseCreateConnect";
    /**
     * Points at NoahTalentPool's GetTalentPoolList, not at the NoahAccredit
     * SelectTalentPoolListForApp route held by URL_GetTalentPoolList.
     */
    public static final String URL_GetTalentPoolList_OLD = "NoahTalentPool/OpenService/v1/TalentPool/GetTalentPoolList";
    public static final String URL_RemovePositionDelivery = "NoahRecruit/OpenService/v1/WorkPositionDelivery/RemovePositionDelivery";
    public static final String URL_RemoveResumeAccessory = "NoahAccredit/OpenService/V1/PersonalUser/RemoveResumeAccessory";
    /**
     * The path goes to NoahAccredit's User controller and its GetUserResumePerfection action.
     */
    public static final String URL_WorkPositionBrowse_GetUserResumePerfection = "NoahAccredit/OpenService/V1/User/GetUserResumePerfection";

}
