package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alexzaitsev.meternumberpicker.MeterView

import java.math.BigDecimal

class Score {
    lateinit var btn: MeterView

    fun isEnabled(): Boolean {
        return btn.isEnabled
    }

    /**
     * Shows either the live picker or its disabled placeholder, never both.
     */
    fun setEnabled(value: Boolean) {
        btn.isEnabled = value
        if (value) {
            btn.visibility = View.VISIBLE
            btnDisable.visibility = View.GONE
        } else {
            btn.visibility = View.GONE
            btnDisable.visibility = View.VISIBLE
        }
    }

    /**
     * The picker stores one decimal place as a whole number, for example 7 becomes 0.7 and 45
     * becomes 4.5. This also updates the two digit labels.
     */
    fun getWartosc(): BigDecimal {

        if (btn.value < 10) {
            firstScoreTv.text = "0"
            secondScoreTv.text = btn.value.toString()

            return BigDecimal("0." + btn.value.toString()[0])
        }
        firstScoreTv.text = btn.value.toString()[0].toString()
        secondScoreTv.text = btn.value.toString()[1].toString()
        return BigDecimal(btn.value.toString()[0].toString() + "." + btn.value.toString()[1].toString())
    }

    /**
     * Removes the separator before handing the value to the picker, for example 4.5 becomes 45 and
     * 0.0 becomes 0; the digit labels get the parts of the value as written, 4 and 5. Any parse
     * failure resets the picker to 0.
     */
    fun setWartosc(value: BigDecimal) {
        try {
            var parts: List<String>? = null
            // the picker holds the value as digits without the decimal separator
            val s = value.toString().replace(".", "").replace(",", "")
            btn.value = s.toInt()
            if (value.toString().contains("."))
                parts = value.toString().split(".")
            else
                parts = value.toString().split(",")

            if (parts.size > 1) {
                firstScoreTv.text  = parts[0]
                secondScoreTv.text = parts[1]
            }
        } catch (e: Exception) {
            btn.value = 0
        }
    }

    lateinit var btnDisable: LinearLayout
    lateinit var firstScoreTv: TextView
    lateinit var secondScoreTv: TextView

    constructor(_btn: MeterView,
    _btnDisable: LinearLayout,
    _firstScoreTv: TextView,
    _secondScoreTv: TextView) {
        btn = _btn
        btnDisable = _btnDisable
        firstScoreTv = _firstScoreTv
        secondScoreTv = _secondScoreTv
        // Starts at zero and enabled so the labels and visibility agree with the picker from the
        // start.
        setWartosc(BigDecimal("0.0"))
        setEnabled(true)
    }
}
