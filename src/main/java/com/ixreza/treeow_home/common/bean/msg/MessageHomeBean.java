/*
 * Maps a home's message list. Each message carries server fields (time, read state, type, status,
 * invite id, sender and group names) plus four local flags for the list's multi-select delete mode
 * and its per-day headers; only the setters change these flags. Messages are Comparable by
 * createTime, so sorting the list puts the newest first.
 */
package com.ixreza.treeow_home.common.bean.msg;

import java.util.List;

/**
 * 家庭消息列表（home/msg/list）
 */
public class MessageHomeBean {
    private List<DataChild> data;

    public List<DataChild> getData() {
        return data;
    }

    public static class DataChild implements Comparable<DataChild> {
        private int id;
        private long createTime;//毫秒
        private int isRead;//0:未读 1:已读
        private int msgType;
        private int msgStatus;//1:已同意 2:已拒绝 3:已取消
        private int inviteId;
        private String fromName;
        private String groupName;
        private boolean delete;//是否勾选
        private boolean showDelete;//是否显示多选框
        private boolean showTop;//是否显示日期
        private boolean showTopAllDelete;//当天是否全选

        public int getId() {
            return id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public int getMsgType() {
            return msgType;
        }

        public int getMsgStatus() {
            return msgStatus;
        }

        public int getInviteId() {
            return inviteId;
        }

        public String getFromName() {
            return fromName;
        }

        public String getGroupName() {
            return groupName;
        }

        public boolean isDelete() {
            return delete;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }

        public boolean isShowDelete() {
            return showDelete;
        }

        public void setShowDelete(boolean showDelete) {
            this.showDelete = showDelete;
        }

        public boolean isShowTop() {
            return showTop;
        }

        public void setShowTop(boolean showTop) {
            this.showTop = showTop;
        }

        public boolean isShowTopAllDelete() {
            return showTopAllDelete;
        }

        public void setShowTopAllDelete(boolean showTopAllDelete) {
            this.showTopAllDelete = showTopAllDelete;
        }

        /**
         * 按时间倒序，最新的消息在前
         */
        @Override
        public int compareTo(DataChild o) {
            // The arguments are swapped to get descending order: with this at 2000 ms and o at
            // 1000 ms, Long.compare(1000, 2000) is -1, so this sorts first. Equal times give 0,
            // and List.sort, being stable, keeps those messages in their original order.
            // Long.compare avoids the overflow that subtracting the two values could hit.
            return Long.compare(o.createTime, createTime);
        }
    }
}
