/*
 * Collects a delivery company and a tracking number for shipping an order and hands them to a
 * Callback. The constructor centres the window at the screen width minus 40 dp and builds the
 * views. show() then requests the company list over HTTP and keeps the subscription in a
 * CompositeDisposable, which dismiss() clears. The spinner's selection writes the chosen company
 * key into logisticType, and the text watcher switches the confirm button between red and gray
 * backgrounds. Confirm passes logisticType and the trimmed number only when both are non-empty.
 * Scan results come back through setScanResult, and setDeliverCompany preselects a company once
 * the list has loaded.
 */
package com.mirevex.tianmeiliveseller.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.adapter.DeliverCompanyAdapter;
import com.mirevex.tianmeiliveseller.bean.order.DeliverCompanyItem;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.DensityUtils;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.RxUtil;
import com.mirevex.tianmeiliveseller.utils.StringUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OrderShipDialog extends Dialog implements View.OnClickListener {
    private TextView cancelBtn;//取消按钮
    private TextView confirmBtn;//确定按钮
    private ImageView ivDismiss;
    private AppCompatSpinner spinner;
    private EditText etDeliverNo;


    private CompositeDisposable mCompositeDisposable;
    private Callback callback;

    /**
     * Starts empty, so confirm is refused until the spinner or setDeliverCompany stores a
     * non-empty key.
     */
    private String logisticType = "";

    /**
     * Mutated in place by getDeliverCompany and followed by notifyDataSetChanged on the adapter
     * built over it in initView.
     */
    private List<DeliverCompanyItem> deliverCompanyItems = new ArrayList<>();
    private DeliverCompanyAdapter deliverCompanyAdapter;
    private Context context;

    public OrderShipDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = this.getWindow();

        // Width in pixels; the dialog is made this minus dp2px(40). For example, if that
        // conversion gives 120 px on a 1080 px screen, the dialog is 960 px wide.
        int windowDisplayX = context.getResources().getDisplayMetrics().widthPixels;

        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = windowDisplayX - DensityUtils.dp2px(context,40);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        initView(context);
    }

    /**
     * clear() disposes every held subscription but keeps the container usable, so a later show()
     * can add a new request to it.
     */
    public void unSubscribe() {
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }

    /**
     * The container is created lazily on the first request, so unSubscribe must tolerate null.
     */
    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(disposable);
    }


    /**
     * Picks the first company whose key equals companyKey, and falls back to index 0 when none
     * matches. companyKey must not be null, and the list must already be loaded, since on an empty
     * list get(0) throws IndexOutOfBoundsException. The list is filled by the request that show()
     * starts, so calling this right after show() can find it empty.
     */
    public void setDeliverCompany(String companyKey){
        Log.d("getCoderSuccessful",companyKey +" "+ deliverCompanyItems.size());
        int index = 0;
        for (int i = 0; i < deliverCompanyItems.size(); i++) {
            // companyKey.equals(...) is called on the argument, so the placeholder entry, whose
            // key is never set, simply fails to match.
            if(companyKey.equals(deliverCompanyItems.get(i).getKey())){
                index=i;
                break;
            }
        }

        // logisticType is set directly rather than left to the spinner listener, so it is correct
        // as soon as this method returns.
        this.logisticType= deliverCompanyItems.get(index).getKey();
        spinner.setSelection(index);
        Log.d("getCoderSuccessful","Key==="+logisticType);
    }

    /**
     * The list is replaced only when the response holds at least one company. A null or empty
     * result keeps the current items. Index 0 is always a placeholder with an empty name and no
     * key set, so the spinner first shows a blank entry. Errors other than ApiException show the
     * network failure message.
     */
    public void getDeliverCompany(){
        // The subscription is registered through addDisposable, so dismiss() cancels a request
        // still in flight.
        addDisposable(HttpManager.getInstance().getDeliverCompany(Persist.getAccessToken()).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult()).subscribe((List<DeliverCompanyItem> input) -> {
                    // A non-empty result rebuilds the list as the placeholder followed by the
                    // server items, so server item n sits at spinner index n+1.
                    if (input!=null&&input.size()>0){
                        deliverCompanyItems.clear();
                        DeliverCompanyItem deliverCompanyItem=new DeliverCompanyItem();
                        deliverCompanyItem.setName("");
                        deliverCompanyItems.add(deliverCompanyItem);
                        deliverCompanyItems.addAll(input);
                        deliverCompanyAdapter.notifyDataSetChanged();
                    }
                }, (Throwable e) -> {
                    // An ApiException shows its own message; any other failure shows the
                    // network_failure string resource.
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        EToastUtil.toastShortMessage(context, apiException.getMessage());
                    } else {
                        EToastUtil.toastShortMessage(context, context.getString(R.string.network_failure));
                    }
                }));
    }

    @Override
    public void show() {
        super.show();
        // The list is fetched again on every show(), after the dialog is visible.
        getDeliverCompany();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears subscriptions after closing, so a late response no longer updates the list.
        unSubscribe();
    }

    private void initView(Context context) {

        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.dialog_order_ship_layout, null);
        cancelBtn = view.findViewById(R.id.common_text_dialog_cancel_button);//取消按钮
        confirmBtn = view.findViewById(R.id.common_text_dialog_confirm_button);//确认按钮
        ivDismiss = view.findViewById(R.id.iv_dismiss);
        spinner = view.findViewById(R.id.spinner);
        etDeliverNo = view.findViewById(R.id.etDeliverNo);
        view.findViewById(R.id.ivScan).setOnClickListener(this);

        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        ivDismiss.setOnClickListener(this);

        deliverCompanyAdapter=new DeliverCompanyAdapter(context,deliverCompanyItems);
        spinner.setAdapter(deliverCompanyAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the placeholder at index 0 sets logisticType to its unset key, which
                // makes confirm reject the input again.
                DeliverCompanyItem deliverCompanyItem= deliverCompanyAdapter.getItem(position);
                logisticType= deliverCompanyItem.getKey();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        etDeliverNo.addTextChangedListener(new TextWatcher() {
                                                  @Override
                                                  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                  }

                                                  @Override
                                                  public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                      // The background is only a visual cue; the confirm
                                                      // click runs its own checks whatever the colour.
                                                      if(etDeliverNo.getText().toString().length()!=0){
                                                          confirmBtn.setBackground(context.getDrawable(R.drawable.button_red_f54f82_18r));
                                                      }else{
                                                          confirmBtn.setBackground(context.getDrawable(R.drawable.button_gray_a9_18r));
                                                      }
                                                  }

                                                  @Override
                                                  public void afterTextChanged(Editable s) {

                                                  }
                                              }
        );
        setContentView(view);
    }


    public void setScanResult(String scanResult) {
        // Setting the text also fires the watcher above, so the confirm button recolours after a
        // scan.
        etDeliverNo.setText(StringUtils.getNotEmptyStr(scanResult));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_text_dialog_cancel_button://取消按钮被点击了
            case R.id.iv_dismiss:
                if (callback != null) {
                    // Cancel and the close icon notify the callback first, then close the dialog.
                    callback.onCancelClick(v);
                }
                dismiss();
                break;
            case R.id.common_text_dialog_confirm_button:
                // The company is checked before the number, so with both missing only the company
                // toast appears.
                if (StringUtils.isEmpty(logisticType)) {
                    EToastUtil.toastShortMessage(context,"请输入公司");
                    return;
                }
                // The number is trimmed both for the check and for the callback, so surrounding
                // spaces never reach onConfirmClick.
                if (StringUtils.isEmpty(etDeliverNo.getText().toString().trim())){
                    EToastUtil.toastShortMessage(context,"请输入快递单号");
                    return;
                }
                if (callback != null) {
                    // Confirm does not dismiss; the callback owner decides when to close the
                    // dialog.
                    callback.onConfirmClick(v,logisticType,etDeliverNo.getText().toString().trim());
                }

                break;
            case R.id.ivScan:
                if (callback != null) {
                    // Only asks the callback to start a scan; the result is fed back through
                    // setScanResult.
                    callback.onScan();
                }
                break;
        }
    }

    /**
     * onConfirmClick gets the selected company key and the trimmed tracking number.
     */
    public interface Callback {
        void onCancelClick(View view);
        void onConfirmClick(View view,String logisticType,String deliverNo);
        void onScan();
    }
    public void setCallback(Callback callback){
        this.callback=callback;
    }
}
