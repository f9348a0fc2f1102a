/*
 * Shows a full-screen, top-anchored menu of eight order-status filters, each labelled with a
 * count, and reports the tapped filter to a Callback as an index from 0 to 7. The constructor
 * stores the preset flag, the counts and the current position, then init() inflates the layout,
 * routes every view's clicks to onClick, fills the labels from the count response (or zeros when
 * it is null) and sizes the window. Every per-tab setter follows one pattern: it formats the count
 * into a string resource and, when the passed position equals its own index, paints that tab in
 * the highlight colour with an outlined background. When the dialog is built with
 * defaultChooseAll, the first show() reports index 0 at once and dismisses. A Callback must be set
 * before a tab is tapped or before show() runs with that flag, because both paths call it without
 * a null check.
 */
package com.mirevex.tianmeiliveseller.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.bean.order.OrderUserCenterCountResponse;

public class OrderManageClassifyDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    View view;
    /**
     * Tab index from 0 to 7 to highlight, fixed at construction and reused by init() and by every
     * setTabCount call; a value outside 0..7 highlights no tab.
     */
    int nowPosition;
    /**
     * Read once by show(), which clears it, so only the first show() after construction
     * auto-selects the "all" tab.
     */
    private boolean defaultChooseAll;
    private OrderUserCenterCountResponse countResponse;

    public OrderManageClassifyDialog(@NonNull Context context,boolean defaultChooseAll, OrderUserCenterCountResponse countResponse,int nowPosition) {
        // Delegates with the bottom_ordermanage_dialog theme; all setup happens in the second
        // constructor.
        this(context, R.style.bottom_ordermanage_dialog,defaultChooseAll,countResponse,nowPosition);
    }


    public OrderManageClassifyDialog(@NonNull Context context, int themeResId,boolean defaultChooseAll, OrderUserCenterCountResponse countResponse,int nowPosition) {
        super(context, themeResId);
        mContext = context;
        // The context is cast to Activity, so building this dialog from a non-Activity context
        // throws ClassCastException before any view exists.
        ImmersionBar.with((Activity) mContext, this)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.black)
                .init();
        this.defaultChooseAll = defaultChooseAll;
        this.countResponse = countResponse;
        this.nowPosition = nowPosition;
        // init() reads countResponse and nowPosition, so it must run after the three assignments
        // above.
        init();
    }

    private void init() {
        // Inflated with no parent, so the root's XML layout params are not applied; the window
        // attributes set below decide the size.
        view = LayoutInflater.from(mContext).inflate(R.layout.order_menu_layout, null, false);
        View cancelTop = view.findViewById(R.id.cancel_top);
        View cancelBottom = view.findViewById(R.id.cancel_bottom);
        TextView tvAllOrder = view.findViewById(R.id.tv_all_order);
        TextView tvToBeDelivered = view.findViewById(R.id.tv_to_be_delivered);
        TextView tvWaitingForRefund = view.findViewById(R.id.tv_waiting_for_refund);
        TextView tvWaitingForPay = view.findViewById(R.id.tv_waiting_for_pay);
        TextView tvAllRefund = view.findViewById(R.id.tv_all_refund);
        TextView tvOrderSuccess = view.findViewById(R.id.tv_order_success);
        TextView tvOrderFail = view.findViewById(R.id.tv_order_fail);
        TextView tvShipped = view.findViewById(R.id.tv_shipped);
        // The two cancel views have no case of their own in onClick, so tapping them only reaches
        // the trailing dismiss().
        cancelTop.setOnClickListener(this);
        cancelBottom.setOnClickListener(this);
        tvAllOrder.setOnClickListener(this);
        tvToBeDelivered.setOnClickListener(this);
        tvWaitingForRefund.setOnClickListener(this);
        tvWaitingForPay.setOnClickListener(this);
        tvAllRefund.setOnClickListener(this);
        tvOrderSuccess.setOnClickListener(this);
        tvOrderFail.setOnClickListener(this);
        tvShipped.setOnClickListener(this);
        // With a null response every label shows 0, but the highlight for nowPosition is still
        // applied.
        if(countResponse!=null){
            Log.d("TabCount","count2==="+countResponse.getAllRefundCount());
            setAll(countResponse.getAllCount(),nowPosition);
            setToBeDelivered(countResponse.getWaitSendCount(),nowPosition);
            setWaitingForRefund(countResponse.getWaitRefundCount(),nowPosition);
            setWaitingForPay(countResponse.getWaitPayCount(),nowPosition);
            setAllRefund(countResponse.getAllRefundCount(),nowPosition);

            setOrderSuccess(countResponse.getDoneCount(),nowPosition);
            setOrderFail(countResponse.getCloseCount(),nowPosition);
            setShipped(countResponse.getSendCount(),nowPosition);

        }else{
            setAll(0,nowPosition);
            setToBeDelivered(0,nowPosition);
            setWaitingForRefund(0,nowPosition);
            setWaitingForPay(0,nowPosition);
            setAllRefund(0,nowPosition);

            setOrderSuccess(0,nowPosition);
            setOrderFail(0,nowPosition);
            setShipped(0,nowPosition);
        }


        // No padding, top gravity, a transparent background and zero dim, then MATCH_PARENT in
        // both directions, so the inflated layout fills the screen with nothing darkened behind
        // it.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.TOP);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setDimAmount(0f);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // Content is set last, after the window is sized and styled.
        setContentView(view);
    }
    /**
     * Positions 0 to 7 follow the same order as the indices passed to Callback.onSelect, and any
     * other value is ignored. Each count is passed with nowPosition as the highlight position, so
     * only the tab the dialog was opened on stays highlighted.
     */
    public void setTabCount(int position,int count){
        switch (position){
            case 0:
                setAll(count,nowPosition);
                break;
            case 1:
                setToBeDelivered(count,nowPosition);
                break;
            case 2:
                setWaitingForRefund(count,nowPosition);
                break;
            case 3:
                setWaitingForPay(count,nowPosition);
                break;
            case 4:
                setAllRefund(count,nowPosition);
                break;
            case 5:
                setOrderSuccess(count,nowPosition);
                break;
            case 6:
                setOrderFail(count,nowPosition);
                break;
            case 7:
                setShipped(count,nowPosition);
                break;
        }
    }

    /**
     * Formats number into the all_order string resource; for example number 12 is passed as the
     * format argument. The highlight is only ever added: a call with another position does not
     * restore the normal colour or background.
     */
    public void setAll(int number,int position) {
        TextView tv = view.findViewById(R.id.tv_all_order);
        tv.setText(mContext.getResources().getString(R.string.all_order, number));
        if (position == 0) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_f54f82));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_f54f82_stroke_18r));
        }
    }

    /**
     * Same pattern as setAll for index 1, using the to_be_delivered string.
     */
    public void setToBeDelivered(int number,int position) {
        TextView tv = view.findViewById(R.id.tv_to_be_delivered);
        tv.setText(mContext.getResources().getString(R.string.to_be_delivered, number));
        if (position == 1) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_f54f82));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_f54f82_stroke_18r));
        }
    }

    /**
     * Same pattern for index 2, using the waiting_for_refund string.
     */
    public void setWaitingForRefund(int number,int position) {
        TextView tv = view.findViewById(R.id.tv_waiting_for_refund);
        tv.setText(mContext.getResources().getString(R.string.waiting_for_refund, number));
        if (position == 2) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_f54f82));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_f54f82_stroke_18r));
        }
    }

    /**
     * Same pattern for index 3, using the waiting_for_pay string.
     */
    public void setWaitingForPay(int number,int position) {
        TextView tv = view.findViewById(R.id.tv_waiting_for_pay);
        tv.setText(mContext.getResources().getString(R.string.waiting_for_pay, number));
        if (position == 3) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_f54f82));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_f54f82_stroke_18r));
        }
    }

    /**
     * Same pattern for index 4, using the all_refund string.
     */
    public void setAllRefund(int number,int position) {
        TextView tv = view.findViewById(R.id.tv_all_refund);
        tv.setText(mContext.getResources().getString(R.string.all_refund, number));
        if (position == 4) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_f54f82));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_f54f82_stroke_18r));
        }
    }

    /**
     * Same pattern for index 5, using the order_success string.
     */
    public void setOrderSuccess(int number,int position) {
        TextView tv = view.findViewById(R.id.tv_order_success);
        tv.setText(mContext.getResources().getString(R.string.order_success, number));
        if (position == 5) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_f54f82));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_f54f82_stroke_18r));
        }
    }

    /**
     * Same pattern for index 6, using the order_fail string.
     */
    public void setOrderFail(int number,int position) {
        TextView tv = view.findViewById(R.id.tv_order_fail);
        tv.setText(mContext.getResources().getString(R.string.order_fail, number));
        if (position == 6) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_f54f82));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_f54f82_stroke_18r));
        }
    }

    /**
     * Same pattern for index 7, using the shipped string.
     */
    public void setShipped(int number,int position) {
        TextView tv = view.findViewById(R.id.tv_shipped);
        tv.setText(mContext.getResources().getString(R.string.shipped, number));
        if (position == 7) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_f54f82));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_f54f82_stroke_18r));
        }
    }

    @Override
    public void show() {
        // The dialog is shown first, and the flag is cleared before setRadioCheckAllOrder runs, so
        // the first show() opens and closes the dialog in one step, while later show() calls
        // display it normally.
        super.show();
        if(defaultChooseAll){
            defaultChooseAll=false;
            setRadioCheckAllOrder();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * Receives the index of the tapped tab, in the same 0..7 order used by setTabCount and the
     * per-tab setters.
     */
    public interface Callback {
        void onSelect(int position);
    }
    private Callback callback;
    public void setCallback(Callback callback){
        this.callback=callback;
    }
    @Override
    public void onClick(View v) {
        // Each tab id maps to its index; any click, including the cancel views and any id not
        // listed, ends in dismiss().
        switch (v.getId()){
            case R.id.cancel_top:
            case R.id.cancel_bottom:
                break;
            case R.id.tv_all_order:
                callback.onSelect(0);
                break;
            case R.id.tv_to_be_delivered:
                callback.onSelect(1);
                break;
            case R.id.tv_waiting_for_refund:
                callback.onSelect(2);
                break;
            case R.id.tv_waiting_for_pay:
                callback.onSelect(3);
                break;
            case R.id.tv_all_refund:
                callback.onSelect(4);
                break;
            case R.id.tv_order_success:
                callback.onSelect(5);
                break;
            case R.id.tv_order_fail:
                callback.onSelect(6);
                break;
            case R.id.tv_shipped:
                callback.onSelect(7);
                break;
        }
        dismiss();
    }


    /**
     * 默认选中全部
     */
    public void setRadioCheckAllOrder() {
        // Reports index 0 as if the "all" tab were tapped, then closes the dialog; it needs a
        // non-null callback.
        callback.onSelect(0);
        dismiss();
    }

    public void reset() {
    }
}
