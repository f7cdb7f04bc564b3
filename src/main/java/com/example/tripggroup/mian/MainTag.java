/*
 * String constants shared across the app: request method tags, each paired with a version string,
 * plus user-facing messages, module names, update download locations and package name identifiers.
 * Tags and versions pair by suffix, so HTTP_TAG_X goes with HTTP_VERSION_X, and every version
 * shown is "1.0". The fields without final are public and mutable, so any code can reassign them
 * at runtime and every later reader sees the new value.
 */
package com.example.tripggroup.mian;

/**
 * des: HTTP消息标志<br>
 * 包含每一个HTTP请求的method和版本号
 */
public class MainTag {

	/** 该系统正在升级维护中,请您稍后访问 */
	public static String NOACCESS = "该系统正在升级维护中,请您稍后访问";
	/**
	 * Each tag below is followed by its matching version constant; when adding a request, add both
	 * so callers can look them up by the same suffix.
	 */
	public static final String HTTP_TAG_BANNER_GET = "banner.get";// 获取banner列表
	public static final String HTTP_VERSION_BANNER_GET = "1.0";

	public static final String HTTP_TAG_APPVER_GET = "appver.get";//检查新版本
	public static final String HTTP_VERSION_APPVER_GET = "1.0";

	public static final String HTTP_TAG_APISTYLE2 = "apistyle2.php";//通过端口获取
	public static final String HTTP_VERSION_APISTYLE2 = "1.0";

	public static final String HTTP_TAG_GetCoupon = "UserGetCard";//领取优惠券
	public static final String HTTP_VERSION_GetCoupon = "1.0";

	public static final String HTTP_TAG_DiscountCoupon = "UserGetPresent";//企业可派发的优惠券
	public static final String HTTP_VERSION_DiscountCoupon = "1.0";

	public static final String HTTP_TAG_CLOCK_REMIND = "Clock_Remind";//待签到提醒
	public static final String HTTP_VERSION_CLOCK_REMIND = "1.0";

	public static final String HTTP_TAG_TRIP_INTERCEPT = "trip_intercept";//审核拦截  通用入口
	public static final String HTTP_VERSION_TRIP_INTERCEPT = "1.0";

	public static final String HTTP_TAG_HELPDOC = "App.HelpDoc";//系统帮助
	public static final String HTTP_VERSION_HELPDOC = "1.0";

	public static final String HTTP_TAG_WAIT_APPROVAL = "WaitApproval";//待我审批的数量
	public static final String HTTP_VERSION_WAIT_APPROVAL = "1.0";

	public static final String HTTP_TAG_POINT_GOODS = "getPointGoodsList";//积分兑商品列表
	public static final String HTTP_VERSION_POINT_GOODS = "1.0";

	public static final String HTTP_TAG_UNREADNEW_SINBOX = "getunreadnewsinbox";//未读消息条数
	public static final String HTTP_VERSION_UNREADNEW_SINBOX = "1.0";

	public static final String HTTP_TAG_CUSTOMER_PHONE = "Configs.GetConfigByCompany";//客服热线
	public static final String HTTP_VERSION_CUSTOMER_PHONE = "1.0";

	public static final String HTTP_TAG_APPVER_UPDATE = "Bdh.EditionVerification";//版本更新
	public static final String HTTP_VERSION_APPVER_UPDATE = "1.0";

	public static final String HTTP_TAG_APPVER_ADD = "Bdh.AddEditionUpdateRcd";//添加升级记录
	public static final String HTTP_VERSION_APPVER_ADD = "1.0";

	/**
	 * This tag has no HTTP_VERSION_BANNER_GET_NEW partner; the next version constant belongs to
	 * HTTP_TAG_BANNER_HITS.
	 */
	public static final String HTTP_TAG_BANNER_GET_NEW = "Bdh.GetAdvertContentLookList";//新版广告列表
	public static final String HTTP_TAG_BANNER_HITS = "Bdh.AddInfoLook";//广告点击的查看量
	public static final String HTTP_VERSION_BANNER_HITS = "1.0";


	public static final String HTTP_TAG_GET_APP_SKIN = "Bdh.GetAppSkinConfig";//获取模板接口
	/**
	 * Holds the same method string as HTTP_TAG_CUSTOMER_PHONE, so both names send the same request
	 * and only differ in intent.
	 */
	public static final String HOME_CONFIG_BY_COMPANY = "Configs.GetConfigByCompany";//获取首页配置
	public static final String HTTP_VERSION_GET_APP_SKIN = "1.0";


	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	public static String APPROVALWIPEMSG = "贵司尚未开通此模块，如需开通，请联系客户经理或通过在线客服咨询。";
	/**
	 * Second wording of the not-opened notice; unlike APPROVALWIPEMSG it directs users to the home
	 * page service centre and a hotline number.
	 */
	public static String APPROVALWIPEMSG2 = "贵公司尚未开通此模块，如需开通，可通过首页客服中心或拨打400-000-0000进行咨询。";
	public static String MOUDLEAPPROVAL = "申请出差";
	public static String MOUDLEREIMBURSE = "申请报销";
	public static String MOUDLEHOTEL = "酒店";
	public static String MOUDLETRAIN = "火车票";
	public static String MOUDLEINTERPLANE = "国际机票";
	public static String MOUDLEPLANE = "国内机票";
	public static String MOUDLECAR = "用车";
	public static String MOUDLENOTICE = "公告管理";
	public static String MOUDLESETTING = "系统设置";
	public static String MOUDLEORDER = "订单管理";
	public static String MOUDLETRIP = "差旅在途";
	public static String MOUDLEPERSONINFO = "个人信息修改";
	/**
	 * MOUDLEPUBLICHEAD and MOUDLEPUBLICFOOT read as the start and end of one sentence, so a module
	 * name such as MOUDLEHOTEL fits between them.
	 */
	public static String MOUDLEPUBLICHEAD = "贵公司暂未开放";
	public static String MOUDLEPUBLICFOOT = "模块权限，请您可以联系贵公司管理员申请开通";


	/**
	 * Unlike the HTTP_TAG_ values, this names a script path rather than a dotted method.
	 */
	public static String cycleImages = "phone_api.index_img_carousel.php";

	/**
	 * Declared final with a literal, so the compiler inlines it and code that branches on it
	 * cannot change at runtime.
	 */
	public static final boolean isOrganFrame = true;
	public static String apkUrl = "http://apps.example/shouji_apk/android_app.apk";
	/**
	 * saveFileName sits inside savePath, so changing the directory in one requires changing the
	 * other to match.
	 */
	public static final String saveFileName = "/sdcard/updatedemo/UpdateDemoRelease.apk";
	public static final String savePath = "/sdcard/updatedemo/";

	/****
	 * 包名
	 *
	 ***/
	/** 对接包名 */
	public static String tgPackgName = "com.example.tripggroup1"; // 对接包名
	/**
	 * These package names are mutable and are not final, so they are read at runtime rather than
	 * inlined.
	 */
	public static String lianmengTravelPackgName = "com.travelworld.union";
	public static String yunshangTravelPackgName = "com.onclouds.travel";
	public static String ruixingTravelPackgName = "com.ruixingworld.travel";
	public static String androidjiahuaTravelPackgName = "com.jiahua.travel";
	public static String androidbeiyinTravelPackgName = "com.beiyincl.travel";
	public static String ezhunxingTravelPackgName = "com.ezhunxing.travel";
	/** android独立包名 */
	public static String androidspecialPackgName = "com.androidspecial.com";
	/** 企业版包名 */
	public static String androidenterprisePackgName = "com.cltx.enterprise";
	public static String publictripgPackgName = "com.example.publictripggroup";
	public static String androidyaouTravelPackgName = "com.yaoushanglv.travel";
	//独立版本
	public static String clexPackgName = "com.androidgroup.e"; //独立版本包名
}
