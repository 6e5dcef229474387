/*
 * Holds the five parts of a timed-task plan, all kept as strings, with getters and setters and no
 * parsing of its own. TimedTaskBean gets instances from SundryTool.getTimePlanBean and reads only
 * timeValue, which it compares as an HH:MM time when the value contains a colon.
 */
package com.ixreza.treeow_home.common.bean;

public class TimePlanBean {
    private String weekTime;
    private String listSwitch;
    private String modeSwitch;
    private String modeValue;
    private String timeValue;

    /**
     * The empty constructor leaves every field null until a setter fills it.
     */
    public TimePlanBean() {
    }

    public TimePlanBean(String weekTime, String listSwitch, String modeSwitch, String modeValue, String timeValue) {
        this.weekTime = weekTime;
        this.listSwitch = listSwitch;
        this.modeSwitch = modeSwitch;
        this.modeValue = modeValue;
        this.timeValue = timeValue;
    }

    public String getWeekTime() {
        return weekTime;
    }

    public void setWeekTime(String weekTime) {
        this.weekTime = weekTime;
    }

    public String getListSwitch() {
        return listSwitch;
    }

    public void setListSwitch(String listSwitch) {
        this.listSwitch = listSwitch;
    }

    public String getModeSwitch() {
        return modeSwitch;
    }

    public void setModeSwitch(String modeSwitch) {
        this.modeSwitch = modeSwitch;
    }

    public String getModeValue() {
        return modeValue;
    }

    public void setModeValue(String modeValue) {
        this.modeValue = modeValue;
    }

    public String getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(String timeValue) {
        this.timeValue = timeValue;
    }
}
