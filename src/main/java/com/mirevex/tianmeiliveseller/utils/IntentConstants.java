/*
 * Holds the string keys used to put and read Intent extras across screens, together with a few
 * reassignable static fields that hold runtime values and the integer refund status codes. A key
 * only matches by its exact string, so sender and receiver must use the same constant. Most keys
 * are final, but the non-final ones can change while the app runs, and every reader sees the
 * latest assignment.
 */
package com.mirevex.tianmeiliveseller.utils;

public class IntentConstants {
    public static final String STORE_ORDER = "store_order";
    public static final String VIOLATIONUSERID = "violationUserId";

    public static final String WAICENGPOS = "wai_ceng_pos";
    public static final String STORE_ID = "store_id";
    public static final String TYPE = "type";
    public static final String SPUID = "spuId";
    /**
     * Not final, unlike most keys here, so COMMON_BOOLEAN and PRODUCT_CACHE can be reassigned
     * anywhere at runtime; a sender and a receiver only agree if both read the field after the
     * same assignment.
     */
    public static String COMMON_BOOLEAN ="common_boolean";
    public static String PRODUCT_CACHE = "product_cache";
    public static final String GOODS_MANAGE_EDIT_TYPE = "GOODS_MANAGE_EDIT_TYPE";
    public static final String AUDIT_STATUS = "auditStatus";
    /**
     * SPUID holds spuId and SPU_ID holds spu_id, two different strings, so an extra put under one
     * constant is not found when read under the other.
     */
    public static final String SPU_ID = "spu_id";
    public static final String HAS_PAY = "has_pay";
    public static final String ORDER_LOGISTICS_DATA="order_logistics_data";
    public static final String ORDER_STATUS="order_status";
    public static final String ORDER_ID="order_id";
    public static final String ORDER_ITEM_ID="order_item_id";
    public static final String PAY_RESULT = "pay_result";
    public static final String SOURCE = "source"; //下单来源
    public static final String ADDRESS_ID = "address_id";
    public static final String ADDRESS_TO_EDIT = "address_to_edit";
    /**
     * IM_STORE and IM_USER are also reassignable statics rather than fixed keys.
     */
    public static String IM_STORE = "store_im";
    public static String IM_USER = "store_user";
    public static final String ANCHORID = "anchor_id";
    public static final String ANCHORNAME = "anchorName";
    public static final String ANCHORPIC = "anchorPic";//视频角标
    public static final String LIVING_STATUS = "living_status";
    public static final String ROOM_ID = "room_id";
    public static final String ADD_PRODUCT_TYPE = "add_product_type";//直播加商品的类型
    public static final String CANCLICKTOUXIANG = "";//是否可以点击头像   1.可点击
    /**
     * SOURCETASKACTIVITY is non-final too, so its string can be changed by other code before an
     * intent is built.
     */
    public static String SOURCETASKACTIVITY = "SOURCETASKACTIVITY"; //直播间进入商品详情
    public static final String SKUID = "skuId";
    public static String NOWASSISTANCE = "";
    public static final String CATEGORY2NAME = "category2Name";//长城类型
    /**
     * PHONE, NOWASSISTANCE and OAID are non-final, so they work as process-wide variables that any
     * code can overwrite rather than as fixed extra keys.
     */
    public static String PHONE = "";
    public static final String PUSH_URL = "push_url";
    public static String OAID = "";
    public static final String TO_EDIT_PREVIEW = "to_edit_preview";
    public static final String BACKINSITU = "back_in_situ";
    public static final String SETCURRENTITEM = "setCurrentItem";
    public static final String REFUNDID = "refundId";
    public static final String NOTICE_ID = "noticeId";
    public static final String NOTICE_TITLE = "noticeTitle";
    public static final String NOTIME = "saoniannotime";
    public static final String PICTUREURL= "pictureUrl";
    public static final String CATEGORYID1= "categoryId1";
    public static final String CATEGORYID2= "categoryId2";
    public static final String SOURCETYPE= "sourceType";
    public static final String SOURCEKEY= "sourceKey";
    public static final String REFUNDDETAILID= "refundDetailId";
    public static final String ISAFTERSALE= "isAfterSale";
    public static final String ISREFUND= "isRefund";
    public static final String IS_OWN= "IS_OWN";

    public static final String REASONS= "reasons";
    public static final String ORDERDETAIL= "OrderDetail";
    public static final String ORDERITEM= "OrderItem";
    public static final String RECHARGE_AGREEMENT = "recharge_agreement";

    //订单数量
    public static final String ORDERCOUNTBEAN= "OrderUserCenterCount";
    public static final String WAITPAYCOUNT= "waitPayCount";
    public static final String WAITREFUNDCOUNT= "waitRefundCount";
    public static final String WAITSENDCOUNT= "waitSendCount";
    /**
     * 是否登录im
     */
    public static boolean IM_LOGIN = false;

    // 1. 退款成功
    public static final int FINISH_REFUND = 2;
    // 2. 撤销申请
    public static final int REFUND = 0;
    // 3.等待卖家处理、商家拒绝退款
    public static final int IN_REFUND = 1;

    // 4.商家拒绝退款
    public static final int FAILED_REFUND = 1;
}
