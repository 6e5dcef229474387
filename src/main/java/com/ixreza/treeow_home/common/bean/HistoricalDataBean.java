/*
 * Holds a list of historical sample records, each stamped in three formats and carrying its
 * readings. Every reading is kept as a string, so callers parse the numbers themselves, and any
 * reading never set stays null.
 */
package com.ixreza.treeow_home.common.bean;

import java.util.List;

/**
 * 设备历史数据
 */
public class HistoricalDataBean {
    private List<DataChild> data;

    public List<DataChild> getData() {
        return data;
    }

    public void setData(List<DataChild> data) {
        this.data = data;
    }

    public static class DataChild {
        private String createTime;//yyyy-MM-dd HH:mm:ss
        private String timeDay;//yyyyMMdd
        private String timeHour;//yyyyMMddHH
        /**
         * Readings are stored as strings exactly as received; no unit or number conversion happens
         * here.
         */
        private String tempIndoor;
        private String humidity;
        private String pm25;
        private String pm10;
        private String ch2oValue;
        private String aal;

        public String getCreateTime() {
            return createTime;
        }

        public String getTimeDay() {
            return timeDay;
        }

        public String getTimeHour() {
            return timeHour;
        }

        public String getTempIndoor() {
            return tempIndoor;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getPm25() {
            return pm25;
        }

        public String getPm10() {
            return pm10;
        }

        public String getCh2oValue() {
            return ch2oValue;
        }

        public String getAal() {
            return aal;
        }
    }
}
