/*
 * Shows the goods lines of a refund in a fixed row layout: image, title, quantity, price and the
 * spec text. The whole row container is registered as a child click so the host can react to a
 * tapped line.
 */
package com.mirevex.tianmeiliveseller.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.bean.order.RefundOrderSpuResponse;
import com.mirevex.tianmeiliveseller.utils.ImageLoader;
import com.mirevex.tianmeiliveseller.utils.StringUtils;

import java.util.List;

public class RefundDetailAdapter extends BaseQuickAdapter<RefundOrderSpuResponse, BaseViewHolder> {

    public RefundDetailAdapter(List<RefundOrderSpuResponse> goodsItem, boolean showRefund) {
        // The layout is fixed here, and the given list becomes the adapter's data.
        super( R.layout.adapter_refund_detailed,goodsItem);

    }

    @Override
    protected void convert(BaseViewHolder helper, RefundOrderSpuResponse item) {
        ImageView imageView = helper.getView(R.id.imgGoods);
        ImageLoader.getInstance().displayGoods(item.getThumbUrl(), imageView);
        helper.setText(R.id.tvGoodsName, StringUtils.getNotEmptyStr(item.getTitle()))
                .setText(R.id.tvCount, StringUtils.getNotEmptyStr(item.getQty() + ""))
                .setText(R.id.tvPrice, StringUtils.changeF2Y(item.getPrice()))
                .setText(R.id.tv_guige_desc, StringUtils.getNotEmptyStr(item.getAttrNameLink()));

        helper.addOnClickListener(R.id.ll_container);

        // The spec view is hidden entirely when the spec text is null or empty, so no blank line
        // is left. Both branches set visibility so a recycled row never keeps the wrong state.
        if (item.getAttrNameLink() == null || (item.getAttrNameLink().length() == 0)) {
            helper.getView(R.id.tv_guige_desc).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_guige_desc).setVisibility(View.VISIBLE);
        }
    }
}
