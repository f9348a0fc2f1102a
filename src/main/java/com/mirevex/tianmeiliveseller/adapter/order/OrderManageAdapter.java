/*
 * Renders one order per row, with a nested list of that order's goods lines, the order or item
 * number, quantity, payment and store name. The type passed at construction selects the list's
 * mode: types 1, 2 and 4 label the row by the first goods line's refund status, and other types
 * label it by the order status. The first goods line's refund status, combined with the type and
 * the order status, decides which of the refund, ship and logistics buttons are shown. Those
 * buttons and the detail button report child clicks to the host, while tapping a goods row opens
 * the order detail screen directly.
 */
package com.mirevex.tianmeiliveseller.adapter.order;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.activity.order.OrderDetailActivity;
import com.mirevex.tianmeiliveseller.bean.order.OrderDetail;
import com.mirevex.tianmeiliveseller.bean.order.OrderItem;
import com.mirevex.tianmeiliveseller.utils.StringUtils;

import java.util.List;

public class OrderManageAdapter extends BaseQuickAdapter<OrderItem, BaseViewHolder> {

    /**
     * List mode supplied by the caller. Types 2 and 4 are treated as refund lists when opening
     * details, and types 1, 2 and 4 use refund-status labels.
     */
    private int type = 0;

    public OrderManageAdapter(List<OrderItem> goodsItem, int type) {
        super(R.layout.item_order_manage_layout, goodsItem);

        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItem item) {
        RecyclerView rvGoods = helper.getView(R.id.rvGoods);

        // A new child adapter is built on every bind, so the nested list always reflects this
        // order's goods. Each goods row shows its own refund-status label.
        BaseQuickAdapter<OrderDetail, BaseViewHolder> goodsAdapter = new BaseQuickAdapter<OrderDetail, BaseViewHolder>(R.layout.item_orider_child_goods_layout, item.getOrderDetailList()) {

            @Override
            protected void convert(BaseViewHolder helper, OrderDetail item) {
                ImageView imageView = helper.getView(R.id.imgGoods);
                Glide.with(mContext).load(item.getThumbUrl()).into(imageView);
                helper.setText(R.id.tvGoodsName, StringUtils.getNotEmptyStr(item.getTitle()))
                        .setText(R.id.tvCount, StringUtils.getNotEmptyStr(item.getQty() + ""))
                        .setText(R.id.tvPrice, StringUtils.changeF2Y(item.getPrice()))
                        .setText(R.id.tv_guige_desc, StringUtils.getNotEmptyStr(item.getAttrNameLink()))
                        .setText(R.id.tv_refundStatus, getRefundButtons(item.getRefundStatus()));
                if (item.getAttrNameLink() == null || (item.getAttrNameLink().length() == 0)) {
                    helper.getView(R.id.tv_guige_desc).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_guige_desc).setVisibility(View.VISIBLE);
                }
            }
        };
        // Uses get(0), so each order is expected to have at least one goods line; an empty list
        // would throw here.
        if(type==2||type==4||type==1){
            Log.d("OrderManageAdapter","status "+item.getOrderDetailList().get(0).getRefundStatus());
            helper.setText(R.id.tvOrderStatus, getRefundButtons(item.getOrderDetailList().get(0).getRefundStatus()));
        }else {
            Log.d("OrderManageAdapter","getStatus "+item.getStatus());
            helper.setText(R.id.tvOrderStatus, getOrderButtons(item.getStatus()));
        }

        // Any goods row opens the detail screen for the whole order, passing the order id, item id
        // and order status. isRefundType is true only for types 2 and 4, so type 1 opens as a
        // normal order.
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                boolean isRefundType = type == 2||type==4;
                mContext.startActivity(OrderDetailActivity.obtainIntent(mContext,item.getOrderId(),item.getItemId(),item.getStatus(),isRefundType));
            }
        });

        // A fresh layout manager is set before the adapter because a recycled row's RecyclerView
        // gets a new child adapter on each bind.
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.setAdapter(goodsAdapter);


        // Only an exactly empty item id falls back to the order id. A null item id goes to the
        // other branch and is shown through getNotEmptyStr.
        if ("".equals(item.getItemId())) {
            helper.setText(R.id.tvOrderNo, StringUtils.getNotEmptyStr(item.getOrderId()));
        } else {
            helper.setText(R.id.tvOrderNo, StringUtils.getNotEmptyStr(item.getItemId()));
        }


        helper.setText(R.id.tvAllQty, StringUtils.getNotEmptyStr(item.getQty() + ""))
                .setText(R.id.tvPayMent, StringUtils.changeF2Y(item.getPayment()));

        // Four buttons report child clicks to the host. The store name requires getStoreItem to be
        // non-null.
        helper.addOnClickListener(R.id.tvLogisticsDetail)
                .addOnClickListener(R.id.tvOrderDetail)
                .addOnClickListener(R.id.tvShip)
                .addOnClickListener(R.id.tvRefund)
                .setText(R.id.tvStoreName, item.getStoreItem().getName());

        TextView tvRefund = helper.getView(R.id.tvRefund);
        TextView tvShip=helper.getView(R.id.tvShip);
        TextView tvlogisticsDetail=helper.getView(R.id.tvLogisticsDetail);

          // Only the first goods line's refund status is checked for button visibility, even if
          // the order has several lines.
          OrderDetail orderDetail = item.getOrderDetailList().get(0);
          Log.d("OrderManager",orderDetail.getRefundStatus()+" "+item.getStatus());

        // refund statuses 1-3 mean a refund is in progress
        if(orderDetail.getRefundStatus()==1
                ||orderDetail.getRefundStatus()==2
                ||orderDetail.getRefundStatus()==3){
            // While a refund is in progress, type 1 lists show only the ship button. Every other
            // type shows only the refund button.
            if(type==1){
                tvShip.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);
                tvlogisticsDetail.setVisibility(View.GONE);
            }else {
                tvRefund.setVisibility(View.VISIBLE);
                tvlogisticsDetail.setVisibility(View.GONE);
                tvShip.setVisibility(View.GONE);
            }
        }else {
            tvRefund.setVisibility(View.GONE);
            // With no refund in progress, each button follows the order status on its own: 2 shows
            // refund, 1 shows ship, and 5 or 7 shows logistics. For example, status 7 hides refund
            // and ship and shows logistics.
            if(item.getStatus()==2){
                tvRefund.setVisibility(View.VISIBLE);
            }else {
                tvRefund.setVisibility(View.GONE);
            }

            if(item.getStatus()==1){
                tvShip.setVisibility(View.VISIBLE);
            }else {
                tvShip.setVisibility(View.GONE);
            }

            if(item.getStatus()==5 ||item.getStatus()==7){
                tvlogisticsDetail.setVisibility(View.VISIBLE);
            }else {
                tvlogisticsDetail.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps order status 1 to 7 to its label. Any other value gives an empty label.
     */
    private String getOrderButtons(int status) {
        Log.d("OrderManageAdapter","getOrderButtons "+status);
        switch (status) {
            case 1:
                return "待发货";
            case 2:
                return "待退款";
            case 3:
                return "待支付";
            case 4:
                return "已退款";
            case 5:
                return "交易成功";
            case 6:
                return "交易关闭";
            case 7:
                return "已发货";

        }
        return "";
    }

    /**
     * Statuses 1 to 3 share the in-progress label. Status 0 and any value outside 1 to 7 give an
     * empty string, so an order with no refund shows no refund label.
     */
    private String getRefundButtons(int status) {
        switch (status) {
            case 1:
            case 2:
            case 3:
                return "退款中";
            case 4:
                return "退款成功";
            case 5:
                return "已撤销";
            case 6:
                return "退款失败";
            case 7:
                return "退款关闭";
        }
        return "";

    }
}
