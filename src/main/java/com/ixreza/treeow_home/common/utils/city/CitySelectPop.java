/*
 * Shows a bottom popup with three linked wheels for picking a province, a city and an area, and
 * hands the three chosen strings to a listener on confirm. The three lists are parallel:
 * cityNameList.get(i) holds the cities of province i, and areaNameListsList.get(i).get(j) holds
 * the areas of city j in province i. Scrolling the first wheel reloads the second and resets the
 * third to the first city's areas. Scrolling the second wheel reloads the third, using the
 * province index kept from the first. showCityPop must run first, since it stores the lists and
 * looks up the wheels that the other methods use.
 */
package com.ixreza.treeow_home.common.utils.city;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class CitySelectPop {
    private WheelView popTextSelectWheel1;
    private WheelView popTextSelectWheel2;
    private WheelView popTextSelectWheel3;
    private PopUtils popUtils;
    private ArrayList<String> provinceNameList;
    private ArrayList<List<String>> cityNameList;
    private ArrayList<List<List<String>>> areaNameListsList;
    // 记录当前选中的项的index
    private int selectText1Index = 0;
    private int selectText2Index = 0;
    private int selectText3Index = 0;
    private OnSelectedTextListener onSelectedTextListener;

    public OnSelectedTextListener getOnSelectedTextListener() {
        return onSelectedTextListener;
    }

    public void setOnSelectedTextListener(OnSelectedTextListener onSelectedTextListener) {
        this.onSelectedTextListener = onSelectedTextListener;
    }

    /**
     * Keeps references to the caller's lists rather than copies. It fills the wheels for province
     * 0, city 0, so each list needs an entry at index 0 or the get calls throw
     * IndexOutOfBoundsException.
     */
    public void showCityPop(Context mContext, View parent
            , String selectTitle, String cancel, String confirm,
                            ArrayList<String> provinceNameList, ArrayList<List<String>> cityNameList, ArrayList<List<List<String>>> areaNameListsList) {
        this.provinceNameList = provinceNameList;
        this.cityNameList = cityNameList;
        this.areaNameListsList = areaNameListsList;

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_text_select_layout, null);
        // Builds a full-width, content-high popup anchored to the bottom of the parent with no
        // animation.
        popUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popUtils.setAnimationStyle(0);
        popUtils.setGravity(Gravity.BOTTOM);
        popUtils.showPop(parent);

        popTextSelectWheel1 = view.findViewById(R.id.popTextSelectWheel1);
        popTextSelectWheel2 = view.findViewById(R.id.popTextSelectWheel2);
        popTextSelectWheel3 = view.findViewById(R.id.popTextSelectWheel3);

        popTextSelectWheel1.setItems(provinceNameList);
        setCityValue(0);
        setAreaValue(0, 0);

        setChangeValue();
        initView(view, selectTitle, cancel, confirm);
    }

    private void initView(View inflate, String selectTitle, String cancel, String confirm) {
        TextView popTextSelectCancel = inflate.findViewById(R.id.popTextSelectCancel);
        TextView popTextSelectTitle = inflate.findViewById(R.id.popTextSelectTitle);
        TextView popTextSelectConfirm = inflate.findViewById(R.id.popTextSelectConfirm);

        popTextSelectTitle.setText(selectTitle);
        popTextSelectCancel.setText(cancel);
        popTextSelectConfirm.setText(confirm);

        // Cancel only closes the popup; the listener is not called.
        popTextSelectCancel.setOnClickListener(v -> {
            popUtils.dismissPopupWindow();
        });
        // Reads each wheel's current item at the moment of the tap. With no listener set, the
        // popup still closes.
        popTextSelectConfirm.setOnClickListener(v -> {
            if (onSelectedTextListener != null) {
                onSelectedTextListener.onSelected(popTextSelectWheel1.getSelectedItem(),
                        popTextSelectWheel2.getSelectedItem(), popTextSelectWheel3.getSelectedItem());
            }
            popUtils.dismissPopupWindow();
        });
    }

    private void setChangeValue() {
        popTextSelectWheel1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The province index is stored because the second wheel's handler needs it to find
                // the right area list.
                selectText1Index = selectedIndex;
                setCityValue(selectText1Index);
            }
        });

        popTextSelectWheel2.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectText2Index = selectedIndex;
                setAreaValue(selectText1Index, selectText2Index);
            }
        });
        popTextSelectWheel3.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });
    }

    /**
     * Replaces the city wheel with the cities of the given province, then shows that province's
     * first-city areas. For example, province 2 shows cityNameList.get(2) and
     * areaNameListsList.get(2).get(0).
     */
    private void setCityValue(int selectText1Index) {
        List<String> strings = cityNameList.get(selectText1Index);
        popTextSelectWheel2.setItems(strings);
        setAreaValue(selectText1Index, 0);
    }

    /**
     * Two-level lookup: the outer index picks the province and the inner index picks the city
     * within it, so both must be in range for the current lists.
     */
    private void setAreaValue(int selectText1Index, int selectText2Index) {
        List<String> strings = areaNameListsList.get(selectText1Index).get(selectText2Index);
        popTextSelectWheel3.setItems(strings);

    }

    /**
     * The three values are the selected item strings.
     */
    public interface OnSelectedTextListener {
        void onSelected(String firstItem, String secondItem, String thirdItem);
    }
}
