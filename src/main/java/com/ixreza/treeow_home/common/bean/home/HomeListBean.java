/*
 * Maps the list of homes and lets a home, together with its groups, be passed between Android
 * components as a Parcel. Each home entry writes its fields in a fixed order in writeToParcel and
 * reads them back in the same order in its Parcel constructor. The nested group type does the same
 * and is written inside the home as a typed list. The selected flags and the group's add flag are
 * local UI state; they are carried through the parcel but are not part of the server data.
 */
package com.ixreza.treeow_home.common.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 家庭列表（home/list）
 */
public class HomeListBean {
    private List<DataChild> data;

    public List<DataChild> getData() {
        return data;
    }

    /**
     * Parcelable, so a home can be put in an Intent or Bundle; the static CREATOR is the field the
     * platform requires in order to rebuild it.
     */
    public static class DataChild implements Parcelable {
        private int id;
        private String name;
        private int createBy;//创建者用户id
        private int memberStatus;//0:所有者 1:成员
        private int defaultGroup;
        private List<HomeGroupsChild> homeGroups;
        private boolean selected;

        /**
         * Empty constructor kept alongside the Parcel one, so an entry can still be built without
         * a Parcel.
         */
        public DataChild() {
        }

        /**
         * Reads must follow writeToParcel field for field: id, name, createBy, memberStatus,
         * defaultGroup, groups, selected. Adding a field to one method but not the other shifts
         * every later read.
         */
        protected DataChild(Parcel in) {
            id = in.readInt();
            name = in.readString();
            createBy = in.readInt();
            memberStatus = in.readInt();
            defaultGroup = in.readInt();
            // createTypedArrayList mirrors writeTypedList; a null list written there comes back as
            // null, not as an empty list.
            homeGroups = in.createTypedArrayList(HomeGroupsChild.CREATOR);
            // The boolean is stored as one byte, 1 for true and 0 for false, and any non-zero byte
            // reads back as true.
            selected = in.readByte() != 0;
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
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(createBy);
            dest.writeInt(memberStatus);
            dest.writeInt(defaultGroup);
            // Each group is written by its own writeToParcel, so the group's field order must stay
            // matched as well.
            dest.writeTypedList(homeGroups);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCreateBy() {
            return createBy;
        }

        public int getMemberStatus() {
            return memberStatus;
        }

        public int getDefaultGroup() {
            return defaultGroup;
        }

        public List<HomeGroupsChild> getHomeGroups() {
            return homeGroups;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public static class HomeGroupsChild implements Parcelable {
            private int id;
            private String name;
            private int defaultGroup;
            private boolean selected;
            private boolean add;//添加分组项（非服务器数据）

            public HomeGroupsChild() {
            }

            /**
             * Same order as the group's writeToParcel: id, name, defaultGroup, selected, add.
             */
            protected HomeGroupsChild(Parcel in) {
                id = in.readInt();
                name = in.readString();
                defaultGroup = in.readInt();
                selected = in.readByte() != 0;
                add = in.readByte() != 0;
            }

            public static final Creator<HomeGroupsChild> CREATOR = new Creator<HomeGroupsChild>() {
                @Override
                public HomeGroupsChild createFromParcel(Parcel in) {
                    return new HomeGroupsChild(in);
                }

                @Override
                public HomeGroupsChild[] newArray(int size) {
                    return new HomeGroupsChild[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeInt(defaultGroup);
                dest.writeByte((byte) (selected ? 1 : 0));
                dest.writeByte((byte) (add ? 1 : 0));
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDefaultGroup(int defaultGroup) {
                this.defaultGroup = defaultGroup;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public boolean isAdd() {
                return add;
            }

            public void setAdd(boolean add) {
                this.add = add;
            }
        }
    }
}
