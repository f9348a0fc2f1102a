/*
 * Carries one saved address, split into region ids and names from province down to street, plus
 * the detail line, zip code and a default flag, and moves it between screens as a Parcelable.
 * writeToParcel and the Parcel constructor form a pair: thirteen strings are written and read back
 * in the same fixed order, then the int flag. Only isDefault can change after construction.
 */
package com.mirevex.tianmeiliveseller.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saved address of the seller (api/admin/m/useraddress/list). Passed between screens as a
 * Parcelable: "address_to_edit" to the form, "receive_address" back to the refund screen.
 */
public class AddressItem implements Parcelable {
    private String addressId;
    private String name;
    private String phone;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String districtId;
    private String districtName;
    private String streetId;
    private String streetName;
    private String address;
    private String zipCode;
    private int isDefault;//1 default, 0 not default

    /**
     * Leaves every string null and isDefault 0.
     */
    public AddressItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a field added to one must go at the same
     * place in the other, or every later field is read shifted.
     */
    protected AddressItem(Parcel in) {
        addressId = in.readString();
        name = in.readString();
        phone = in.readString();
        provinceId = in.readString();
        provinceName = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        districtId = in.readString();
        districtName = in.readString();
        streetId = in.readString();
        streetName = in.readString();
        address = in.readString();
        zipCode = in.readString();
        isDefault = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild the item on the receiving side.
     */
    public static final Creator<AddressItem> CREATOR = new Creator<AddressItem>() {
        @Override
        public AddressItem createFromParcel(Parcel in) {
            return new AddressItem(in);
        }

        @Override
        public AddressItem[] newArray(int size) {
            return new AddressItem[size];
        }
    };

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getStreetId() {
        return streetId;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getAddress() {
        return address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressId);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(provinceId);
        dest.writeString(provinceName);
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(districtId);
        dest.writeString(districtName);
        dest.writeString(streetId);
        dest.writeString(streetName);
        dest.writeString(address);
        dest.writeString(zipCode);
        // Written last, after the thirteen strings, to match the readInt at the end of the
        // constructor.
        dest.writeInt(isDefault);
    }
}
