/*
 * Binds RegionItem rows to item_location_selector, showing each region's name and marking the
 * selected one.
 */
package com.mirevex.tianmeiliveseller.widget.cityselector.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.bean.cityselector.RegionItem;

import java.util.List;

public class RegionAdapter extends BaseQuickAdapter<RegionItem , BaseViewHolder> {

    public RegionAdapter(List<RegionItem> data) {
        super(R.layout.item_location_selector, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionItem item) {
        helper.setText(R.id.tvItem, item.getRegionName());
        // Both the text's selected state and the check icon are set from isSelected, so each
        // rebind of a recycled row resets them.
        helper.getView(R.id.tvItem).setSelected(item.isSelected);
        helper.setVisible(R.id.iv_selected, item.isSelected);
    }
}
