/*
 * Builds a plus/minus number picker from a layout and reads its min, max, default value and a type
 * string from XML attributes. Clicking either button or typing into the text field updates
 * actualValue and passes it, with the type, to the IBtnNumberClick listener. That listener must be
 * set through setBtnInterface before any interaction or restore. Saved state holds only this
 * picker's value, and a restore writes that value back into the text field while the listener is
 * muted.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Kontrolki

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import pl.zennevio.wymaganiashotokanpzkt.R

class NumberControl(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs) {

    /**
     * The buttons, the text watcher and onRestoreInstanceState all use this without a null check,
     * so reaching any of them before setBtnInterface throws.
     */
    lateinit var interfaceBtn: IBtnNumberClick
    var actualValue: Int = 0
    var type: String? = ""

    init {
        LinearLayout.inflate(context, R.layout.number_picker_custom_layout, this)

        val decrement = findViewById<Button>(R.id.decrement)
        val increment = findViewById<Button>(R.id.increment)
        val display = findViewById<EditText>(R.id.display)
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.NumberButtonView)

        // Indices into R.styleable.NumberButtonView
        val min = attributes.getInteger(5, 0)
        // A max of 0 means no upper bound, both for the increment button and for typed values.
        val max = attributes.getInteger(4, 0)
        val defaultValue = attributes.getInteger(2, 0)
        type = attributes.getString(0)


        // The text watcher is not attached yet, so actualValue is set to the shown default here.
        display.setText(defaultValue.toString())
        actualValue = defaultValue

        decrement.setOnClickListener {

            if (actualValue > min) {
                actualValue--;
            }

            interfaceBtn.NumberBtnOnClick(actualValue, "${type}")
            // Setting the text also runs afterTextChanged, so an in-range value is reported to the
            // listener a second time.
            display.setText("$actualValue");
        }

        increment.setOnClickListener {

            if (max == 0 || actualValue < max) {
                actualValue++;
            }

            interfaceBtn.NumberBtnOnClick(actualValue, "${type}")
            display.setText("$actualValue");
        }

        display.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                try {
                    var itemszt = display.text.toString()

                    if (itemszt.isNotEmpty()) {
                        // Text that is not a whole Int, such as "-" or a number beyond Int range,
                        // throws here. The catch below swallows it and leaves actualValue
                        // unchanged.
                        val newValue: Int = display.text.toString().toInt()

                        // A typed value outside min..max is ignored but stays on screen. For
                        // example, with min 1 and max 10, typing 12 keeps the previous
                        // actualValue. When max is below min, no range check applies.
                        if (max == 0 || max < min || newValue in min..max) {
                            actualValue = newValue
                            interfaceBtn.NumberBtnOnClick(actualValue, "${type}")
                        }
                    }

                } catch (ex: Exception) {

                }
            }

        })

        attributes.recycle()
    }

    // The pickers' inner views share their ids, so each picker saves its value under its own id
    // instead.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    /**
     * Stores the superclass state under "super" and actualValue under "value", which is the Bundle
     * that onRestoreInstanceState casts to.
     */
    override fun onSaveInstanceState(): Parcelable =
        Bundle().apply { putParcelable("super", super.onSaveInstanceState()); putInt("value", actualValue) }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState((state as Bundle).getParcelable("super"))
        // The listener outlives the view and still holds the value, so it is not told again: two
        // pickers of one type would otherwise overwrite each other's value.
        val listener = interfaceBtn
        interfaceBtn = object : IBtnNumberClick { override fun NumberBtnOnClick(_value: Int, _type: String) {} }
        // Setting the text runs afterTextChanged, which adopts the saved number if it is in range,
        // while only the no-op listener hears about it.
        findViewById<EditText>(R.id.display).setText(state.getInt("value").toString())
        interfaceBtn = listener
    }

    fun setBtnInterface(_in: IBtnNumberClick) {
        this.interfaceBtn = _in
    }

}
