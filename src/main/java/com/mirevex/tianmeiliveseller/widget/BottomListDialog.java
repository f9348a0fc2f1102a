/*
 * Builds a bottom dialog holding a RecyclerView with row dividers and a cancel view. Callers
 * configure a Builder with an adapter and optional rows, then call build. build creates a new
 * dialog, inflates its layout and attaches the adapter. The dialog class itself only supplies the
 * style and a dismiss-on-cancel handler. Each build call yields a separate dialog and overwrites
 * the Builder's recyclerView field with the new list.
 */
package com.mirevex.tianmeiliveseller.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirevex.tianmeiliveseller.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class BottomListDialog extends Dialog implements View.OnClickListener {

    public BottomListDialog(@NonNull Context context) {
        this(context, R.style.bottom_city_selector_dialog);
    }

    public BottomListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel id is handled; any other view passed here does nothing.
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    public static class Builder<T> {
        RecyclerView recyclerView;
        private List<T> dataList;
        private Context mContext;
        private BaseQuickAdapter<T, BaseViewHolder> mAdapter;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setAdapter(BaseQuickAdapter<T, BaseViewHolder> adapter) {
            mAdapter = adapter;
            return this;
        }

        public Builder setNewData(List<T> dataList) {
            this.dataList = dataList;
            return this;
        }

        public BottomListDialog build() {
            // A fresh dialog is made on every call, so one Builder can build several dialogs that
            // share the same adapter.
            BottomListDialog dialog = new BottomListDialog(mContext);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(R.layout.dialog_bottom_list_layout, null, false);
            // Cancel closes the dialog created by this build call, through the captured local.
            view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Adds a one-pixel horizontal line between rows, coloured by color_0F0E.
            recyclerView.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(mContext)
                            .colorResId(R.color.color_0F0E)
                            .size(1)
                            .build());
            // If setAdapter was never called, the list has no adapter and shows no rows. Rows given
            // through setNewData replace the adapter's.
            if (mAdapter != null && dataList != null) {
                mAdapter.setNewData(dataList);
            }
            recyclerView.setAdapter(mAdapter);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            // Both width and height are the screen width in pixels, so on a 1080-pixel-wide screen
            // the panel is 1080 by 1080 whatever the row count.
            dialog.setContentView(view, new ViewGroup.LayoutParams(dm.widthPixels, dm.widthPixels));
            return dialog;
        }

    }
}
