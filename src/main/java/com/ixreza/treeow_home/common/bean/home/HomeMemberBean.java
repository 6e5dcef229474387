/*
 * Maps a home's member list and makes each member Parcelable so it can travel in a Parcel. Besides
 * the server fields, each member carries three local flags that travel through the parcel: add and
 * subtract mark the extra add and remove entries, and select is the third. The Parcel constructor
 * reads in exactly the order writeToParcel writes.
 */
package com.ixreza.treeow_home.common.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 家庭成员列表（home/member/list）
 */
public class HomeMemberBean {
    private List<DataChild> data;

    public List<DataChild> getData() {
        return data;
    }

    public static class DataChild implements Parcelable {
        private int id;//成员记录id
        private int userId;
        private String memberName;
        private String memberPhone;
        private String memberEmail;
        private int memberStatus;//1:成员 2:邀请中
        private String headerImage;
        private boolean add;//添加成员项（非服务器数据）
        private boolean subtract;//移除成员项（非服务器数据）
        private boolean select;

        public DataChild() {
        }

        /**
         * Order is id, userId, name, phone, email, status, headerImage, then the add, subtract and
         * select bytes. Any change must also be made in writeToParcel, or every later field reads
         * shifted data.
         */
        protected DataChild(Parcel in) {
            id = in.readInt();
            userId = in.readInt();
            // The strings may be null; readString returns null wherever writeString wrote null.
            memberName = in.readString();
            memberPhone = in.readString();
            memberEmail = in.readString();
            memberStatus = in.readInt();
            headerImage = in.readString();
            add = in.readByte() != 0;
            subtract = in.readByte() != 0;
            select = in.readByte() != 0;
        }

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
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(userId);
            dest.writeString(memberName);
            dest.writeString(memberPhone);
            dest.writeString(memberEmail);
            dest.writeInt(memberStatus);
            dest.writeString(headerImage);
            // Each boolean goes out as one byte, 1 or 0, and reads back as true for any non-zero
            // byte.
            dest.writeByte((byte) (add ? 1 : 0));
            dest.writeByte((byte) (subtract ? 1 : 0));
            dest.writeByte((byte) (select ? 1 : 0));
        }

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public String getMemberEmail() {
            return memberEmail;
        }

        public int getMemberStatus() {
            return memberStatus;
        }

        public String getHeaderImage() {
            return headerImage;
        }

        public boolean isAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }

        public boolean isSubtract() {
            return subtract;
        }

        public void setSubtract(boolean subtract) {
            this.subtract = subtract;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
