/*
 * Supplies x-axis labels for a chart: each axis position is cut to an int and used as an index
 * into the label list given to the constructor, and any failed lookup gives the text "error". The
 * private helpers below turn a running day count into a month, a day of month and a year.
 * determineMonth and determineDayOfMonth ask determineYear for the year, then getDaysForMonth for
 * that month's length.
 */
package com.ixreza.treeow_home.common.utils.view.chart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

public class HourAxisValueFormatter implements IAxisValueFormatter {

    private final BarLineChartBase<?> chart;
    private ArrayList<String> values;

    public HourAxisValueFormatter(BarLineChartBase<?> chart, ArrayList<String> values) {
        this.values = values;
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 2.7 reads label 2 and -0.5 reads label 0.
        int m = (int) value;
        // An index past either end of the list, or a null list, is caught below and shown as
        // "error" rather than thrown.
        try {
            return values.get(m);
        } catch (Exception E) {
            return "error";
        }
    }

    /**
     * February is 29 days in Julian leap years before 1582 and in Gregorian leap years after it,
     * so 1900 gives 28 and 2000 gives 29. Year 1582 itself always gives 28.
     */
    private int getDaysForMonth(int month, int year) {
        // month is 0-based
        if (month == 1) {
            boolean is29Feb = false;
            if (year < 1582)
                is29Feb = (year < 1 ? year + 1 : year) % 4 == 0;
            else if (year > 1582)
                is29Feb = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
            return is29Feb ? 29 : 28;
        }
        if (month == 3 || month == 5 || month == 8 || month == 10)
            return 30;
        else
            return 31;
    }

    /**
     * Adds month lengths until the total reaches dayOfYear. For 40, January brings the total to 31
     * and February (2016, leap) to 60, so the result is 1. A dayOfYear of 0 or less skips the
     * loop, and max turns the -1 into 0.
     */
    private int determineMonth(int dayOfYear) {
        int month = -1;
        int days = 0;

        while (days < dayOfYear) {
            month = month + 1;

            if (month >= 12)
                month = 0;

            int year = determineYear(days);
            days += getDaysForMonth(month, year);
        }

        return Math.max(month, 0);
    }

    /**
     * Subtracts the lengths of the months before the given one, so days 40 in month 1 gives 40 -
     * 31 = 9.
     */
    private int determineDayOfMonth(int days, int month) {

        int count = 0;
        int daysForMonths = 0;

        while (count < month) {

            int year = determineYear(daysForMonths);
            daysForMonths += getDaysForMonth(count % 12, year);
            count++;
        }

        return days - daysForMonths;
    }

    /**
     * Fixed day-count thresholds; every count above 1458 maps to 2020.
     */
    private int determineYear(int days) {

        if (days <= 366)
            return 2016;
        else if (days <= 730)
            return 2017;
        else if (days <= 1094)
            return 2018;
        else if (days <= 1458)
            return 2019;
        else
            return 2020;
    }
}
