/*
 * Holds an id, an image resource id, a name, popularTime and a coin string, and moves them through
 * an Android Parcel: writeToParcel flattens the fields and CREATOR rebuilds an instance through
 * the Parcel constructor.
 */
package com.evvedor.songhua.video.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class DeductFriendInfo implements Parcelable {

    private long id;
    private int imageRes;
    private String uName;
    private long popularTime;
    private String coin;

    public DeductFriendInfo(long id, int imageRes, String uName, long popularTime, String coin) {
        this.id = id;
        this.imageRes = imageRes;
        this.uName = uName;
        this.popularTime = popularTime;
        this.coin = coin;
    }

    public String getCoin() {
        return coin;
    }

    public long getId() {
        return id;
    }

    public int getImageRes() {
        return imageRes;
    }

    public long getPopularTime() {
        return popularTime;
    }

    public String getuName() {
        return uName;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setPopularTime(long popularTime) {
        this.popularTime = popularTime;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(imageRes);
        dest.writeString(uName);
        dest.writeLong(popularTime);
        dest.writeString(coin);
    }

    /**
     * Mirror of writeToParcel: a new field must be added to both methods at the same position.
     */
    public DeductFriendInfo(Parcel in) {
        id = in.readLong();
        imageRes = in.readInt();
        uName = in.readString();
        popularTime = in.readLong();
        coin = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the class; newArray supplies typed
     * arrays when arrays or lists of it are read.
     */
    public static final Creator<DeductFriendInfo> CREATOR = new Creator<DeductFriendInfo>() {
        @NonNull
        @Override
        public DeductFriendInfo createFromParcel(Parcel in) {
            return new DeductFriendInfo(in);
        }

        @NonNull
        @Override
        public DeductFriendInfo[] newArray(int size) {
            return new DeductFriendInfo[size];
        }
    };

}
