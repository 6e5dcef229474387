/*
 * Popup marker that MPAndroidChart draws over a highlighted entry. On each refresh, the first line
 * shows the x label from the supplied axis formatter. The second line shows a localized name
 * picked by the type key, then a colon and the data object attached to the entry. getOffset places
 * the marker centred above the touched point.
 */
package com.ixreza.treeow_home.common.utils.view.chart;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.LogUtils;

import java.text.DecimalFormat;

/**
 * Custom implementation of the MarkerView.
 */
public class XYMarkerView extends MarkerView {

    private final IAxisValueFormatter xAxisValueFormatter;
    private final TextView tvContent1;
    private final TextView tvContent2;
    private DecimalFormat format;
    /**
     * Type keys compared against type in refreshContent to choose the name shown on the second
     * line.
     */
    private String pm25 = "pm25";
    private String pm10 = "pm10";
    private String hcho = "hcho";
    private String aal = "aal";
    private String tempType = "temp";
    private String humType = "hum";
    private String aqiType = "aqi";

    /**
     * Set once in the constructor; a value that matches none of the seven keys leaves the name
     * empty, so the line starts with ":".
     */
    private String type;

    public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter, String type) {
        super(context, R.layout.custom_marker_view);

        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent1 = (TextView) findViewById(R.id.tvContent);
        tvContent2 = (TextView) findViewById(R.id.tvContent2);
        this.type = type;

    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        tvContent1.setTextColor(textColor);
        tvContent2.setTextColor(textColor);
        // The formatter gets a null axis, so it must not depend on that argument;
        // HourAxisValueFormatter ignores it.
        tvContent1.setText("" + String.format("%s", xAxisValueFormatter.getFormattedValue(e.getX(), null)));
        float y = e.getY();
        float x = e.getX();
        // The entry's data must be a String or this cast throws ClassCastException; null data
        // prints as "null" through the %s format below.
        String data = (String) e.getData(); //获得条目附带的数据值
        LogUtils.log(LogUtils.Type.D,"Test->","data:" +data);
        String typeStr = "";
        if (TextUtils.equals(type, pm25)) {
            typeStr = getContext().getString(R.string.text_controlTab11);
        } else if(TextUtils.equals(type, pm10)){
            typeStr = getContext().getString(R.string.text_controlTab12_pm10);
        }else if(TextUtils.equals(type, hcho)) {
            typeStr = getContext().getString(R.string.text_controlTab14);
        }else if(TextUtils.equals(type, aal)) {
            typeStr = getContext().getString(R.string.text_controlTab16);
        }else if(TextUtils.equals(type, tempType)) {
            typeStr = getContext().getString(R.string.text_controlTab18_2);
        }else if(TextUtils.equals(type, humType)) {
            typeStr = getContext().getString(R.string.text_controlTab20_2);
        }else if(TextUtils.equals(type, aqiType)) {
            typeStr = getContext().getString(R.string.text_aqi);
        }
        // The x and y values read above are not shown; only the attached data string is displayed.
        tvContent2.setText(typeStr+":"+ String.format("%s",data));
        // this will perform necessary layouting
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Integer halving moves the marker left by half its width (width 101 gives -50) and up by
        // its full height, so its bottom centre sits on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
