// Stand-in for the FabOption of com.nambimobile.widgets.efab, which no registry serves here:
// a button whose isFabOptionEnabled enables it.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A plain button in this stub, unlike efab's FloatingActionButton.
 */
public class FabOption extends AppCompatButton {

    public FabOption(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isFabOptionEnabled() {
        return isEnabled();
    }

    public void setFabOptionEnabled(boolean enabled) {
        setEnabled(enabled);
    }
}
