// Stand-in for the MeterView of com.alexzaitsev.meternumberpicker, which no registry serves here:
// a view that holds an int value and shows it.
package com.alexzaitsev.meternumberpicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MeterView extends AppCompatTextView {
    private int value;

    public MeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setValue(0);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        setText(String.valueOf(value));
    }
}
