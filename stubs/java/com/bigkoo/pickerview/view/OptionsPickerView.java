// Replacement for Android-PickerView (com.bigkoo.pickerview): a picker of up to three independent option wheels that
// reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            wheels[i] = findOrCreateWheel("options" + (i + 1), i);
        }
    }

    /**
     * Fills the wheels; a null list hides its wheel.
     */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        setWheel(wheels[0], options1Items);
        setWheel(wheels[1], options2Items);
        setWheel(wheels[2], options3Items);
    }

    private void setWheel(WheelView wheel, List<T> items) {
        if (wheel == null) {
            return;
        }
        if (items == null) {
            wheel.setVisibility(View.GONE);
            return;
        }
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            // Each item's text here is always String.valueOf(item), unlike Android-PickerView,
            // whose wheel shows getPickerViewText() for IPickerViewData items.
            texts.add(String.valueOf(item));
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setItems(texts);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            if (wheels[i] != null) {
                wheels[i].setCurrentItem(options[i]);
            }
        }
    }

    private int selected(int i) {
        WheelView wheel = wheels[i];
        return wheel == null || wheel.getVisibility() == View.GONE ? 0 : wheel.getCurrentItem();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected(0), selected(1), selected(2), clickView);
        }
    }
}
