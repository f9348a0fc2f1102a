/*
 * Holds app-wide values: agreement page URLs, payment type codes, order source names, paging sizes
 * and cache paths. Some are compile-time constants that get inlined into the classes using them.
 * Others are mutable statics that act as shared global state. The cache paths are built when this
 * class is first initialized.
 */
package com.mirevex.tianmeiliveseller.constants;

import com.mirevex.tianmeiliveseller.App;

import java.io.File;

/**
 * 全局常量
 */
public class Constants {
    public static final String PRIVACY_POLICY_URL = "https://agreements.example/PrivacyPolicy.html";
    public static final String RECHARGE_AGREEMENT = "https://agreements.example/RechargeAgreement.html";
    public static final String USER_AGREEMENT_URL = "https://agreements.example/TermsOfService.html";
    public static final String BLACK_PRIVACY_POLICY_URL = "https://agreements.example/PrivacyPolicyNew.html";
    public static final String OPEN_STORE_URL = "https://agreements.example/SettledAgreement.html";
    /**
     * app id
     */
    public static final String   APP_ID           = "YOUR_WECHAT_APP_ID";
    public static final String PLATFORM_TYPE = "Andriod";
    public static final int COMMON_GIFT = 1;
    public static final int SPECIAL_GIFT = 2;
    public static final String CHAT_INFO = "chatInfo";
    public static final int GIFT_PlAY_TIMES = 2;
    public static final int APP_LIST_PAGE_SIZE      = 10;
    /**
     * 缓存目录
     */
    public static final String PATH_DATA            = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    public static final String PATH_CACHE           = PATH_DATA + File.separator + "NetCache";

    /**
     * From here on the fields are not final, so any code can change them and every reader sees the
     * change. They also are not compile-time constants, so reading them triggers the
     * initialization described above.
     */
    public static long REMAIN_TIME = 2400000;
    public static String DB_NAME = "tianmeidb";
    /**
     * Has no initializer, so it starts at 0 until some code assigns it.
     */
    public static int RoomFragmentTabPos;
    public static int BEGINHOUR = 22;
    public static int ENDHOUR = 6;
    /**
     * 支付宝支付
     */
    public static final int APP_PAY_BT_ALIPAY = 1;
    /**
     * 微信支付
     */
    public static final int APP_PAY_BT_WECHAT = 0;
    /**
     * 直播订单 live 普通订单 normal
     */
    public static String LiveAddOrder = "Live";
    public static String NormalAddOrder = "Normal";
    public static String VodAddOrder = "Vod";
    public static String TAOBAO = "TaoBao";
    public static String PDD = "PDD";
    public static boolean MainShowEmpty = true;

    public static int minRequestVideoNum = 5;
    public static int maxSaveVideoNum = 30;

    /**
     * Groups string task type keys. Because they are static final literals, changing a value takes
     * effect only in code that is recompiled.
     */
    public static class TASKTYPE{
        public static final String LOOK_LIVIING = "LookLiving";
        public static final String LOOK_VOD = "LookVod";
        public static final String SHARE_VOD = "ShareVod";
        public static final String FOLLOW_USER = "FollowUser";
        public static final String UPLOAD_VOD = "UploadVod";
    }

}
