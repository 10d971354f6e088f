/*
 * Shows up to three linked wheels whose lists depend on the wheels above them. The second level is
 * chosen by the first wheel's index, and the third level by the first two. setPicker stores the
 * data and fills all levels, and when the first or second wheel settles on a new item, its
 * listener rebuilds the lists below it. On confirm the three current indices go to the select
 * listener; a cancel goes to the cancel listener.
 */
package com.rentalio.ywyd.core.view.pickerview.view;

import android.view.View;

import com.rentalio.ywyd.core.view.pickerview.configure.PickerOptions;
import com.rentalio.ywyd.core.view.wheel.WheelView;
import com.rentalio.ywyd.databinding.PickerviewOptionsBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 条件选择器（最多三级联动）
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final PickerviewOptionsBinding binding;
    /**
     * When true, Map items are shown by their name entry instead of by String.valueOf.
     */
    private boolean isMap;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        binding = PickerviewOptionsBinding.inflate(inflater, contentContainer, true);
        styleWheel(binding.options1);
        styleWheel(binding.options2);
        styleWheel(binding.options3);
        // Fires only after a user scroll settles on a different item; setCurrentItem calls don't
        // trigger it.
        binding.options1.setOnItemSelectedListener(index -> {
            // With restoreItem the index is 0; otherwise the current index is reused, and the
            // wheel clamps it to the new list's length.
            refreshOptions2(options.restoreItem ? 0 : binding.options2.getCurrentItem());
        });
        binding.options2.setOnItemSelectedListener(index -> {
            refreshOptions3(options.restoreItem ? 0 : binding.options3.getCurrentItem());
        });
    }

    /**
     * 设置数据，下级列表按上级下标取（options2Items.get(options1)），不用的级别传 null。
     * isMap 为 true 时每一项是 Map，显示其 "name"（没有则显示第一个值）。
     */
    public void setPicker(boolean isMap, List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.isMap = isMap;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        // A null level hides its wheel and leaves that wheel's items untouched.
        binding.options2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        binding.options3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        binding.options1.setItems(texts(options1Items));
        // The wheel clamps default indices; for example option1 of 9 on a 5-item list selects
        // index 4.
        binding.options1.setCurrentItem(options.option1);
        refreshOptions2(options.option2);
        // Applied last, because refreshOptions2 has already rebuilt the third list and reset its
        // selection.
        binding.options3.setCurrentItem(options.option3);
    }

    /**
     * Rebuilds the second list from the first wheel's current index, then always refreshes the
     * third, so a change at level one also reaches level three.
     */
    private void refreshOptions2(int select) {
        if (options2Items != null) {
            binding.options2.setItems(texts(childOf(options2Items, binding.options1.getCurrentItem())));
            binding.options2.setCurrentItem(select);
        }
        refreshOptions3(options.restoreItem ? 0 : binding.options3.getCurrentItem());
    }

    private void refreshOptions3(int select) {
        if (options3Items != null) {
            // Traced: with first index 1 and second index 2, the third list is
            // options3Items.get(1).get(2).
            List<List<T>> level = childOf(options3Items, binding.options1.getCurrentItem());
            binding.options3.setItems(texts(childOf(level, binding.options2.getCurrentItem())));
            binding.options3.setCurrentItem(select);
        }
    }

    private static <E> List<E> childOf(List<List<E>> lists, int index) {
        // Returns an empty list, not null, for a missing list, an out-of-range index or a null
        // entry, so ragged data just empties the lower wheel.
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                if (isMap && item instanceof Map) {
                    Map<?, ?> map = (Map<?, ?>) item;
                    // For example {name=A, id=1} shows A, and a map without name shows its first
                    // value in iteration order. An empty map shows an empty string, and the
                    // isEmpty test keeps next from being called on an empty iterator.
                    Object name = map.containsKey("name") || map.isEmpty()
                            ? map.get("name") : map.values().iterator().next();
                    texts.add(name == null ? "" : String.valueOf(name));
                } else {
                    // Items that are not maps, and every item when isMap is false, go through
                    // String.valueOf, so a null item shows as null.
                    texts.add(String.valueOf(item));
                }
            }
        }
        return texts;
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(binding.options1.getCurrentItem(),
                    binding.options2.getCurrentItem(), binding.options3.getCurrentItem(), v);
        }
    }

    @Override
    protected void onCancel() {
        if (options.cancelListener != null) {
            options.cancelListener.onOptionsCancel();
        }
    }
}
