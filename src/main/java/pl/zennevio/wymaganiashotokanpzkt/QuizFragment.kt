/*
 * Runs a quiz screen: after the user picks a question type in a dialog, it builds a query from
 * that type, Sztuka.ID and saved preferences, fetches the questions through MainViewModel, and
 * shows them one at a time in random order. Each shown question is removed from questions, and
 * each answered one is appended to answers. When questions is empty, answers is serialized to JSON
 * with Gson and passed to the result screen. A question whose single answer is one word is posed
 * as shuffled letter tiles that fill a read-only text field and are checked once every tile is
 * tapped. Any other question gets its answers as shuffled buttons, one selectable at a time,
 * checked by btn_check and followed by the next question two seconds later; the score counters,
 * actualQuestion, actualCheckedAnswer, answerIsChecked and hasOneAnswer are shared state that
 * these paths read and reset.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.picasso.Picasso

import java.util.Random

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Interfaces.IOnBackPressed
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Interfaces.IProgressBar
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums.AnswerTypeEnum
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums.QuestionTypeEnum
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Odpowiedz
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Pytanie
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Sztuka
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.ApiHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.RetrofitBuilder
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.Status
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.MainViewModel
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.ViewModelFactory

class QuizFragment : Fragment(), IOnBackPressed, IProgressBar {

    /**
     * The answer the user has selected on the current button question; null when none is selected,
     * in which case checkAnswer counts the question as wrong.
     */
    private var actualCheckedAnswer: Odpowiedz? = null
    private lateinit var questionIncTextView: TextView
    /**
     * The question on screen. It is removed from questions as soon as it is shown, and it is
     * appended to answers when it is scored.
     */
    private var actualQuestion: Pytanie? = null
    private lateinit var amount_textView: TextView
    private lateinit var score_textView: TextView
    private lateinit var bad_textView: TextView
    private lateinit var ok_textView: TextView
    private lateinit var questionTextView: TextView
    private lateinit var linkTextView: TextView
    private lateinit var questionImageView: ImageView
    private lateinit var answerEditText: EditText
    private lateinit var btn_check: Button
    private lateinit var button_place: LinearLayout
    private var kolor_przycisku: Drawable? = null
    override var progressBar: ProgressBar? = null
    /**
     * Count of questions answered so far, shown in score_textView; score_ok and score_bad split it
     * into right and wrong.
     */
    private var score: Int = 0
    private var score_ok: Int = 0
    private var score_bad: Int = 0
    /**
     * Pool of questions not yet shown; each draw removes one, and the quiz ends when it is empty.
     */
    private var questions: ArrayList<Pytanie>? = null

    private lateinit var viewModel: MainViewModel
    private lateinit var panel: RelativeLayout
    private var toast:Toast? = null
    /**
     * When true, the right/wrong toasts are skipped; onViewCreated sets it to false.
     */
    private var czy_test: Boolean = false
    /**
     * Enables the letter-tile form for single-answer questions in prepareQuestion and
     * checkQuestionType; onViewCreated sets it to true.
     */
    private var czy_scrable_preff_on: Boolean = false
    /**
     * Questions in the order they were answered, each carrying its answerType; serialized to JSON
     * for the result screen.
     */
    private var answers: ArrayList<Pytanie>? = null

    /**
     * Letter tiles already tapped for the current word; when its size reaches the word length, the
     * word is checked.
     */
    private var scrableButtons: ArrayList<Button> = ArrayList()
    /**
     * Letter tiles per row, recomputed from the screen width in generateScrable; the previous
     * value is kept when the measured width is 0.
     */
    private var maxWords = 6
    /**
     * True while one answer button is selected; tells the click handler that the other buttons
     * must be reset before a new selection.
     */
    private var answerIsChecked: Boolean = false
    /**
     * A single answer with at most this many space-separated words is posed as letter tiles; a
     * longer one is shown as a single answer button.
     */
    private var max_num_words_scrab = 1
    /**
     * Runs the delayed move to the next question after checkAnswer; onBackPressed clears it.
     */
    private lateinit var handler: Handler
    private lateinit var mAdView: ImageView
    /**
     * True when a single multi-word answer is shown as a button; checkAnswer then skips the
     * right/wrong toast.
     */
    private var hasOneAnswer: Boolean = false
    /**
     * The root view, kept so generateScrable(Pytanie?) can pass it on after onViewCreated returns.
     */
    private lateinit var actualView: View

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_quiz, container, false)
    }

    /**
     * Binds all views, then enters the loading state (fade_in hides the panel) before the type
     * selector appears; the panel is shown again only after questions arrive in generateTest.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actualView = view
        handler = Handler()

        mAdView = view.findViewById(R.id.adView)
        getRandomBanner()
        // With ADJUST_RESIZE the window shrinks when the soft keyboard opens instead of being
        // covered by it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        progressBar = view.findViewById(R.id.progressBar)

        panel = view.findViewById(R.id.panel)
        score_textView = view.findViewById(R.id.score_textView)
        bad_textView = view.findViewById(R.id.bad_textView)
        ok_textView = view.findViewById(R.id.ok_textView)
        amount_textView = view.findViewById(R.id.amount_textView)
        btn_check = view.findViewById(R.id.btn_check)
        answerEditText = view.findViewById(R.id.answerEditText)
        questionTextView = view.findViewById(R.id.questionTextView)
        questionIncTextView = view.findViewById(R.id.questionIncTextView)
        button_place = view.findViewById(R.id.button_place)

        questionImageView = view.findViewById(R.id.questionImageView)
        linkTextView = view.findViewById(R.id.linkTextView)

        // Created once, so every answer button shares this drawable; the click handler tells an
        // unselected button by comparing its background's constantState with this one.
        kolor_przycisku = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.btn_color))

        progressBarStartStop(R.anim.fade_in)
        setupViewModel()

        czy_test = false

        questionIncTextView.visibility = View.GONE
        score_textView.text = "0"
        bad_textView.text = "0"
        ok_textView.text = "0"
        czy_scrable_preff_on = true

        // The pair keeps the enums and their labels in the same order, so the dialog's item index
        // picks the matching enum.
        val questionTypeEnumStringList = getQuestionTypeEnumAsListString()

        createSelector(_title = "", _techTypeEnumsStr = questionTypeEnumStringList.second, _techTypeEnums = questionTypeEnumStringList.first, _view = view)
    }

    /**
     * Drops any pending delayed prepareQuestion, so it cannot run after the user leaves the
     * screen.
     */
    override fun onBackPressed(): Boolean {
        handler.removeCallbacksAndMessages(null)
        return true
    }

    /**
     * Shows a random banner image decoded from its stored bytes; nothing changes when there are no
     * banners or the picked one has no image.
     */
    private fun getRandomBanner() {
        if(Sztuka.BANNERY != null)
        {
            val _element = Sztuka.getRandomBanner()
            if(_element?.zdjecie != null) {
                val bitmap: Bitmap = BitmapFactory.decodeByteArray(_element.zdjecie, 0, _element.zdjecie!!.size)
                mAdView.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * Labels come from each enum's stringId resource, in declaration order.
     */
    private fun getQuestionTypeEnumAsListString(): Pair<Array<QuestionTypeEnum>, List<String>>{
        val enums = QuestionTypeEnum.values()
        val list = enums.map { getString(it.stringId) }
        return Pair(enums, list)
    }

    /**
     * Choosing an item starts the fetch for that type. Touches outside do not dismiss the dialog,
     * so it ends only with a choice or with Back.
     */
    private fun createSelector(_title: String, _techTypeEnumsStr: List<String>, _techTypeEnums: Array<QuestionTypeEnum>, _view: View){

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(_title)
        builder.setItems(_techTypeEnumsStr.toTypedArray()) { _, which ->
            setupQuizObserver(_techTypeEnums[which])
        }
        // Back closes the selector and leaves the quiz, which has nothing to load without a type.
        builder.setOnCancelListener { findNavController().popBackStack() }
        val alert = builder.create()
        alert.setCanceledOnTouchOutside(false)
        alert.show()
    }

    /**
     * Scores a button question from actualCheckedAnswer.correctchnes alone, so pressing check with
     * nothing selected counts as wrong. The result is written to the question's answerType for the
     * result screen. prepareQuestion runs 2000 ms later and cancels the toast, so the delay is
     * what lets the toast be seen.
     */
    private fun checkAnswer(_view: View) {
        score++
        score_textView.text = score.toString()

        if(actualCheckedAnswer?.correctchnes == true)
        {
            score_ok++
            this.actualQuestion?.answerType = AnswerTypeEnum.OK.toString()
            ok_textView.text = score_ok.toString()

            // The toast appears only outside test mode, and not for a single multi-word answer
            // shown as a button.
            if(czy_test == false && hasOneAnswer == false) {
                showToastOk(requireView())
            }
        }
        else
        {
            score_bad++
            this.actualQuestion?.answerType = AnswerTypeEnum.BAD.toString()
            bad_textView.text = score_bad.toString()

            if(czy_test == false && hasOneAnswer == false) {
                showToastBad(requireView())
            }
        }

        handler.postDelayed(
            {
                prepareQuestion(_view)
            },
            2000)
    }

    /**
     * Cancels the toast and records the finished question in answers. It then either draws and
     * renders the next question or, when the pool is empty, sends the JSON of answers to the
     * result screen under the key answer_list.
     */
    private fun prepareQuestion(_view: View){

        toast?.cancel()

        if(actualQuestion != null) {
            if(answers == null) {
                answers = ArrayList<Pytanie>()
            }
            answers?.add(actualQuestion!!)
        }

        if (questions != null && this.questions!!.size > 0) {
            // showQuestion also removes the drawn question from questions.
            actualQuestion = this.questions?.let { getRandomElement(it) }
            showQuestion(actualQuestion, null)

            var answersList = actualQuestion?.answersList

            // Example with max_num_words_scrab 1: the answer "Mae geri" splits into 2 words, so it
            // becomes one button and hasOneAnswer is set; a one-word answer becomes letter tiles.
            if (answersList != null && answersList.size == 1 && czy_scrable_preff_on == true) {
                val answer = answersList.first()
                val answerText = answer.answerText

                // answerText must be non-null here, and trimEnd keeps a trailing space from
                // counting as an extra word.
                val words = answerText!!.trimEnd().split(" ")

                if(words.size <= max_num_words_scrab)
                {
                    generateScrable(answerText, button_place, requireView());
                }
                else{
                    generateAnswersButtons(answersList, button_place)
                    hasOneAnswer = true
                }
            }else{
                generateAnswersButtons(actualQuestion?.answersList, button_place)
                hasOneAnswer = false
            }

        } else {

            val gson: Gson = GsonBuilder().setPrettyPrinting().create()
            val bundle = bundleOf("answer_list" to gson.toJson(answers))
            findNavController().navigate(R.id.action_QuizFragment_to_QuizResultFragment, bundle)
        }
    }

    /**
     * Called when every letter tile has been tapped. It compares the collected word with the first
     * answer's text, ignoring case, records the result, and moves to the next question at once,
     * with no delay. To choose between tiles and a button for the next question, it tests for
     * exactly one word and does not read czy_scrable_preff_on.
     */
    private fun checkWord(_view: View){

        score++
        score_textView.text = score.toString()

        val odpowiedz: String? = this.actualQuestion?.answersList?.first()?.answerText

        // A null answer text never equals the field text, so the word counts as wrong.
        if(odpowiedz.equals(answerEditText.text.toString(), true))
        {
            this.actualQuestion?.answerType = AnswerTypeEnum.OK.toString()
            score_ok++
            ok_textView.text = score_ok.toString()

            if(czy_test == false) {
                showToastOk(_view)
            }
        }
        else
        {
            this.actualQuestion?.answerType = AnswerTypeEnum.BAD.toString()
            score_bad++
            bad_textView.text = score_bad.toString()

            if(czy_test == false) {
                showToastBad(requireView())
            }
        }

        // The word question is recorded here, before actualQuestion is replaced below.
        if(actualQuestion != null) {
            if(answers == null) {
                answers = ArrayList<Pytanie>()
            }
            answers?.add(actualQuestion!!)
        }

        // no questions left: show the results
        if (questions?.isEmpty() == true) {
            val gson: Gson = GsonBuilder().setPrettyPrinting().create()
            findNavController().navigate(R.id.action_QuizFragment_to_QuizResultFragment, bundleOf("answer_list" to gson.toJson(answers)))
            return
        }

        // The empty check above guarantees that getRandomElement gets a non-empty list, and
        // showQuestion removes the drawn question from the pool.
        actualQuestion = questions?.let { getRandomElement(it) }
        showQuestion(actualQuestion, null)

        var answersList = actualQuestion?.answersList

        if (answersList != null && answersList.size == 1) {
            val answer = answersList.first()
            val answerText = answer.answerText

            val words = answerText!!.trimEnd().split(" ")

            if(words.size == 1)
            {
                generateScrable(answerText, button_place, _view);
            }
            else
            {
                generateAnswersButtons(answersList, button_place)
                hasOneAnswer = true
            }

        }
        else{
            generateAnswersButtons(answersList, button_place)
            hasOneAnswer = false
        }
    }

    /**
     * Switches the screen to button mode and clears the selection. It then adds one row per answer
     * in random order: a copy of the list is drawn from at random and shrinks by one each pass, so
     * the number of rows equals the number of answers.
     */
    private fun generateAnswersButtons(_odpowiedzi: List<Odpowiedz>?, _button_place: LinearLayout){

        answerEditText.visibility = View.GONE
        btn_check.visibility = View.VISIBLE
        answerIsChecked = false
        // A new question starts with no answer chosen.
        actualCheckedAnswer = null

        _button_place.removeAllViews()

        val odpowiedziRand = ArrayList<Odpowiedz>()
        if (_odpowiedzi != null) {
            for (item in _odpowiedzi) {
                odpowiedziRand.add(item)
            }
        }

        if (_odpowiedzi != null) {
            while(odpowiedziRand.size > 0)
            {
                val elem = getRandomElement(odpowiedziRand)
                createBtnsRowForExam(elem.answerText.toString(), _button_place)
                odpowiedziRand.remove(elem)
            }
        }
    }

    /**
     * Builds one full-width answer button in its own row. The reset loop in the click handler
     * relies on each row's first child being its button.
     */
    private fun createBtnsRowForExam(_odpowiedz: String, _button_place: LinearLayout){

        val ll = LinearLayout(getContext())
        ll.gravity = Gravity.CENTER
        ll.orientation = GradientDrawable.Orientation.LEFT_RIGHT.ordinal
        val btn = Button(getContext())
        btn.text = _odpowiedz
        btn.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        btn.setPadding(35, 35, 35, 35)
        btn.background = kolor_przycisku
        btn.setTextColor(getColorWrapper(requireContext(), R.color.white))
        btn.width = 15

        val typeface = ResourcesCompat.getFont(requireContext(), R.font.ubuntu_light)
        btn.typeface = typeface

        // A click on an unselected button selects it and clears any other selection; a click on
        // the selected button unselects it and disables check again.
        btn.setOnClickListener {
            val constantState = btn.background.constantState
            val isEqual = constantState == kolor_przycisku?.constantState;
            if(isEqual) {
                if(answerIsChecked == false)
                {
                    answerIsChecked = true
                }
                else
                {
                    // reset the background of every answer button
                    for (i in 0.._button_place.childCount - 1) {
                        val v: View = _button_place.getChildAt(i)
                        val linearLayout = v as LinearLayout
                        val _btn = linearLayout.getChildAt(0)
                        _btn.background = kolor_przycisku
                    }
                }

                btn.background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.btn_press_color))

                btn_check.isEnabled = true
                btn_check.background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.btn_color))

                // The selected answer is found by its text, so of two answers with equal text the
                // first one is chosen.
                actualCheckedAnswer = this.actualQuestion?.answersList?.firstOrNull { it.answerText.equals(_odpowiedz) }
            }
            else
            {
                btn.background = kolor_przycisku
                answerIsChecked = false

                btn_check.isEnabled = false
                btn_check.setBackgroundColor(Color.GRAY)

                actualCheckedAnswer = null
            }
        }

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(10, 5, 10, 5)
        params.gravity = Gravity.CENTER
        btn.layoutParams = params
        ll.addView(btn)
        _button_place.addView(ll)
    }

    /**
     * Switches to tile mode: the text field is shown disabled and is filled only by tile taps, and
     * btn_check is hidden because checkWord runs by itself. Row width example: a screen 1080 px
     * wide with densityDpi 420 gives 420/160 = 2 in integer math, so 80 px of side space; at
     * density 2.625 a 50 dp slot is 131 px, and (1080 - 80) / 131 = 7 tiles per row.
     */
    private fun generateScrable(_slowo: String, _button_place: LinearLayout, _view: View){

        answerEditText.setText("")
        answerEditText.hint = ""
        answerEditText.isEnabled = false
        answerEditText.visibility = View.VISIBLE
        btn_check.visibility = View.GONE

        _button_place.removeAllViews()

        scrableButtons = ArrayList<Button>()

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val spaceHorizontal = displayMetrics.densityDpi / 160 * 40
        if(width != 0) {
            maxWords = (width - spaceHorizontal) / pxFromDp(requireContext(), 50)
        }
        val words = getScrableListText(_slowo, maxWords)

        for (word in words){
            // Each row receives the whole word's length, so checking waits for all tiles across
            // all rows.
            createBtnsRow(word, _button_place, _slowo.length, _view)
        }
    }

    /**
     * Adds one row of 40 dp tiles holding this chunk's letters in random order. Each step picks a
     * random remaining letter and removes one occurrence of it, so a repeated letter gets one tile
     * per occurrence.
     */
    private fun createBtnsRow(_slowo: String, _button_place: LinearLayout, _sl_Count: Int, _view: View){
        val ll = LinearLayout(getContext())
        ll.gravity = Gravity.CENTER


        var slowo = _slowo
        while (slowo.isNotEmpty()){
            val znak: Char = getRandomElement(slowo.toList())
            slowo = removeChar(slowo, znak)

            val btn = Button(getContext())
            btn.text =  znak.toString()

            btn.background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.btn_color))

            btn.setTextColor(getColorWrapper(requireContext(), R.color.white))
            btn.width = 15
            btn.height = 15

            // A tapped tile hides itself and appends its letter, so each tile is counted once;
            // when the tapped count equals the word length, checkWord scores the word.
            btn.setOnClickListener {

                btn.visibility = View.GONE
                answerEditText.setText(answerEditText.text.append(btn.text))

                val el = scrableButtons.firstOrNull{ it ==  btn}
                if (el == null) {
                    scrableButtons.add(btn)
                }

                if (scrableButtons.size == _sl_Count)
                {
                    checkWord(requireView())
                }
            }

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(5, 5, 5, 5)
            params.width = pxFromDp(requireContext(), 40)
            params.height = pxFromDp(requireContext(), 40)
            params.gravity = Gravity.CENTER
            btn.layoutParams = params
            ll.addView(btn)
        }

        _button_place.addView(ll)
    }

    private fun showAllUnwisibleScrableBtns(){

        if(this.scrableButtons != null) {
            for (item in scrableButtons) {
                item.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses Context.getColor on API 23 and later, and the deprecated Resources.getColor before
     * that.
     */
    private fun getColorWrapper(context: Context, id: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getColor(id)
        } else {
            context.resources.getColor(id)
        }
    }

    private fun dpFromPx(context: Context, px: Int): Int {
        return (px / context.resources.displayMetrics.density).toInt()
    }

    /**
     * The result is truncated: at density 2.625, 40 dp gives 105 px and 50 dp gives 131 px.
     */
    private fun pxFromDp(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Splits text into row chunks by index: at every nonzero index that is a multiple of maxWords,
     * that letter closes the current chunk. For "KARATE" with maxWords 3, K, A and R build "KAR",
     * index 3 adds A and closes "KARA", and T and E remain as "TE". So the first chunk holds
     * maxWords + 1 letters, and later full chunks hold maxWords.
     */
    private fun getScrableListText(text:String, maxWords: Int): ArrayList<String>{

        var currentString = ""
        val list = ArrayList<String>()

        for ((index, letter) in text.withIndex()) {

            val modulo = index % maxWords
            if(index != 0 && modulo == 0){
                list.add(currentString + letter)
                currentString = ""
            }else{
                currentString += letter
            }
        }

        if( currentString.isNotEmpty() ) {
            list.add(currentString)
        }

        return list
    }

    /**
     * Removes only the first occurrence of c: removeChar("KATA", 'A') gives "KTA".
     */
    private fun removeChar(s: String, c: Char): String {
        var str = ""
        var returned = false
        for (i in 0 until s.length) {
            if (c == s[i] && !returned) {
                returned = true
            } else {
                str += s[i]
            }
        }
        return str
    }

    /**
     * Creates a new Random on each call. The list must be non-empty, because nextInt(0) throws
     * IllegalArgumentException.
     */
    private fun<E> getRandomElement(list: List<E>): E {
        val rand = Random()
        return list[rand.nextInt(list.size)]
    }

    /**
     * When enabled, the button takes the button color and the next label; when disabled, it is
     * greyed out and shows the sprawdz label.
     */
    private fun buttonCheckEnabled(isEnabled: Boolean){
        if (isEnabled) {
            btn_check.isEnabled = true
            btn_check.background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.btn_color))
            btn_check.text = getText(R.string.next)
        } else {
            btn_check.isEnabled = false
            btn_check.setBackgroundColor(Color.GRAY)
            btn_check.text = getText(R.string.sprawdz)
        }
    }

    /**
     * Inflates the custom ok_toast layout into a centered short toast; the reference is kept so
     * prepareQuestion can cancel it.
     */
    private fun showToastOk(_view: View){
        val layout = layoutInflater.inflate(R.layout.ok_toast, _view.findViewById<ViewGroup>(R.id.custom_toast_layout))

        toast = Toast(getContext())
        toast?.setGravity(Gravity.CENTER, 0, 0)
        toast?.duration = Toast.LENGTH_SHORT
        toast?.view = layout
        toast?.show()
    }

    private fun showToastBad(_view: View){
        val layout = layoutInflater.inflate(R.layout.bad_toast, _view.findViewById<ViewGroup>(R.id.custom_toast_layout))

        toast = Toast(getContext())
        toast?.setGravity(Gravity.CENTER, 0, 0)
        toast?.duration = Toast.LENGTH_SHORT
        toast?.view = layout
        toast?.show()
    }

    /**
     * The factory wires MainViewModel to ApiHelper over RetrofitBuilder.apiService, and the model
     * is scoped to this fragment.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(MainViewModel::class.java)
    }

    /**
     * Builds the request path and observes its result. For a type with value 3, Sztuka.ID 1 and
     * saved preferences scrable true, FEDERACJA_ID 2, LOCALE "en" and quest_count "10", the path
     * is api/quiz/?typ=3&sztuka=1&scrable=true&wymogi=2&locale=en&ilosc=10. For WSZYSTKIE the typ
     * pair is left out and sztuka opens the query.
     */
    private fun setupQuizObserver(_questionType: QuestionTypeEnum) {

        val SZTUKA = "sztuka"
        val TYP = "typ"
        val SCRABLE = "scrable"
        val FEDERACJA = "wymogi"
        val LOCALE = "locale"
        val QUIZ_API = "api/quiz/"
        val ILOSC = "ilosc"

        var property: String

        if(_questionType != QuestionTypeEnum.WSZYSTKIE) {
            property = generateUrlProperty("",TYP, _questionType.value.toString())
        } else {
            property = ""
        }
        property = generateUrlProperty(property, SZTUKA, Sztuka.ID.toString())

        // Each helper returns null when it has no value, and the elvis operator keeps the query as
        // it was.
        property = generateUrlPropertyFromSharedPreference(property, SCRABLE, SCRABLE, Boolean) ?: property
        property = generateUrlPropertyFromSharedPreference(property, FEDERACJA, "FEDERACJA_ID", Long) ?: property
        property = generateUrlPropertyFromSharedPreference(property, LOCALE, "LOCALE", String) ?: property
        property = generateUrlPropertyFromSharedPreference(property, ILOSC, "quest_count", String) ?: property

        // Only SUCCESS with non-null data builds the test, and ERROR shows the message in a toast;
        // other statuses are ignored.
        viewModel.getQuiz(QUIZ_API + property).observe(viewLifecycleOwner, { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        val products: List<Pytanie>? = it.data
                        if (products != null) {
                            generateTest(products)
                        }
                    }
                    Status.ERROR -> {
                        Toast.makeText(getContext(), resource.message, Toast.LENGTH_LONG).show()
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * The type argument is compared with the companion objects Long, String and Boolean, which
     * callers pass by naming the type. Long falls back to 0 and Boolean to true, so those pairs
     * are always appended; a missing or empty string makes it return null.
     */
    private fun generateUrlPropertyFromSharedPreference(_property: String, _propertyUrlName: String, _sharedPreferenceName: String, type: Any): String?{
        
        var value: String? = null
        
        if(type == Long){
            value = PreferenceHelper.getLongPreference(requireContext(), _sharedPreferenceName, 0L).toString()
        }
        else if(type == String){
            value = PreferenceHelper.getStringPreference(requireContext(), _sharedPreferenceName)
        }
        else if(type == Boolean){
            value = PreferenceHelper.getBooleanPreference(requireContext(), _sharedPreferenceName, true).toString()
        }
        
        return if( !value.isNullOrEmpty() ) {generateUrlProperty(_property, _propertyUrlName, value)} else {null}
    }

    /**
     * Starts the query with '?' when the accumulated string is empty, and joins each later pair
     * with '&'.
     */
    private fun generateUrlProperty(_property: String, _propertyUrlName:String, _value: String?): String{
        return _property + "${if(_property.isEmpty()){'?'}else{'&'}}" + _propertyUrlName + "=" + _value
    }

    /**
     * Stores the fetched list as the question pool and shows a random first question with the full
     * count; the count is read before showQuestion removes that question. It then sets up the
     * answer form, ends the loading state and attaches the check handler.
     */
    private fun generateTest(_questions: List<Pytanie>)
    {
        Toast.makeText(getContext(), getString(R.string.lis_of_questions_downloaded), Toast.LENGTH_LONG).show()
        // The cast keeps the same list object, so removing drawn questions also shrinks the
        // fetched list.
        questions = _questions as ArrayList<Pytanie>

        // An empty list draws no question, so the screen shows a count of 0.
        actualQuestion = questions?.takeIf { it.isNotEmpty() }?.let { getRandomElement(it) }
        showQuestion(actualQuestion, questions?.size)

        checkQuestionType(actualQuestion)

        // showQuestion has set the check button for the first question.
        progressBarStartStop(R.anim.fade_out)

        setCheckButtonListener(actualQuestion)
    }

    /**
     * Makes the same choice for the first question that prepareQuestion makes later: a single
     * answer goes through generateScrable(Pytanie?), which applies the word limit.
     */
    private fun checkQuestionType(actualQuestion: Pytanie?){
        if (actualQuestion?.answersList?.size == 1 && czy_scrable_preff_on == true) {
            generateScrable(actualQuestion)
        } else {
            generateAnswersButtons(actualQuestion?.answersList, button_place)
            this.hasOneAnswer = false
        }
    }

    /**
     * The handler reads actualQuestion and actualCheckedAnswer only when clicked, so one listener
     * serves every later question.
     */
    private fun setCheckButtonListener(local_question: Pytanie?)
    {
        btn_check.setOnClickListener{
            checkAnswer(requireView())
            // Off until the next question is shown; showQuestion then sets it for that question.
            buttonCheckEnabled(false)
        }
    }

    /**
     * Applies the max_num_words_scrab limit to the first answer's text; checkQuestionType calls it
     * only when there is exactly one answer.
     */
    private fun generateScrable(local_question: Pytanie?) {
        val answer = local_question?.answersList?.firstOrNull()
        val answerText = answer?.answerText
        val words = answerText!!.trimEnd().split(" ")

        if (words.size <= max_num_words_scrab) {
            generateScrable(answerText, button_place, actualView)
        } else {
            generateAnswersButtons(local_question?.answersList, button_place)
            hasOneAnswer = true
        }
    }

    /**
     * Renders the image, link, count and text, then removes the question from the pool last. A
     * null count, as prepareQuestion and checkWord pass, leaves the total on screen unchanged.
     */
    private fun showQuestion(actualQuestionTmp: Pytanie?, questionsCount: Int?)
    {
        showImage(actualQuestionTmp)
        showLink(actualQuestionTmp)
        showCuestionsCount(questionsCount)
        setQuestionText(actualQuestionTmp)
        // Only a question with exactly one answer starts with the check button enabled.
        buttonCheckEnabled(actualQuestionTmp?.answersList?.size == 1)
        removeActualQuestionFromList(actualQuestionTmp)
    }

    private fun removeActualQuestionFromList(actualQuestionTmp: Pytanie?)
    {
        // Removes only the first element equal to the question.
        if( questions != null ) {
            actualQuestionTmp?.let { questions!!.remove(it) }
        }
    }

    private fun setQuestionText(actualQuestionTmp: Pytanie?)
    {
        this.questionTextView.text = actualQuestionTmp?.questionText
    }

    private fun showCuestionsCount(questionsCount: Int?)
    {
        if (questionsCount != null) {
            this.amount_textView.text = questionsCount.toString()
        }
    }

    private fun showLink(actualQuestionTmp: Pytanie?)
    {
        // A null link is shown as empty text.
        val link = actualQuestionTmp?.link
        val linkFinal = if( link.isNullOrEmpty() ){""} else{ link }
        this.linkTextView.text = linkFinal
    }

    /**
     * A question without an image shows the question_mark drawable, so the previous question's
     * picture is replaced.
     */
    private fun showImage(actualQuestionTmp: Pytanie?)
    {
        val zdjecie = actualQuestionTmp?.zdjecie
        if (!zdjecie.isNullOrEmpty()) {
            this.setImageOrDravable(zdjecie)
        } else {
            this.setImageOrDravable()
        }
    }

    private fun setImageOrDravable(zdjecie: String? = null)
    {
        if (zdjecie != null) {
            Picasso.get()
                .load(zdjecie)
                .into(questionImageView);
        } else {
            Picasso.get()
                .load(R.drawable.question_mark)
                .into(questionImageView);
        }
    }

    /**
     * fade_in marks the loading state and fade_out ends it. Panel and progress bar visibility are
     * set from the id before the animation starts on the bar.
     */
    override fun progressBarStartStop(animationId: Int)
    {
        this.setPanelVisibility(animationId)
        this.setProgressBarVisibility(animationId)
        val animation: Animation = AnimationUtils.loadAnimation(context, animationId)
        this.progressBar?.startAnimation(animation)
    }

    private fun setPanelVisibility(animationId: Int)
    {
        // Any animation id other than fade_in shows the panel.
        panel.visibility = if(animationId == R.anim.fade_in) View.GONE else View.VISIBLE
    }

}
