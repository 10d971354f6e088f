/*
 * Static helpers that build and immediately show wheel dialogs from the project's pickerview
 * package. There are option pickers with one, two or three levels over parallel nested lists of
 * strings or maps, plus a date picker. Each options helper creates an OptionsPickerBuilder with a
 * select listener, styles the dialog, builds it, loads the lists with setPicker and then calls
 * show. On confirm, the listener turns the wheel indices back into list entries and hands them to
 * one of the small callback interfaces declared here. Nothing is kept between calls, but the
 * listener reads the caller's lists again at confirm time, so those lists must still hold the same
 * entries when the user confirms.
 */
package com.rentalio.ywyd.core.util;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.pickerview.builder.OptionsPickerBuilder;
import com.rentalio.ywyd.core.view.pickerview.builder.TimePickerBuilder;
import com.rentalio.ywyd.core.view.pickerview.listener.OnOptionsCancelListener;
import com.rentalio.ywyd.core.view.pickerview.listener.OnOptionsSelectListener;
import com.rentalio.ywyd.core.view.pickerview.listener.OnTimeSelectListener;
import com.rentalio.ywyd.core.view.pickerview.view.OptionsPickerView;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 选择器工具类
 */

public class PickerViewUtils {

    /**
     * Receives the three labels picked in the three-level string picker, in level order.
     */
    public interface onPickListener {
        void onPick(String opt1, String opt2, String opt3);
    }

    /**
     * Receives the two labels picked in the two-level string picker, first level first.
     */
    public interface onPickListenerTwoPick {
        void onPick(String opt1, String opt2);
    }

    /**
     * Receives the single label picked in the one-level picker.
     */
    public interface onPickListenerOnePick {
        void onPick(String opt1);
    }

    /**
     * Receives the map entries picked in the map pickers; city and dis are null when that level
     * has no entries for the chosen parent, and all three are null when the first level is empty.
     */
    public interface onPickMapListener {
        void onPickMap(Map<String, String> pro, Map<String, String> city, Map<String, String> dis);
    }

    /**
     * Called from the cancel path of showPickerMapViewHasCancel only.
     */
    public interface onPickCancelListener {
        void onPick();
    }

    /**
     * 不带索引的三级联动控件
     */
    public static void showPickerView(Context context, List<String> options1Items, List<List<String>> options2Items, List<List<List<String>>> options3Items, onPickListener onPickListener) {
        //条件选择器初始化
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Each wheel index selects into the list one level deeper, so options2Items.get(i)
                // must be the child list of options1Items.get(i); indices (1, 0, 2) read
                // options1Items[1], options2Items[1][0] and options3Items[1][0][2], and a shorter
                // child list throws IndexOutOfBoundsException here.
                String Options1 = options1Items.get(options1);
                String Options2 = options2Items.get(options1).get(option2);
                String Options3 = options3Items.get(options1).get(option2).get(options3);

                onPickListener.onPick(Options1, Options2, Options3);

            }
        }, new OnOptionsCancelListener() {
            // Cancelling does nothing, so onPickListener is only called on confirm.
            @Override
            public void onOptionsCancel() {

            }
        }).setContentTextSize(16)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setTitleText(context.getString(R.string.choose))
                .setTitleColor(context.getResources().getColor(R.color.black_141414))
                .setSubmitColor(context.getResources().getColor(R.color.red_f13232))
                .setCancelColor(context.getResources().getColor(R.color.black_141414))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setDividerColor(ContextCompat.getColor(context, R.color.transparent))
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(context.getResources().getColor(R.color.black_141414))
                .setTextColorOut(context.getResources().getColor(R.color.gray_999999))
                .build();

        // The lists are loaded after build, and they are the same list objects that the select
        // listener above indexes into.
        pvNoLinkOptions.setPicker(false, options1Items, options2Items, options3Items);
        pvNoLinkOptions.show();
    }


    /**
     * 不带索引的二级联动控件
     */
    public static void showPickerView(Context context, String title, List<String> options1Items, List<List<String>> options2Items, onPickListenerTwoPick onPickListener) {
        //条件选择器初始化
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // The third wheel index is ignored because this picker is given no third list.
                String Options1 = options1Items.get(options1);
                String Options2 = options2Items.get(options1).get(option2);

                onPickListener.onPick(Options1, Options2);

            }
        }, new OnOptionsCancelListener() {
            @Override
            public void onOptionsCancel() {

            }
        }).setContentTextSize(16)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setTitleText(title)
                .setTitleColor(context.getResources().getColor(R.color.gray_333333))
                .setSubmitColor(context.getResources().getColor(R.color.purple_9d80ff))
                .setCancelColor(context.getResources().getColor(R.color.gray_333333))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setOutSideCancelable(true)
                .isRestoreItem(false)
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(context.getResources().getColor(R.color.gray_333333))
                .setTextColorOut(context.getResources().getColor(R.color.gray_999999))
                .setDividerColor(ContextCompat.getColor(context, R.color.transparent))
                .build();

        // A null third list keeps this picker at two levels.
        pvNoLinkOptions.setPicker(false, options1Items, options2Items, null);
        pvNoLinkOptions.show();
    }

    public static void showPickerMapView(Context context, List<Map<String, String>> options1Items, List<List<Map<String, String>>> options2Items, List<List<List<Map<String, String>>>> options3Items, onPickMapListener onPickMapListener, int selectPro, int selectCity, int selectDis) {
        //条件选择器初始化
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The checks fall through level by level: with provinces present but
                // options2Items.get(options1) empty the result is (province, null, null); with a
                // city present but its district list empty it is (province, city, null).
                if (options1Items.size() > 0) {
                    if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                        // The && chain checks options3Items.get(options1).size() before calling
                        // get(option2), so an empty district group for the chosen province yields
                        // a null third value instead of an out-of-range read.
                        if (options3Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0) {
                            onPickMapListener.onPickMap(options1Items.get(options1), options2Items.get(options1).get(option2), options3Items.get(options1).get(option2).get(options3));
                        } else {
                            onPickMapListener.onPickMap(options1Items.get(options1), options2Items.get(options1).get(option2), null);
                        }
                    } else {
                        onPickMapListener.onPickMap(options1Items.get(options1), null, null);
                    }
                } else {
                    // An empty first level still fires the callback, with all three values null.
                    onPickMapListener.onPickMap(null, null, null);
                }


            }
        }, new OnOptionsCancelListener() {
            // Cancel is ignored here; use showPickerMapViewHasCancel to react to it.
            @Override
            public void onOptionsCancel() {

            }
        }).setContentTextSize(16)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setTitleText(context.getString(R.string.choose))
                .setTitleColor(context.getResources().getColor(R.color.black_141414))
                .setSubmitColor(context.getResources().getColor(R.color.red_f13232))
                .setCancelColor(context.getResources().getColor(R.color.black_141414))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(context.getResources().getColor(R.color.black_141414))
                .setTextColorOut(context.getResources().getColor(R.color.gray_999999))
                .setDividerColor(ContextCompat.getColor(context, R.color.transparent))
                .setSelectOptions(selectPro, selectCity, selectDis)
                .setOutSideCancelable(false)
                .build();

        // The map lists are loaded after build; the listener above reads the same lists, and the
        // three select indices were already passed to the builder by setSelectOptions.
        pvNoLinkOptions.setPicker(true, options1Items, options2Items, options3Items);
        pvNoLinkOptions.show();
    }

    public static void showPickerMapViewHasCancel(Context context, List<Map<String, String>> options1Items, List<List<Map<String, String>>> options2Items, List<List<List<Map<String, String>>>> options3Items, onPickMapListener onPickMapListener, onPickCancelListener onPickCancelListener, int selectPro, int selectCity, int selectDis) {
        //条件选择器初始化
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Same level-by-level fall-through as showPickerMapView: each missing lower level
                // turns into a null argument.
                if (options1Items.size() > 0) {
                    if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                        if (options3Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0) {
                            onPickMapListener.onPickMap(options1Items.get(options1), options2Items.get(options1).get(option2), options3Items.get(options1).get(option2).get(options3));
                        } else {
                            onPickMapListener.onPickMap(options1Items.get(options1), options2Items.get(options1).get(option2), null);
                        }
                    } else {
                        onPickMapListener.onPickMap(options1Items.get(options1), null, null);
                    }
                } else {
                    onPickMapListener.onPickMap(null, null, null);
                }


            }
        }, new OnOptionsCancelListener() {
            @Override
            public void onOptionsCancel() {
                // The cancel listener is optional; with null, cancel is quietly ignored.
                if (onPickCancelListener != null) {
                    onPickCancelListener.onPick();
                }
            }
        }).setContentTextSize(16)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setTitleText(context.getString(R.string.choose))
                .setTitleColor(context.getResources().getColor(R.color.black_141414))
                .setSubmitColor(context.getResources().getColor(R.color.red_f13232))
                .setCancelColor(context.getResources().getColor(R.color.black_141414))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(context.getResources().getColor(R.color.black_141414))
                .setTextColorOut(context.getResources().getColor(R.color.gray_999999))
                .setDividerColor(ContextCompat.getColor(context, R.color.transparent))
                .setSelectOptions(selectPro, selectCity, selectDis)
                .setOutSideCancelable(false)
                .build();

        pvNoLinkOptions.setPicker(true, options1Items, options2Items, options3Items);
        pvNoLinkOptions.show();
    }

    public static void showPickerView(Context context, String title, List<String> options1Items, onPickListenerOnePick onPickListener, int selectOne) {
        //条件选择器初始化
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Only the first wheel index matters here; option2 and options3 are unused with a
                // single list.
                onPickListener.onPick(options1Items.get(options1));

            }
        }, new OnOptionsCancelListener() {
            @Override
            public void onOptionsCancel() {

            }
        }).setContentTextSize(16)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setTitleText(title)
                .setTitleColor(context.getResources().getColor(R.color.gray_333333))
                .setSubmitColor(context.getResources().getColor(R.color.purple_9d80ff))
                .setCancelColor(context.getResources().getColor(R.color.gray_333333))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setDividerColor(ContextCompat.getColor(context, R.color.transparent))
                .setOutSideCancelable(true)
                .isRestoreItem(false)
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(context.getResources().getColor(R.color.gray_333333))
                .setTextColorOut(context.getResources().getColor(R.color.gray_999999))
                .setSelectOptions(selectOne)
                .build();

        // Only the first list is given, so the dialog shows one wheel, and selectOne was handed to
        // the builder by setSelectOptions.
        pvNoLinkOptions.setPicker(false, options1Items, null, null);
        pvNoLinkOptions.show();
    }

    public static void showTimePicker(Context context, String title, OnTimeSelectListener listener, boolean[] type, Calendar selectedDate) {
        TimePickerBuilder pvTime = new TimePickerBuilder(context, listener)
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(16)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setTitleText(title)
                .setTitleColor(ContextCompat.getColor(context, R.color.gray_333333))
                .setSubmitColor(ContextCompat.getColor(context, R.color.purple_9d80ff))
                .setCancelColor(ContextCompat.getColor(context, R.color.black_2B2B2B))
                .setDividerColor(ContextCompat.getColor(context, R.color.transparent))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.black_141414))
                .setTextColorOut(ContextCompat.getColor(context, R.color.gray_999999))
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(3.0f);

        // A null type falls back to six flags with the first three set and the last three cleared;
        // a non-null array is passed to setType unchanged.
        if (type != null) {
            pvTime.setType(type);
        } else {
            pvTime.setType(new boolean[]{true, true, true, false, false, false});
        }

        // Without a selectedDate, setDate is skipped and the picker keeps whatever date the
        // builder starts with.
        if (selectedDate != null) {
            pvTime.setDate(selectedDate);
        }

        // The builder is built and shown in one step, so no picker reference is returned to the
        // caller.
        pvTime.build().show();
    }
}
