/*
 * Shows refund negotiation messages as a timeline, rendering each message as HTML with its time
 * and marking the topmost entry with a highlighted pointer.
 */
package com.mirevex.tianmeiliveseller.adapter.order;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.bean.RefundConsultsBean;
import com.mirevex.tianmeiliveseller.utils.StringUtils;

import java.util.List;

public class ReturnProgressAdapter extends BaseQuickAdapter<RefundConsultsBean, BaseViewHolder> {


    public ReturnProgressAdapter(List<RefundConsultsBean> data) {
        super(R.layout.item_return_progress,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundConsultsBean item) {
        // The message goes through Html.fromHtml, so markup in it is rendered rather than shown as
        // raw tags.
        helper.setText(R.id.tvReturnProgressDetail, Html.fromHtml(StringUtils.getNotEmptyStr(item.getMessage())))
                .setText(R.id.tvReturnProgressTime,StringUtils.getNotEmptyStr(item.getCreateTime()));
        // Only layout position 0 gets the highlighted pointer; every other row gets the grey one.
        // Layout position counts any header views, so the first entry is highlighted only when no
        // header is added.
        helper.setImageResource(R.id.ivPointer,helper.getLayoutPosition()==0? R.drawable.icon_pointer_progress:R.drawable.ic_pointer_gray);
    }

}
