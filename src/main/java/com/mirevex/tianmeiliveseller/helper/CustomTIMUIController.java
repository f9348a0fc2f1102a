/*
 * Turns the JSON payload of a custom chat message into a view added to the message row, and
 * reports taps on that view through onCustomViewClickListener. onDraw decodes the bytes and reads
 * the top-level "type". It then picks a goods link tip with a send button (1), plain text (2 and
 * 3), a goods card (4), an order card (5), or a fixed notice for any other type. Money fields
 * arrive as integer fen and are formatted by changeF2Y, and order status codes are labelled by
 * getOrderStatus. The listener decides what each tap does.
 */
package com.mirevex.tianmeiliveseller.helper;

import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.mirevex.tianmeiliveseller.App;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.bean.ChatOrderBean;
import com.mirevex.tianmeiliveseller.utils.ImageLoader;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomTIMUIController {
	private static final String TAG = CustomTIMUIController.class.getSimpleName();

	/**
	 * Implemented by the chat screen. type is 1, 4 or 5 as chosen below, and message carries JSON
	 * only for type 1.
	 */
	public interface onCustomViewClickListener {
		void onClickListener(int type, String orderId, String itemId, int status, String message);
		void onLongClickListener(View v, int position, MessageInfo msgInfo);
	}

	/**
	 * A payload that is not a JSON object, or a missing or non-integer "type", throws
	 * JSONException, which is caught below, so no view is added for that message. position and
	 * msgInfo are kept only to pass back on long press.
	 */
	public static void onDraw(ICustomMessageViewGroup parent, final int position, final MessageInfo msgInfo, final onCustomViewClickListener customViewClickListener) {
		V2TIMCustomElem v2TIMCustomElem = msgInfo.getTimMessage().getCustomElem();
		// Decodes the custom element's bytes with the platform default charset, which is UTF-8 on
		// Android.
		String msg = new String(v2TIMCustomElem.getData());
		Log.d("自定义消息","msg=== "+msg+" ");
		try {
			JSONObject jsonObject = new JSONObject(msg);
			// optJSONObject returns null when "data" is absent or not an object. Cases 2, 3 and
			// the default never read it.
			final JSONObject dataObj = jsonObject.optJSONObject("data");
			int messageType = jsonObject.getInt("type");
			switch (messageType) {
				case 1://商品链接提示
					final View item1 = LayoutInflater.from(App.getInstance()).inflate(R.layout.message_adapter_content_order_tips, null, false);

					//添加到父视图
					parent.addMessageContentView(item1);

					//添加内容
					ImageView imageView1 = item1.findViewById(R.id.iv_cover);
					TextView title1 = item1.findViewById(R.id.tv_title);
					ImageLoader.getInstance().dispalyCenterCrop(dataObj.optString("thumbUrl"), imageView1);
					title1.setText(dataObj.optString("title"));
					LinearLayout shareLl1 = item1.findViewById(R.id.ll_share);
					LinearLayout couponLl1 = item1.findViewById(R.id.ll_coupon);
					TextView shareBonus1 = item1.findViewById(R.id.tv_shareBonus);
					TextView coupon1 = item1.findViewById(R.id.tv_coupon);
					TextView isSale1 = item1.findViewById(R.id.tv_isSale);
					TextView countPrice1 = item1.findViewById(R.id.tv_payment);
					TextView price1 = item1.findViewById(R.id.tv_price);
					// optInt gives 0 for a missing or non-numeric field, so an absent bonus hides
					// its row. A value of 250 shows as 2.50元.
					if (dataObj.optInt("shareBonus") != 0) {
						shareLl1.setVisibility(View.VISIBLE);
						shareBonus1.setText(changeF2Y(dataObj.optInt("shareBonus"), 2) + "元");
					} else {
						shareLl1.setVisibility(View.GONE);
					}
					if (dataObj.optInt("couponFee") != 0) {
						couponLl1.setVisibility(View.VISIBLE);
						coupon1.setText(changeF2Y(dataObj.optInt("couponFee"), 2) + "元");
					} else {
						couponLl1.setVisibility(View.GONE);
					}
					if (dataObj.optInt("saleAmount") != 0) {
						isSale1.setText("已售 " + dataObj.optInt("saleAmount"));
					} else {
						isSale1.setText("已售 0");
					}
					countPrice1.setText("¥" + changeF2Y(dataObj.optInt("countPrice"), 2) + "元");
					price1.setText("¥" + changeF2Y(dataObj.optInt("price"), 2) + "元");
					// ORing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags and crosses out
					// the list price shown beside the paid price.
					price1.getPaint().setFlags(price1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					TextView send = item1.findViewById(R.id.tv_sendLink);
					// Repackages the shown goods as a type 4 ChatOrderBean with source "1" and
					// every amount as a string. It serialises this with the shared Gson and
					// reports it as type 1, so the listener sends it as a new goods message.
					send.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (customViewClickListener != null) {
								ChatOrderBean chatOrderBean = new ChatOrderBean();
								chatOrderBean.setType(4);
								ChatOrderBean.DataBean dataBean = new ChatOrderBean.DataBean();
								dataBean.setSource("1");
								dataBean.setId(dataObj.optString("id"));
								dataBean.setTitle(dataObj.optString("title"));
								dataBean.setThumbUrl(dataObj.optString("thumbUrl"));
								// optInt turns missing amounts into "0" strings rather than
								// leaving them out of the JSON.
								dataBean.setPrice(String.valueOf(dataObj.optInt("price")));
								dataBean.setCountPrice(String.valueOf(dataObj.optInt("countPrice")));
								dataBean.setSaleAmount(String.valueOf(dataObj.optInt("saleAmount")));
								dataBean.setShareBonus(String.valueOf(dataObj.optInt("shareBonus")));
								dataBean.setCouponFee(String.valueOf(dataObj.optInt("couponFee")));
								chatOrderBean.setData(dataBean);
								String json = GsonHelper.getGson().toJson(chatOrderBean);
								customViewClickListener.onClickListener(1, "", "", 0, json);

							}
						}
					});
					item1.setClickable(true);
					break;
				case 2:
				// Text types read "message" from the top level, not from data, and an absent key
				// shows an empty string.
				case 3://文本
					View textItem = LayoutInflater.from(App.getInstance()).inflate(R.layout.message_adapter_content_text, null, false);
					parent.addMessageContentView(textItem);
					Log.d(TAG, "" + msg);
					//添加内容
					TextView textTv = textItem.findViewById(R.id.msg_body_tv);
					textTv.setTextSize(14);
					textTv.setText(jsonObject.optString("message"));

					break;
				case 4://商品
					// Unlike case 1, the whole card reacts to taps and long presses, and the cover
					// uses display rather than the center-crop loader.
					final View item = LayoutInflater.from(App.getInstance()).inflate(R.layout.message_adapter_content_goods, null, false);

					//添加到父视图
					parent.addMessageContentView(item);

					//添加内容
					ImageView imageView = item.findViewById(R.id.iv_cover);
					TextView title = item.findViewById(R.id.tv_title);
					ImageLoader.getInstance().display(dataObj.optString("thumbUrl"), imageView);
					title.setText(dataObj.optString("title"));
					LinearLayout shareLl = item.findViewById(R.id.ll_share);
					LinearLayout couponLl = item.findViewById(R.id.ll_coupon);
					TextView shareBonus = item.findViewById(R.id.tv_shareBonus);
					TextView coupon = item.findViewById(R.id.tv_coupon);
					TextView isSale = item.findViewById(R.id.tv_isSale);
					TextView countPrice = item.findViewById(R.id.tv_payment);
					TextView price = item.findViewById(R.id.tv_price);
					if (dataObj.optInt("shareBonus") != 0) {
						shareLl.setVisibility(View.VISIBLE);
						shareBonus.setText(changeF2Y(dataObj.optInt("shareBonus"), 2) + "元");
					} else {
						shareLl.setVisibility(View.GONE);
					}
					if (dataObj.optInt("couponFee") != 0) {
						couponLl.setVisibility(View.VISIBLE);
						coupon.setText(changeF2Y(dataObj.optInt("couponFee"), 2) + "元");
					} else {
						couponLl.setVisibility(View.GONE);
					}
					if (dataObj.optInt("saleAmount") != 0) {
						isSale.setText("已售 " + dataObj.optInt("saleAmount"));
					} else {
						isSale.setText("已售 0");
					}
					countPrice.setText("¥" + changeF2Y(dataObj.optInt("countPrice"), 2) + "元");
					price.setText("¥" + changeF2Y(dataObj.optInt("price"), 2) + "元");
					price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Log.d("ProductChatMsg", "跳转订单详情");

							//商品点击
							if (customViewClickListener != null) {
								// Reports type 4 with the goods id in the orderId slot and an
								// empty itemId.
								customViewClickListener.onClickListener(4, dataObj.optString("id"), "", dataObj.optInt("status"), "");
							}
						}
					});
					item.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View v) {
							Log.d("ProductChatMsg", "长按");
							if (customViewClickListener != null) {
								customViewClickListener.onLongClickListener(item, position, msgInfo);
							}
							// Returning true consumes the long press, so no click follows it.
							return true;
						}
					});

					break;
				case 5://订单
					final View item2 = LayoutInflater.from(App.getInstance()).inflate(R.layout.message_adapter_content_order, null, false);
					// optString yields "" when "id" is missing, and the check below then shows
					// "orderId" as the number instead.
					final String itemId = dataObj.optString("id");
					//添加到父视图
					parent.addMessageContentView(item2);

					//添加内容
					TextView orderId = item2.findViewById(R.id.tv_orderId);
					TextView orderStatus = item2.findViewById(R.id.tv_orderStatus);
					ImageView cover = item2.findViewById(R.id.iv_cover);
					TextView productName = item2.findViewById(R.id.tv_productName);
					TextView price2 = item2.findViewById(R.id.tv_price);
					TextView qty = item2.findViewById(R.id.tv_qty);
					TextView payment = item2.findViewById(R.id.tv_payment);
					if (itemId.equals("")) {
						orderId.setText(dataObj.optString("orderId"));
					} else {
						orderId.setText(dataObj.optString("id"));
					}
					// Status codes outside the mapped set show an empty label.
					orderStatus.setText(getOrderStatus(dataObj.optInt("status")));
					ImageLoader.getInstance().display(dataObj.optString("thumbUrl"), cover);
					productName.setText(dataObj.optString("title"));
					// The unit price has no currency sign, unlike the payment below.
					price2.setText(changeF2Y(dataObj.optInt("price"), 2));
					qty.setText("x" + dataObj.optInt("qty"));
					payment.setText("¥" + changeF2Y(dataObj.optInt("payment"), 2));
					//订单
					item2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Log.d("ProductChatMsg", "跳转订单详情");

							//订单点击
							if (customViewClickListener != null) {
								// Passes the order id and the item id separately, and itemId is
								// empty when the payload had no "id".
								customViewClickListener.onClickListener(5, dataObj.optString("orderId"), itemId, dataObj.optInt("status"), "");
							}
						}
					});
					item2.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View v) {
							Log.d("ProductChatMsg", "长按");
							if (customViewClickListener != null) {
								customViewClickListener.onLongClickListener(item2, position, msgInfo);
							}
							return true;
						}
					});
					break;
				// Any other type value gets a fixed notice rather than an empty row.
				default://不支持的类型
					View item3 = LayoutInflater.from(App.getInstance()).inflate(R.layout.message_adapter_content_text, null, false);
					parent.addMessageContentView(item3);
					Log.d(TAG, "" + msg);
					//添加内容
					TextView msgTv =item3.findViewById(R.id.msg_body_tv);
					msgTv.setTextSize(14);
					msgTv.setText("不支持的自定义消息");

					break;

			}
		} catch (JSONException e) {
			// Only logs the error, so the row is left without custom content.
			e.printStackTrace();

		}
	}


	//分转元化
	public static String changeF2Y(int amount, int scale) {
		// Converts an integer amount in fen to yuan with scale decimal places. With scale 2, 1999
		// gives 19.99, 5 gives 0.05 and -150 gives -1.50. Dividing by 100 always gives a finite
		// decimal, so divide never throws, and ROUND_HALF_UP only matters when scale is below 2.
		return BigDecimal.valueOf(amount).divide(new BigDecimal(100)).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
	}

	//订单状态 -2:交易关闭, -1:交易取消, 0:等待买家付款,1:买家已付款,2:卖家已发货,3、4:交易成功
	public static String getOrderStatus(int status) {
		// 3 and 4 share one label. A status missing from the payload reaches here as 0 through
		// optInt and shows as awaiting payment, and codes outside -2 to 4 return an empty string.
		switch (status) {
			case -2:
				return "交易关闭";
			case -1:
				return "交易取消";
			case 1:
				return "买家已付款";
			case 0:
				return "等待买家付款";
			case 2:
				return "卖家已发货";
			case 3:
			case 4:
				return "交易成功";
			default:
				return "";
		}
	}

}
