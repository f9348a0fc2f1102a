/*
 * Binds a grid of product detail images plus one counter cell for a list adapter, choosing the
 * layout from each entry's item type. Type 0 entries become image cells: an image picked on the
 * device is loaded from its Uri, otherwise the stored path is loaded with the thumbnail suffix
 * from AddGoodsActivity appended. Any other type becomes the counter cell, which shows how many
 * images are chosen out of 20. Every cell is sized square to a quarter of the usable screen width,
 * and delete-icon clicks go to the adapter's child-click listener.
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

public class ChooseGoodsDetailImageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Fixed at construction; controls the delete icon's visibility on every image cell.
     */
    private boolean isEdit = false;

    public ChooseGoodsDetailImageAdapter(List<MultiItemEntity> data, boolean isEdit) {
        super(data);
        addItemType(0, R.layout.item_choose_goods_image);
        addItemType(1, R.layout.item_choose_goods_btn2);
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Quarter of the screen width after subtracting 15dp. If dp2px gives 45 on a 1080px-wide
        // screen, each side is (1080 - 45) / 4 = 258px, the same for images and the counter cell.
        int width = (mContext.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(mContext, 15)) / 4;
        helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(width, width));
        switch (item.getItemType()) {
            case 0:
                ImageView ivGoodsImg = helper.getView(R.id.tvChoseGoodsImg);
                // Type 0 entries must be GoodsImageItem instances, or this cast throws
                // ClassCastException.
                GoodsImageItem goodsImageItem = (GoodsImageItem) item;
                //本地上传的图片
                if (goodsImageItem.getGoodsUri() != null) {
                    Glide.with(mContext).load(goodsImageItem.getGoodsUri()).into(ivGoodsImg);
                } else {
                    Glide.with(mContext).load(goodsImageItem.getGoodsPicPath() + AddGoodsActivity.thumbnailUrl).into(ivGoodsImg);
                }
                helper.addOnClickListener(R.id.ivDelete);
                // The delete icon's visibility is toggled by isEdit for every image cell, without
                // regard to the item.
                helper.setGone(R.id.ivDelete, !isEdit);
                break;
            // Every non-zero type lands here and is cast to GoodsImageBtn.
            default:
                GoodsImageBtn goodsImageBtn = (GoodsImageBtn) item;
                // A count of 3 shows "3/20"; a count of zero or below shows the fixed label
                // instead.
                helper.setText(R.id.tvFlag, goodsImageBtn.getCurrentCount() > 0 ? (goodsImageBtn.getCurrentCount() + "/20") : "详情图");
                break;
        }
    }
}
