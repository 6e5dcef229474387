/*
 * Turns chart axis values into label strings with a fixed number of decimals.
 */
package com.ixreza.treeow_home.common.utils.view.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * y 轴标签：按构造时给的小数位数四舍五入显示，0 为整数（例如 digits 为 3 时 0.0456 显示 "0.046"）
 */
public class YAxisValueFormatter implements IAxisValueFormatter {

    private final int digits;

    public YAxisValueFormatter(int digits) {
        this.digits = digits;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Float.toString supplies the short decimal text of the float, so 0.1f rounds as 0.1
        // rather than its longer binary value; toPlainString avoids exponent notation.
        return new BigDecimal(Float.toString(value)).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }
}
