/*
 * Feeds express companies to the delivery dialog's drop-down, one row per item showing its name.
 * The list is held by reference, so later changes by the caller show once notifyDataSetChanged is
 * called.
 */
package com.mirevex.tianmeiliveseller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.bean.order.DeliverCompanyItem;
import com.mirevex.tianmeiliveseller.utils.StringUtils;

import java.util.List;

/**
 * 发货弹窗中快递公司下拉列表
 */
public class DeliverCompanyAdapter extends BaseAdapter {
    private Context context;
    private List<DeliverCompanyItem> list;

    public DeliverCompanyAdapter(Context context, List<DeliverCompanyItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DeliverCompanyItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused while scrolling and only a missing row is inflated; parent is passed for
        // layout params but the row is not attached to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deliver_company, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tvCompanyName);
        // The name goes through StringUtils.getNotEmptyStr before display instead of being set
        // raw.
        tvName.setText(StringUtils.getNotEmptyStr(getItem(position).getName()));
        return convertView;
    }
}
