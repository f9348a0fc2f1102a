/*
 * Describes one image offered for sharing, identified by a URL or carried in memory as a Bitmap or
 * byte array, along with a selection flag. It is Parcelable, but writeToParcel and the Parcel
 * constructor handle only url and isSelect, in that order. So bitmap, bytes and createrByMyself
 * come back as null or false after a parcel round trip.
 */
package com.mirevex.tianmeiliveseller.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class ShareChooseImgBean implements Parcelable {
    private String url;//图片的地址
    private Bitmap bitmap;
    private byte[] bytes;
    private boolean isSelect;//是否被选中
    private boolean createrByMyself;//是否时自己生成的图片

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean isCreaterByMyself() {
        return createrByMyself;
    }

    public void setCreaterByMyself(boolean createrByMyself) {
        this.createrByMyself = createrByMyself;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ShareChooseImgBean() {
    }

    public ShareChooseImgBean(String url, boolean isSelect) {
        this.url = url;
        this.isSelect = isSelect;
    }

    /**
     * Reads in the same order writeToParcel writes: url as a string, then isSelect as a byte where
     * any nonzero value means true.
     */
    protected ShareChooseImgBean(Parcel in) {
        url = in.readString();
        isSelect = in.readByte() != 0;
    }

    public static final Creator<ShareChooseImgBean> CREATOR = new Creator<ShareChooseImgBean>() {
        @Override
        public ShareChooseImgBean createFromParcel(Parcel in) {
            return new ShareChooseImgBean(in);
        }

        @Override
        public ShareChooseImgBean[] newArray(int size) {
            return new ShareChooseImgBean[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // A byte is written here, so the boolean is encoded as 1 for true and 0 for false,
        // matching the nonzero test on the read side.
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
