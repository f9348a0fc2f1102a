/*
 * Lists the user's saved addresses in a RecyclerView and supports adding, editing, deleting after
 * confirmation, and choosing a default. When launched with chooseAddress true, tapping a row
 * returns that AddressItem to the caller as "receive_address" with RESULT_OK and closes the
 * screen. Requests go through the presenter with the row position, and callbacks such as
 * removeSuccess and setDefaultSuccess update the adapter at that position. An EventBus
 * subscription reloads the list when AddNewAddressActivity reports a successful add or edit.
 */
package com.mirevex.tianmeiliveseller.activity.address;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.adapter.AddressManagerAdapter;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.AddressItem;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.contract.address.AddressManagerContract;
import com.mirevex.tianmeiliveseller.listener.OnDialogClickListener;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.address.AddressManagerPresenter;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.widget.CommonTextDialog;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理收货地址列表
 */
public class AddressManagerActivity extends BaseMvpActivity<AddressManagerPresenter> implements View.OnClickListener, AddressManagerContract.View {
    private TopbarTransparentView topbar;
    private RecyclerView rvAddress;
    private TextView btnAddNewAddress;
    private List<AddressItem> addressItemList;
    private AddressManagerAdapter addressManagerAdapter;
    private boolean chooseAddress = false;

    public static Intent obtainIntent(Context context, boolean chooseAddress) {
        Intent intent = new Intent(context, AddressManagerActivity.class);
        intent.putExtra("chooseAddress", chooseAddress);
        return intent;
    }

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        // Without extras the flag stays false and the screen only manages addresses. initAdapter
        // reads the flag once, when it registers the listeners.
        if (getIntent().getExtras() != null) {
            chooseAddress = getIntent().getExtras().getBoolean("chooseAddress", false);
        }
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar_layout);
        rvAddress = findViewById(R.id.rvAddress);
        btnAddNewAddress = findViewById(R.id.btnAddNewAddress);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initData() {
        super.initData();
        addressItemList = new ArrayList<>();
        addressManagerAdapter = new AddressManagerAdapter(R.layout.item_address_manager);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        rvAddress.setAdapter(addressManagerAdapter);
        // Paired with unregister in onDestroy, so onAddressListChanged receives events only while
        // this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddressManagerPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initAdapter() {
        // Row buttons are told apart by view id. A null item at the tapped position stops handling
        // before any request is made.
        addressManagerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressItem addressItem = addressManagerAdapter.getItem(position);
            if (addressItem == null) {
                return;
            }

            switch (view.getId()) {
                case R.id.ctvChoseDefault:
                    // A row that is already default only shows a toast and sends no request.
                    if (addressItem.getIsDefault() == 1) {
                        EToastUtil.toastShortMessage(getContext(), "\u5df2\u7ecf\u662f\u9ed8\u8ba4\u5730\u5740\u4e86");
                    } else {
                        choseDefault(addressItem.getAddressId(), position);
                    }
                    break;
                case R.id.tvDelete:
                    showTipDialog(addressItem.getAddressId(), position);
                    break;
                case R.id.tvEdit:
                    editAddress(addressItem);
                    break;
                default:
                    break;
            }
        });

        // The row-tap listener is registered only in choose mode; otherwise tapping a row does
        // nothing.
        if (chooseAddress) {
            addressManagerAdapter.setOnItemClickListener((adapter, view, position) -> {
                AddressItem addressItem = addressManagerAdapter.getItem(position);
                if (addressItem == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("receive_address", addressItem);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    private void choseDefault(String addressId, int position) {
        // The position goes along with the request so that setDefaultSuccess can locate the same
        // row in the adapter.
        mPresenter.setDefaultAddress(addressId, position);
    }

    private void remove(String addressId, int position) {
        mPresenter.removeAddress(addressId, position);
    }

    private void editAddress(AddressItem addressItem) {
        startActivity(AddNewAddressActivity.obtainIntent(this, addressItem));
    }

    @Override
    protected void setMoreAction() {
        super.setMoreAction();
        mPresenter.getAddressList();
    }

    @Override
    protected void setListener() {
        super.setListener();
        topbar.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
        btnAddNewAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAddNewAddress) {
            // This opens the form with no extras, so it runs in add mode.
            startActivity(new Intent(this, AddNewAddressActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressListChanged(Events events) {
        // Any other event id is ignored.
        if ("add_new_address".equals(events.getId())
                || "edit_new_address".equals(events.getId())) {
            mPresenter.getAddressList();
        }
    }

    @Override
    public void showAddressList(List<AddressItem> addressItems) {
        addressManagerAdapter.setNewData(addressItems);
    }

    @Override
    public void removeSuccess(int position) {
        addressManagerAdapter.remove(position);
    }

    @Override
    public void setDefaultSuccess(int position) {
        // Marks the row at position, then walks every row comparing address ids, so only rows
        // sharing that id stay at 1. For example, with ids a(1), b(0), c(0), success at position 2
        // leaves a 0, b 0 and c 1.
        AddressItem data = addressManagerAdapter.getData().get(position);
        data.setIsDefault(1);
        for (AddressItem addressItem : addressManagerAdapter.getData()) {
            if (!addressItem.getAddressId().equals(data.getAddressId())) {
                addressItem.setIsDefault(0);
            } else {
                addressItem.setIsDefault(1);
            }
        }
        // A full refresh is needed because up to every row's default flag may have changed.
        addressManagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShowError(int resId, String message) {
        EToastUtil.toastShortMessage(getContext(), message);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_address_manager;
    }

    private CommonTextDialog dialog;
    /**
     * The dialog and its message are created once and reused.
     */
    private void showTipDialog(String addressId, int position) {
        if (dialog == null) {
            dialog = new CommonTextDialog(this);
            dialog.setMessageText("\u662f\u5426\u5220\u9664\u5730\u5740\uff1f");
        }
        // The listener is replaced on every show, so confirming acts on the latest addressId and
        // position rather than on those from an earlier tap.
        dialog.setListener(new OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {

            }

            @Override
            public void onConfirmClick(View view, Object o) {

                dialog.dismiss();
                // The row is not removed here; it leaves the adapter only when the presenter calls
                // removeSuccess.
                remove(addressId, position);

            }
        });
        dialog.show();
    }
}
