/*
 * Holds an order's money and delivery figures as a mutable tree of plain beans. The outer object
 * keeps order-wide totals and coupon lists. Each VenderPayBean keeps one store's totals, memo and
 * store info, and each OrderItemBean under it links a SpuItemBean and a SkuItemBean. Apart from
 * the Parcel code in CouponInfoBean, every method is a plain getter or setter, so nothing here
 * computes, checks or reconciles a value. The order-wide sums match the per-store and per-item
 * ones only if the code that fills the tree keeps them in step. CouponInfoBean is the only type
 * here that can be written to and read from an Android Parcel.
 */
package com.mirevex.tianmeiliveseller.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. Its sums are stored beside venderPayList, not derived from it, so editing a
 * store's or an item's figures leaves these unchanged until their own setters are called too.
 */
public class OrderCache {


    /**
     * 总量
     */
    private int qty;
    /**
     * 总邮费
     */
    private int postFee;
    /**
     * 总原价
     */
    private int totalPrice;

    /**
     * 总折扣价
     */
    private int discountFee;
    /**
     * 总优惠券折扣
     */
    private int couponFee;

    /**
     * 实付金额
     */
    private int payment;

    /**
     * 店长是否允许配送
     */
    private int isDelivery;

    /**
     * 如果不配送，店长设置不配送信息
     */
    private String noDeliveryMsg;


    /**
     * 商铺支付信息
     */
    private List<VenderPayBean> venderPayList;

    /**
     * 优惠券信息
     */
    private CouponItemBean couponItem;
    /**
     * 省钱买
     */
    private int saveBuyFee;



    /**
     * Every amount and count at this level is an int that starts at 0 on a new instance, so a 0
     * can mean either a real zero or a value that was never set.
     */
    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getPostFee() {
        return postFee;
    }

    public void setPostFee(int postFee) {
        this.postFee = postFee;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(int discountFee) {
        this.discountFee = discountFee;
    }

    public int getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(int couponFee) {
        this.couponFee = couponFee;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    /**
     * Store-owner delivery permission kept as an int, unlike OrderItemBean's boolean per-item
     * flag. No value range is checked, and a new instance reports 0.
     */
    public int getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(int isDelivery) {
        this.isDelivery = isDelivery;
    }

    /**
     * Nothing here ties this message to isDelivery. It stays null until set, whatever the delivery
     * flag holds.
     */
    public String getNoDeliveryMsg() {
        return noDeliveryMsg;
    }

    public void setNoDeliveryMsg(String noDeliveryMsg) {
        this.noDeliveryMsg = noDeliveryMsg;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this cache. It is null on a new instance until a list is set.
     */
    public List<VenderPayBean> getVenderPayList() {
        return venderPayList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setVenderPayList(List<VenderPayBean> venderPayList) {
        this.venderPayList = venderPayList;
    }

    /**
     * Coupon data for the whole order, split into usable and unusable lists. It is null on a new
     * instance until set.
     */
    public CouponItemBean getCouponItem() {
        return couponItem;
    }

    public void setCouponItem(CouponItemBean couponItem) {
        this.couponItem = couponItem;
    }

    /**
     * Stored on its own beside payment and the other fees; no method here adds it to or subtracts
     * it from anything.
     */
    public int getSaveBuyFee() {
        return saveBuyFee;
    }

    public void setSaveBuyFee(int saveBuyFee) {
        this.saveBuyFee = saveBuyFee;
    }

    /**
     * One store's part of the order. Its totals mirror the outer fields by name, and it also holds
     * a memo, a StoreItemBean and the items bought from that store.
     */
    public static class VenderPayBean {
        /**
         * 商品数量
         */
        private int qty;
        /**
         * 商品邮费
         */
        private int postFee;
        /**
         * 商品原总价
         */
        private int totalPrice;
        /**
         * 商品总折扣
         */
        private int discountFee;

        /**
         * 优惠券折扣
         */
        private int couponFee;
        /**
         * 最终需要支付的价格
         */
        private int payment;
        /**
         * 备注
         */
        private String memo;
        /**
         * 商铺信息
         */
        private StoreItemBean storeItem;

        /**
         * Items for this store. Each entry carries its own qty, postFee and totalPrice, and
         * nothing here sums these into the store totals above.
         */
        private List<OrderItemBean> orderItemList;

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public int getPostFee() {
            return postFee;
        }

        public void setPostFee(int postFee) {
            this.postFee = postFee;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getDiscountFee() {
            return discountFee;
        }

        public void setDiscountFee(int discountFee) {
            this.discountFee = discountFee;
        }

        public int getCouponFee() {
            return couponFee;
        }

        public void setCouponFee(int couponFee) {
            this.couponFee = couponFee;
        }

        public int getPayment() {
            return payment;
        }

        public void setPayment(int payment) {
            this.payment = payment;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public StoreItemBean getStoreItem() {
            return storeItem;
        }

        public void setStoreItem(StoreItemBean storeItem) {
            this.storeItem = storeItem;
        }

        /**
         * Returns the live list reference, which is null until set.
         */
        public List<OrderItemBean> getOrderItemList() {
            return orderItemList;
        }

        public void setOrderItemList(List<OrderItemBean> orderItemList) {
            this.orderItemList = orderItemList;
        }


        /**
         * One line of a store's order, with its price figures, a status, a share code, a delivery
         * flag and links to its SpuItemBean and SkuItemBean.
         */
        public static class OrderItemBean {
            /**
             * 是否配送
             */
            private boolean isDelivery = true;
            /**
             * 分享码
             */
            private String shareParamId;


            /**
             * 商品数量
             */
            private int qty;
            /**
             * 商品邮费
             */
            private int postFee;
            /**
             * 商品现价
             */
            private int price;
            /**
             * 商品总价
             */
            private int totalPrice;
            /**
             * 商品状态
             */
            private int status;
            /**
             * 备注
             */
            private String memo;


            /**
             * 折扣类型
             */
            private int discountsType;
            /**
             * SPU Item
             */
            private SpuItemBean spuItem;
            /**
             * SKU Item
             */
            private SkuItemBean skuItem;

            public String getShareParamId() {
                return shareParamId;
            }

            public void setShareParamId(String shareParamId) {
                this.shareParamId = shareParamId;
            }

            /**
             * Line quantity, distinct from SkuItemBean.quantity. Nothing compares the two or
             * checks this value against SpuItemBean.limitQty.
             */
            public int getQty() {
                return qty;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            public int getPostFee() {
                return postFee;
            }

            public void setPostFee(int postFee) {
                this.postFee = postFee;
            }

            /**
             * Unit price and totalPrice are stored separately, and totalPrice is not computed from
             * price times qty here, so changing qty alone leaves totalPrice as it was.
             */
            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(int totalPrice) {
                this.totalPrice = totalPrice;
            }

            /**
             * Item status kept as an int; no value is checked or mapped here.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public int getDiscountsType() {
                return discountsType;
            }

            public void setDiscountsType(int discountsType) {
                this.discountsType = discountsType;
            }

            public SpuItemBean getSpuItem() {
                return spuItem;
            }

            public void setSpuItem(SpuItemBean spuItem) {
                this.spuItem = spuItem;
            }

            public SkuItemBean getSkuItem() {
                return skuItem;
            }

            public void setSkuItem(SkuItemBean skuItem) {
                this.skuItem = skuItem;
            }

            /**
             * Follows JavaBeans boolean naming, so the property is called delivery while the field
             * is isDelivery. The field starts as true, so a new item counts as delivered until
             * setDelivery(false) is called.
             */
            public boolean isDelivery() {
                return isDelivery;
            }

            public void setDelivery(boolean delivery) {
                isDelivery = delivery;
            }


            /**
             * Variant data for one item: its id, price, quantity and saleAmount counts, barcode,
             * two image strings and the attribute id and name chains.
             */
            public static class SkuItemBean {
                /**
                 * SKU编号
                 */
                private String skuId;
                /**
                 * 现价
                 */
                private int price;
                /**
                 * 总量
                 */
                private int quantity;
                /**
                 * 销量
                 */
                private int saleAmount;
                /**
                 * 商品条形码信息
                 */
                private String barcode;
                /**
                 * 商品主图
                 */
                private String masterUrl;
                /**
                 * 商品缩略图
                 */
                private String thumbUrl;
                /**
                 * 多规格属性的ID链
                 */
                private String attrIdLink;
                /**
                 * 多规格属性的名称链
                 */
                private String attrNameLink;
                /**
                 * 是否多规格
                 */
                private int isMultiSku;


                public String getSkuId() {
                    return skuId;
                }

                public void setSkuId(String skuId) {
                    this.skuId = skuId;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public String getBarcode() {
                    return barcode;
                }

                public void setBarcode(String barcode) {
                    this.barcode = barcode;
                }

                public String getMasterUrl() {
                    return masterUrl;
                }

                public void setMasterUrl(String masterUrl) {
                    this.masterUrl = masterUrl;
                }

                public String getThumbUrl() {
                    return thumbUrl;
                }

                public void setThumbUrl(String thumbUrl) {
                    this.thumbUrl = thumbUrl;
                }

                /**
                 * attrIdLink and attrNameLink are kept as whole strings. Nothing here splits them
                 * or checks that their parts line up.
                 */
                public String getAttrIdLink() {
                    return attrIdLink;
                }

                public void setAttrIdLink(String attrIdLink) {
                    this.attrIdLink = attrIdLink;
                }

                public String getAttrNameLink() {
                    return attrNameLink;
                }

                public void setAttrNameLink(String attrNameLink) {
                    this.attrNameLink = attrNameLink;
                }

                /**
                 * Shares its name with SpuItemBean.isMultiSku. The two are set independently, and
                 * nothing checks that they agree.
                 */
                public int getIsMultiSku() {
                    return isMultiSku;
                }

                public void setIsMultiSku(int isMultiSku) {
                    this.isMultiSku = isMultiSku;
                }

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public int getSaleAmount() {
                    return saleAmount;
                }

                public void setSaleAmount(int saleAmount) {
                    this.saleAmount = saleAmount;
                }
            }

            /**
             * Item-level product data: id, title, state, category number and purchase-limit
             * settings.
             */
            public static class SpuItemBean {
                /**
                 * 商品编号
                 */
                private String spuId;
                /**
                 * 商品标题
                 */
                private String title;
                /**
                 * 商品状态
                 */
                private int state;
                /**
                 * ID3 级别类目编号
                 */
                private int categoryId3;
                /**
                 * 是否多规格
                 */
                private int isMultiSku;

                /**
                 * 是否限量
                 */
                private int isLimit;

                /**
                 * 限购数量
                 */
                private int limitQty;

                public String getSpuId() {
                    return spuId;
                }

                public void setSpuId(String spuId) {
                    this.spuId = spuId;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public int getCategoryId3() {
                    return categoryId3;
                }

                public void setCategoryId3(int categoryId3) {
                    this.categoryId3 = categoryId3;
                }

                public int getIsMultiSku() {
                    return isMultiSku;
                }

                public void setIsMultiSku(int isMultiSku) {
                    this.isMultiSku = isMultiSku;
                }

                /**
                 * isLimit and limitQty are separate fields. Nothing here reads limitQty only when
                 * isLimit is set, and nothing enforces either against a quantity.
                 */
                public int getIsLimit() {
                    return isLimit;
                }

                public void setIsLimit(int isLimit) {
                    this.isLimit = isLimit;
                }

                public int getLimitQty() {
                    return limitQty;
                }

                public void setLimitQty(int limitQty) {
                    this.limitQty = limitQty;
                }
            }

        }

        /**
         * Store identity attached to a store's part of the order: id, name and logo string, each
         * null until set.
         */
        public static class StoreItemBean {

            private String storeId;
            private String logo;
            private String name;

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }


    /**
     * Splits coupons into usable and unusable lists. Both are typed as ArrayList rather than List,
     * so the setters accept only ArrayList instances, and each list is null until set.
     */
    public static class CouponItemBean {

        private ArrayList<CouponInfoBean> canNotUseCouponInfoList;
        private ArrayList<CouponInfoBean> canUseCouponInfoList;

        /**
         * Returns the stored list itself, so changes made through it affect this bean.
         */
        public ArrayList<CouponInfoBean> getCanUseCouponInfoList() {
            return canUseCouponInfoList;
        }

        public void setCanUseCouponInfoList(ArrayList<CouponInfoBean> canUseCouponInfoList) {
            this.canUseCouponInfoList = canUseCouponInfoList;
        }

        public ArrayList<CouponInfoBean> getCanNotUseCouponInfoList() {
            return canNotUseCouponInfoList;
        }

        public void setCanNotUseCouponInfoList(ArrayList<CouponInfoBean> canNotUseCouponInfoList) {
            this.canNotUseCouponInfoList = canNotUseCouponInfoList;
        }


        /**
         * Data for one coupon. It is Parcelable so it can travel through Android Parcel-based
         * calls, and writeToParcel and the Parcel constructor write and read back all 18 of its
         * fields.
         */
        public static class CouponInfoBean implements Parcelable {

            private String id;
            private String couponMakeId;
            private int platfromScope;
            private String storeId;
            private String couponName;
            private String status;
            /**
             * value and limiteAmount are ints kept beside their text forms valueMsg and limiteMsg.
             * Nothing here derives one from the other.
             */
            private int value;
            private String valueMsg;
            private int limiteAmount;
            private String limiteMsg;
            private int couponFee;
            private int isOriginPrice;
            private String useTimeMsg;
            private String memo;
            private String storeUserName;
            private int usingStatus;
            private String storeName;
            /**
             * May hold null. Parcel's writeStringList and createStringArrayList carry a null list
             * across as null, not as an empty list.
             */
            private List<String> discountSpuIdList;

            public int getUsingStatus() {
                return usingStatus;
            }

            public void setUsingStatus(int usingStatus) {
                this.usingStatus = usingStatus;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public int getLimiteAmount() {
                return limiteAmount;
            }

            public void setLimiteAmount(int limiteAmount) {
                this.limiteAmount = limiteAmount;
            }

            public int getCouponFee() {
                return couponFee;
            }

            public void setCouponFee(int couponFee) {
                this.couponFee = couponFee;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCouponMakeId() {
                return couponMakeId;
            }

            public void setCouponMakeId(String couponMakeId) {
                this.couponMakeId = couponMakeId;
            }

            public int getPlatfromScope() {
                return platfromScope;
            }

            public void setPlatfromScope(int platfromScope) {
                this.platfromScope = platfromScope;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getValueMsg() {
                return valueMsg;
            }

            public void setValueMsg(String valueMsg) {
                this.valueMsg = valueMsg;
            }

            public String getLimiteMsg() {
                return limiteMsg;
            }

            public void setLimiteMsg(String limiteMsg) {
                this.limiteMsg = limiteMsg;
            }

            public int getIsOriginPrice() {
                return isOriginPrice;
            }

            public void setIsOriginPrice(int isOriginPrice) {
                this.isOriginPrice = isOriginPrice;
            }

            public String getUseTimeMsg() {
                return useTimeMsg;
            }

            public void setUseTimeMsg(String useTimeMsg) {
                this.useTimeMsg = useTimeMsg;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }


            public List<String> getDiscountSpuIdList() {
                return discountSpuIdList;
            }

            public void setDiscountSpuIdList(List<String> discountSpuIdList) {
                this.discountSpuIdList = discountSpuIdList;
            }

            /**
             * Returns 0 because none of the written fields is a file descriptor, which is the only
             * case the Parcelable CONTENTS_FILE_DESCRIPTOR bit marks.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fields in a fixed order that differs from declaration order. A Parcel
             * keeps no field names, so the Parcel constructor must read them back in exactly this
             * order and with the same types. Example: usingStatus goes first as an int and
             * storeName second as a string, so the reader calls readInt and then readString.
             * Swapping them would misread both values and shift every field after them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.usingStatus);
                dest.writeString(this.storeName);
                dest.writeInt(this.value);
                dest.writeInt(this.limiteAmount);
                dest.writeInt(this.couponFee);
                dest.writeString(this.id);
                dest.writeString(this.couponMakeId);
                dest.writeInt(this.platfromScope);
                dest.writeString(this.storeId);
                dest.writeString(this.couponName);
                dest.writeString(this.status);
                dest.writeString(this.valueMsg);
                dest.writeString(this.limiteMsg);
                dest.writeInt(this.isOriginPrice);
                dest.writeString(this.useTimeMsg);
                dest.writeString(this.memo);
                // storeUserName is written seventeenth, just before the list, which matches its
                // read position in the constructor.
                dest.writeString(this.storeUserName);
                // Written last. A null list is recorded as null and comes back null.
                dest.writeStringList(this.discountSpuIdList);
            }

            /**
             * Needed because declaring the Parcel constructor removes Java's implicit no-argument
             * constructor. It leaves every field at its default.
             */
            public CouponInfoBean() {
            }

            /**
             * Reads the 18 values in the same order writeToParcel wrote them, so a new field needs
             * its write and its read at the same position in both methods. It is protected, so
             * code outside this package and its subclasses rebuilds instances through CREATOR.
             */
            protected CouponInfoBean(Parcel in) {
                this.usingStatus = in.readInt();
                this.storeName = in.readString();
                this.value = in.readInt();
                this.limiteAmount = in.readInt();
                this.couponFee = in.readInt();
                this.id = in.readString();
                this.couponMakeId = in.readString();
                this.platfromScope = in.readInt();
                this.storeId = in.readString();
                this.couponName = in.readString();
                this.status = in.readString();
                this.valueMsg = in.readString();
                this.limiteMsg = in.readString();
                this.isOriginPrice = in.readInt();
                this.useTimeMsg = in.readString();
                this.memo = in.readString();
                this.storeUserName = in.readString();
                // Last read, matching the last write. It yields null when a null list was written.
                this.discountSpuIdList = in.createStringArrayList();
            }

            /**
             * Public static CREATOR that Android's Parcel reading looks up to rebuild
             * CouponInfoBean objects. createFromParcel hands the Parcel to the protected
             * constructor.
             */
            public static final Creator<CouponInfoBean> CREATOR = new Creator<CouponInfoBean>() {
                @Override
                public CouponInfoBean createFromParcel(Parcel source) {
                    return new CouponInfoBean(source);
                }

                @Override
                public CouponInfoBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size for the framework to fill
                    // when it reads arrays of this type.
                    return new CouponInfoBean[size];
                }
            };

            public String getStoreUserName() {
                return storeUserName;
            }

            public void setStoreUserName(String storeUserName) {
                this.storeUserName = storeUserName;
            }
        }
    }

}
