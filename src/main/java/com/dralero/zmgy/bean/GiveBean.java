/*
 * Holds one gift, with its id, picture, name, spec, price and two time strings, and makes it
 * parcelable. GiveListBean pages it, and OrderBean may carry one as the order's gift.
 */
package com.dralero.zmgy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 赠品
 */
public class GiveBean implements Parcelable {
    private String id;
    private String give_image;
    private String give_name;
    private String give_nature;
    private String give_price;
    private String addtime;
    private String endtime;

    /**
     * Reads the seven strings in the order writeToParcel writes them, so a field added to one must
     * go in the same place in the other.
     */
    protected GiveBean(Parcel in) {
        id = in.readString();
        give_image = in.readString();
        give_name = in.readString();
        give_nature = in.readString();
        give_price = in.readString();
        addtime = in.readString();
        endtime = in.readString();
    }

    /**
     * Android rebuilds gifts and gift arrays from a Parcel through this static CREATOR.
     */
    public static final Creator<GiveBean> CREATOR = new Creator<GiveBean>() {
        @Override
        public GiveBean createFromParcel(Parcel in) {
            return new GiveBean(in);
        }

        @Override
        public GiveBean[] newArray(int size) {
            return new GiveBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; every field is a string, written in declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(give_image);
        dest.writeString(give_name);
        dest.writeString(give_nature);
        dest.writeString(give_price);
        dest.writeString(addtime);
        dest.writeString(endtime);
    }

    public String getId() {
        return id;
    }

    public String getGive_image() {
        return give_image;
    }

    public String getGive_name() {
        return give_name;
    }

    public String getGive_nature() {
        return give_nature;
    }

    public String getGive_price() {
        return give_price;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getEndtime() {
        return endtime;
    }
}
