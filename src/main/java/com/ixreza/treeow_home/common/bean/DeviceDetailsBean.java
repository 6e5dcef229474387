/*
 * Maps the device detail response. The outer class wraps one DataChild carrying serial, name,
 * status, model, owner id and a list of property entries. DataChild and its PropsChild entries
 * implement Parcelable so the detail can be passed between Android components, but the outer
 * wrapper does not. Each writeToParcel writes fields in exactly the order its Parcel constructor
 * reads them.
 */
package com.ixreza.treeow_home.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 设备详情（device/info）
 */
public class DeviceDetailsBean {
    private DataChild data;

    public DataChild getData() {
        return data;
    }

    public static class DataChild implements Parcelable {
        private String deviceSerial;
        private String deviceName;
        private int status;//1:在线
        private String model;
        private int saasUserId;//设备归属用户id
        private List<PropsChild> props;

        /**
         * Leaves every field at its default: null strings and list, and 0 for the ints.
         */
        public DataChild() {
        }

        /**
         * Reads in the same order writeToParcel writes: serial, name, status, model, owner id,
         * props. Adding or moving a field in one place but not the other shifts every later value.
         */
        protected DataChild(Parcel in) {
            deviceSerial = in.readString();
            deviceName = in.readString();
            status = in.readInt();
            model = in.readString();
            saasUserId = in.readInt();
            // Paired with writeTypedList below. A null props list is written as length -1 and read
            // back as null, not as an empty list.
            props = in.createTypedArrayList(PropsChild.CREATOR);
        }

        /**
         * The Parcelable contract requires this static CREATOR field, which the framework uses to
         * rebuild instances.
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
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(deviceSerial);
            dest.writeString(deviceName);
            dest.writeInt(status);
            dest.writeString(model);
            dest.writeInt(saasUserId);
            dest.writeTypedList(props);
        }

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getStatus() {
            return status;
        }

        public String getModel() {
            return model;
        }

        public int getSaasUserId() {
            return saasUserId;
        }

        public List<PropsChild> getProps() {
            return props;
        }

        public static class PropsChild implements Parcelable {
            private String localIndex;
            private String resourceCategory;
            private String value;//json字符串 {"<domain>":{...}}

            public PropsChild() {
            }

            /**
             * Reads the three strings in the same order writeToParcel below writes them.
             */
            protected PropsChild(Parcel in) {
                localIndex = in.readString();
                resourceCategory = in.readString();
                value = in.readString();
            }

            public static final Creator<PropsChild> CREATOR = new Creator<PropsChild>() {
                @Override
                public PropsChild createFromParcel(Parcel in) {
                    return new PropsChild(in);
                }

                @Override
                public PropsChild[] newArray(int size) {
                    return new PropsChild[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(localIndex);
                dest.writeString(resourceCategory);
                dest.writeString(value);
            }

            public String getLocalIndex() {
                return localIndex;
            }

            public String getResourceCategory() {
                return resourceCategory;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
