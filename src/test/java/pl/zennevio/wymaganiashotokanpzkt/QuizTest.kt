/*
 * Plays the quiz end to end in MainActivity: the menu leads to the quiz, a type is picked in the
 * selector dialog, questions come from the server, and answers are given by tapping the answer
 * buttons. Settings stored through PreferenceHelper (scrambled words, federation, question count,
 * locale) shape the request, so each test stores them before it navigates to the quiz.
 * Scrambled-word questions are answered by tapping letters, and choice questions by tapping a
 * choice and then check. After each answer the main looper is moved on two seconds so the next
 * question or the results screen appears. Results are read from the counters and from the
 * percentage on the results screen.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuizTest {
    /**
     * A getter, so each use returns the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** The right answer of each question in the stub's data. */
    private val rightAnswers = mapOf(
        "Jak nazywa się kopnięcie w przód?" to "Mae-geri", "Blok górny to:" to "Age-uke",
        "Jak po japońsku jest trzy?" to "san", "Jak po japońsku jest dziesięć?" to "ju",
        "Rzut przez biodro to:" to "O-goshi", "Front kick is:" to "Mae-geri")

    /** Opens the quiz and picks a question type in its selector (0 all, 1 throws, 2 techniques, 3 numbers). */
    private fun quiz(type: Int): MainActivity {
        val main = startSynced()
        navigate(main, R.id.action_MenuFragment_to_QuizFragment)
        val selector = latestDialog()
        // The selector must list the four types in this order, so the index passed to pickRow
        // matches the numbering in the doc comment.
        assertEquals(listOf("Wszystkie", "Rzuty", "Techniki", "Liczby japońskie"), dialogRows(selector))
        pickRow(selector, type)
        // The question text is filled only after the server replies, so this waits for it before
        // any answer is given.
        waitFor { main.findViewById<TextView>(R.id.questionTextView).text.isNotEmpty() }
        return main
    }

    private fun buttons(main: MainActivity): List<Button> {
        // button_place holds row groups and each group holds Buttons; flattening keeps rows in
        // order and buttons in order within a row, and the first() lookups in answer rely on that
        // order.
        val place = main.findViewById<ViewGroup>(R.id.button_place)
        return (0 until place.childCount).flatMap { row ->
            val group = place.getChildAt(row) as ViewGroup
            (0 until group.childCount).map { group.getChildAt(it) as Button }
        }
    }

    /** Answers the question shown, rightly or wrongly, as a user taps it. */
    private fun answer(main: MainActivity, right: Boolean) {
        val question = main.findViewById<TextView>(R.id.questionTextView).text.toString()
        val correct = rightAnswers.getValue(question)
        // A visible answerEditText marks a scrambled-word question. A wrong answer spells the
        // right word backwards, so "san" becomes "nas", with one tap on a visible letter button
        // per letter.
        if (main.findViewById<View>(R.id.answerEditText).visibility == View.VISIBLE) {
            val word = if (right) correct else correct.reversed()
            for (letter in word) buttons(main).first { it.visibility == View.VISIBLE && it.text == letter.toString() }.performClick()
        } else {
            // For a right answer this taps the first button whose text equals the right answer;
            // for a wrong answer it taps the first button that differs. Check then submits the
            // choice.
            buttons(main).first { (it.text == correct) == right }.performClick()
            main.findViewById<Button>(R.id.btn_check).performClick()
        }
    }

    /**
     * Two seconds of looper time let the delayed move to the next question run.
     */
    private fun nextQuestion() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))

    private fun count(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    /** Waits for the results screen and gives the share of right answers it shows. */
    private fun resultPercent(main: MainActivity): String {
        // The results screen appears only after the last delay, so this waits for
        // QuizResultFragment before it reads textViewPercent.
        waitFor { destination(main) == R.id.QuizResultFragment }
        return count(main, R.id.textViewPercent)
    }

    /** Presses a results screen button and gives where it leads. */
    private fun press(main: MainActivity, button: Int): Int? {
        main.findViewById<View>(button).performClick()
        // Idling lets the navigation started by the click finish before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        return destination(main)
    }

    @Test
    fun allQuestionsAreAskedAndTheResultLeadsBackToTheMenu() {
        val main = quiz(0)
        // With default settings, all six questions in the server's data are asked.
        assertEquals("6", count(main, R.id.amount_textView))
        // Answers alternate right and wrong, starting with right, so 3 of 6 are right and the
        // result is 50%.
        repeat(6) { answer(main, it % 2 == 0); nextQuestion() }
        assertEquals("50%", resultPercent(main))
        // Pressing button_powtoz must lead to QuizFragment.
        assertEquals(R.id.QuizFragment, press(main, R.id.button_powtoz))
    }

    @Test
    fun optionsFromTheSettingsReachTheServer() {
        // The values are stored before start so the quiz request carries them; quest_count 5 is
        // higher than the four questions left, so the count shows 4 and not 5.
        PreferenceHelper.setBooleanPreference(context, "scrable", false)
        PreferenceHelper.setLongPreference(context, "FEDERACJA_ID", 2)
        PreferenceHelper.setStringPreference(context, "quest_count", "5")
        // Of the six questions, no scrambled word and none of the other federation's: four.
        assertEquals("4", count(quiz(0), R.id.amount_textView))
    }

    @Test
    fun choiceAnswersAreCheckedWithTheirToasts() {
        val main = quiz(1)
        // Type 1 yields a single question here: the hip throw.
        assertEquals("Rzut przez biodro to:", count(main, R.id.questionTextView))
        val check = main.findViewById<Button>(R.id.btn_check)
        // Before any choice, check is disabled and its text colour differs from the default colour
        // of its colour list.
        assertTrue(!check.isEnabled && check.currentTextColor != check.textColors.defaultColor)
        answer(main, false)
        // A wrong choice shows the toast built from custom_toast_layout, whose image has a real
        // drawable.
        assertEquals(R.id.custom_toast_layout, ShadowToast.getLatestToast().view?.id)
        assertTrue(ShadowToast.getLatestToast().view!!.findViewById<ImageView>(R.id.custom_toast_image).drawable.intrinsicHeight > 0)
        // That was the only question, so one wrong answer gives a result of 0%.
        assertEquals("1", count(main, R.id.bad_textView))
        nextQuestion()
        assertEquals("0%", resultPercent(main))
        // button_zakoncz leads back to MenuFragment.
        assertEquals(R.id.MenuFragment, press(main, R.id.button_zakoncz))
    }

    @Test
    fun scrambledWordsAndChoicesAreCheckedRightAndWrong() {
        // Type 3 gives two questions. The test does not rely on their order, so each round first
        // checks which kind of question is shown.
        val main = quiz(3)
        repeat(2) {
            val scrambled = main.findViewById<View>(R.id.answerEditText).visibility == View.VISIBLE
            // Scrambled words are answered right and choices wrong, so one of the two answers is
            // right and the result is 50%. The two kinds show toasts with different layout ids,
            // and only the choice round idles for the two-second delay here.
            answer(main, scrambled)
            if (scrambled) {
                assertEquals(R.id.customToastLayout, ShadowToast.getLatestToast().view?.id)
                assertTrue(ShadowToast.getLatestToast().view!!.findViewById<ImageView>(R.id.custom_toast_image).drawable.intrinsicHeight > 0)
            } else {
                assertEquals(R.id.custom_toast_layout, ShadowToast.getLatestToast().view?.id)
                nextQuestion()
            }
        }
        assertEquals("50%", resultPercent(main))
    }

    @Test
    fun backOnTheSelectorLeavesAndAnEmptyListShowsNoQuestion() {
        val main = startSynced()
        navigate(main, R.id.action_MenuFragment_to_QuizFragment)
        // Backing out of the selector without picking a type returns to the menu.
        latestDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.MenuFragment, destination(main))
        // the only throw is for the other federation
        PreferenceHelper.setLongPreference(context, "FEDERACJA_ID", 1)
        navigate(main, R.id.action_MenuFragment_to_QuizFragment)
        pickRow(latestDialog(), 1)
        // No throw is left for this federation, so the quiz shows the downloaded-list toast and
        // counts 0 questions.
        waitFor { ShadowToast.showedToast(main.getString(R.string.lis_of_questions_downloaded)) }
        assertEquals("0", count(main, R.id.amount_textView))
    }

    @Test
    fun singleAnswersAreCheckedOnceEachOnItsOwnChoice() {
        // quest_count is stored before start, but LOCALE is stored only after startSynced, because
        // start-up writes LOCALE itself (see the "en" check in StartTest).
        PreferenceHelper.setStringPreference(context, "quest_count", "2")
        val main = startSynced()
        // the two German throws, each with one answer of two words
        PreferenceHelper.setStringPreference(context, "LOCALE", "de")
        navigate(main, R.id.action_MenuFragment_to_QuizFragment)
        pickRow(latestDialog(), 1)
        waitFor { count(main, R.id.questionTextView).isNotEmpty() }
        val check = main.findViewById<Button>(R.id.btn_check)
        // Here check is enabled before any choice, unlike in the choice test above. After one
        // check it stays disabled until the next question arrives.
        assertTrue(check.isEnabled)
        buttons(main).single().performClick()
        check.performClick()
        assertFalse(check.isEnabled)
        nextQuestion()
        assertTrue(check.isEnabled)
        check.performClick()
        // The first question, answered with its only button, counts as right; the second, checked
        // with no choice made, counts as wrong, giving 1 and 1.
        assertEquals("1" to "1", count(main, R.id.ok_textView) to count(main, R.id.bad_textView))
    }

    @Test
    fun serverErrorIsReported() {
        // A question count that is not a number makes the server answer 400; the error toast
        // carries that code and no question is shown.
        PreferenceHelper.setStringPreference(context, "quest_count", "dużo")
        val main = startSynced()
        navigate(main, R.id.action_MenuFragment_to_QuizFragment)
        pickRow(latestDialog(), 0)
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("400") == true }
        assertTrue(count(main, R.id.questionTextView).isEmpty())
    }
}
