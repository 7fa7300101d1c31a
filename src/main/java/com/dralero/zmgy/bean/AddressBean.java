/*
 * Holds one delivery address as five strings and can be written to and rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor handle the fields in the same order, which is what lets
 * an address survive that round trip.
 */
package com.dralero.zmgy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址，is_ture 为 "2" 时是默认地址
 */
public class AddressBean implements Parcelable {
    private String id;
    private String name;
    private String phone;
    private String location;
    private String is_ture;

    /**
     * Fields are read in the order writeToParcel writes them, so adding or moving a field means
     * changing both.
     */
    protected AddressBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        location = in.readString();
        is_ture = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild addresses and arrays of addresses from a Parcel.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(location);
        dest.writeString(is_ture);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getLocation() {
        return location;
    }

    public String getIs_ture() {
        return is_ture;
    }
}
