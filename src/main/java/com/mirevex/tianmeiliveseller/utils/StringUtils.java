/*
 * Static helpers that turn raw strings and integer codes into display text, with no shared state,
 * so each method can be called on its own in any order. Strings are checked for blankness,
 * "key:value" pairs joined by "-" are parsed, and amounts are scaled by 100 with BigDecimal. One
 * method reads the installed app's version name. The rest are switch tables from codes to Chinese
 * labels, where unknown codes mostly give "", except getPushContent, which returns the message
 * content, and getStirngByLiveStatus, which returns the live label.
 */
package com.mirevex.tianmeiliveseller.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class StringUtils {

    /**
     * Unlike TextUtils.isEmpty, whitespace-only input counts as empty here, so " " gives true.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Only null and "" become "", and any other string is returned unchanged, whitespace included.
     */
    public static final String getNotEmptyStr(String str){
        return TextUtils.isEmpty(str)?"":str;
    }

    /**
     * Parses "a:1-b:2" into {a=1, b=2} in a raw HashMap. A segment with no colon, such as "c",
     * maps to "", and a later duplicate key overwrites the earlier one. Extra colons are dropped,
     * so "a:1:2" gives a=1. StringTokenizer skips empty tokens, so "a:1--b:2" still yields two
     * entries.
     */
    public static Map transStringToMap(String mapString) {
        Map map = new HashMap();
        StringTokenizer items;
        // The loop's update clause runs after the body, so each put reads from the tokenizer the
        // body just built for the current segment.
        for (StringTokenizer entrys = new StringTokenizer(mapString, "-");
             entrys.hasMoreTokens();
             map.put(items.nextToken(), items.hasMoreTokens() ? items
                     .nextToken() : ""))
            items = new StringTokenizer(entrys.nextToken(), ":");
        return map;
    }

    /**
     * Dividing by 100 always has an exact decimal result, so divide without a scale cannot throw.
     * The scale grows only as needed: 150 gives "1.5", 100 gives "1", 5 gives "0.05" and -250
     * gives "-2.5".
     */
    public static String changeF2Y(int fen){
        return BigDecimal.valueOf(fen).
                divide(new BigDecimal(100)).toString();
    }

    /**
     * setScale pads or rounds to size digits: 150 with size 2 gives "1.50". Since the quotient has
     * at most two decimals, rounding only matters below 2, and 155 with size 1 rounds HALF_UP to
     * "1.6".
     */
    public static String changeF2Y(int fen,int size){
        return BigDecimal.valueOf(fen).
                divide(new BigDecimal(100)).setScale(size, BigDecimal.ROUND_HALF_UP) .toString();
    }

    /**
     * 将元为单位的转换为分 单位
     * @param amount
     * @return
     */
    public static String changeY2F(Long amount){
        // Multiplies by 100, so 3 gives "300". A null amount throws NullPointerException when it
        // is unboxed.
        return BigDecimal.valueOf(amount).multiply(new BigDecimal(100)).toString();
    }


    /**
     * Keeps only the text after the first colon of each "-" segment, joined by spaces, so
     * "颜色:红-尺码:L" gives "红 L".
     */
    public static String getSimpleAttr(String str){
       StringBuilder builder = new StringBuilder();
       if (TextUtils.isEmpty(str)){
           return "";
       }
       String [] strings = str.split("-");
       for (int i =0; i<strings.length;i++){
          String [] attrs = strings [i].split(":");
          // Segments with no value are skipped. "a:" splits to one element because split drops
          // trailing empty strings.
          if (attrs.length>1){
              builder.append(attrs[1]).append(" ");
          }
       }
       // Each value is appended with a following space, so the last space is always that trailing
       // separator. The check guards the empty-builder case where nothing was appended.
       if (builder.lastIndexOf(" ")!=-1){
           builder.deleteCharAt(builder.lastIndexOf(" "));
       }
        return builder.toString();
    }

    /**
     * type is read only for status 2, where 0 means waiting for the refund and any other value
     * means returning the goods. message is read only for status 6, and a null message there is
     * shown as the text "null". Codes outside 0 to 7 give "".
     */
    public static  String getStatusTitle(int status,int type,String message) {
        String msg = "";
        switch (status) {
            case 0:
                msg = "";
                break;
            case 1:
                msg = "您已申请退款，请耐心等待商家处理";
                break;
            case 2:
                msg = "商家已同意您的退款申请," + (type == 0 ? "请等待退款" : "请尽快退货");
                break;
            case 3:
                msg = "您已退货，等待商家查验退款";
                break;
            case 4:
                msg = "退款成功";
                break;
            case 5:
                msg = "您已撤销申请退款";
                break;
            case 6:
                msg = "商家拒绝了您的退款申请:" + message;
                break;
            case 7:
                msg = "退款已关闭";
                break;
        }
        return msg;
    }

    public static String getBtnTextByTaskType(String taskType){
        String btnName;
        // Switching on a String throws NullPointerException for a null taskType. LookVod and
        // LookLiving share the same label.
        switch (taskType) {
            case "UploadVod":
                // 上传视频,去发布
                btnName = "去发布";
                break;
            case "LookVod":
                // 看视频,去观看
                btnName = "去观看";
                break;
            case "LookLiving":
                // 看直播,去观看
                btnName = "去观看";
                break;
            case "ShareVod":
                // 分享视频,去分享
                btnName = "去分享";
                break;
            case "FollowUser":
                // 关注用户,去关注
                btnName = "去关注";
                break;
            default:
                btnName = "";
                break;
        }
        return btnName;
    }

    /**
     * 获取当前版本名字号
     * @param context
     * @return
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            // Flags 0 asks for no extra package data. If the lookup fails, the exception is
            // printed and "" is returned, but a null versionName is passed through as null.
            verName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    public static String getChannelNameByChannel(String channel) {
        String name = "";
        // A null channel throws NullPointerException. Channels not listed return "".
        switch (channel) {
            case "yingyongbao":
                name = "应用宝";
                break;
            case "sanxing":
                name = "三星";
                break;
            case "huawei":
                name = "华为";
                break;
            case "vivo":
                name = "vivo";
                break;
            case "oppo":
                name = "oppo";
                break;
            case "xiaomi":
                name = "小米";
                break;
        }
        return name;
    }

    public static String getBolangTypeText(int type) {
        // Codes 3 and 4 share labels with getMeidouTypeText codes 4 and 5, so the same label has a
        // different number in each table.
        switch (type) {
            case 1:
                return "提现";
            case 2:
                return "提现申请";
            case 3:
                return "直播礼物分成";
            case 4:
                return "直播时长分成";
            case 5:
                return "直播带货分成";
            case 6:
                return "直播签到分成";
            case 7:
                return "直播总时长分成";
            default:
                return "";
        }
    }

    public static String getLiuShuiType(int chaseType) {
        // The same code-to-label table appears in getShareBonusTypeText. Editing one does not
        // change the other.
        switch (chaseType) {
            case 1:
                return "未结算货款";
            case 2:
                return "货款收入";
            case 3:
                return "分享奖金";
            case 4:
                return "提现申请";
            case 5:
                return "提现成功";
            case 6:
                return "售后退款";
            case 7:
                return "开店奖金";
            case 8:
                return "上线分成奖金";
            default:
                return "";
        }
    }

    /**
     * 获取类型标题
     *
     * @param type 类型id
     * @return
     */
    public static  String getMeidouTypeText(int type) {
        switch (type) {
            case 1:
                return "美豆充值";
            case 2:
                return "美豆提现成功";
            case 3:
                return "美豆提现申请";
            case 4:
                return "直播礼物分成";
            case 5:
                return "直播时长分成";
            case 6:
                return "平台赠送美豆";
            case 7:
                return "购买礼物";
            default:
                return "";
        }
    }

    public static String getMoneyRecordByStatys(int recordStatus){
        String recordStr = "";
        // Codes other than 0, 1 and 2 keep the initial "".
        switch (recordStatus){
            case 0:
                recordStr="处理中";
                break;
            case 1:
                recordStr="成功";
                break;
            case 2:
                recordStr="失败";
                break;
        }
        return recordStr;
    }

    public static String getNoticeTypeText(int type) {
        // Only 0, 1 and 2 are known, and anything else gives "".
        switch (type) {
            case 0:
                return "系统消息";
            case 1:
                return "商家留言";
            case 2:
                return "买家留言";
            default:
                return "";
        }
    }

    public static String getOrderStatus(int orderStatus) {
        String statusStr = "";
        // Codes 3 and 4 both read as completed trades. Codes below -2 or above 4 give "".
        switch (orderStatus) {
            case -2:
                statusStr = "交易关闭";
                break;
            case -1:
                statusStr = "交易取消";
                break;
            case 0:
                statusStr = "等待买家付款";
                break;
            case 1:
                statusStr = "买家已付款";
                break;
            case 2:
                statusStr = "卖家已发货";
                break;
            case 3:
            case 4:
                statusStr = "交易成功";
                break;
        }
        return statusStr;
    }


    public static String getPushContent(int msgType, String msgContent) {
        // Only types 32, 48, 112 and 128 are replaced by a bracketed placeholder. Type 0 and every
        // unlisted type return msgContent unchanged.
        switch (msgType) {
            case 0://文本
                return msgContent;
            case 32://文件
                return "[文件]";
            case 48://语音
                return "[语音]";
            case 112://emoji
                return "[表情]";
            case 128://自定义消息
                return "[自定义消息]";
        }
        return msgContent;
    }

    /**
     * 根据类型转换原因
     *
     * @param returnReason
     * @return
     */
    public static String  getRefundReasonText(int  returnReason) {
        // Covers codes 0 to 12. Any other code gives "".
        switch (returnReason){
            case 0:
                return "质量问题";
            case 1:
                return "拍错/多拍/不想要";
            case 2:
                return "商品描述不符";
            case 3:
                return "假货";
            case 4:
                return "商家发错货";
            case 5:
                return "商品破损/少件";
            case 6:
                return "其他";
            case 7:
                return "快递无记录";
            case 8:
                return "少货/空包裹";
            case 9:
                return "未按约定时间发货";
            case 10:
                return "快递一直未送达";
            case 11:
                return "商家主动退款";
            case 12:
                return "参与拼团失败";
            default:
                return "";
        }
    }

    public static String getRefundTypeText(int type) {
        // 0 is a refund without returning goods and 1 is return plus refund. Any other code gives
        // "".
        switch (type) {
            case 0:
                return "退款(无需退货)";
            case 1:
                return "退货退款";
            default:
                return "";
        }
    }

    /**
     * 分享收益类型展示标题
     *
     * @param chaseType
     * @return
     */
    public static String getShareBonusTypeText(int chaseType) {
        // Uses the same table as getLiuShuiType, kept as a separate copy.
        switch (chaseType) {
            case 1:
                return "未结算货款";
            case 2:
                return "货款收入";
            case 3:
                return "分享奖金";
            case 4:
                return "提现申请";
            case 5:
                return "提现成功";
            case 6:
                return "售后退款";
            case 7:
                return "开店奖金";
            case 8:
                return "上线分成奖金";
            default:
                return "";
        }
    }
    /**
     * 根据开始转换成文本
     *
     * @param startNum
     * @return
     */
    public static String getStartText(int startNum) {
        // A 0 rating and an out-of-range value, such as 6 or -1, both give "", so callers cannot
        // tell them apart from the result.
        switch (startNum) {
            case 0:
                return "";
            case 1:
                return "非常差";
            case 2:
                return "差";
            case 3:
                return "一般";
            case 4:
                return "好";
            case 5:
                return "非常好";
            default:
                return "";
        }
    }
    /**
     * 根据退货情况的状态文字
     *
     * @param refundReturnStatus
     * @return
     */
    public static String getRefundStatuText(int refundReturnStatus) {
        String statuesStr = "";
        // The text here and the type from getRefundStatuType are derived separately from the same
        // code, so adding a code means updating both switches.
        switch (refundReturnStatus) {
            case 0:
                statuesStr = "退款";
                break;
            case 1:
            case 2:
            case 3:
                statuesStr = "退款中";
                break;
            case 4:
                statuesStr = "退款完成";
                break;
            case 5:
            case 6:
            case 7:
                statuesStr = "退款详情";
                break;
        }
        return statuesStr;
    }
    /**
     * 根据退货情况的状态类型
     *
     * @param refundReturnStatus
     * @return
     */
    public static int getRefundStatuType(int refundReturnStatus) {
        // Results are 0, 1 or 2, and unknown codes give 0. Here 2 counts as in progress like in
        // getRefundStatuText, and 5 and 6 as in progress too, where that one shows them as details.
        int statuesType =0;
        switch (refundReturnStatus) {
            case 0:
            case 7:
                statuesType=0;//退款
                break;
            case 1:
            case 2:
            case 3:
                statuesType=1;//退款中
                break;
            case 4:
                statuesType=2;//退款完成
                break;
            case 5:
            case 6:
                statuesType=1;//退款详情(展示退款中)
                break;
        }
        return statuesType;
    }
    /**
     * 根据退货情况的状态文字
     *
     * @param refundReturnStatus
     * @return
     */
    public static String  getRefundTextStatuType(int refundReturnStatus){
          // Code 0 breaks out to the final return, so it gives "" just like an unknown code.
          switch (refundReturnStatus){
              case 0:
                  break;
              case 1:
              case 2:
              case 3:
                  return "退款中";
              case 4:
                  return "退款成功";
              case 5:
                  return "撤销退款";
              case 6:
              case 7:
                  return "退款失败";
          }
        return "";
    }

    /**
     * 退款售后状态
     * @param statues
     * @return
     */
    public static String getRefundStatusText(int statues) {
        // Codes 0 to 7 each map to one label, and any other code gives "".
        switch (statues) {
            case 0:
                return "初始状态";
            case 1:
                return "待审核";
            case 2:
                return "审核通过";
            case 3:
                return "买家已发货";
            case 4:
                return "卖家已退款";
            case 5:
                return "用户撤销";
            case 6:
                return "审核不通过";
            case 7:
                return "退款关闭";
            default:
                return "";
        }
    }

    public static String getSourceTypeByText(int refundReturnSourceType){
        String typeStr = "";
        // The default branch repeats the initial value, so codes outside 1 to 5 give "".
        switch (refundReturnSourceType){
            case 1:
                typeStr = "用户";
                break;
            case 2:
                typeStr = "小店";
                break;
            case 3:
                typeStr = "直播间";
                break;
            case 4:
                typeStr = "短视频";
                break;
            case 5:
                typeStr = "商品";
                break;
            default:
                typeStr = "";
                break;
        }
        return typeStr;
    }

    public static String getStirngByLiveStatus(int status) {
        String text;
        // Unlike the other tables, an unknown status shows the live label, so 3 gives "直播中" the
        // same as 1.
        switch (status) {
            case 0:
                text = "下播";
                break;
            case 1:
                text = "直播中";
                break;
            case 2:
                text = "封禁";
                break;
            default:
                text = "直播中";
                break;
        }
        return text;
    }
}
