/*
 * Maps the app version response: the wrapper holds one DataChild with a version number and release
 * text in Chinese and English. DataChild is Parcelable, so it can travel in an Intent or Bundle,
 * but the wrapper is not.
 */
package com.ixreza.treeow_home.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * APP版本信息
 */
public class VersionUpgradeDataBean {
    private DataChild data;

    public DataChild getData() {
        return data;
    }

    public static class DataChild implements Parcelable {
        private String verNo;
        private String verTextCn;
        private String verTextEn;

        public DataChild() {
        }

        /**
         * Reads verNo, verTextCn and verTextEn in the same order writeToParcel writes them, so the
         * two methods must change together.
         */
        protected DataChild(Parcel in) {
            verNo = in.readString();
            verTextCn = in.readString();
            verTextEn = in.readString();
        }

        /**
         * The static CREATOR is required by Parcelable; newArray only allocates an empty array of
         * the requested size for the framework.
         */
        public static final Creator<DataChild> CREATOR = new Creator<DataChild>() {
            @Override
            public DataChild createFromParcel(Parcel in) {
                return new DataChild(in);
            }

            @Override
            public DataChild[] newArray(int size) {
                return new DataChild[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(verNo);
            dest.writeString(verTextCn);
            dest.writeString(verTextEn);
        }

        public String getVerNo() {
            return verNo;
        }

        public String getVerTextCn() {
            return verTextCn;
        }

        public String getVerTextEn() {
            return verTextEn;
        }
    }
}
