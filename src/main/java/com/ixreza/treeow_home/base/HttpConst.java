/*
 * Holds the network addresses the app uses, as string constants: REST endpoints on the main API
 * host, OTA routes on a second host, paths on a device's own hotspot used during setup, weather
 * request templates, and fixed help, manual and shop pages. Most endpoint strings join three
 * parts: a host constant, a path prefix that ends with a slash, and a suffix that does not start
 * with one. Each prefix is therefore written only once. Callers read the fields directly; the
 * class keeps no state and needs no particular order of calls.
 */
package com.ixreza.treeow_home.base;

/**
 * Every field is a static final String or boolean set from literals or other such fields, so each
 * is a compile-time constant that the compiler copies into any class reading it; after editing a
 * value, the classes that use it must be recompiled as well, or they keep the old text.
 */
public class HttpConst {

    /**
     * The host root has no trailing slash and every path prefix below starts with one, so BASE_URL
     * + USER_ACCOUNT_PATH + "login" yields the host followed by /api/user/account/login, with a
     * single slash between each pair of parts.
     */
    public static final String BASE_URL = "https://api.vendor.example";
    public static final String BASE_VERSION_UPGRADE_URL = "http://app.vendor.example/";
    /**
     * This prefix ends with a slash, so any suffix joined to it, such as home/list, must not begin
     * with one, or the resulting address contains a double slash.
     */
    public static final String RESOURCE_PATH = "/api/resource/";// 资源路径
    public static final String USER_ACCOUNT_PATH = "/api/user/account/";// 用户路径
    public static final String RESOURCE_HOME_PATH = "/api/resource/home/";// 家庭
    public static final String RESOURCE_DEVICE_PATH = "/api/resource/device/";// 设备
    /**
     * Only the paged device list is built from this prefix; the add and property-write endpoints
     * reach the same /api/resource/v3/ segment through RESOURCE_PATH plus "v3/...", so editing
     * this constant moves the list route alone.
     */
    public static final String RESOURCE_DEVICE_V3_PATH = "/api/resource/v3/";
    /**
     * The OTA routes are joined to DEVICE_NETWORK_BASE rather than BASE_URL, so upgrade triggers,
     * progress and package checks go to a different host from the account and resource calls.
     */
    public static final String RESOURCE_OTA_PATH = "/api/route/ota/";// ota升级
    public static final String DEVICE_NETWORK_BASE = "https://open.vendor.example";

    // 设备热点配网
    public static final String DEVICE_AP_NETWORK_BASE = "http://192.168.4.1:80";
    /**
     * These are relative paths that begin with a slash, which fits the hotspot base above because
     * that base ends at its port with no slash.
     */
    public static final String DEVICE_AP_NETWORK_INFO = "/AccessDevInfo";
    public static final String DEVICE_AP_NETWORK_WIFI = "/PreNetwork/WifiConfig";

    /**
     * Each account endpoint is a constant expression, so the three parts are folded into one
     * string at compile time and nothing is concatenated at run time.
     */
    public static final String HTTP_VERIFICATION_CODE = BASE_URL + USER_ACCOUNT_PATH + "captcha/v2";// 验证码
    public static final String HTTP_REGISTER_ACCOUNT = BASE_URL + USER_ACCOUNT_PATH + "register";// 注册
    public static final String HTTP_RESET_PASSWORD = BASE_URL + USER_ACCOUNT_PATH + "password/reset";// 修改密碼
    public static final String HTTP_LOGIN_ACCOUNT = BASE_URL + USER_ACCOUNT_PATH + "login";// 登录
    public static final String HTTP_REFRESH_TOKEN_DATA = BASE_URL + USER_ACCOUNT_PATH + "refresh/token";// 刷新token
    public static final String HTTP_UPDATE_PASSWORD = BASE_URL + USER_ACCOUNT_PATH + "password/update";// 修改密碼
    public static final String HTTP_USER_DATA = BASE_URL + USER_ACCOUNT_PATH + "info";// 用户数据
    public static final String HTTP_ACCOUNT_DELETE = BASE_URL + USER_ACCOUNT_PATH + "cancel";// 注销账号

    public static final String HTTP_UPDATA = BASE_URL + USER_ACCOUNT_PATH + "update";// 更新信息
    public static final String HTTP_UPLOAD_ICON = BASE_URL + USER_ACCOUNT_PATH + "image/upload";// 上传头像

    public static final String WEATHER_BASE = "https://route.showapi.com";
    /**
     * This holds a path plus a query with the key parameter already inline and is meant to follow
     * WEATHER_BASE; because the query already begins with '?', any further parameter has to be
     * added with '&'.
     */
    public static final String WEATHER_URL = "/9-5?appKey=YOUR_SHOWAPI_APP_KEY";
    public static final String WEATHER_NEW_BASE = "https://api.caiyunapp.com/v2.6";

    /**
     * These are String.format templates with three %s slots that are filled in argument order, and
     * the second and third slots are joined by a comma: format(WEATHER_NEW_SHI_KUANG, "a", "b",
     * "c") gives WEATHER_NEW_BASE + "/a/b,c/realtime". Passing fewer than three arguments throws
     * MissingFormatArgumentException.
     */
    public static final String WEATHER_NEW_SHI_KUANG = WEATHER_NEW_BASE + "/%s/%s,%s/realtime";
    /**
     * The step count is fixed inside the query string, so a different count needs a different
     * template; any extra parameter follows it with '&'.
     */
    public static final String WEATHER_NEW_HOURLY = WEATHER_NEW_BASE + "/%s/%s,%s/hourly?hourlysteps=24";
    public static final String WEATHER_NEW_DAILY = WEATHER_NEW_BASE + "/%s/%s,%s/daily?dailysteps=16";

    /**
     * The home, member and message routes all sit under RESOURCE_PATH; for example,
     * "home/member/list" resolves to /api/resource/home/member/list on BASE_URL.
     */
    public static final String HTTP_HOME_LIST = BASE_URL + RESOURCE_PATH + "home/list";// 家庭列表
    public static final String HTTP_CREATE_HOME = BASE_URL + RESOURCE_PATH + "home/add";// 创建家庭
    public static final String HTTP_MES_LIST = BASE_URL + RESOURCE_PATH + "home/msg/list";// 消息列表
    public static final String HTTP_DELETE_FAMILY = BASE_URL + RESOURCE_PATH + "home/remove";// 删除家庭
    public static final String HTTP_QUIT_FAMILY = BASE_URL + RESOURCE_PATH + "home/member/quit";// 退出家庭
    public static final String HTTP_FAMILY_MEMBER_LIST = BASE_URL + RESOURCE_PATH + "home/member/list";// 成员列表
    public static final String HTTP_FAMILY_MEMBER_INFO = BASE_URL + RESOURCE_PATH + "home/member/info";// 成员信息
    public static final String HTTP_REMOVE_MEMBER = BASE_URL + RESOURCE_PATH + "home/member/remove";// 移出成员
    public static final String HTTP_UNREAD_MES_LIST = BASE_URL + RESOURCE_PATH + "home/msg/unread/count";
    public static final String HTTP_MSG_REMOVE_LIST = BASE_URL + RESOURCE_PATH + "home/msg/remove";
    public static final String HTTP_READ_MES_LIST = BASE_URL + RESOURCE_PATH + "home/msg/read";
    public static final String HTTP_GET_DEVICE_LIST = BASE_URL + RESOURCE_DEVICE_V3_PATH + "device/list/page";// 设备列表
    public static final String HTTP_MEMBER_MODIFY = BASE_URL + RESOURCE_PATH + "home/member/modify";// 修改权限
    public static final String HTTP_MODIFY_FAMILY = BASE_URL + RESOURCE_PATH + "home/modify";// 修改家庭
    public static final String HTTP_DEVICE_REMOVE = BASE_URL + RESOURCE_PATH + "device/remove";// 移出设备

    /**
     * These two constants hold only paths with no host, so a caller must put a base in front of
     * them, and because each starts with a slash that base should end without one.
     */
    public static final String DEVICE_NETWORK_GET_TOKEN = "/api/v3/userdevices/v1/token";// 获取token
    public static final String DEVICE_NETWORK_GET_INFO = "/api/v3/userdevices/v2/devices";// 获取dev信息
    /**
     * This resolves to /api/resource/v3/device/add, the same v3 segment as HTTP_GET_DEVICE_LIST,
     * but it is built from RESOURCE_PATH, so changing RESOURCE_DEVICE_V3_PATH does not move it.
     */
    public static final String HTTP_DEVICE_ADD = BASE_URL + RESOURCE_PATH + "v3/device/add";// 添加设备
    public static final String HTTP_GROUP_LIST = BASE_URL + RESOURCE_PATH + "home/group/list";// 获取房间列表
    public static final String HTTP_DEVICE_MOVE = BASE_URL + RESOURCE_PATH + "device/move";// 分配设备
    public static final String HTTP_CREATE_GROUP = BASE_URL + RESOURCE_PATH + "home/group/add";// 创建房间
    public static final String HTTP_DELETE_GROUP = BASE_URL + RESOURCE_PATH + "home/group/remove";// 删除房间
    public static final String HTTP_EDIT_GROUP = BASE_URL + RESOURCE_PATH + "home/group/modify";// 编辑房间
    public static final String HTTP_GET_HOME_DEVICE_LIST = BASE_URL + RESOURCE_PATH + "home/device/list";// 家庭设备
    public static final String HTTP_DEVICE_INFO = BASE_URL + RESOURCE_PATH + "device/info";// 获取设备详情
    public static final String HTTP_DEVICE_COMMAND_WRITE = BASE_URL + RESOURCE_PATH + "v3/device/otap/prop";// 控制
    public static final String HTTP_DEVICE_TRIGGERS = DEVICE_NETWORK_BASE + RESOURCE_OTA_PATH + "triggers";// 升级控制
    public static final String HTTP_DEVICE_UPDATE_STATUS = DEVICE_NETWORK_BASE + RESOURCE_OTA_PATH + "process";//升级状态
    public static final String HTTP_DEVICE_UPGRADE_PACK = DEVICE_NETWORK_BASE + RESOURCE_OTA_PATH + "package/checkUpgrade";//检测升级包
    public static final String HTTP_SEND_SHARE = BASE_URL + RESOURCE_PATH + "home/member/invite";// 分享邀请
    public static final String HTTP_ACCEPT_INVITE = BASE_URL + RESOURCE_PATH + "home/member/accept";//同意邀请
    public static final String HTTP_REFUSE_INVITE = BASE_URL + RESOURCE_PATH + "home/member/refuse";// 拒绝邀请
    public static final String HTTP_CANCEL_MEMBER = BASE_URL + RESOURCE_PATH + "home/member/cancel";;// 撤销邀请
    public static final String HTTP_DEVICE_MODIFY_NAME = BASE_URL + RESOURCE_PATH + "device/modify/name";// 修改设备名称

    /**
     * These addresses are written as full literals instead of being built from
     * BASE_VERSION_UPGRADE_URL, so changing that base leaves these two and HTTP_VERSION_UPGRADE
     * pointing where they were.
     */
    public static final String HTTP_HISTORY_DATA_NEW = "http://app.vendor.example/api/busDeviceLicense/bdl/history/lists"; // 历史数据
    public static final String HTTP_HISTORY_DELETE_DATA_NEW = "http://app.vendor.example/api/busDeviceLicense/bdl/delHistoryByDevice";// 删除历史数据

    /**
     * The verCode query is already part of the constant, so callers can use the string as it
     * stands and must add any further parameters with '&'.
     */
    public static final String HTTP_VERSION_UPGRADE = "http://app.vendor.example/base/common/version/getByCode?verCode=android";



    /**
     * These numbered pages share one preview path and differ only in their trailing identifier;
     * the identifiers are opaque, so a page can only be changed by replacing the whole string.
     */
    public static final String DEVICE_DESCRIBE_URL1 = "http://platform.vendor.example:/external/preview/1899736248125435905";
    public static final String DEVICE_DESCRIBE_URL2 = "http://platform.vendor.example:/external/preview/1899735960438124546";
    public static final String DEVICE_DESCRIBE_URL3 = "http://platform.vendor.example:/external/preview/1899735615586643970";
    public static final String DEVICE_DESCRIBE_URL4 = "http://platform.vendor.example:/external/preview/1899735358576472065";
    public static final String DEVICE_DESCRIBE_URL5 = "http://platform.vendor.example:/external/preview/1899734879645675521";
    public static final String DEVICE_DESCRIBE_URL6 = "http://platform.vendor.example:/external/preview/1899734503823454210";
    public static final String DEVICE_DESCRIBE_URL7 = "http://platform.vendor.example:/external/preview/1899733576940990465";
    public static final String DEVICE_DESCRIBE_URL8 = "http://platform.vendor.example:/external/preview/1899732350501335042";
    public static final String DEVICE_DESCRIBE_URL9 = "http://platform.vendor.example:/external/preview/1899729896074326017";
    public static final String DEVICE_DESCRIBE_URL10 = "http://platform.vendor.example:/external/preview/1893859109580779521";
    public static final String DEVICE_DESCRIBE_URL11 = "http://platform.vendor.example:/external/preview/1893857587295891458";

    public static final String DEVICE_F4_DESCRIBE_DRYING_HINT_NEW_URL = "http://platform.vendor.example:/external/preview/1985288108311236610"; // F4干燥菌
    public static final String DEVICE_F4_DESCRIBE_PROMPT_HINT_NEW_URL = "http://platform.vendor.example:/external/preview/1985288349404024834"; // F4提示音
    public static final String DEVICE_FAULT_E9_HINT_NEW_URL = "http://platform.vendor.example:/external/preview/1991030712655126529"; // E9 故障
    public static final String DEVICE_F4_SENSOR_HINT_NEW_URL = "http://platform.vendor.example:/external/preview/1990671937381310465"; // F4 红外线

    public static final String DEVICE_G1_DESCRIBE_SMART_HINT_NEW_URL = "http://platform.vendor.example:/external/preview/1948257720418418689"; // G1 智能模式

    public static final String DEVICE_G1_DESCRIBE_SMART_NIGHT_HINT_NEW_URL = "http://platform.vendor.example:/external/preview/1948261696492781570"; // G1智眠
    /**
     * Some of these fields hold identical strings: the G1 and G2 smart-night pages match, and
     * DEVICE_K3_DESCRIBE_UV_HINT_NEW_URL matches DEVICE_DESCRIBE_URL8. Each is still its own
     * constant, so retargeting one model's page leaves the others unchanged.
     */
    public static final String DEVICE_G2_DESCRIBE_SMART_NIGHT_HINT_NEW_URL = "http://platform.vendor.example:/external/preview/1948261696492781570"; // G2智眠
    public static final String DEVICE_G1_DESCRIBE_HUMIDITY_HINT_NEW_URL = "http://platform.vendor.example:/external/preview/1948258782646878210"; // G1 智湿
    public static final String DEVICE_G2_DESCRIBE_HUMIDITY_HINT_NEW_URL =  "http://platform.vendor.example:/external/preview/1948692579213361153"; // G2 智湿
    public static final String DEVICE_G2_DESCRIBE_PROMPT_HINT_NEW_URL = "http://platform.vendor.example:/external/preview/1948684435611435010"; // G2 语音提醒
    public static final String DEVICE_G2_DESCRIBE_SMART_HINT_NEW_URL = "http://platform.vendor.example/external/preview/1953351810805882881"; // G2 智能模式
    public static final String DEVICE_G2_PRO_DESCRIBE_SMART_HINT_NEW_URL = "http://platform.vendor.example/external/preview/1948691918966996994"; // G2 PRO 智能模式
    public static final String DEVICE_G2_PRO_DESCRIBE_SMART_NIGHT_HINT_NEW_URL = "http://platform.vendor.example/external/preview/1952651617689100290"; // G2 PRO 智眠
    public static final String DEVICE_G2_DESCRIBE_PLASMACLUSTER_HINT_NEW_URL = "http://platform.vendor.example:/external/preview/1948684885014331394"; // G2 等离子
    public static final String DEVICE_T3_DESCRIBE_UV_HINT_NEW_URL = "http://platform.vendor.example/external/preview/1956253149395357698"; // T3 紫外线
    public static final String DEVICE_T3_DESCRIBE_PROMPT_HINT_NEW_URL = "http://platform.vendor.example/external/preview/1956253325765840897"; // T3 语音提醒
    public static final String K2_CONTROL_HINT_URL = "http://platform.vendor.example/external/preview/1967774165766410241"; // K2 开关机控制
    public static final String K3_CONTROL_HINT_URL = "http://platform.vendor.example/external/preview/1956280655338999810"; // K3 开关机控制
    public static final String DEVICE_K3_DESCRIBE_UV_HINT_NEW_URL = "http://platform.vendor.example:/external/preview/1899732350501335042"; // K3 紫外线


    /**
     * This holds a bare host name with no scheme or path, unlike the full addresses around it, so
     * it is not a usable URL on its own.
     */
    public static final String DEVICE_REGISTER_URL = "lgtestdev.ezv-test.com";
    /**
     * This is a compile-time false: a branch guarded only by this flag is decided when the app is
     * built, not at run time, and flipping it requires rebuilding the classes that read it.
     */
    public static final boolean IS_DEVICE_REGISTER_URL = false;

    /**
     * These are per-model user data pages; K2 and K3 have numbered variants, and each variant is a
     * separate page, not part of a pattern that could be generated.
     */
    public static final String USER_DATA_G1_URL = "http://platform.vendor.example:/external/preview/1934807282213888001";
    public static final String USER_DATA_G2_URL = "http://platform.vendor.example:/external/preview/1879369889982107649";
    public static final String USER_DATA_G2_PRO_URL = "http://platform.vendor.example:/external/preview/1963542194349608961";
    public static final String USER_DATA_T2_URL = "http://platform.vendor.example:/external/preview/1906548960994172929";
    public static final String USER_DATA_T2_MAX_URL = "http://platform.vendor.example:/external/preview/1996050361771859969";
    public static final String USER_DATA_T3_URL = "http://platform.vendor.example:/external/preview/1879364346039160834";
    public static final String USER_DATA_K2_URL1 = "http://platform.vendor.example:/external/preview/1978763889414922242";
    public static final String USER_DATA_K3_URL1 = "http://platform.vendor.example:/external/preview/1915223272601067521";
    public static final String USER_DATA_K3_URL2 = "http://platform.vendor.example:/external/preview/1919929670555574274";
    public static final String USER_DATA_F4_URL = "http://platform.vendor.example:/external/preview/1988191027981352962";


    /**
     * These link to outside pages with their own query strings, and the manual link also ends in a
     * fragment after '#', so they have to be kept exactly as written; any re-encoding would change
     * the request.
     */
    public static final String PRODUCT_MANUAL_URL = "http://mp.weixin.qq.com/mp/homepage?__biz=Mzk0NDUyNzEwMA==&hid=2&sn=658fdbabd7235581e8b1458a00969bbe&scene=18#wechat_redirect"; // 清洁手册
    public static final String USER_DATA_URL1 = "https://docs.partner.example/document/1697105749.html"; // 签收
    public static final String USER_DATA_URL2 = "https://docs.partner.example/document/1721268115.html"; // 滤芯知识
    public static final String USER_DATA_URL3 = "https://docs.partner.example/document/1721268056.html"; // 净化器常见问题及解答
    public static final String USER_DATA_URL4 = "https://docs.partner.example/document/1721267947.html"; // 清洁技巧

    //购买链接
    public static final String DEVICE_FILE_G1_YI_JUN_BUY_LINK_URL = "https://item.jd.com/10125994728621.html"; // G1标准版 17m2-50m2
    public static final String DEVICE_FILE_G1_JIA_SHI_BUY_LINK_URL = "https://mall.jd.com/index-1000469839.html?from=pc"; // G1静音版·17m2-45m2

    public static final String DEVICE_FILE_G2_YI_JUN_BUY_LINK_URL = "https://item.jd.com/10125994728621.html"; // G2标准版·20m2-60m2
    public static final String DEVICE_FILE_G2_JIA_SHI_BUY_LINK_URL = "https://item.jd.com/10122528639463.html"; // G2静音版.17m2-45m2
    public static final String DEVICE_FILE_G2_LV_WANG_BUY_LINK_URL = "https://item.jd.com/10125262209417.html"; // G2 PRO版.20m2-80m2
    public static final String DEVICE_FILE_G2_PRO_YI_JUN_BUY_LINK_URL = "https://item.jd.com/10125994728621.html"; // G2 PRO版.20m2-80m2
    public static final String DEVICE_FILE_G2_CHU_XIAO_BUY_LINK_URL = "https://shop.vendor.example/shop/view_shop.htm?spm=pc_detail.29232929/evo365560b447259.shop_block.dshopinfo.18da7dd65jRIF53"; // G2 PRO版.20m2-80m2

    public static final String DEVICE_FILE_T2_YI_JUN_BUY_LINK_URL = "https://item.jd.com/10090419182686.html"; // T2标准版·28m2-60m2
    public static final String DEVICE_FILE_T2_PRO_YI_JUN_BUY_LINK_URL = "https://item.jd.com/10134993764534.html"; // T2 PRO版·50m2-120m2
    public static final String DEVICE_FILE_T2_MAX_YI_JUN_BUY_LINK_URL = "https://item.jd.com/10090419182686.html"; // T2 MAX版.65m2-180m2
    public static final String DEVICE_FILE_T3_YI_JUN_BUY_LINK_URL = "https://item.jd.com/10117288152059.html"; // T3标准版·25m2-65m2

    public static final String DEVICE_FILE_K2_YI_JUN_BUY_LINK_URL = "https://mall.jd.com/index-1000469839.html"; // K2标准版
    public static final String DEVICE_FILE_K3_YI_JUN_BUY_LINK_URL = "https://item.jd.com/10162510634931.html"; // K3标准版

    //天气
    public static final String T_WEATHER_HUMIDITY_URL = "http://platform.vendor.example:/external/preview/1958011226125701121"; // 空气湿度
    /**
     * Like the device pages, these preview addresses are full literals rather than being built
     * from a shared base, so a change of host means editing each string.
     */
    public static final String T_WEATHER_AQI_URL = "http://platform.vendor.example:/external/preview/1958005352267190274"; // 空气质量

    // 净化器控制提示
    public static final String T_CONTROL_HINT_URL = "http://platform.vendor.example:/external/preview/1873902439622696961";


    // 滤芯
    public static final String FILTER_CLEANING_TECHNIQUES_URL = "http://platform.vendor.example:/external/preview/1963162955481792513"; // 清洁技巧
    /**
     * These cover the same topics as USER_DATA_URL2 and USER_DATA_URL4 but point to preview pages;
     * the two sets are independent constants and can lead to different pages.
     */
    public static final String FILTER_KNOWLEDGE_URL = "http://platform.vendor.example:/external/preview/1963164029122953218"; // 滤芯知识

}
