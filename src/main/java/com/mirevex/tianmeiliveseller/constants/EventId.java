/*
 * Holds event key strings, grouped into nested static classes by feature area. Every value is a
 * compile-time constant inlined where it is used, so a changed value reaches only recompiled code.
 * Every value in the file is distinct, so no two keys collide, and a new key should keep that.
 */
package com.mirevex.tianmeiliveseller.constants;

/**
 * 广播
 */
public class EventId {
    /**
     * Values mix upper and lower case, and String.equals is case-sensitive. "REFRESH_DATA" and
     * "refresh_data" would therefore count as different keys.
     */
    public static final String SOFTKEYBOARDCLOSED = "SoftKeyboardClosed";
    public static final String HIDEORSHOWRIGHT = "hideorshowright";
    public static final String SHOWGUANZHUHIDERIGHT = "SHOWGUANZHUHIDERIGHT";
    /**
     * The value is "ALLVIDEOSTO", not the constant's name. Any place that uses a raw string
     * instead of this constant has to repeat that exact text.
     */
    public static final String ALLVIDEOSTOP = "ALLVIDEOSTO";
    public static final String ALLVIDEORESTRT= "ALLVIDEORESTRT";
    public static final String ALLVIDEODESTROY= "ALLVIDEODESTROY";
    public static final String GETSHOPLISTSUCCEED= "GETSHOPLISTSUCCEED";
    public static final String REFRESH_DATA = "REFRESH_DATA";
    public static final String REFRESH_FRAGMENT = "REFRESH_FRAGMENT";
    /**
     * 换肤
     */
    public static final String CHANGE_THEME = "change_theme";
    /**
     * 添加收货地址
     */
    public static final String ADD_NEW_ADDRESS = "add_new_address";
    /**
     * 编辑收货地址
     */
    public static final String EDIT_NEW_ADDRESS = "edit_new_address";
    public static final String MODIFY_USER_INFO = "modify_user_info";

    public static final String SHIELDING_USER = "SHIELDING_USER";
    /**
     * The value "bing_bink_card" does not match the constant's name, so search for the literal
     * value and not the name.
     */
    public static final String BINDBANKCARD= "bing_bink_card";

    /**
     * 消息来了
     */
    public static final String IM_RECEIVER_MSG = "im_receiver_msg";
    public static final String IM_CHANGE_ASSISTANCE = "im_change_assistance";
    public static final String IM_PRIVATER_LETTER = "IM_PRIVATER_LETTER";

    /**
     * The nested class name is not part of the value: Login.LOGOUT is just "LOGOUT". Uniqueness
     * therefore has to hold across all groups, not only inside one.
     */
    public static class Login {
        public static final String VERIFY_LOGIN_SUCCESS = "verify_login_success";
        public static final String LOGOUT = "LOGOUT";
    }
    public static class Scan {
        public static final String SCAN_SUCCESS = "scan_success";
    }
    public static class Order {
        public static final String ORDER_REFRESH = "order_refresh";
        public static final String ORDER_TAB_NUM = "order_tab_num";
    }
    public static class Store {
        /**
         * Store.PAY_SUCCESS ("pay_success") and Pay.WECHAT_PAY_SUCCESS ("wechat_pay_success") are
         * separate keys. Listening for one does not catch the other.
         */
        public static final String PAY_SUCCESS = "pay_success";
        public static final String PRODUCT_CHANGE = "product_change";
        public static final String RESULT_REFUND = "result_refund";
    }

    public static class Search {
        public static final String SEARCH_KEY_WORD_LOGIN = "search_key_word_login";
        /**
         * The value reads "search_key_word_sigup". Matching depends on that spelling, not on the
         * constant name.
         */
        public static final String SEARCH_KEY_WORD_SIGNUP = "search_key_word_sigup";
        public static final String SEARCH_KEY_WORD_LIVE = "search_key_word_live";
        public static final String SEARCH_KEY_WORD_VIDEO = "search_key_word_video";
        public static final String SEARCH_KEY_WORD_7TAKE = "search_key_word_7Take";
        public static final String SEARCH_KEY_WORD_GOODS = "search_key_word_goods";
        public static final String SEARCH_KEY_WORD_USER = "search_key_word_user";
    }

    public static class Assistance {
        public static final String REFRESH_CONVERSATION = "refresh_conversation";
        public static final String NEW_MESSAGE = "new_message";
    }
    public static class AddPreviewGoods {
        public static final String SHOW_TAB_GOODS_NUM = "show_tab_goods_num";
        public static final String CREATE_PREVIEW_TO_ADD_GOODS_SUCCESS = "create_preview_to_add_goods_success";
        public static final String EDIT_PREVIEW_SUCCESS = "edit_preview_success";
    }
    public static class GoodsManage {
        public static final String MANAGE_SEARCH_GOODS = "manage_search_goods";
        public static final String GOODS_REMOVE = "goods_remove";
        public static final String IS_ADD_GOODS = "is_add_goods";
        public static final String MANAGE_SORT_GOODS = "manage_sort_goods";
        public static final String MANAGE_TAB_GOODS_NUM = "manage_tab_goods_num";
        /**
         * The "_2" suffix keeps this key apart from MANAGE_TAB_GOODS_NUM, so the two events can be
         * told apart.
         */
        public static final String MANAGE_TAB_GOODS_NUM_2 = "manage_tab_goods_num_2";
        public static final String MANAGE_REFRESH_GOODS = "manage_refresh_goods";
        public static final String GOODS_CATEGORY_CHOOSE = "goods_category_choose";
        public static final String GOODS_CATEGORY_CHOOSE_ID = "goods_category_choose_id";
    }
    public static class Pay {
        public static final String PAY_RESULT = "pay_result";
        public static final String WECHAT_PAY_FAILED = "wechat_pay_failed";
        public static final String WECHAT_PAY_SUCCESS = "wechat_pay_success";
    }
    public static class ShortVideo {
        /**
         * Starts with capitals, unlike the other keys in this group, and comparisons will not
         * ignore case.
         */
        public static final String CREATE_VIDEO_SUCCEED = "Create_Video_Succeed";
        public static final String CREATE_VIDEO_ADD_GOODS_SUCCESS = "create_video_add_goods_success";
        public static final String VIDEO_AUTHOR_FOLLOW = "video_author_follow";
        public static final String CHANGE_FOCUS = "change_focus";
        public static final String VIDEO_CHANGE_THUMB = "video_change_thumb";
        public static final String VIDEO_PRODUCT_ADD_COUNT = "video_product_add_count";
        public static final String AGAIN_REQUEST_DATA = "again_request_data";
        public static final String CHANGE_VIEWPAGER_CURREMITEM = "change_viewpager_curremitem";
        public static final String CHANGE_EMPTY_DATA_CONTENT = "change_empty_data_content";
    }
    public static class Coupon {
        public static final String USER_COUPON = "user_coupon";
    }

    public static class YoundModel {
        public static final String STARTALARM = "startAlarm";
        public static final String CLOSEALARMBYBG= "closeAlarmByBg";
        public static final String CLOSEALARMBYCLOSEYOUNG = "closeAlarmBycloseYoung";

    }

    public static class MessageCenter {
        public static final String MESSAGEREFRESH= "message_refresh";
    }

    public static class TASK {
        /**
         * 开始任务
         */
        public static final String START_TASK= "start_task";
        /**
         * 完成任务
         */
        public static final String COMPLETE_TASK= "complete_task";
        /**
         * Unlike its neighbours START_TASK and COMPLETE_TASK, this one is a lowercase key.
         */
        public static final String TASK_TYPE= "task_type";
        public static final String CHANGE_VIEWPOSITION = "CHANGE_VIEWPOSITION";
        public static final String REFRESH_TASK_MONGEY = "REFRESH_TASK_MONGEY";
    }


}
