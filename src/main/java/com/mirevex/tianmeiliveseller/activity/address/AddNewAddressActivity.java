/*
 * Provides one screen that either creates a new shipping address or edits an existing one, and
 * submits the form through the presenter. The form is in edit mode when initData finds an
 * AddressItem under "address_to_edit", and setMoreAction then fills the fields from that item. The
 * region is chosen in a CitySelectorDialog and kept in choseAddress and provinceId. save reads
 * those two fields, the text inputs and isDefault, and stops at the first missing or invalid
 * value. On success it posts an EventBus event naming the operation and closes the screen.
 */
package com.mirevex.tianmeiliveseller.activity.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.AddressItem;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.bean.cityselector.AddressSelect;
import com.mirevex.tianmeiliveseller.contract.address.AddNewAddressContract;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.presenter.address.AddNewAddressPresenter;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.RegexUtils;
import com.mirevex.tianmeiliveseller.utils.StringUtils;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;
import com.mirevex.tianmeiliveseller.widget.cityselector.CitySelectorDialog;

import org.greenrobot.eventbus.EventBus;

public class AddNewAddressActivity extends BaseMvpActivity<AddNewAddressPresenter> implements AddNewAddressContract.View, View.OnClickListener {
    private TopbarTransparentView topbar;
    private EditText etName;
    private EditText etMobile;
    private EditText etDetailAddress;
    private EditText etAddressCode;
    private TextView tvProvince;

    /**
     * 备注行
     */
    private LinearLayout ll_tag;
    private TextView tv_home;
    private TextView tv_company;
    private TextView tv_school;


    private SwitchCompat sc_switch_compat;
    private TextView btnSaveNewAddress;

    private CitySelectorDialog citySelectorDialog;
    private AddressSelect choseAddress;
    /**
     * Stays empty until a region is picked or copied from the item being edited. save refuses to
     * submit while it is empty or null.
     */
    private String provinceId = "";
    /**
     * Sent as-is to the presenter. Only the switch listener changes it, setting 1 when checked and
     * 0 otherwise.
     */
    private int isDefault = 0;//1 default, 0 not default


    public static Intent obtainIntent(Context context, String addressId) {
        Intent intent = new Intent(context, AddNewAddressActivity.class);
        intent.putExtra("address_id", addressId);
        return intent;
    }

    /**
     * initData reads the item back under the same key. Its presence makes setMoreAction prefill
     * the form and makes save call editAddress instead of addNewAddress.
     */
    public static Intent obtainIntent(Context context, AddressItem addressItem) {
        Intent intent = new Intent(context, AddNewAddressActivity.class);
        intent.putExtra("address_to_edit", addressItem);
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
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar_layout);
        etName = findViewById(R.id.etName);
        etMobile = findViewById(R.id.etMobile);
        etDetailAddress = findViewById(R.id.etDetailAddress);
        etAddressCode = findViewById(R.id.etAddressCode);

        tvProvince = findViewById(R.id.tvProvince);
        ll_tag = findViewById(R.id.ll_tag);

        tv_home = findViewById(R.id.tv_home);
        tv_company = findViewById(R.id.tv_company);
        tv_school = findViewById(R.id.tv_school);

        sc_switch_compat = findViewById(R.id.sc_switch_compat);
        btnSaveNewAddress = findViewById(R.id.btnSaveNewAddress);
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts as an empty selection, so showCitySelector always has a non-null object to hand
        // the dialog, even before the first pick.
        choseAddress = new AddressSelect();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When the key is absent this stays null, and the screen remains in add mode.
            toEditAddressItem = extras.getParcelable("address_to_edit");
        }
    }

    private AddressItem toEditAddressItem;

    @Override
    protected void setMoreAction() {
        super.setMoreAction();
        // setMoreAction reads the item that initData loaded, so it depends on initData having run
        // first.
        if (toEditAddressItem != null) {
            showEditData();
        } else {
            // changTextView casts each tag to Boolean, so every tag view must carry a Boolean
            // before it is first clicked. The edit path sets these tags in showEditData.
            tv_home.setTag(false);
            tv_company.setTag(false);
            tv_school.setTag(false);
        }
    }


    private void showEditData() {
        topbar.setTitleText(R.string.manage_edit_address);
        // Joins the region names with two spaces and drops the city when it equals the province.
        // For example, province A, city A, district B and street C show "A  B  C", while province
        // A with city D shows "A  D  B  C".
        String cityShow = StringUtils.getNotEmptyStr(toEditAddressItem.getProvinceName()) + "  " +
                StringUtils.getNotEmptyStr(toEditAddressItem.getCityName());
        if (StringUtils.getNotEmptyStr(toEditAddressItem.getProvinceName())
                .equals(StringUtils.getNotEmptyStr(toEditAddressItem.getCityName()))) {
            cityShow = StringUtils.getNotEmptyStr(toEditAddressItem.getProvinceName());
        }
        String address = cityShow + "  " +
                StringUtils.getNotEmptyStr(toEditAddressItem.getDistrictName()) + "  " +
                StringUtils.getNotEmptyStr(toEditAddressItem.getStreetName());
        if (!TextUtils.isEmpty(address)) {
            tvProvince.setText(address);
        }
        if (!TextUtils.isEmpty(toEditAddressItem.getName())) {
            etName.setText(toEditAddressItem.getName());
        }
        if (!TextUtils.isEmpty(toEditAddressItem.getPhone())) {
            etMobile.setText(toEditAddressItem.getPhone());
        }
        if (!TextUtils.isEmpty(toEditAddressItem.getAddress())) {
            etDetailAddress.setText(toEditAddressItem.getAddress());
        }
        if (!TextUtils.isEmpty(toEditAddressItem.getZipCode())) {
            etAddressCode.setText(toEditAddressItem.getZipCode());
        }

        // Index i maps to child i+1 of ll_tag, skipping child 0 just as changTextView does. The
        // child whose index equals the item's getIsDefault() value gets a true tag, red fill and
        // white text; the others get a false tag.
        int[] tag = new int[]{0, 1, 2};
        for (int i = 0; i < tag.length; i++) {
            TextView childAt = (TextView) ll_tag.getChildAt(i + 1);
            if (tag[i] == toEditAddressItem.getIsDefault()) {
                childAt.setTag(true);
                childAt.setBackground(getResources().getDrawable(R.drawable.bg_red_f54f82_filled_12r));
                childAt.setTextColor(getResources().getColor(R.color.color_white));
            } else {
                childAt.setTag(false);
            }
        }

        // The switch is checked only when the item's default flag is exactly 1.
        sc_switch_compat.setChecked(toEditAddressItem.getIsDefault() == 1);

        // The stored region is copied into choseAddress, so saving without reopening the selector
        // sends the original ids and names. The dialog also opens on that region.
        provinceId = toEditAddressItem.getProvinceId();
        choseAddress.setProvinceId(StringUtils.getNotEmptyStr(toEditAddressItem.getProvinceId()));
        choseAddress.setProvinceName(StringUtils.getNotEmptyStr(toEditAddressItem.getProvinceName()));
        choseAddress.setCityName(StringUtils.getNotEmptyStr(toEditAddressItem.getCityName()));
        choseAddress.setCityId(StringUtils.getNotEmptyStr(toEditAddressItem.getCityId()));
        choseAddress.setDistrictId(StringUtils.getNotEmptyStr(toEditAddressItem.getDistrictId()));
        choseAddress.setDistrictName(StringUtils.getNotEmptyStr(toEditAddressItem.getDistrictName()));
        choseAddress.setStreetId(StringUtils.getNotEmptyStr(toEditAddressItem.getStreetId()));
        choseAddress.setStreetName(StringUtils.getNotEmptyStr(toEditAddressItem.getStreetName()));
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddNewAddressPresenter();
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

        tvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCitySelector();
            }
        });

        tv_home.setOnClickListener(v -> changTextView(tv_home));
        tv_company.setOnClickListener(v -> changTextView(tv_company));
        tv_school.setOnClickListener(v -> changTextView(tv_school));

        // Each change swaps the track drawable and mirrors the checked state into isDefault.
        sc_switch_compat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sc_switch_compat.setTrackResource(R.drawable.cb_track_sel);
                } else {
                    sc_switch_compat.setTrackResource(R.drawable.cb_track_nor);
                }
                isDefault = isChecked ? 1 : 0;
            }
        });

        btnSaveNewAddress.setOnClickListener(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSaveNewAddress) {
            save();
        }
    }

    // 切换TextView的选中状态
    private void changTextView(TextView clickTextView) {

        // Acts as a single-choice toggle over ll_tag's children from index 1. The clicked view
        // flips its selection and every other view resets to unselected gray. For example, with
        // home selected, clicking company selects company and clears home. Clicking company again
        // clears it, leaving none selected.
        int childCount = ll_tag.getChildCount();
        for (int i = 1; i < childCount; i++) {
            TextView childAt = (TextView) ll_tag.getChildAt(i);
            if (childAt == clickTextView) {
                // The background and text colour both read the tag before it is flipped below. A
                // true tag means the view is currently selected, so it turns gray.
                childAt.setBackground(((Boolean) childAt.getTag()) ?
                        getResources().getDrawable(R.drawable.bg_gray_cc_stroke_12r)
                        : getResources().getDrawable(R.drawable.bg_red_f54f82_filled_12r));

                childAt.setTextColor(((Boolean) childAt.getTag()) ?
                        getResources().getColor(R.color.color_33)
                        : getResources().getColor(R.color.color_white));

                // The flip must come after the styling lines, because moving it earlier would
                // invert the colours against the stored state.
                childAt.setTag(!(Boolean) childAt.getTag());

            } else {
                childAt.setTag(false);
                childAt.setBackground(getResources().getDrawable(R.drawable.bg_gray_cc_stroke_12r));
                childAt.setTextColor(getResources().getColor(R.color.color_33));
            }
        }
    }

    /**
     * The checks run in a fixed order and the first failure shows a toast and returns: name, phone
     * presence, phone format, detail address, postal code, then region. The phone is trimmed
     * before the format check, matching the trimmed value that is sent.
     */
    private void save() {
        if (TextUtils.isEmpty(etName.getText())) {
            EToastUtil.toastShortMessage(getContext(), "\u8bf7\u8f93\u5165\u59d3\u540d");
            return;
        }
        if (TextUtils.isEmpty(etMobile.getText())) {
            EToastUtil.toastShortMessage(getContext(), "\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            return;
        }
        if (!RegexUtils.checkMobile(etMobile.getText().toString().trim())) {
            EToastUtil.toastShortMessage(getContext(), R.string.input_correct_phone);
            return;
        }
        if (TextUtils.isEmpty(etDetailAddress.getText())) {
            EToastUtil.toastShortMessage(getContext(), "\u8bf7\u8f93\u5165\u8be6\u7ec6\u5730\u5740");
            return;
        }

        if (TextUtils.isEmpty(etAddressCode.getText())) {
            EToastUtil.toastShortMessage(getContext(), "\u8bf7\u8f93\u5165\u90ae\u653f\u7f16\u7801");
            return;
        }

        // This covers both add and edit mode. An edited item whose province id is null also fails
        // here.
        if (TextUtils.isEmpty(provinceId)) {
            EToastUtil.toastShortMessage(getContext(), "\u8bf7\u9009\u62e9\u5730\u5740");
            return;
        }

        if (toEditAddressItem == null) {
            mPresenter.addNewAddress(etName.getText().toString().trim(),
                    etMobile.getText().toString().trim(),
                    choseAddress.getProvinceId(),
                    choseAddress.getProvinceName(),
                    choseAddress.getCityId(),
                    choseAddress.getCityName(),
                    choseAddress.getDistrictId(),
                    choseAddress.getDistrictName(),
                    choseAddress.getStreetId(),
                    choseAddress.getStreetName(),
                    etDetailAddress.getText().toString().trim(),
                    etAddressCode.getText().toString().trim(),
                    isDefault);
        } else {
            // An edit must carry the server id of the address; without it nothing is sent.
            if (TextUtils.isEmpty(toEditAddressItem.getAddressId())) {
                EToastUtil.toastShortMessage(getContext(), "\u8bf7\u91cd\u65b0\u9009\u62e9");
                return;
            }

            mPresenter.editAddress(toEditAddressItem.getAddressId(),
                    etName.getText().toString().trim(),
                    etMobile.getText().toString().trim(),
                    choseAddress.getProvinceId(),
                    choseAddress.getProvinceName(),
                    choseAddress.getCityId(),
                    choseAddress.getCityName(),
                    choseAddress.getDistrictId(),
                    choseAddress.getDistrictName(),
                    choseAddress.getStreetId(),
                    choseAddress.getStreetName(),
                    etDetailAddress.getText().toString().trim(),
                    etAddressCode.getText().toString().trim(),
                    isDefault);
        }
    }

    /**
     * Closes the soft keyboard before showing the selector. The dialog and its listener are
     * created once and reused on later taps.
     */
    private void showCitySelector() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        if (citySelectorDialog == null) {
            citySelectorDialog = new CitySelectorDialog(this);
            citySelectorDialog.setOnAddressSelectedListener(new CitySelectorDialog.OnAddressSelectedListener() {
                @Override
                public void choseAddress(AddressSelect address) {
                    showAddress(address);
                }
            });
        }
        // Passes the current selection on each show, so the dialog starts from the last pick or
        // from the edited item's region.
        citySelectorDialog.setAddressSelect(choseAddress);
        citySelectorDialog.show();
    }

    /**
     * A null result is ignored and the previous selection is kept. Otherwise the dialog's object
     * replaces choseAddress, and its province id becomes the value that save checks.
     */
    private void showAddress(AddressSelect address) {
        if (address != null) {
            choseAddress = address;
            provinceId = address.getProvinceId();
            String cityShow = StringUtils.getNotEmptyStr(address.getProvinceName()) + "  " +
                    StringUtils.getNotEmptyStr(address.getCityName());
            if (StringUtils.getNotEmptyStr(address.getProvinceName())
                    .equals(StringUtils.getNotEmptyStr(address.getCityName()))) {
                cityShow = StringUtils.getNotEmptyStr(address.getProvinceName());
            }
            String addressStr = cityShow + "  " +
                    StringUtils.getNotEmptyStr(address.getDistrictName()) + "  " +
                    StringUtils.getNotEmptyStr(address.getStreetName());
            if (!TextUtils.isEmpty(addressStr)) {
                tvProvince.setText(addressStr);
            }
        }
    }

    @Override
    public void addSuccess() {
        EToastUtil.toastShortMessage(getContext(), "\u6dfb\u52a0\u6210\u529f");
        // AddressManagerActivity listens for this id and for "edit_new_address", and reloads its
        // list when either arrives.
        EventBus.getDefault().post(new Events<>("add_new_address"));
        finish();
    }

    @Override
    public void editSuccess() {
        EToastUtil.toastShortMessage(getContext(), "\u4fee\u6539\u6210\u529f");
        EventBus.getDefault().post(new Events<>("edit_new_address"));
        finish();
    }

    @Override
    public void addFail() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_new_address;
    }

    @Override
    public void onShowError(int resId, String message) {

    }
}
