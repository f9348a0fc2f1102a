/*
 * Shows the goods lines of one order with image, title, quantity, price, spec text and a refund
 * button. The button label comes from each line's refund status. The constructor flag decides
 * whether that button is shown at all, and both the row container and the button report child
 * clicks to the host.
 */
package com.mirevex.tianmeiliveseller.adapter.order;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.bean.order.OrderDetail;
import com.mirevex.tianmeiliveseller.utils.ImageLoader;
import com.mirevex.tianmeiliveseller.utils.StringUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetail, BaseViewHolder> {
    /**
     * Set once in the constructor and applied to every row's refund button.
     */
    private boolean showRefund;

    public OrderDetailAdapter(List<OrderDetail> goodsItem, boolean showRefund) {
        super(R.layout.item_orider_detail_child_goods_layout, goodsItem);
        this.showRefund = showRefund;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetail item) {
        ImageView imageView = helper.getView(R.id.imgGoods);
        ImageLoader.getInstance().displayGoods(item.getThumbUrl(), imageView);
        helper.setText(R.id.tvGoodsName, StringUtils.getNotEmptyStr(item.getTitle()))
                .setText(R.id.tvCount, StringUtils.getNotEmptyStr(item.getQty() + ""))
                .setText(R.id.tvPrice, StringUtils.changeF2Y(item.getPrice()))
                .setText(R.id.tv_guige_desc, StringUtils.getNotEmptyStr(item.getAttrNameLink()));

        helper.addOnClickListener(R.id.ll_container);
        Log.d("OrderDetailAdapter","OrderDetailAdapter==="+item.getRefundStatus());
        // setVisible toggles between visible and invisible, so a hidden button still keeps its
        // space in the layout.
        helper.setVisible(R.id.tv_refund,showRefund);
        // Status 0 offers a refund, 1 to 3 share the in-progress label, and 4 to 7 each have their
        // own label. A value outside 0 to 7 sets no text, so a recycled row keeps whatever label
        // it showed before.
        if (item.getRefundStatus()==0){
            helper.setText(R.id.tv_refund,"退款");
        }else if (item.getRefundStatus()==7){
            helper.setText(R.id.tv_refund,"退款关闭");
        }else if (item.getRefundStatus()==1 ||item.getRefundStatus()==2||item.getRefundStatus()==3){
            helper.setText(R.id.tv_refund,"退款中");
        }else if (item.getRefundStatus()==4){
            helper.setText(R.id.tv_refund,"退款成功");
        }else if (item.getRefundStatus()==5){
            helper.setText(R.id.tv_refund,"已撤销");
        }else if (item.getRefundStatus()==6){
            helper.setText(R.id.tv_refund,"审核不通过");
        }


        // Hides the spec view when the spec text is null or empty, and explicitly shows it
        // otherwise so recycled rows are reset.
        if (item.getAttrNameLink() == null || (item.getAttrNameLink().length() == 0)) {
            helper.getView(R.id.tv_guige_desc).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_guige_desc).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.tv_refund);
    }
}
