/*
 * Renders each product row in the goods management list from one layout, driven by two inputs. The
 * list-wide type chosen at construction sets the shelf toggle button's text, icon and visibility.
 * Each item's audit status sets the overlay and status badge: 1 hides both, -1 shows the failure
 * icon plus the read-reason views, and any other value shows the waiting icon. Clicks on the
 * toggle, edit, delete, image group, content area and read-reason views are reported through the
 * adapter's child-click listener, where the caller tells them apart by view id.
 */
package com.mirevex.tianmeiliveseller.adapter.store;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.bean.GoodsItem;
import com.mirevex.tianmeiliveseller.utils.ImageLoader;
import com.mirevex.tianmeiliveseller.utils.StringUtils;

import java.util.List;

public class GoodsManageAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {

    /**
     * 1 labels the toggle "下架" with the shelves-down icon, any other value labels it "上架", and 2
     * additionally changes the toggle's visibility.
     */
    private int type = 1;

    public GoodsManageAdapter(List<GoodsItem> data, int type) {
        super(R.layout.item_goods_manage, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItem item) {
        ImageView goodImg = helper.getView(R.id.ivGoods);
        ImageView goodStatImg = helper.getView(R.id.iv_reason);
        TextView tvGoodsStat = helper.getView(R.id.tvOn);

        // Audit status -1 is the only value that reveals the read-reason text.
        helper.setVisible(R.id.tv_read_reason, item.getAuditStatus() == -1);
        // Badge and overlay stay hidden only for status 1; 0 or any other value shows them.
        helper.setVisible(R.id.iv_reason, item.getAuditStatus() != 1);
        //审核状态显示蒙版类型
        helper.setVisible(R.id.iv_mengban, item.getAuditStatus() != 1);
        // The failure icon is chosen for -1 only; every other status, including 1 where the badge
        // is hidden, gets the waiting icon.
        goodStatImg.setImageDrawable(mContext.getResources().getDrawable(item.getAuditStatus() == -1 ? R.drawable.icon_good_audit_fail : R.drawable.icon_good_audit_wait));
        ImageLoader.getInstance().displayStore(item.getThumbUrl(), goodImg);
        // Quantity is inserted into the left_number string resource, and price goes through
        // StringUtils.changeF2Y before display.
        helper.setText(R.id.tvTitle, StringUtils.getNotEmptyStr(item.getTitle()))
                .setText(R.id.tvGoodsCount, mContext.getResources().getString(R.string.left_number, item.getQuantity()))
                .setText(R.id.tvGoodsPrice, StringUtils.changeF2Y(item.getPrice()));
        helper.setText(R.id.tvOn, type == 1 ? "下架" : "上架");
        tvGoodsStat.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(type == 1 ? R.drawable.icon_shelves_down : R.drawable.icon_shelves), null, null, null);
        // The toggle's visibility depends only on whether type is 2, and tvReadReason's only on
        // audit status -1.
        helper.setGone(R.id.tvOn, type != 2).setGone(R.id.tvReadReason, item.getAuditStatus() == -1);
        helper.addOnClickListener(R.id.tvOn).addOnClickListener(R.id.tvEditGoods)
                .addOnClickListener(R.id.tvDeleteGoods).addOnClickListener(R.id.rl_iv_group)
                .addOnClickListener(R.id.rl_ground_content).addOnClickListener(R.id.rl_iv_group)
                .addOnClickListener(R.id.tvReadReason);
    }
}
