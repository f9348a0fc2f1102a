/*
 * Binds the main product image grid: image cells for type 0 entries and a counter cell for all
 * other types, each sized square to a quarter of the usable screen width. Unlike the detail-image
 * adapter, it loads images only from the stored path with the thumbnail suffix appended and has no
 * local-Uri branch. The counter cell reports the chosen count out of 5. Delete-icon clicks are
 * routed to the adapter's child-click listener, and isEdit, fixed at construction, toggles that
 * icon's visibility.
 */
package com.mirevex.tianmeiliveseller.adapter.store;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.activity.store.AddGoodsActivity;
import com.mirevex.tianmeiliveseller.bean.store.GoodsImageBtn;
import com.mirevex.tianmeiliveseller.bean.store.GoodsImageItem;
import com.mirevex.tianmeiliveseller.utils.DensityUtils;

import java.util.List;

public class ChooseGoodsImageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private boolean isEdit = false;

    public ChooseGoodsImageAdapter(List<MultiItemEntity> data, boolean isEdit) {
        super(data);
        //设置布局类型
        addItemType(0, R.layout.item_choose_goods_image);
        addItemType(1, R.layout.item_choose_goods_btn2);
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Same sizing rule as the detail grid: (screen width - 15dp in px) / 4, e.g. (1080 - 45) /
        // 4 = 258px.
        int width = (mContext.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(mContext, 15)) / 4;
        helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(width, width));
        switch (item.getItemType()) {
            case 0:
                ImageView ivGoodsImg = helper.getView(R.id.tvChoseGoodsImg);
                GoodsImageItem goodsImageItem = (GoodsImageItem) item;
                // The path is always concatenated with the suffix; a null path becomes the text
                // "null" followed by the suffix.
                Glide.with(mContext).load(goodsImageItem.getGoodsPicPath() + AddGoodsActivity.thumbnailUrl).into(ivGoodsImg);
                helper.setGone(R.id.ivDelete, !isEdit);
                helper.addOnClickListener(R.id.ivDelete);
                break;
            default:
                // Non-zero types must be GoodsImageBtn instances for this cast to succeed.
                GoodsImageBtn goodsImageBtn = (GoodsImageBtn) item;
                // For example, a count of 5 shows "5/5"; zero shows the fixed label.
                helper.setText(R.id.tvFlag, goodsImageBtn.getCurrentCount() > 0 ? (goodsImageBtn.getCurrentCount() + "/5") : "商品图");
                break;
        }
    }
}
