/*
 * Central table of fixed strings and numbers the app reads: header and cookie names, storage
 * paths, a cache size, and the full URL of every server endpoint. Every value is computed once,
 * when the class is first initialized, in declaration order. Endpoint URLs are built by joining a
 * base prefix and a path. Most fields are not final, so code can reassign them, but that changes
 * only later reads of that one field; strings already built from it keep the old prefix.
 */
package com.lanvatec.utils;

import android.os.Environment;

import java.io.File;

public class Constants {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, that is 10 MiB; not final, so any reader sees whatever
     * value was last assigned.
     */
    public static int CACHE_SIZE = 10 * 1024 * 1024;

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final int DEFAULT_NUMBER = 10;

    public static final String CACHE_SP_USER_INFO = "staff_sp_cache_user_info";

    public static final int NO_NET_NUMBER = -1000;

    public static final String TOKEN = "X-Token";

    public static final String COOKIE = "cookie";

    public static final String SESSION_ID = "sessionId";

    /**
     * Ends with '=', so appending a value directly gives a name=value fragment, e.g. SID + "abc"
     * gives "sid=abc".
     */
    public static final String SID = "sid=";

    /**
     * Single-character separator; String.split treats its argument as a regex, but '~' has no
     * special meaning there, so it splits literally.
     */
    public static final String SPLIT = "~";

    public static final String USER_ID = "userId";

    /**
     * The key and value below form one header pair; HTTP treats header names without regard to
     * case, so the lower-case key matches any casing.
     */
    public static final String USER_AGENT_KEY = "user-agent";

    public static final String USER_AGENT_VALUE = "UA_HKWY";

    /**
     * Evaluated during class initialization: the external storage root, a separator, then the name
     * from ApkUtils. If ApkUtils.getInstance() or its getter throws here, Constants fails to
     * initialize and every later access to any of its fields throws, so ApkUtils must be usable
     * before Constants is first touched.
     */
    public static String ROOT_FILE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + ApkUtils.getInstance().getApkName();

    /**
     * Same initialization dependency as above; the disk cache directory from ApkUtils with the
     * package name appended as a subdirectory.
     */
    public static String CACHE_ROOT_FILE_PATH = ApkUtils.getInstance().getDiskCacheDirPath() + File.separator + ApkUtils.getInstance().getApkPackageName();

    private static final int connectTimeOut = 30;
    private static final int readTimeOut = 30;
    private static final int writeTimeOut = 30;

    /**
     * Bucket name and its URL prefix; the prefix ends with a slash so an object key can be
     * appended directly to form that object's URL.
     */
    public static final String bucketNameThree = "example-bucket";
    public static final String prefixThree = System.getProperty("staff.oss.prefix", "https://example-bucket.oss.example/");

    /**
     * Host of the web geocoder the customer map asks for a region's position.
     */
    public static final String GEOCODER_HOST = System.getProperty("staff.geocoder", "http://api.map.baidu.com");

    /**
     * Host shared by both API bases below; the bases are built once at initialization, so
     * reassigning this field later moves no endpoint.
     */
    public static String IP_PORT_DEFAULT_PICTURE2 = System.getProperty("staff.host", "https://www.staffapp.example");

    /**
     * Prefix for most endpoints: the host plus the personnel API path. Every later field that
     * starts with BASE_API_URL captured this value when the class was initialized.
     */
    public static String BASE_API_URL = IP_PORT_DEFAULT_PICTURE2 + "/mydz-api/personnel";

    /**
     * Copies the same host, so by default the personnel and common bases point at one server; they
     * differ only in strings built after one of these fields is reassigned.
     */
    public static String IP_PORT_DEFAULT_PICTURE = IP_PORT_DEFAULT_PICTURE2;
    /**
     * Prefix for shared endpoints such as questionnaire, data dictionary, phone auth and zoning
     * map; it uses the common API path instead of the personnel one.
     */
    public static String BASE_API_COMMON_URL = IP_PORT_DEFAULT_PICTURE + "/mydz-api/common";

    /**
     * Shows how each endpoint is formed: BASE_API_URL followed by a path, so this one is the host,
     * then the personnel path, then /user/editUserInfo.
     */
    public static String editUserInfo = BASE_API_URL + "/user/editUserInfo";
    public static String USER_REGISTER = BASE_API_URL + "/user/register";
    public static String selectUserInfo = BASE_API_URL + "/user/selectUserInfo";
    public static String USER_LOGIN = BASE_API_URL + "/user/login";
    public static String USER_UPDATE_PASSWORD = BASE_API_URL + "/user/updatePassword";
    public static String customerMapList = BASE_API_URL + "/customer/customerMapList";
    /**
     * Same URL as customerYearExpense further down; both resolve to the selectPerformance path.
     */
    public static String statistics = BASE_API_URL + "/data/selectPerformance";///业绩 部分日期搜索
    public static String statisticsList = BASE_API_URL + "/data/selectMonthPerformanceList";///业绩 部分日期搜索
    public static String handwork = BASE_API_URL + "/data/selectHandwork";
    public static String handworkList = BASE_API_URL + "/data/selectMonthHandworkList";
    public static String newLyExpendCustomer = BASE_API_URL + "/data/newLyExpendCustomer";
    public static String personnelTargetCustomerList = BASE_API_URL + "/target/selectPersonnelTargetCustomerList";
    public static String selectPersonnelTargetDetail = BASE_API_URL + "/target/selectPersonnelTargetDetail";
    public static String selectPersonnelTargetStatus = BASE_API_URL + "/target/selectPersonnelTargetStatus";
    public static String submitPersonnelTarget = BASE_API_URL + "/target/addPersonnelTarget";
    public static String deletePersonnelTarget = BASE_API_URL + "/target/deletePersonnelTarget";
    public static String selectCustomerList = BASE_API_URL + "/customer/selectCustomerList";
    public static String customerTailRecordList = BASE_API_URL + "/customer/selectCustomerTailRecordList";
    public static String customerTailRecord = BASE_API_URL + "/customer/addCustomerTailRecord";
    public static String customerYearExpense = BASE_API_URL + "/data/selectPerformance";
    public static String selectOrderDetail = BASE_API_URL + "/order/selectOrderDetail";
    public static String selectCustomerAnalyse = BASE_API_URL + "/customer/selectCustomerAnalyse";
    public static String customerMonthExpenseNum = BASE_API_URL + "/customer/customerMonthExpenseNum";
    public static String customerRecentlyExpense = BASE_API_URL + "/customer/customerRecentlyExpense";
    public static String customerProjectList = BASE_API_URL + "/customer/customerProjectList";
    public static String customerMenstrualSet = BASE_API_URL + "/customer/customerMenstrualSet";
    public static String saveCustomerQuestionnaire = BASE_API_URL + "/customer/saveCustomerQuestionnaire";
    public static String editCustomerQuestionnaire = BASE_API_URL + "/customer/editCustomerQuestionnaire";
    /**
     * Built on the common base, not the personnel one, unlike the customer questionnaire endpoints
     * around it.
     */
    public static String questionnaire = BASE_API_COMMON_URL + "/questionnaire";
    public static String customerQuestionnaireDetail = BASE_API_URL + "/customer/customerQuestionnaireDetail";
    public static String customerProjectDetailsList = BASE_API_URL + "/customer/selectCustomerExpenseList";
    public static String selectCommodityExpenseDetailList = BASE_API_URL + "/customer/selectCustomerExpenseRecordList";
    public static String customerXiaoFeiRecordList = BASE_API_URL + "/order/selectOrderList";
    public static String customerZhenDuanKuiList = BASE_API_URL + "/customer/customerQuestionnaireList";
    public static String deleteCustomerQuestionnaire = BASE_API_URL + "/customer/deleteCustomerQuestionnaire";
    /**
     * Same URL as selectCustomerInfo; both resolve to the scan-based expense list path.
     */
    public static String scanCustomerProjectList = BASE_API_URL + "/customer/selectCustomerExpenseListByScan";
    public static String selectCommodityList = BASE_API_URL + "/commodity/selectCommodityList";
    public static String selectCustomerInfo = BASE_API_URL + "/customer/selectCustomerExpenseListByScan";
    public static String personnelList = BASE_API_URL + "/order/selectPersonnelList";
    public static String payMode = BASE_API_URL + "/order/selectPaymentModeList";
    /**
     * Sits under the study path, not the order path, though it is declared among the order
     * endpoints.
     */
    public static String appSubmitPay = BASE_API_URL + "/study/appSubmitPay";
    public static String selectVoucherList = BASE_API_URL + "/order/selectVoucherList";
    public static String submitBuyOrder = BASE_API_URL + "/order/submitBuyOrder";//订单一
    public static String submitExpendOrder = BASE_API_URL + "/order/submitExpendOrder";//订单二
    public static String selectOrder = BASE_API_URL + "/order/selectOrder";//订单三
    public static String uploadFile = BASE_API_URL + "/order/uploadFile";//订单四
    public static String customeTypeList = BASE_API_URL + "/customer/customerTypeList";
    public static String dataDictionary = BASE_API_COMMON_URL + "/selectDataDictionaryList";
    public static String authPhone = BASE_API_COMMON_URL + "/authPhone";
    /**
     * Same URLs as USER_REGISTER and USER_UPDATE_PASSWORD above; either field name reaches the
     * same endpoint.
     */
    public static String register = BASE_API_URL + "/user/register";
    public static String updatePassword = BASE_API_URL + "/user/updatePassword";
    /**
     * Plain tag strings, not URLs: nothing is prefixed to them.
     */
    public static String xiaofei = "xiaofei";
    public static String xiaohao = "xiaohao";
    public static String xiaohaorecord = "xiaohaorecord";
    public static String reservePeriodList = BASE_API_URL + "/member/selectMemberRecordList";
    public static String reserveTimeList = BASE_API_URL + "/customer/reserve/selectReserveTimeList";
    public static String addCustomerMake = BASE_API_URL + "/customer/reserve/addCustomerReserve";
    public static String makeList = BASE_API_URL + "/customer/reserve/selectCustomerReserveList";
    public static String selectPersonnelTarget = BASE_API_URL + "/data/selectPersonnelTarget";
    public static String remindList = BASE_API_URL + "/customer/selectCustomerRemindList";
    public static String addCustomerRemind = BASE_API_URL + "/customer/addCustomerRemind";
    public static String deleteCustomerRemind = BASE_API_URL + "/customer/deleteCustomerRemind";
    public static String editCustomerRemind = BASE_API_URL + "/customer/updateCustomerRemind";
    public static String selectCustomerRemind = BASE_API_URL + "/customer/selectCustomerRemind";
    public static String selectCustomerMake = BASE_API_URL + "/customer/reserve/selectCustomerReserveDetail";
    public static String editCustomerMake = BASE_API_URL + "/customer/reserve/updateCustomerReserve";
    public static String deleteCustomerMake = BASE_API_URL + "/customer/reserve/deleteCustomerReserve";
    /**
     * Same URL as customeTypeList above.
     */
    public static String customerTypeList = BASE_API_URL + "/customer/customerTypeList";
    public static String submitPersonnelSummarize = BASE_API_URL + "/summarize/addPersonnelSummarize";
    public static String selectPersonnelSummarize = BASE_API_URL + "/summarize/selectPersonnelSummarizeDetail";
    public static String selectMakeNum = BASE_API_URL + "/customer/selectMakeNum";
    public static String selectMakeList = BASE_API_URL + "/customer/reserve/selectReserveList";
    public static String selectTailNum = BASE_API_URL + "/data/selectTailNum";
    public static String selectCommodityOrderList = BASE_API_URL + "/order/selectCommodityOrderList";
    public static String addNoPayRecrod = BASE_API_URL + "/customer/addNoPayRecrod";
    public static String selectNoPayRecrodDetail = BASE_API_URL + "/customer/selectNoPayRecrodDetail";
    public static String updateNoPayRecrod = BASE_API_URL + "/customer/updateNoPayRecrod";
    public static String deleteNoPayRecrod = BASE_API_URL + "/customer/deleteNoPayRecrod";
    public static String selectNoPayRecrodList = BASE_API_URL + "/customer/selectNoPayRecrodList";
    public static String customerRemark = BASE_API_URL + "/customer/customerRemark";
    public static String updateCustomer = BASE_API_URL + "/customer/updateCustomer";
    public static String updatePersonnel = BASE_API_URL + "/user/updatePersonnel";
    public static String newCustomerDetail = BASE_API_URL + "/data/selectNewCustomerList";
    public static String performanceOrderList = BASE_API_URL + "/data/selectPerformanceOrderList";
    public static String projectHandworkList = BASE_API_URL + "/data/selectProjectHandworkList";
    public static String selectDebtList = BASE_API_URL + "/order/selectDebtList";
    public static String selectDebt = BASE_API_URL + "/data/selectDebt";
    public static String selectCustomerOperationCommodityListBean = BASE_API_URL + "/customer/selectCustomerOperationCommodityList";
    public static String customerExpenseNumList = BASE_API_URL + "/customer/customerExpenseNumList";
    public static String selectCustomerTotalNum = BASE_API_URL + "/customer/selectCustomerTotalNum";
    public static String selectCustomerDetail = BASE_API_URL + "/customer/selectCustomerDetail";
    public static String selectPersonnelCustomerTailList = BASE_API_URL + "/data/selectTailDataList";
    public static String saveCustomerRemark = BASE_API_URL + "/customer/saveCustomerRemark";
    public static String selectCustomerRemark = BASE_API_URL + "/customer/selectCustomerRemark";
    public static String selectCustomerBalanceList = BASE_API_URL + "/customer/selectCustomerBalanceList";
    public static String selectCustomerBalanceExpenseList = BASE_API_URL + "/customer/selectCustomerBalanceExpenseList";
    public static String course_list = BASE_API_URL + "/study/selectCourseList";
    public static String course_details = BASE_API_URL + "/study/selectCourseDetail";
    public static String course_dirs = BASE_API_URL + "/study/selectCourseTagList";
    public static String voice_path = BASE_API_URL + "/study/getFilePath";
    public static String programaClassPlayRecord = BASE_API_URL + "/study/coursePlayRecord";
    public static String selectProgramaDetail = BASE_API_URL + "/study/selectProgramaDetail";
    public static String selectSubscriptionList = BASE_API_URL + "/study/selectSubscriptionList";
    public static String notice_list = BASE_API_URL + "/study/selectShopInformList";
    public static String selectPersonnelMissionList = BASE_API_URL + "/mission/selectPersonnelMissionList";
    public static String addMissionRecord = BASE_API_URL + "/mission/addMissionRecord";
    public static String deleteMissionRecord = BASE_API_URL + "/mission/deleteMissionRecord";
    public static String selectMissionIntegral = BASE_API_URL + "/mission/selectMissionIntegral";
    public static String selectMissionRecordList = BASE_API_URL + "/mission/selectMissionRecordList";
    /**
     * Points at the user logout path under the personnel base.
     */
    public static String deletePersonnel = BASE_API_URL + "/user/logout";
    /**
     * Independent base on a different host; it is not derived from IP_PORT_DEFAULT_PICTURE2, so
     * changing the main host leaves versionRenewal where it is.
     */
    public static String BASE_API_COMMON_URL2 = System.getProperty("staff.service", "https://www.staffservice.example/ymhy/webService/common");
    /**
     * Reads the field declared just above. A static field used in an initializer must be declared
     * earlier, or a qualified reference to it sees null.
     */
    public static String versionRenewal = Constants.BASE_API_COMMON_URL2 + "/version/versionRenewal";
    public static String selectRangeStatus = BASE_API_URL + "/attendance/selectRangeStatus";
    public static String selectAttendanceDetail = BASE_API_URL + "/attendance/selectAttendanceDetail";
    public static String addAttendanceRecord = BASE_API_URL + "/attendance/addAttendanceRecord";
    public static String selectAttendanceCollect = BASE_API_URL + "/attendance/selectAttendanceCollect";
    public static String selectAttendanceStatisticsList = BASE_API_URL + "/attendance/selectAttendanceStatisticsList";
    public static String selectWorkdTimeList = BASE_API_URL + "/attendance/selectWorkdTimeList";
    public static String likeCustomerTailRecord = BASE_API_URL + "/customer/likeCustomerTailRecord";
    public static String collectCustomerTailRecord = BASE_API_URL + "/customer/collectCustomerTailRecord";
    public static String likeCustomerRemark = BASE_API_URL + "/customer/likeCustomerRemark";
    public static String collectCustomerRemark = BASE_API_URL + "/customer/collectCustomerRemark";
    public static String selectAttendanceSetDetail = BASE_API_URL + "/attendance/selectAttendanceSetDetail";
    /**
     * The questionnaire-path endpoints from here down are separate from the customer-path ones
     * above: saveCustomerQuestionnaires and saveCustomerQuestionnaire are different fields with
     * different URLs.
     */
    public static String selectCustomerQuestionnaireDetail = BASE_API_URL + "/questionnaire/selectCustomerQuestionnaireDetail";
    public static String selectQuestionnaireDetail = BASE_API_URL + "/questionnaire/selectQuestionnaireDetail";
    public static String saveCustomerQuestionnaires = BASE_API_URL + "/questionnaire/saveCustomerQuestionnaire";
    public static String selectCustomerQuestionnaireList = BASE_API_URL + "/questionnaire/selectCustomerQuestionnaireList";
    public static String deleteCustomerQuestionnaires = BASE_API_URL + "/questionnaire/deleteCustomerQuestionnaire";
    /**
     * The last fields mix both bases, so check which prefix a new endpoint needs before copying a
     * neighbour.
     */
    public static String getZoningMap = BASE_API_COMMON_URL + "/getZoningMap";
    public static String selectMapCustomerList = BASE_API_URL + "/customer/selectMapCustomerList";


}
