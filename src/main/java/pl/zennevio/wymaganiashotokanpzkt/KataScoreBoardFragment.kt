/*
 * Shows five score entry rows and, on request, totals them after dropping the highest and the
 * lowest score. onCreateView inflates the layout and onViewCreated calls init, which looks up
 * every view, resets it, wraps each row in a Score held in scores, and attaches the listeners.
 * Typing in a score field moves the matching MeterView, the keyboard button moves focus into or
 * out of the fields, the calculate button computes and shows the result, and the refresh button
 * runs init again to reset the board. The scores list is shared state: the text watchers write
 * into it by index, and the calculate handler reads and disables its entries.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alexzaitsev.meternumberpicker.MeterView

import java.math.BigDecimal

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Score

class KataScoreBoardFragment : Fragment() {

    /**
     * Each row has four parts: the MeterView picker, an overlay layout for the disabled state, and
     * two result TextViews. Row N's fields are passed together into the Nth Score.
     */
    private lateinit var score1MeterView: MeterView
    private lateinit var linearLayoutscore1MeterViewDisabled: LinearLayout
    private lateinit var wynik0TextViewscore1MeterView: TextView
    private lateinit var wynik1TextViewscore1MeterView: TextView

    private lateinit var score2MeterView: MeterView
    private lateinit var linearLayoutscore2MeterViewDisabled: LinearLayout
    private lateinit var wynik0TextViewscore2MeterView: TextView
    private lateinit var wynik1TextViewscore2MeterView: TextView

    private lateinit var score3MeterView: MeterView
    private lateinit var linearLayoutscore3MeterViewDisabled: LinearLayout
    private lateinit var wynik0TextViewscore3MeterView: TextView
    private lateinit var wynik1TextViewscore3MeterView: TextView

    private lateinit var score4MeterView: MeterView
    private lateinit var linearLayoutscore4MeterViewDisabled: LinearLayout
    private lateinit var wynik0TextViewscore4MeterView: TextView
    private lateinit var wynik1TextViewscore4MeterView: TextView

    private lateinit var score5MeterView: MeterView
    private lateinit var linearLayoutscore5MeterViewDisabled: LinearLayout
    private lateinit var wynik0TextViewscore5MeterView: TextView
    private lateinit var wynik1TextViewscore5MeterView: TextView

    /**
     * Text inputs paired by number with the MeterViews. Their watchers push the typed number into
     * scores[N-1].btn.
     */
    private lateinit var score1EditText: EditText
    private lateinit var score2EditText: EditText
    private lateinit var score3EditText: EditText
    private lateinit var score4EditText: EditText
    private lateinit var score5EditText: EditText

    /**
     * Container for the total. It is hidden by init and shown by the calculate handler;
     * wynik0TextView and wynik1TextView receive the two parts of the total.
     */
    private lateinit var linearLayoutWynik: LinearLayout
    private lateinit var wynik0TextView: TextView
    private lateinit var wynik1TextView: TextView

    private lateinit var imageButtonKeayboard: ImageButton
    private lateinit var btn_calculate: Button
    private lateinit var btn_refresch: Button

    /**
     * Starts empty and is filled by init in row order, so index 0 is row 1 and index 4 is row 5.
     * The text watchers and the focus listeners use these fixed indices.
     */
    private var scores: List<Score> = emptyList()

    /**
     * init runs here rather than in onCreateView because it reads every view through
     * requireView(), which only succeeds once onCreateView has returned the inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.init(view)
    }


    /**
     * Serves both as first setup and as the reset run by the refresh button. Every call sets the
     * meters to 0, empties the fields, hides the overlays and the result, rebuilds scores and
     * attaches the listeners again. The view parameter is used only for its window token when
     * hiding the keyboard.
     */
    fun init(view: View) {
        score1MeterView = requireView().findViewById(R.id.score1MeterView)
        score2MeterView = requireView().findViewById(R.id.score2MeterView)
        score3MeterView = requireView().findViewById(R.id.score3MeterView)
        score4MeterView = requireView().findViewById(R.id.score4MeterView)
        score5MeterView = requireView().findViewById(R.id.score5MeterView)
        // The meters are zeroed and enabled so that a new round starts from a neutral state,
        // whatever the previous round left.
        score1MeterView.setValue(0)
        score2MeterView.setValue(0)
        score3MeterView.setValue(0)
        score4MeterView.setValue(0)
        score5MeterView.setValue(0)
        score1MeterView.setEnabled(true)
        score2MeterView.setEnabled(true)
        score3MeterView.setEnabled(true)
        score4MeterView.setEnabled(true)
        score5MeterView.setEnabled(true)

        linearLayoutscore1MeterViewDisabled = requireView().findViewById(R.id.linearLayoutscore1MeterViewDisabled)
        linearLayoutscore2MeterViewDisabled = requireView().findViewById(R.id.linearLayoutscore2MeterViewDisabled)
        linearLayoutscore3MeterViewDisabled = requireView().findViewById(R.id.linearLayoutscore3MeterViewDisabled)
        linearLayoutscore4MeterViewDisabled = requireView().findViewById(R.id.linearLayoutscore4MeterViewDisabled)
        linearLayoutscore5MeterViewDisabled = requireView().findViewById(R.id.linearLayoutscore5MeterViewDisabled)

        score1EditText = requireView().findViewById(R.id.score1EditText)
        score2EditText = requireView().findViewById(R.id.score2EditText)
        score3EditText = requireView().findViewById(R.id.score3EditText)
        score4EditText = requireView().findViewById(R.id.score4EditText)
        score5EditText = requireView().findViewById(R.id.score5EditText)

        linearLayoutWynik = requireView().findViewById(R.id.linearLayoutWynik)
        score1EditText.setText("")
        score2EditText.setText("")
        score3EditText.setText("")
        score4EditText.setText("")
        score5EditText.setText("")

        // The disabled overlays start hidden. Whether a row later shows as excluded depends on
        // Score.setEnabled, which the calculate handler calls.
        linearLayoutscore1MeterViewDisabled.visibility = View.GONE
        linearLayoutscore2MeterViewDisabled.visibility = View.GONE
        linearLayoutscore3MeterViewDisabled.visibility = View.GONE
        linearLayoutscore4MeterViewDisabled.visibility = View.GONE
        linearLayoutscore5MeterViewDisabled.visibility = View.GONE

        // The result stays hidden until calculate is pressed.
        linearLayoutWynik.visibility = View.GONE

        wynik0TextView = requireView().findViewById(R.id.wynik0TextView)
        wynik1TextView = requireView().findViewById(R.id.wynik1TextView)

        wynik0TextViewscore1MeterView = requireView().findViewById(R.id.wynik0TextViewscore1MeterView)
        wynik0TextViewscore2MeterView = requireView().findViewById(R.id.wynik0TextViewscore2MeterView)
        wynik0TextViewscore3MeterView = requireView().findViewById(R.id.wynik0TextViewscore3MeterView)
        wynik0TextViewscore4MeterView = requireView().findViewById(R.id.wynik0TextViewscore4MeterView)
        wynik0TextViewscore5MeterView = requireView().findViewById(R.id.wynik0TextViewscore5MeterView)

        wynik1TextViewscore1MeterView = requireView().findViewById(R.id.wynik1TextViewscore1MeterView)
        wynik1TextViewscore2MeterView = requireView().findViewById(R.id.wynik1TextViewscore2MeterView)
        wynik1TextViewscore3MeterView = requireView().findViewById(R.id.wynik1TextViewscore3MeterView)
        wynik1TextViewscore4MeterView = requireView().findViewById(R.id.wynik1TextViewscore4MeterView)
        wynik1TextViewscore5MeterView = requireView().findViewById(R.id.wynik1TextViewscore5MeterView)

        // The order of this list decides which field drives which meter, because the listeners
        // below use scores[0] to scores[4] by position.
        this.scores = listOf(
            Score(
                score1MeterView,
                linearLayoutscore1MeterViewDisabled,
                wynik0TextViewscore1MeterView,
                wynik1TextViewscore1MeterView
            ),
            Score(
                score2MeterView,
                linearLayoutscore2MeterViewDisabled,
                wynik0TextViewscore2MeterView,
                wynik1TextViewscore2MeterView
            ),
            Score(
                score3MeterView,
                linearLayoutscore3MeterViewDisabled,
                wynik0TextViewscore3MeterView,
                wynik1TextViewscore3MeterView
            ),
            Score(
                score4MeterView,
                linearLayoutscore4MeterViewDisabled,
                wynik0TextViewscore4MeterView,
                wynik1TextViewscore4MeterView
            ),
            Score(
                score5MeterView,
                linearLayoutscore5MeterViewDisabled,
                wynik0TextViewscore5MeterView,
                wynik1TextViewscore5MeterView
            ),
        )

        // The first field gets focus at once, so its focus listener plays the animation on row 1's
        // meter and asks for the soft keyboard.
        score1EditText.isFocusableInTouchMode = true
        score1EditText.requestFocus()
        // When a field gains focus, the matching meter plays the activate_btn_score animation and
        // the keyboard is requested with SHOW_IMPLICIT. Losing focus does nothing. The four
        // listeners for fields 2 to 5 work the same way with their own index.
        score1EditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                scores[0].btn.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.activate_btn_score
                    )
                )
                (requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    v,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        score1EditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                val temp = p0.toString()
                // Empty text maps to 0, so deleting every digit moves the meter back to 0. toInt
                // throws NumberFormatException for text that is not a valid Int, for example a
                // number beyond the Int range.
                val value = if (temp.isEmpty()) 0 else temp.toInt()
                // The meter follows the field after every edit, so getWartosc reads whatever the
                // meter holds when calculate is pressed.
                scores[0].btn.setValue(value)
            }

        })

        score2EditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                scores[1].btn.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.activate_btn_score
                    )
                )
                (requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    v,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
        score2EditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                val temp = p0.toString()
                val value = if (temp.isEmpty()) 0 else temp.toInt()
                scores[1].btn.setValue(value)
            }

        })

        score3EditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                scores[2].btn.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.activate_btn_score
                    )
                )
                (requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    v,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
        score3EditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                val temp = p0.toString()
                val value = if (temp.isEmpty()) 0 else temp.toInt()
                scores[2].btn.setValue(value)
            }

        })

        score4EditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                scores[3].btn.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.activate_btn_score
                    )
                )
                (requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    v,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
        score4EditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                val temp = p0.toString()
                val value = if (temp.isEmpty()) 0 else temp.toInt()
                scores[3].btn.setValue(value)
            }

        })

        score5EditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                scores[4].btn.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.activate_btn_score
                    )
                )
                (requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    v,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
        score5EditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                val temp = p0.toString()
                val value = if (temp.isEmpty()) 0 else temp.toInt()
                scores[4].btn.setValue(value)
            }

        })



        // The keyboard button toggles input. With no field focused it focuses field 1, and that
        // focus listener opens the keyboard. Otherwise it hides the keyboard and clears focus from
        // whichever field has it.
        imageButtonKeayboard = requireView().findViewById(R.id.imageButtonKeayboard)
        imageButtonKeayboard.setOnClickListener {
            if (!score1EditText.hasFocus() &&
                !score2EditText.hasFocus() &&
                !score3EditText.hasFocus() &&
                !score4EditText.hasFocus() &&
                !score5EditText.hasFocus()
            ) {
                score1EditText.isFocusableInTouchMode = true
                score1EditText.requestFocus()
                // Returning early leaves the keyboard open; otherwise the hide call below would
                // close it right after the focus listener opened it.
                return@setOnClickListener
            }

            (requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken,
                0
            )
            // hasFocus is checked first, so clearFocus runs only on the field that holds focus.
            if (score1EditText.hasFocus()) score1EditText.clearFocus()
            if (score2EditText.hasFocus()) score2EditText.clearFocus()
            if (score3EditText.hasFocus()) score3EditText.clearFocus()
            if (score4EditText.hasFocus()) score4EditText.clearFocus()
            if (score5EditText.hasFocus()) score5EditText.clearFocus()

        }

        btn_calculate = requireView().findViewById(R.id.btn_calculate)
        btn_calculate.visibility = VISIBLE
        btn_calculate.setOnClickListener {
            linearLayoutWynik.visibility = VISIBLE
            btn_calculate.visibility = GONE
            btn_refresch.visibility = VISIBLE

            // The highest and the lowest score are discarded, the rest is summed up
            val scoreMax = scores.maxByOrNull { it.getWartosc() }
            // maxByOrNull returns the first of several equal maxima, so on a tie only one of them
            // is excluded.
            scoreMax?.setEnabled(false)

            // The minimum is searched only among the rows still enabled, so the row just excluded
            // as the maximum cannot be chosen again. Example: with 7.0, 7.0, 6.5, 8.0 and 7.5, the
            // 8.0 row goes first, then the 6.5 row, and 7.0 + 7.0 + 7.5 = 21.5 remains.
            val scoreMin = scores.filter { score -> score.isEnabled() }.minByOrNull { it.getWartosc() }
            scoreMin?.setEnabled(false)

            // With five rows this leaves three, provided every row counted as enabled before the
            // press.
            val enable = scores.filter { score -> score.isEnabled() }

            // If no row is left enabled, the sum is skipped and the result views keep whatever
            // text they had.
            enable.takeIf { it.isNotEmpty() }?.let { scoreList ->
                var suma: BigDecimal = BigDecimal.valueOf(0L)
                scoreList.forEach { score ->
                    suma = suma.add(score.getWartosc())
                }

                // Removes the separators to count digits. For 2.1 this gives "21", with length 2;
                // for 21.5 it gives "215", with length 3.
                val result = suma.toString().replace(".", "").replace(",", "")
                // A two-digit result is split into one digit per TextView. For a sum of 2.1,
                // wynik0 shows "2" and wynik1 shows "1".
                if (result.length == 2) {
                    wynik0TextView.setText("${result.get(0)}")
                    wynik1TextView.setText("${result.get(1)}")
                } else if (result.length > 2) {
                    // Longer results are split at the separator instead. For 21.5 this gives
                    // ["21", "5"], so wynik0 shows "21" and wynik1 shows "5".
                    val parts = if (suma.toString().contains(".")) suma.toString()
                        .split(".") else suma.toString().split(",")
                    // A sum with no separator, such as 210, yields only one part, and nothing is
                    // written. A result of one character also falls through both branches and
                    // leaves the TextViews unchanged.
                    if (parts.size > 1) {
                        wynik0TextView.setText(parts.get(0))
                        // take(4) shows at most four digits after the separator. For 21.123456,
                        // wynik1 shows "1234".
                        wynik1TextView.setText(parts.get(1).take(4))
                    }
                }

            }

            (requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken,
                0
            )
        }

        btn_refresch = requireView().findViewById(R.id.btn_refresch)
        btn_refresch.visibility = GONE
        // A full init rather than a partial reset, so the meters, fields, overlays and scores list
        // all return to their starting state in one call.
        btn_refresch.setOnClickListener { init(view) }


    }

    /**
     * Only inflates the layout. attachToRoot is false because the fragment manager adds the
     * returned view to the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_kata_score_board, container, false)
    }


}
