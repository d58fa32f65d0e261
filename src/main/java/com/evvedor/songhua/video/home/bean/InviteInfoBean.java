/*
 * Bundles two counts, an income string, a list of ranked entries and a list of message strings,
 * and sends the whole tree through an Android Parcel. The outer writeToParcel writes its scalars,
 * then hands rankInfoBeans to Parcel.writeTypedList, which calls each RankInfoBean's own
 * writeToParcel; reading reverses this through RankInfoBean.CREATOR. The getters return the stored
 * lists themselves, so a caller that changes a returned list changes this object's data.
 */
package com.evvedor.songhua.video.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class InviteInfoBean implements Parcelable {

    private int totalNum;
    private int todayNum;
    private String todayIncome;

    private List<RankInfoBean> rankInfoBeans;

    private List<String> messages;

    /**
     * Leaves both lists null until their setters run, so the list getters return null on a freshly
     * built instance.
     */
    public InviteInfoBean() {
    }

    public List<String> getMessages() {
        return messages;
    }

    public List<RankInfoBean> getRankInfoBeans() {
        return rankInfoBeans;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public int getTodayNum() {
        return todayNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public void setRankInfoBeans(List<RankInfoBean> rankInfoBeans) {
        this.rankInfoBeans = rankInfoBeans;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public void setTodayNum(int todayNum) {
        this.todayNum = todayNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(totalNum);
        dest.writeInt(todayNum);
        dest.writeString(todayIncome);
        dest.writeTypedList(rankInfoBeans);
        dest.writeStringList(messages);
    }

    public InviteInfoBean(Parcel in) {
        totalNum = in.readInt();
        todayNum = in.readInt();
        todayIncome = in.readString();
        // createTypedArrayList needs RankInfoBean.CREATOR to build each element and returns a new
        // ArrayList rather than the list that was written.
        rankInfoBeans = in.createTypedArrayList(RankInfoBean.CREATOR);
        messages = in.createStringArrayList();
    }

    public static final Creator<InviteInfoBean> CREATOR = new Creator<InviteInfoBean>() {
        @NonNull
        @Override
        public InviteInfoBean createFromParcel(Parcel in) {
            return new InviteInfoBean(in);
        }

        @NonNull
        @Override
        public InviteInfoBean[] newArray(int size) {
            return new InviteInfoBean[size];
        }
    };

    /**
     * One ranked row. It is static, so it can be built and parceled without an outer instance, and
     * the outer writeTypedList parcels each row through this class's own methods.
     */
    public static class RankInfoBean implements Parcelable {

        private int imageRes;
        private String name;
        private int num;
        private String totalIncome;

        public RankInfoBean(int imageRes, String name, int num, String totalIncome) {
            this.imageRes = imageRes;
            this.name = name;
            this.num = num;
            this.totalIncome = totalIncome;
        }

        public int getImageRes() {
            return imageRes;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public void setImageRes(int imageRes) {
            this.imageRes = imageRes;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setTotalIncome(String totalIncome) {
            this.totalIncome = totalIncome;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(imageRes);
            dest.writeString(name);
            dest.writeInt(num);
            dest.writeString(totalIncome);
        }

        public RankInfoBean(Parcel in) {
            imageRes = in.readInt();
            name = in.readString();
            num = in.readInt();
            totalIncome = in.readString();
        }

        /**
         * The outer class reads rankInfoBeans through this field, so removing or renaming it
         * breaks InviteInfoBean's unparceling as well.
         */
        public static final Creator<RankInfoBean> CREATOR = new Creator<RankInfoBean>() {
            @NonNull
            @Override
            public RankInfoBean createFromParcel(Parcel in) {
                return new RankInfoBean(in);
            }

            @NonNull
            @Override
            public RankInfoBean[] newArray(int size) {
                return new RankInfoBean[size];
            }
        };

    }

}
