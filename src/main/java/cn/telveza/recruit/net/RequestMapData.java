/*
 * Builds the parameter maps handed to the network layer, one static builder per request, each
 * returning a new mutable map keyed by the names the server expects. Most builders start from
 * singleMap and only add their own arguments. The rest also read the static userId, userRole and
 * orgId, which getUserInfo loads from SpUtil; until that method runs those fields are null and the
 * maps carry null values. mapLogin and mapBindViewUser refresh the shared deviceId before using
 * it, and the password builders put MD5Encrypt.encrypt output in place of the raw password.
 */
package cn.telveza.recruit.net;

import android.content.Context;

import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.base.constant.Constant;
import cn.telveza.recruit.util.DeviceUuidFactory;
import cn.telveza.recruit.util.MD5Encrypt;
import cn.telveza.recruit.util.SpUtil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 说明：完成请求参数的集合,包含一些工具方法
 */
public class RequestMapData {

    /**
     * Default page size for the paging builders that put an Integer; getCircleList and similar
     * builders write the literal string "20" instead, so the two groups send PageSize as different
     * value types.
     */
    public static final int PAGESIZE = 20;

    /**
     * Public and mutable, so any caller can overwrite the identity that later builders copy into
     * their maps; getUserInfo is the only writer in this class.
     */
    public static String userRole, userId;
    /**
     * orgId is written only by getUserInfo, and deviceId only by mapLogin and mapBindViewUser,
     * each of which overwrites it on every call.
     */
    private static String orgId, deviceId;
    /**
     * Sent as DEV_TYPE by mapLogin and mapBindViewUser.
     */
    private static final String devType = "1";//设备类型

    /**
     * Reads the stored id, role and orgId through SpUtil and caches them in the static fields. It
     * must run before builders such as mapChangePwd, mapNoticeList or mapCpssOrg, because they
     * read the fields directly and never reload them. A key that is missing from storage yields
     * the empty default rather than null.
     */
    public static void getUserInfo(Context mContext) {
        userId = SpUtil.getInstance(mContext).getString("id", "");
        userRole = SpUtil.getInstance(mContext).getString("role", "");
        orgId = SpUtil.getInstance(mContext).getString("orgId", "");
    }

    /**
     * Returns an empty map, so the request carries no filter fields.
     */
    public static Map<String, Object> getFilter() {
        return singleMap();
    }

    /**
     * PageIndex and PageSize are both stored as Integer here; an index of 2 gives PageIndex=2 and
     * PageSize=20.
     */
    public static Map<String, Object> getCommonList(int index) {
        Map<String, Object> params = singleMap();
        params.put("PageIndex", index);
        params.put("PageSize", PAGESIZE);
        return params;
    }

    public static HashMap<String, Object> getUser() {
        return singleMap();
    }

    public static Map<String, Object> getUserResume() {
        return singleMap();
    }

    /**
     * Both this builder and the one-argument save builder below send only PK_PEID.
     */
    public static Map<String, Object> getUserResumePositionPurposeExperience(String PK_PEID) {
        Map<String, Object> params = singleMap();
        params.put("PK_PEID", PK_PEID);
        return params;
    }

    /**
     * One-argument overload of the fifteen-argument save builder below; its map holds only
     * PK_PEID.
     */
    public static Map<String, Object> SaveUserResumePositionPurposeExperience(String PK_PEID) {
        Map<String, Object> params = singleMap();
        params.put("PK_PEID", PK_PEID);
        return params;
    }

    /**
     * The argument is sent under the key PK_WEID, not under the parameter's own name.
     */
    public static Map<String, Object> getUserResumeWorkExperience(String PK_PEID) {
        Map<String, Object> params = singleMap();
        params.put("PK_WEID", PK_PEID);
        return params;
    }

    public static Map<String, Object> GetUserResumeEducationExperience(String PK_EID) {
        Map<String, Object> params = singleMap();
        params.put("PK_EID", PK_EID);
        return params;
    }

    public static Map<String, Object> GetUserResumeProjectExperience(String PK_PEID) {
        Map<String, Object> params = singleMap();
        params.put("PK_PEID", PK_PEID);
        return params;
    }

    public static Map<String, Object> GetUserResumeCertificateExperience(String PK_CEID) {
        Map<String, Object> params = singleMap();
        params.put("PK_CEID", PK_CEID);
        return params;
    }

    /**
     * Copies each of the fifteen arguments under its own name as the key, including null
     * arguments, which a HashMap accepts. Coordinates and salary bounds are passed through as
     * strings without parsing or range checks.
     */
    public static Map<String, Object> SaveUserResumePositionPurposeExperience(String PK_PEID, String PositionName,
                                                                              String PositionID,
                                                                              String ProfessionName, String ProfessionID,
                                                                              String ProvinceNo,
                                                                              String CityNo, String DistrictNo,
                                                                              String ProvinceName, String CityName, String DistrictName,
                                                                              String WorkLng, String WorkLat,
                                                                              String SalaryMin, String SalaryMax) {
        Map<String, Object> params = singleMap();
        params.put("PK_PEID", PK_PEID);
        params.put("PositionName", PositionName);
        params.put("PositionID", PositionID);
        params.put("ProfessionName", ProfessionName);
        params.put("ProfessionID", ProfessionID);

        params.put("ProvinceNo", ProvinceNo);
        params.put("CityNo", CityNo);
        params.put("DistrictNo", DistrictNo);

        params.put("ProvinceName", ProvinceName);
        params.put("CityName", CityName);
        params.put("DistrictName", DistrictName);

        params.put("WorkLng", WorkLng);
        params.put("WorkLat", WorkLat);
        params.put("SalaryMin", SalaryMin);

        params.put("SalaryMax", SalaryMax);

        return params;
    }


    /**
     * Every value is put as given, so an empty or null name or birthday reaches the server
     * unchanged.
     */
    public static Map<String, Object> saveUserResumeBase(String HeadPortrait, String Name,
                                                         String Sex, String WorkTime, String Present, String Birthday) {
        Map<String, Object> params = singleMap();
        params.put("HeadPortrait", HeadPortrait);
        params.put("Name", Name);
        params.put("Sex", Sex);
        params.put("WorkTime", WorkTime);
        params.put("Present", Present);
        params.put("Birthday", Birthday);
        return params;
    }

    public static Map<String, Object> getUserIndex() {
        return singleMap();
    }
    /**
     * The page number is turned into text, so page 3 becomes "3", and the page size is the text
     * "20" rather than PAGESIZE.
     */
    public static Map<String, Object> getCircleList(int pageNumber) {
        Map<String, Object> params = singleMap();
        params.put("PageIndex", pageNumber + "");
        params.put("PageSize", "20");
        return params;
    }

    /**
     * Builds the same map as getCircleList; only the request it is used for differs.
     */
    public static Map<String, Object> getMineCircleList(int pageNumber) {
        Map<String, Object> params = singleMap();
        params.put("PageIndex", pageNumber + "");
        params.put("PageSize", "20");
        return params;
    }

    /**
     * Here the caller already supplies the page index as a String, so it is stored without
     * conversion.
     */
    public static Map<String, Object> getHotEnterpriseList(String pageNumber) {
        Map<String, Object> params = singleMap();
        params.put("PageIndex",pageNumber);
        params.put("PageSize", "20");
        return params;
    }

    public static Map<String, Object> getCircleDetail(String PK_CID) {
        Map<String, Object> params = singleMap();
        params.put("PK_CID", PK_CID);
        return params;
    }

    /**
     * Combines the circle key with string paging; both strings are stored as given.
     */
    public static Map<String, Object> commentCircleList(String PK_CID,String pageNumber) {
        Map<String, Object> params = singleMap();
        params.put("PK_CID", PK_CID);
        params.put("PageIndex", pageNumber);
        params.put("PageSize", "20");
        return params;
    }

    public static Map<String, Object> shareCircle(String PK_CID) {
        Map<String, Object> params = singleMap();
        params.put("PK_CID", PK_CID);
        return params;
    }

    /**
     * Builds the same map as getReportOption: a single OptionType entry.
     */
    public static Map<String, Object> reportCircle(String optionType) {
        Map<String, Object> params = singleMap();
        params.put("OptionType", optionType);
        return params;
    }

    public static Map<String, Object> getSubjectCircleList(String subject,String pageNumber) {
        Map<String, Object> params = singleMap();
        params.put("Subject", subject);
        params.put("PageIndex", pageNumber);
        params.put("PageSize", "20");
        return params;
    }

    /**
     * The int page number is turned into text, and the user key goes under PK_UID.
     */
    public static Map<String, Object> getUserCircleList(String pk_uid,int pageNumber) {
        Map<String, Object> params = singleMap();
        params.put("PageIndex", pageNumber + "");
        params.put("PK_UID", pk_uid);//用户的PK_UID
        params.put("PageSize", "20");
        return params;
    }

    /**
     * The argument is named pk_uid but is sent under PK_EID; the paging values are text, as in
     * getCircleList.
     */
    public static Map<String, Object> getCompanyCircleList(String pk_uid,int pageNumber) {
        Map<String, Object> params = singleMap();
        params.put("PK_EID", pk_uid);//公司的pk_eid
        params.put("PageIndex", pageNumber + "");
        params.put("PageSize", "20");
        return params;
    }

    public static Map<String, Object> getReportOption(String optionType) {
        Map<String, Object> params = singleMap();
        params.put("OptionType", optionType);
        return params;
    }

    // 获取公司接口的token时，用的参数
    public static Map<String, Object> getCompanyToken(String code) {
        // Authorization-code exchange using the company client id and secret from Constant; the
        // redirect_uri comes from RequestUrl and has to be the same callback used when the code
        // was requested.
        Map<String, Object> params = singleMap();
        params.put("client_id", Constant.clientId_COMPANY);
        params.put("client_secret", Constant.client_secret_COMPANY);
        params.put("grant_type", "authorization_code");
        params.put("redirect_uri", RequestUrl.getInstance().getLoginCallback());
        params.put("code", code);
        return params;
    }

    // 刷新公司接口的token时，用的参数
    public static Map<String, Object> refreshCompanyToken(String refreshToken) {
        // Unlike getCompanyToken, no redirect_uri or code is sent, only the refresh token with the
        // company client credentials.
        Map<String, Object> params = singleMap();
        params.put("client_id", Constant.clientId_COMPANY);
        params.put("client_secret", Constant.client_secret_COMPANY);
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", refreshToken);
        return params;
    }

    //获取Token时用的参数
    public static Map<String, Object> getToken(String code) {
        // Same fields as getCompanyToken, but with the ordinary Constant.clientId and
        // client_secret in place of the company pair.
        Map<String, Object> params = singleMap();
        params.put("client_id", Constant.clientId);
        params.put("client_secret", Constant.client_secret);
        params.put("grant_type", "authorization_code");
        params.put("redirect_uri", RequestUrl.getInstance().getLoginCallback());
        params.put("code", code);
        return params;
    }

    //刷新Token时用的参数
    public static Map<String, Object> refreshToken(String refreshToken) {
        // Refresh grant paired with getToken; it uses the same client pair as getToken.
        Map<String, Object> params = singleMap();
        params.put("client_id", Constant.clientId);
        params.put("client_secret", Constant.client_secret);
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", refreshToken);
        return params;
    }

    //获取授权码时用的参数
    public static Map<String, Object> requestGetOathCode(String code) {
        // The client id, a fixed scope string and the shared login callback come from constants;
        // the caller's argument is stored under response_type, not under code.
        Map<String, Object> params = singleMap();
        params.put("client_id", Constant.clientId);
        params.put("scope", "NoahRecruit offline_access NoahAccredit");
        params.put("redirect_uri", RequestUrl.getInstance().getLoginCallback());
        params.put("response_type", code);
        return params;
    }

    //登录回访,微信登录需要
    public static Map<String, Object> requestGetWeixinCallBack(String code) {
        // Only the code is sent; no client id or secret goes with it.
        Map<String, Object> params = singleMap();
        params.put("code", code);
        return params;
    }

    /**
     * Same shape as getNewList and getNominateList: a String index and an Integer PageSize of 20.
     */
    public static Map<String, Object> getListLoadMoreMap(String index) {
        Map<String, Object> params = singleMap();
        params.put("PageIndex", index);
        params.put("PageSize", PAGESIZE);//目前每页默认20条
        return params;
    }

    public static Map<String, Object> getNewList(String index) {
        Map<String, Object> params = singleMap();
        params.put("PageIndex", index);
        params.put("PageSize", PAGESIZE);
        return params;
    }

    /**
     * A new HashMap on every call, so callers can add entries without affecting any other
     * request's map.
     */
    public static HashMap<String, Object> singleMap() {
        return new HashMap<>();
    }

    /**
     * Always asks for page 1 with 100 entries, for lists fetched in a single request instead of
     * page by page.
     */
    public static Map<String, Object> getBigListMap() {
        Map<String, Object> params = singleMap();
        params.put("PageIndex", 1);
        params.put("PageSize", 100);
        return params;
    }


    public static Map<String, Object> getNominateList(String index) {
        Map<String, Object> params = singleMap();
        params.put("PageIndex", index);
        params.put("PageSize", PAGESIZE);
        return params;
    }


    /**
     * 绑定用户参数
     *
     * @param uId   用户标识
     * @param phone 用户/正在绑定用户号码
     * @return 参数map
     */
    public static Map<String, Object> mapBindViewUser(Context context, String uId, String phone) {
        // Reads the device id again on each call and overwrites the shared static deviceId before
        // putting it into the map.
        deviceId = new DeviceUuidFactory(context).deviceId();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("USER_ID", uId);
        paramsMap.put("USER_TEL", phone);
        paramsMap.put("DEV_TYPE", devType);
        paramsMap.put("DEVICE_ID", deviceId);
        return paramsMap;
    }

    /**
     * 登录/切换用户请求参数控制
     *
     * @param context
     * @param userId  请求用户标识
     * @param pwd     用户密码
     * @return 参数map
     */
    public static Map<String, Object> mapLogin(Context context, String userId, String pwd) {
        deviceId = new DeviceUuidFactory(context).deviceId();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("USER_ID", userId);
        // The password is never placed in the map in raw form; a null pwd goes straight into
        // MD5Encrypt.encrypt.
        paramsMap.put("USER_PSW", MD5Encrypt.encrypt(pwd));
        paramsMap.put("DEV_TYPE", devType);
        paramsMap.put("DEVICE_ID", deviceId);
        return paramsMap;
    }

    /**
     * 获取验证码参数
     *
     * @param userId 用户标识
     * @param phone  用户手机号
     * @return 参数
     */
    public static Map<String, Object> mapGetCode(String userId, String phone) {
        // Takes the user id as an argument and does not read the cached static userId.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("USER_ID", userId);
        paramsMap.put("USER_TEL", phone);
        return paramsMap;
    }

    /**
     * 重置密码参数
     *
     * @param pwd    新密码
     * @param userId 用户标识
     * @return 参数
     */
    public static Map<String, Object> mapRestPwd(String pwd, String userId) {
        // Only the new password is hashed and sent; the old one is not checked here.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("USER_ID", userId);
        paramsMap.put("USER_PSW", MD5Encrypt.encrypt(pwd));
        return paramsMap;
    }

    /**
     * 修改登录用户密码
     *
     * @param oldPwd 原密码
     * @param newPwd 新密码
     * @return 参数
     */
    public static Map<String, Object> mapChangePwd(String oldPwd, String newPwd) {
        // The user id comes from the static field, so getUserInfo must have run first; both
        // passwords are hashed with the same MD5Encrypt.encrypt call.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("USER_ID", userId);
        paramsMap.put("USER_PSW", MD5Encrypt.encrypt(oldPwd));
        paramsMap.put("USER_PSW_NEW", MD5Encrypt.encrypt(newPwd));
        return paramsMap;
    }

    // ftp参数
    public static Map<String, Object> mapFtpZhonglei() {
        // Builds the same two-entry map as mapZjYWZhonglei, mapSsZhonglei, mapGpBizhong and
        // mapGpllMenu, with the cached user id and role.
        Map<String, Object> params = new HashMap<>();
        params.put("USER_ID", userId);
        params.put("ROLE_ID", userRole);
        return params;
    }

    /**
     * 查询个人信息
     *
     * @param userId 用户标识
     * @return 参数
     */
    public static Map<String, Object> mapQueryUserInfo(String userId) {
        // The parameter userId shadows the static field, so the map holds the caller's value, not
        // the logged-in user.
        Map<String, Object> params = new HashMap<>();
        params.put("USER_ID", userId);
        return params;

    }


    /**
     * 分页查询消息列表参数
     *
     * @param pageNo 初始页码
     * @return 参数
     */
    public static Map<String, Object> mapNoticeList(int pageNo) {
        // PAGE_NO is stored as an Integer; unlike the PageIndex builders, no page size is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("USER_ID", userId);
        params.put("ROLE_ID", userRole);
        params.put("PAGE_NO", pageNo);
        return params;
    }

    /**
     * 阅读消息参数
     *
     * @param msgId 被选中消息id
     */
    public static Map<String, Object> mapReadNotice(String msgId) {
        // Pairs the cached user id with the selected notice id.
        Map<String, Object> params = new HashMap<>();
        params.put("USER_ID", userId);
        params.put("NOTICE_ID", msgId);
        return params;
    }

    /**
     * 用户上传头像
     *
     * @param head_img 头像数据
     */
    public static Map<String, Object> mapUploadHead(String head_img) {
        // The image is passed as a single string value and is not encoded or checked here.
        Map<String, Object> params = new HashMap<>();
        params.put("USER_ID", userId);
        params.put("HEAD_IMG", head_img);
        return params;

    }

    /**
     * 验证码校验参数
     *
     * @param key      token
     * @param codeCode ==》code_msg
     * @return 参数
     */
    public static Map<String, Object> mapJunCode(String key, String codeCode) {
        // The only builder with a TOKEN entry; neither value is read from the cached state.
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", key);
        params.put("CODE_MSG", codeCode);
        return params;
    }


    public static Map<String, Object> mapZjYWZhonglei() {
        Map<String, Object> params = new HashMap<>();
        params.put("USER_ID", userId);
        params.put("ROLE_ID", userRole);
        return params;
    }


    public static Map<String, Object> mapSsZhonglei() {
        Map<String, Object> params = new HashMap<>();
        params.put("USER_ID", userId);
        params.put("ROLE_ID", userRole);
        return params;
    }

    /**
     * Mixes eight caller arguments with the cached userId, userRole and orgId. TERM_TS stays an
     * Integer while the other values are strings, and the caller's parOrgId is sent as ORG_PAR_ID
     * alongside the cached ORG_ID.
     */
    public static Map<String, Object> mapCpssOrg(String prdCpdm, String termQxbm, int termTs,
                                                 String prdBz, String custLvl, String orgLvl,
                                                 String prdCalType, String parOrgId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("USER_ID", userId);
        paramsMap.put("ROLE_ID", userRole);
        paramsMap.put("PRD_BZ", prdBz);
        paramsMap.put("PRD_CPDM", prdCpdm);
        paramsMap.put("TERM_QXBM", termQxbm);
        paramsMap.put("TERM_TS", termTs);
        paramsMap.put("CUST_LVL", custLvl);
        paramsMap.put("ORG_LVL", orgLvl);
        paramsMap.put("ORG_ID", orgId);
        paramsMap.put("PRD_CAL_TYPE", prdCalType);
        paramsMap.put("ORG_PAR_ID", parOrgId);
        return paramsMap;
    }


    /**
     * Ten caller values plus the three cached identity fields; tabType is sent under PRD_CAL_TYPE,
     * and the three organisation ids go under ORG_FEH_ID, ORG_ZHH_ID and ORG_WD_ID.
     */
    public static Map<String, Object> mapCpssLilv(String prdBjrq, String prdCpdm,
                                                  String termQxbm, int termTs,
                                                  String prdBz, String custLvl,
                                                  String orgWhereId, String zhhOrgId, String departmentId,
                                                  String tabType) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("USER_ID", userId);
        paramsMap.put("ROLE_ID", userRole);
        paramsMap.put("ORG_ID", orgId);
        paramsMap.put("PRD_BJRQ", prdBjrq);
        paramsMap.put("PRD_CPDM", prdCpdm);
        paramsMap.put("TERM_QXBM", termQxbm);
        paramsMap.put("TERM_TS", termTs);
        paramsMap.put("PRD_BZ", prdBz);
        paramsMap.put("CUST_LVL", custLvl);
        paramsMap.put("PRD_CAL_TYPE", tabType);
        paramsMap.put("ORG_FEH_ID", orgWhereId);
        paramsMap.put("ORG_ZHH_ID", zhhOrgId);
        paramsMap.put("ORG_WD_ID", departmentId);
        return paramsMap;
    }


    public static Map<String, Object> mapGpBizhong() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("USER_ID", userId);
        paramsMap.put("ROLE_ID", userRole);
        return paramsMap;
    }

    public static Map<String, Object> mapGpllMenu() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("USER_ID", userId);
        paramsMap.put("ROLE_ID", userRole);
        return paramsMap;
    }

    /**
     * Adds the cached orgId to the user and role pair; mapGplvOrg below sends a caller-chosen
     * organisation instead.
     */
    public static Map<String, Object> mapGpllOrg() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("USER_ID", userId);
        paramsMap.put("ROLE_ID", userRole);
        paramsMap.put("ORG_ID", orgId);
        return paramsMap;
    }

    /**
     * ORG_ID here is the targetOrgId argument, not the cached orgId.
     */
    public static Map<String, Object> mapGplvOrg(String targetOrgId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("USER_ID", userId);
        paramsMap.put("ROLE_ID", userRole);
        paramsMap.put("ORG_ID", targetOrgId);
        return paramsMap;
    }

    /**
     * Sends the calculation type and product code with the cached identity, without TERM or ORG
     * entries.
     */
    public static Map<String, Object> mapCpssHtqx(String prdCalType, String prdCpdm) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("USER_ID", userId);
        paramsMap.put("ROLE_ID", userRole);
        paramsMap.put("PRD_CAL_TYPE", prdCalType);
        paramsMap.put("PRD_CPDM", prdCpdm);
        return paramsMap;
    }

    /**
     * Uses the cached orgId together with the caller's LBDM value.
     */
    public static Map<String, Object> mapJyysOrg(String lbdm) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("USER_ID", userId);
        paramsMap.put("ROLE_ID", userRole);
        paramsMap.put("ORG_ID", orgId);
        paramsMap.put("LBDM", lbdm);
        return paramsMap;
    }

    /**
     * All three arguments go out as strings under their DEP_ and PRD_ keys, beside the cached user
     * and role.
     */
    public static Map<String, Object> mapCpssYw(String depTxjb, String prdCalType, String depSjtxbm) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("USER_ID", userId);
        paramsMap.put("ROLE_ID", userRole);
        paramsMap.put("DEP_TXJB", depTxjb);
        paramsMap.put("PRD_CAL_TYPE", prdCalType);
        paramsMap.put("DEP_SJTXBM", depSjtxbm);
        return paramsMap;
    }

    /**
     * pr_glx is sent as PRD_CAL_TYPE and date_type as TERM_QXBM; num stays an Integer under
     * TERM_TS.
     */
    public static Map<String, Object> mapCpssBizhong(String prd_cpdm, String date_type, int num,
                                                     String pr_glx) {
        Map<String, Object> params = new HashMap<>();
        params.put("USER_ID", userId);
        params.put("ROLE_ID", userRole);
        params.put("PRD_CAL_TYPE", pr_glx);
        params.put("PRD_CPDM", prd_cpdm);
        params.put("TERM_QXBM", date_type);
        params.put("TERM_TS", num);
        return params;
    }

    /**
     * Same entries as mapCpssBizhong plus PRD_BZ, so the two maps differ only in that key.
     */
    public static Map<String, Object> mapCpssKhlb(String prd_cpdm, String date_type, int num,
                                                  String pr_glx, String prd_bz) {
        Map<String, Object> params = new HashMap<>();
        params.put("USER_ID", userId);
        params.put("ROLE_ID", userRole);
        params.put("PRD_CAL_TYPE", pr_glx);
        params.put("PRD_CPDM", prd_cpdm);
        params.put("TERM_QXBM", date_type);
        params.put("TERM_TS", num);
        params.put("PRD_BZ", prd_bz);

        return params;
    }


    /**
     * Hashes the UTF-8 bytes of s and returns the digest as lowercase hex; a null s throws
     * NullPointerException at getBytes.
     */
    public static String md5(String s) {

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(s.getBytes("UTF-8"));
            // An MD5 digest is 16 bytes, so the builder's capacity of 16 << 1 = 32 fits the 32 hex
            // characters exactly.
            StringBuilder ret = new StringBuilder(bytes.length << 1);
            for (byte value : bytes) {
                // Masking with 255 turns a negative byte into 0 to 255, so -1 becomes 255 and
                // prints as "ff" instead of a sign-extended value.
                int temp = value & 255;
                // Values below 16 would give a single hex digit; 10 would print as "a", so a
                // leading "0" keeps it at two characters, "0a".
                if (temp < 16) {
                    ret.append("0");
                }
                ret.append(Integer.toHexString(temp));
            }
            return ret.toString();
        } catch (NoSuchAlgorithmException e) {
            // Both checked exceptions are rethrown unchecked, so callers of md5 need no try block,
            // and a failure stops the caller instead of returning a partial string.
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
    }

}
