/*
 * Holds an id, an image resource id, a name and popularTime for one list row, and carries them
 * through an Android Parcel via writeToParcel and the CREATOR-backed Parcel constructor.
 */
package com.evvedor.songhua.video.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class PopularUserInfo implements Parcelable {

    private long id;
    private int imageRes;
    private String uName;
    private long popularTime;

    public PopularUserInfo(long id, int imageRes, String uName, long popularTime) {
        this.id = id;
        this.imageRes = imageRes;
        this.uName = uName;
        this.popularTime = popularTime;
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
    }

    public PopularUserInfo(Parcel in) {
        id = in.readLong();
        imageRes = in.readInt();
        uName = in.readString();
        popularTime = in.readLong();
    }

    /**
     * Android finds this static field by name when unparceling; newArray lets the platform build
     * typed arrays of this class.
     */
    public static final Creator<PopularUserInfo> CREATOR = new Creator<PopularUserInfo>() {
        @NonNull
        @Override
        public PopularUserInfo createFromParcel(Parcel in) {
            return new PopularUserInfo(in);
        }

        @NonNull
        @Override
        public PopularUserInfo[] newArray(int size) {
            return new PopularUserInfo[size];
        }
    };

}
