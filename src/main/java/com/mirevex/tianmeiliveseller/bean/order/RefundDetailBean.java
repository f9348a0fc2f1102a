package com.mirevex.tianmeiliveseller.bean.order;

import com.mirevex.tianmeiliveseller.bean.RefundConsultsBean;
import java.util.List;

/**
 * 售后单详情
 */
public class RefundDetailBean {

    private String refundDetailId;
    private int refundType;
    private int refundStatus;
    private int refundFee;
    private String userName;
    private String phone;
    private String applyTime;
    private String refundReasonDescription;
    private String refundDescription;
    private List<String> images;
    private RefundOrderSpuResponse refundSpuInfo;
    private RefundConsultsBean lastConsultItem;
    private DefaultAddress defaultAddress;

    public String getRefundDetailId() {
        return refundDetailId;
    }

    public void setRefundDetailId(String refundDetailId) {
        this.refundDetailId = refundDetailId;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(int refundFee) {
        this.refundFee = refundFee;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getRefundReasonDescription() {
        return refundReasonDescription;
    }

    public void setRefundReasonDescription(String refundReasonDescription) {
        this.refundReasonDescription = refundReasonDescription;
    }

    public String getRefundDescription() {
        return refundDescription;
    }

    public void setRefundDescription(String refundDescription) {
        this.refundDescription = refundDescription;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public RefundOrderSpuResponse getRefundSpuInfo() {
        return refundSpuInfo;
    }

    public void setRefundSpuInfo(RefundOrderSpuResponse refundSpuInfo) {
        this.refundSpuInfo = refundSpuInfo;
    }

    public RefundConsultsBean getLastConsultItem() {
        return lastConsultItem;
    }

    public void setLastConsultItem(RefundConsultsBean lastConsultItem) {
        this.lastConsultItem = lastConsultItem;
    }

    public DefaultAddress getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(DefaultAddress defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    /**
     * 商家默认退货地址
     */
    public static class DefaultAddress {

        private String addressId;
        private String provinceName;
        private String cityName;
        private String districtName;
        private String streetName;
        private String address;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getStreetName() {
            return streetName;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
