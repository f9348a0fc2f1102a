/*
 * Binds each address entry to a list row that shows name, phone and a combined address, with a
 * checkable view marking the default address. Taps on the delete, edit and default controls are
 * registered as child clicks, so the hosting screen's child-click listener decides what each one
 * does. The caller supplies the row layout id.
 */
package com.mirevex.tianmeiliveseller.adapter;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.bean.AddressItem;
import com.mirevex.tianmeiliveseller.utils.StringUtils;

public class AddressManagerAdapter extends BaseQuickAdapter<AddressItem, BaseViewHolder> {


    public AddressManagerAdapter( int layoutResId) {
        super( layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddressItem item) {
        helper.addOnClickListener(R.id.tvDelete)
                .addOnClickListener(R.id.tvEdit)
                .addOnClickListener(R.id.ctvChoseDefault);

        // Province and city are compared after both pass through getNotEmptyStr. When they match,
        // the name is shown once; otherwise the two are joined with two spaces. For example,
        // "Shanghai"/"Shanghai" gives "Shanghai", and "Guangdong"/"Shenzhen" gives "Guangdong
        // Shenzhen".
        String provinceAndCity = StringUtils.getNotEmptyStr(item.getProvinceName()).equals(StringUtils.getNotEmptyStr(item.getCityName())) ? StringUtils.getNotEmptyStr(item.getProvinceName())
                : (StringUtils.getNotEmptyStr(item.getProvinceName()) + "  " + StringUtils.getNotEmptyStr(item.getCityName()));

        // District, street and detail address are appended after the province/city part with no
        // separator between them.
        helper.setText(R.id.tvName, StringUtils.getNotEmptyStr(item.getName()))
                .setText(R.id.tvMobile, StringUtils.getNotEmptyStr(item.getPhone()))
                .setText(R.id.tvAddress, provinceAndCity
                        + StringUtils.getNotEmptyStr(item.getDistrictName())
                        + StringUtils.getNotEmptyStr(item.getStreetName())
                        + StringUtils.getNotEmptyStr(item.getAddress()));

        ((AppCompatCheckedTextView) helper.getView(R.id.ctvChoseDefault)).setChecked(item.getIsDefault() == 1);
    }


}
