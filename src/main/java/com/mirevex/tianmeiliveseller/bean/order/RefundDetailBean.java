/*
 * Holds one after-sales request as the seller sees it: id, type and status codes, refund amount,
 * applicant name, phone and apply time, reason and description text with pictures, the refunded
 * product, the last negotiation entry and the seller's return address. Every field is read-only
 * here, and objects or lists missing from the response stay null.
 */
package com.mirevex.tianmeiliveseller.bean.order;

import com.mirevex.tianmeiliveseller.bean.RefundConsultsBean;
import java.util.List;

/**
 * 售后单详情
 */
public class RefundDetailBean {

    private String refundDetailId;
    /**
     * refundType and refundStatus are bare int codes; no constants in this class define what they
     * mean.
     */
    private int refundType;
    private int refundStatus;
    /**
     * An int amount; a missing value reads as 0, so 0 cannot be told apart from an absent field.
     */
    private int refundFee;
    private String userName;
    private String phone;
    private String applyTime;
    private String refundReasonDescription;
    private String refundDescription;
    /**
     * Null if the response has no images field, so guard before binding.
     */
    private List<String> images;
    private RefundOrderSpuResponse refundSpuInfo;
    private RefundConsultsBean lastConsultItem;
    /**
     * Null when the response omits it, so any return-address view must guard against it.
     */
    private DefaultAddress defaultAddress;

    public String getRefundDetailId() {
        return refundDetailId;
    }

    public int getRefundType() {
        return refundType;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public int getRefundFee() {
        return refundFee;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getRefundReasonDescription() {
        return refundReasonDescription;
    }

    public String getRefundDescription() {
        return refundDescription;
    }

    public List<String> getImages() {
        return images;
    }

    public RefundOrderSpuResponse getRefundSpuInfo() {
        return refundSpuInfo;
    }

    public RefundConsultsBean getLastConsultItem() {
        return lastConsultItem;
    }

    public DefaultAddress getDefaultAddress() {
        return defaultAddress;
    }

    /**
     * 商家默认退货地址
     */
    public static class DefaultAddress {

        /**
         * The address arrives in parts, and the caller joins them into one line: province, city,
         * district, street, then address.
         */
        private String addressId;
        private String provinceName;
        private String cityName;
        private String districtName;
        private String streetName;
        private String address;

        public String getAddressId() {
            return addressId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getStreetName() {
            return streetName;
        }

        public String getAddress() {
            return address;
        }
    }
}
