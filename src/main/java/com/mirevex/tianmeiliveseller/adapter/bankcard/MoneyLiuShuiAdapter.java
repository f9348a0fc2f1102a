/*
 * Renders capital-flow entries with a type label, trade time and signed amount, colouring the
 * amount by its sign.
 */
package com.mirevex.tianmeiliveseller.adapter.bankcard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.bean.bancard.CapitalFlowBean;
import com.mirevex.tianmeiliveseller.utils.StringUtils;

import java.util.List;

public class MoneyLiuShuiAdapter extends BaseQuickAdapter<CapitalFlowBean, BaseViewHolder> {


    public MoneyLiuShuiAdapter(List<CapitalFlowBean> data) {
        super(R.layout.item_money_liushui,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CapitalFlowBean item) {
        helper.setText(R.id.tv_title, StringUtils.getLiuShuiType(item.getType()))
                .setText(R.id.tv_time,item.getTradeTime())
                .setText(R.id.tv_price,"¥ "+ StringUtils.changeF2Y(item.getChangeAmount(),2));
        // Amounts above zero use the main colour. Zero and negative amounts use black.
        helper.setTextColor(R.id.tv_price,mContext.getResources()
                .getColor(item.getChangeAmount()>0? R.color.color_main:R.color.black));
    }
}
