/*
 * Shows a four-level region picker (province, city, district, street) in one inflated view,
 * loading each level's list over the network from the id picked one level up. The constructor
 * inflates the layout, wires four RecyclerViews and four tab labels, then requests the top-level
 * list. A tap on a list item records the choice, clears every deeper choice through the chain
 * choseProvince → choseCity → choseDistrict → choseStreet, and requests the next level. Ids and
 * zip codes of the choices live in choseAddressData, while tab labels are drawn from four name
 * maps; an optional preset in result preselects items by name until a differing pick drops it.
 * Submit hands an AddressSelect built from choseAddressData to the close listener, and unSubscribe
 * disposes pending requests.
 */
package com.mirevex.tianmeiliveseller.widget.cityselector;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.bean.cityselector.AddressSelect;
import com.mirevex.tianmeiliveseller.bean.cityselector.ChoseAddressData;
import com.mirevex.tianmeiliveseller.bean.cityselector.RegionItem;
import com.mirevex.tianmeiliveseller.http.HttpManager;
import com.mirevex.tianmeiliveseller.http.exception.ApiException;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.RxUtil;
import com.mirevex.tianmeiliveseller.utils.StringUtils;
import com.mirevex.tianmeiliveseller.widget.cityselector.adapter.RegionAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 地址选择Selector
 * 省级 -> 市级 -> 区级 -> 街道
 * </p>
 */
public class AddressSelector {
    /**
     * Region type strings sent to getAddressRegionList to say which level's list to return; the
     * province request pairs its type with an empty parent id.
     */
    private static final String AREA_TYPE_PROVINCE = "Province", AREA_TYPE_CITY = "City", AREA_TYPE_DISTRICT = "District", AREA_TYPE_STREET = "Street", AREA_TYPE_DOMAIN = "Domain";
    /**
     * Label shown on a tab whose level has no chosen name; choseStreet falls back to it whenever
     * the name map entry is null or empty.
     */
    private static final String DEFAULT_TXT = "请选择";
    private static final int INDEX_INVALID = -1;
    private static final int INDEX_TAB_REGION = 0;
    /**
     * Values of tabIndex that updateTabsVisibility compares to mark the tab of the most recently
     * loaded list as selected.
     */
    private static final int INDEX_TAB_PROVINCE = 1;
    private static final int INDEX_TAB_CITY = 2;
    private static final int INDEX_TAB_DISTRICT = 3;
    private static final int INDEX_TAB_STREET = 4;
    /**
     * Preset address from setAddressSelect; the show methods read it to preselect items by name,
     * and an item click at province, city or district level sets it to null when the picked id
     * differs from the preset id for that level.
     */
    private AddressSelect result;
    private RecyclerView rvProvince, rvCity, rvDistrict, rvStreet;
    private ProgressBar progressBar;
    private TextView tvProvince;
    private TextView tvCity;
    private TextView tvDistrict;
    private TextView tvStreet;
    /**
     * Receives the AddressSelect built on submit; if none is set, submit does nothing visible.
     */
    private AddressSelector.onCloseListener onCloseListener;

    private final Context context;
    /**
     * Root of the inflated layout, created with no parent so the host can attach it through
     * getView.
     */
    private View view;


    private RegionAdapter provinceAdapter, cityAdapter, districtAdapter, streetAdapter;
    /**
     * Starts at 0, which matches none of the four tab indexes compared in updateTabsVisibility, so
     * no tab is marked selected until a list has been shown.
     */
    private int tabIndex = 0;

    /**
     * Display names per level, used only for tab label text; ids and zip codes are kept separately
     * in choseAddressData.
     */
    private HashMap<String, String> provinceChoseData = new HashMap<>();
    private HashMap<String, String> cityChoseData = new HashMap<>();
    private HashMap<String, String> districtChoseData = new HashMap<>();
    private HashMap<String, String> streetChoseData = new HashMap<>();

    /**
     * Each map is used with a single fixed key, so every put replaces that level's previous name.
     */
    private static final String KEY_PROVINCE = "choose_province",
            KEY_CITY = "choose_city",
            KEY_DISTRICT = "choose_district",
            KEY_STREET = "choose_street"
            ;

    /**
     * Holds the picked Province, City, District and Street objects that getResultAddress turns
     * into the submitted address.
     */
    private ChoseAddressData choseAddressData;

    /**
     * initViews must run before getProvinceData, because the request path touches tvProvince,
     * progressBar and the adapters created there.
     */
    public AddressSelector(final Context context) {
        this.context = context;
        initViews();

        choseAddressData = new ChoseAddressData();

        // An empty parent id with the province type requests the top-level list; the response
        // arrives asynchronously and is shown by showProvince.
        getProvinceData("");
    }

    /**
     * Only labels whose preset name is non-empty are overwritten, the rest keep their text. Items
     * are preselected later, when each show method reads result as its list arrives, so a list
     * already on screen is not re-marked.
     */
    public void setAddressSelect(AddressSelect result) {
        this.result = result;

        if (this.result != null && !StringUtils.isEmpty(this.result.getProvinceName())) {
            tvProvince.setText(this.result.getProvinceName());
        }

        if (this.result != null && !StringUtils.isEmpty(this.result.getCityName())) {
            tvCity.setText(this.result.getCityName());
        }

        if (this.result != null && !StringUtils.isEmpty(this.result.getDistrictName())) {
            tvDistrict.setText(this.result.getDistrictName());
        }

        if (this.result != null && !StringUtils.isEmpty(this.result.getStreetName())) {
            tvStreet.setText(this.result.getStreetName());
        }
    }

    protected View getView() {
        return view;
    }


    private void initViews() {
        // The click handlers below all read these views, so every findViewById must finish before
        // the list setup at the end of this method.
        view = LayoutInflater.from(context).inflate(R.layout.address_selector, null);

        progressBar = view.findViewById(R.id.progressBar);

        rvProvince = view.findViewById(R.id.rvProvince);
        rvCity = view.findViewById(R.id.rvCity);
        rvDistrict = view.findViewById(R.id.rvArea);
        rvStreet = view.findViewById(R.id.rvStreet);
        // Submit builds the address from list picks alone; the preset in result is not read here.
        view.findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AddressSelect result = getResultAddress();

                if (onCloseListener != null) {
                    onCloseListener.closeDialog(result);
                }
            }
        });

        tvProvince = view.findViewById(R.id.tvProvince);
        tvCity = view.findViewById(R.id.tvCity);
        tvDistrict = view.findViewById(R.id.tvDistrict);
        tvStreet = view.findViewById(R.id.tvStreet);

        // Tab taps only switch which list is visible; they neither reload data nor change
        // tabIndex.
        tvProvince.setOnClickListener(new OnProvinceTabClickListener());
        tvCity.setOnClickListener(new OnCityTabClickListener());
        tvDistrict.setOnClickListener(new OnAreaTabClickListener());
        tvStreet.setOnClickListener(new OnStreetTabClickListener());

        initProvinceListView();
        initCityListView();
        initDistrictListView();
        initStreetListView();
    }


    private void initProvinceListView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvProvince.setLayoutManager(layoutManager);
        rvProvince.setHasFixedSize(true);
        provinceAdapter = new RegionAdapter(null);
        // A province tap marks only the tapped item as selected, records its name, drops a preset
        // that names another province, clears deeper picks and loads that province's cities.
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionItem regionItem = provinceAdapter.getData().get(position);
                regionItem.setSelected(true);

                provinceChoseData.put(KEY_PROVINCE, regionItem.getRegionName());

                // Compared by reference, so every other item is cleared even if it has the same
                // name as the tapped one.
                for (RegionItem item : provinceAdapter.getData()) {
                    if (item != regionItem) {
                        item.setSelected(false);
                    }
                }
                provinceAdapter.notifyDataSetChanged();

                // A preset that names the same province is kept, so showCity can still preselect
                // the preset city by name.
                if (result != null && !regionItem.getRegionId().equals(result.getProvinceId())) {
                    result = null;

                    updateTabsVisibility();
                }

                // choseProvince runs before the city request so deeper picks and labels are
                // already reset when the new city list arrives.
                choseProvince(regionItem);
                getCityData(regionItem.getRegionId());

            }
        });
        rvProvince.setAdapter(provinceAdapter);
    }


    private void initCityListView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCity.setLayoutManager(layoutManager);
        rvCity.setHasFixedSize(true);
        cityAdapter = new RegionAdapter(null);
        // Same pattern as the province list, one level down: the tap keeps a matching preset,
        // otherwise drops it, then clears district and street and loads districts.
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                RegionItem regionItem = cityAdapter.getData().get(position);
                regionItem.setSelected(true);
                for (RegionItem item : cityAdapter.getData()) {
                    if (item != regionItem) {
                        item.setSelected(false);
                    }
                }
                cityAdapter.notifyDataSetChanged();

                cityChoseData.put(KEY_CITY, regionItem.getRegionName());

                if (result != null && !regionItem.getRegionId().equals(result.getCityId())) {
                    result = null;

                    updateTabsVisibility();
                }

                choseCity(regionItem);
                getDistrictData(regionItem.getRegionId());

            }
        });
        rvCity.setAdapter(cityAdapter);
    }

    private void initDistrictListView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvDistrict.setLayoutManager(layoutManager);
        rvDistrict.setHasFixedSize(true);
        districtAdapter = new RegionAdapter(null);
        // Same pattern again: the tapped district is recorded, street is cleared through
        // choseDistrict, and that district's streets are loaded.
        districtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionItem regionItem = districtAdapter.getData().get(position);

                regionItem.setSelected(true);
                for (RegionItem item : districtAdapter.getData()) {
                    if (item != regionItem) {
                        item.setSelected(false);
                    }
                }
                districtAdapter.notifyDataSetChanged();

                districtChoseData.put(KEY_DISTRICT, regionItem.getRegionName());

                if (result != null && !regionItem.getRegionId().equals(result.getDistrictId())) {
                    result = null;

                    updateTabsVisibility();
                }

                choseDistrict(regionItem);
                getStreetData(regionItem.getRegionId());
            }
        });
        rvDistrict.setAdapter(districtAdapter);
    }

    private void initStreetListView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvStreet.setLayoutManager(layoutManager);
        rvStreet.setHasFixedSize(true);
        streetAdapter = new RegionAdapter(null);
        // Street is the last level, so a tap only records the pick and refreshes the labels; no
        // preset check and no further request.
        streetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionItem regionItem = streetAdapter.getData().get(position);

                regionItem.setSelected(true);
                for (RegionItem item : streetAdapter.getData()) {
                    if (item != regionItem) {
                        item.setSelected(false);
                    }
                }
                streetAdapter.notifyDataSetChanged();

                streetChoseData.put(KEY_STREET, regionItem.getRegionName());

                choseStreet(regionItem);
            }
        });
        rvStreet.setAdapter(streetAdapter);
    }

    /**
     * Each getXData shows its tab before the request; updateTabsVisibility may hide it again once
     * the list arrives, for example when the list is empty.
     */
    private void getProvinceData(String regionId) {
        tvProvince.setVisibility(View.VISIBLE);

        // onFail has no work to do here because getRegionData has already shown the error toast
        // and hidden the progress bar.
        getRegionData(AREA_TYPE_PROVINCE, regionId, new AddressSelector.GetRegionDataCallback() {
            @Override
            public void onSuccess(List<RegionItem> data) {
                showProvince(data);
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void getCityData(String regionId) {
        tvCity.setVisibility(View.VISIBLE);

        getRegionData(AREA_TYPE_CITY, regionId, new AddressSelector.GetRegionDataCallback() {
            @Override
            public void onSuccess(List<RegionItem> data) {
                showCity(data);
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void getDistrictData(String regionId) {
        tvDistrict.setVisibility(View.VISIBLE);
        getRegionData(AREA_TYPE_DISTRICT, regionId, new AddressSelector.GetRegionDataCallback() {
            @Override
            public void onSuccess(List<RegionItem> data) {
                showDistrict(data);
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void getStreetData(String regionId) {
        tvStreet.setVisibility(View.VISIBLE);
        getRegionData(AREA_TYPE_STREET, regionId, new AddressSelector.GetRegionDataCallback() {
            @Override
            public void onSuccess(List<RegionItem> data) {
                showStreet(data);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Each deeper level that has a pick overwrites the zip code, even with null, so the deepest
     * picked level's zip wins: with province and city picked and no district, the city zip is
     * returned.
     */
    private AddressSelect getResultAddress() {
        AddressSelect selectAddress = new AddressSelect();

        ChoseAddressData.Province province = choseAddressData.getProvince();
        if (province != null) {
            selectAddress.setProvinceName(province.getProvinceName());
            selectAddress.setProvinceId(province.getProvinceId());
            selectAddress.setZipCode(province.getZipCode());
        }

        ChoseAddressData.City city = choseAddressData.getCity();
        if (city != null) {
            selectAddress.setCityId(city.getCityId());
            selectAddress.setCityName(city.getCityName());
            selectAddress.setZipCode(city.getZipCode());
        }

        ChoseAddressData.District district = choseAddressData.getDistrict();
        if (district != null) {
            selectAddress.setDistrictId(district.getDistrictId());
            selectAddress.setDistrictName(district.getDistrictName());
            selectAddress.setZipCode(district.getZipCode());
        }

        ChoseAddressData.Street street = choseAddressData.getStreet();
        if (street != null) {
            selectAddress.setStreetId(street.getStreetId());
            selectAddress.setStreetName(street.getStreetName());
            selectAddress.setZipCode(street.getZipCode());
        }

        return selectAddress;
    }

    /**
     * Every request is added to the composite disposable. Earlier requests are not cancelled when
     * a new one starts, so each response calls its own show method whenever it arrives.
     */
    private void getRegionData(String regionType, String regionId, AddressSelector.GetRegionDataCallback callback) {

        progressBar.setVisibility(View.VISIBLE);
        addDisposable(HttpManager.getInstance()
                .getAddressRegionList(regionType, regionId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribe(data -> {
                    // A null payload skips the callback but still hides the progress bar.
                    if (data != null && callback != null) {
                        callback.onSuccess(data);
                    }
                    progressBar.setVisibility(View.GONE);
                }, e -> {
                    progressBar.setVisibility(View.GONE);

                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        EToastUtil.toastShortMessage(context, apiException.getMessage());
                    } else {
                        EToastUtil.toastShortMessage(context, R.string.network_failure);
                    }
                    if (callback != null) {
                        callback.onFail();
                    }
                }));
    }

    /**
     * Matches views by id, so exactly one of the four lists is visible when one of them is passed.
     */
    private void showRecyclerView(View selectView) {
        rvProvince.setVisibility(selectView.getId() == rvProvince.getId() ? View.VISIBLE : View.GONE);
        rvCity.setVisibility(selectView.getId() == rvCity.getId() ? View.VISIBLE : View.GONE);
        rvDistrict.setVisibility(selectView.getId() == rvDistrict.getId() ? View.VISIBLE : View.GONE);
        rvStreet.setVisibility(selectView.getId() == rvStreet.getId() ? View.VISIBLE : View.GONE);
    }

    /**
     * Items are preselected by name, not id, and only the first match is marked. With no preset
     * the name stays empty and normally matches nothing.
     */
    private void showProvince(List<RegionItem> regionItemList) {
        tabIndex = INDEX_TAB_PROVINCE;

        String provinceName = "";
        if (result != null) {
            provinceName = result.getProvinceName();
            // A preset with no province name stores null here, which choseStreet treats as empty
            // and shows the placeholder for.
            provinceChoseData.put(KEY_PROVINCE, provinceName);
        }

        for (RegionItem regionItem : regionItemList) {
            if (regionItem.getRegionName().equals(provinceName)) {
                regionItem.setSelected(true);
                break;
            }
        }
        provinceAdapter.setNewData(regionItemList);
        tvProvince.setVisibility(View.VISIBLE);
        showRecyclerView(rvProvince);

        updateTabsVisibility();
    }

    /**
     * The preset city name goes into the map after choseProvince has already reset it, but the
     * label text is only redrawn on the next choseStreet call.
     */
    private void showCity(List<RegionItem> regionItems) {

        String cityName = "";

        if (result != null) {
            cityName = result.getCityName();

            cityChoseData.put(KEY_CITY, cityName);
        }
        for (RegionItem regionItem : regionItems) {
            if (regionItem.getRegionName().equals(cityName))  {
                regionItem.setSelected(true);
                break;
            }
        }
        tabIndex = INDEX_TAB_CITY;
        cityAdapter.setNewData(regionItems);
        tvCity.setVisibility(View.VISIBLE);
        showRecyclerView(rvCity);

        updateTabsVisibility();
    }

    private void showDistrict(List<RegionItem> regionItems) {
        String districtName = "";
        if (result != null) {
            districtName = result.getDistrictName();

            districtChoseData.put(KEY_DISTRICT, districtName);
        }

        for (RegionItem regionItem : regionItems) {
            if (regionItem.getRegionName().equals(districtName)) {
                regionItem.setSelected(true);
                break;
            }
        }

        tabIndex = INDEX_TAB_DISTRICT;
        districtAdapter.setNewData(regionItems);
        tvDistrict.setVisibility(View.VISIBLE);
        showRecyclerView(rvDistrict);

        updateTabsVisibility();
    }

    /**
     * Unlike the other show methods, this one never writes the preset name into streetChoseData;
     * it only preselects the matching item.
     */
    private void showStreet(List<RegionItem> regionItems) {
        String streetName = "";
        if (result != null) {
            streetName = result.getStreetName();
        }
        for (RegionItem regionItem : regionItems) {
            if (regionItem.getRegionName().equals(streetName)) {
                regionItem.setSelected(true);
                break;
            }
        }

        tabIndex = INDEX_TAB_STREET;
        streetAdapter.setNewData(regionItems);
        tvStreet.setVisibility(View.VISIBLE);
        showRecyclerView(rvStreet);

        updateTabsVisibility();
    }

    /**
     * Setting this level resets every deeper level: each chose method blanks the next name map and
     * calls the next method with null, ending in choseStreet, which redraws all four labels.
     */
    private void choseProvince(RegionItem regionItem) {
        if (regionItem != null) {
            ChoseAddressData.Province province = new ChoseAddressData.Province();
            province.setProvinceName(regionItem.getRegionName());
            province.setProvinceId(regionItem.getRegionId());
            province.setZipCode(regionItem.getZipCode());
            choseAddressData.setProvince(province);
        } else {
            choseAddressData.setProvince(null);
        }

        // The next name is blanked before the cascade so choseStreet, at the end of the chain,
        // draws the placeholder for the city tab.
        cityChoseData.put(KEY_CITY, "");
        choseCity(null);
    }

    private void choseCity(RegionItem regionItem) {
        if (regionItem != null) {
            ChoseAddressData.City city = new ChoseAddressData.City();
            city.setCityName(regionItem.getRegionName());
            city.setCityId(regionItem.getRegionId());
            city.setZipCode(regionItem.getZipCode());

            choseAddressData.setCity(city);
        } else {
            choseAddressData.setCity(null);
        }

        districtChoseData.put(KEY_DISTRICT, "");
        choseDistrict(null);
    }

    private void choseDistrict(RegionItem regionItem) {
        if (regionItem != null) {
            ChoseAddressData.District district = new ChoseAddressData.District();
            district.setDistrictName(regionItem.getRegionName());
            district.setDistrictId(regionItem.getRegionId());
            district.setZipCode(regionItem.getZipCode());

            choseAddressData.setDistrict(district);
        } else {
            choseAddressData.setDistrict(null);
        }

        streetChoseData.put(KEY_STREET, "");
        choseStreet(null);
    }

    /**
     * End of every chain of picks, so this is the one place that redraws the four tab labels from
     * the name maps.
     */
    private void choseStreet(RegionItem regionItem) {
        if (regionItem != null) {
            ChoseAddressData.Street street = new ChoseAddressData.Street();
            street.setStreetName(regionItem.getRegionName());
            street.setStreetId(regionItem.getRegionId());
            street.setZipCode(regionItem.getZipCode());

            choseAddressData.setStreet(street);
        } else {
            choseAddressData.setStreet(null);
        }

        if (TextUtils.isEmpty(provinceChoseData.get(KEY_PROVINCE))) {
            tvProvince.setText(DEFAULT_TXT);
        } else {
            tvProvince.setText(provinceChoseData.get(KEY_PROVINCE));
        }

        if (TextUtils.isEmpty(cityChoseData.get(KEY_CITY))) {
            tvCity.setText(DEFAULT_TXT);
        } else {
            tvCity.setText(cityChoseData.get(KEY_CITY));
        }

        if (TextUtils.isEmpty(districtChoseData.get(KEY_DISTRICT))) {
            tvDistrict.setText(DEFAULT_TXT);
        } else {
            tvDistrict.setText(districtChoseData.get(KEY_DISTRICT));
        }

        if (TextUtils.isEmpty(streetChoseData.get(KEY_STREET))) {
            tvStreet.setText(DEFAULT_TXT);
        } else {
            // The street label gets a fixed suffix after the name, unlike the other three labels.
            tvStreet.setText(streetChoseData.get(KEY_STREET) + "(可选)");
        }
    }


    /**
     * onFail follows the error toast of a failed request.
     */
    private interface GetRegionDataCallback {
        void onSuccess(List<RegionItem> data);
        void onFail();
    }

    /************************* listeners ************************/
    private class OnProvinceTabClickListener implements View.OnClickListener {
        /**
         * Shows the province list without reloading it; the tab's selected state stays as
         * updateTabsVisibility last set it.
         */
        @Override
        public void onClick(View view) {
            showRecyclerView(rvProvince);
        }
    }

    private class OnCityTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            showRecyclerView(rvCity);
        }
    }

    private class OnAreaTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            showRecyclerView(rvDistrict);
        }
    }

    private class OnStreetTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            showRecyclerView(rvStreet);
        }
    }

    /**
     * Replaces any earlier listener; pass null to stop receiving submits.
     */
    public void setOnCloseListener(AddressSelector.onCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public interface onCloseListener {
        void closeDialog(AddressSelect address);
    }

    /**
     * A tab is visible if the preset holds an id for its level or its adapter holds items. An
     * empty street list with no preset street id hides the street tab. Lists are not emptied when
     * a higher level is re-picked, so a deeper tab stays visible while its adapter still holds an
     * earlier list.
     */
    private void updateTabsVisibility() {
        tvProvince.setVisibility((result != null && !StringUtils.isEmpty(result.getProvinceId())) || (provinceAdapter != null && provinceAdapter.getData() != null && provinceAdapter.getData().size() > 0) ? View.VISIBLE : View.GONE);
        tvCity.setVisibility((result != null && !StringUtils.isEmpty(result.getCityId())) || (cityAdapter != null && cityAdapter.getData() != null && cityAdapter.getData().size() > 0) ? View.VISIBLE : View.GONE);
        tvDistrict.setVisibility((result != null && !StringUtils.isEmpty(result.getDistrictId())) || (districtAdapter != null && districtAdapter.getData() != null && districtAdapter.getData().size() > 0) ? View.VISIBLE : View.GONE);
        tvStreet.setVisibility((result != null && !StringUtils.isEmpty(result.getStreetId())) || (streetAdapter != null && streetAdapter.getData() != null && streetAdapter.getData().size() > 0) ?  View.VISIBLE : View.GONE);

        tvProvince.setSelected(tabIndex == INDEX_TAB_PROVINCE);
        tvCity.setSelected(tabIndex == INDEX_TAB_CITY);
        tvDistrict.setSelected(tabIndex == INDEX_TAB_DISTRICT);
        tvStreet.setSelected(tabIndex == INDEX_TAB_STREET);
    }




    /**
     * Created lazily by addDisposable on the first request and kept for the selector's lifetime.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * clear disposes all pending requests but leaves the container usable, so later requests can
     * still be added and run.
     */
    public void unSubscribe() {
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
    }

    /**
     * Lazily creates the container so that unSubscribe has something to clear only after a request
     * has been made.
     */
    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        mCompositeDisposable.add(disposable);
    }
}
