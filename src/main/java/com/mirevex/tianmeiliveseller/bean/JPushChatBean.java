/*
 * Carries a chat id and a display name between Android components as a Parcelable. writeToParcel
 * writes imid and then showName, and the Parcel constructor, reached through CREATOR, reads them
 * in the same order.
 */
package com.mirevex.tianmeiliveseller.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JPushChatBean implements Parcelable {
    private String imid;
    private String showName;

    public String getImid() {
        return imid;
    }

    public void setImid(String imid) {
        this.imid = imid;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * Leaves both strings null until the setters run.
     */
    public JPushChatBean(){

    }

    /**
     * Both values are strings, so swapping these two reads would not fail. It would silently
     * exchange the id and the name, so the order must match writeToParcel.
     */
    protected JPushChatBean(Parcel in) {
        imid = in.readString();
        showName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imid);
        dest.writeString(showName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this static field to recreate single instances and arrays. newArray
     * returns an array of nulls.
     */
    public static final Creator<JPushChatBean> CREATOR = new Creator<JPushChatBean>() {
        @Override
        public JPushChatBean createFromParcel(Parcel in) {
            return new JPushChatBean(in);
        }

        @Override
        public JPushChatBean[] newArray(int size) {
            return new JPushChatBean[size];
        }
    };
}
