/*
 * Pairs a task id with its plan string, travels between Android components as a Parcelable, and
 * sorts by the time held in its plan. Each compareTo call parses both plan strings afresh through
 * SundryTool, so the ordering always follows the current timePlan values.
 */
package com.ixreza.treeow_home.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixreza.treeow_home.common.utils.DateUtils;
import com.ixreza.treeow_home.common.utils.SundryTool;

public class TimedTaskBean implements Parcelable,Comparable<TimedTaskBean> {
    private int id;
    private String timePlan;

    public TimedTaskBean(int id, String timePlan) {
        this.id = id;
        this.timePlan = timePlan;
    }

    /**
     * Fields are read in the order writeToParcel writes them, id then timePlan; changing one order
     * without the other mixes up the values.
     */
    protected TimedTaskBean(Parcel in) {
        id = in.readInt();
        timePlan = in.readString();
    }

    public static final Creator<TimedTaskBean> CREATOR = new Creator<TimedTaskBean>() {
        @Override
        public TimedTaskBean createFromParcel(Parcel in) {
            return new TimedTaskBean(in);
        }

        @Override
        public TimedTaskBean[] newArray(int size) {
            return new TimedTaskBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(timePlan);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTimePlan() {
        return timePlan;
    }

    public void setTimePlan(String timePlan) {
        this.timePlan = timePlan;
    }

    /**
     * The other task's time is passed to DateUtils.compareHHMMDate first and this task's time
     * second, so the sort direction follows that helper's sign. If either time lacks a colon, the
     * two tasks count as equal and 0 is returned.
     */
    @Override
    public int compareTo(TimedTaskBean o) {

        TimePlanBean timePlanBean = SundryTool.getTimePlanBean(o.timePlan);
        TimePlanBean timePlanBean0 = SundryTool.getTimePlanBean(timePlan);

        String timeValue = timePlanBean.getTimeValue();
        String timeValue0 = timePlanBean0.getTimeValue();

        if (timeValue.contains(":") && timeValue0.contains(":")){
            return DateUtils.compareHHMMDate(timeValue,timeValue0);
        }else {
            return 0;
        }
    }
}
