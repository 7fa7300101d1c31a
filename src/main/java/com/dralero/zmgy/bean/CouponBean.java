/*
 * Holds one coupon with every field kept as a string, amounts and times included, and makes it
 * parcelable so it can be written to and rebuilt from a Parcel. CouponListBean pages lists of it.
 */
package com.dralero.zmgy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券：满 reduction 减 money，falg 为 "1" 时即将过期
 */
public class CouponBean implements Parcelable {
    private String id;
    /**
     * Amounts are kept as text exactly as received, so they must be parsed before any arithmetic.
     */
    private String money;
    private String reduction;
    private String addtime;
    private String endtime;
    private String title;
    private String falg;

    /**
     * Reads the seven fields in the order writeToParcel writes them, so both must change together.
     */
    protected CouponBean(Parcel in) {
        id = in.readString();
        money = in.readString();
        reduction = in.readString();
        addtime = in.readString();
        endtime = in.readString();
        title = in.readString();
        falg = in.readString();
    }

    /**
     * Static CREATOR that Android uses to rebuild coupons and coupon arrays from a Parcel.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(money);
        dest.writeString(reduction);
        dest.writeString(addtime);
        dest.writeString(endtime);
        dest.writeString(title);
        dest.writeString(falg);
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getReduction() {
        return reduction;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getTitle() {
        return title;
    }

    public String getFalg() {
        return falg;
    }
}
