/*
 * Robolectric tests for the kata score board and the two info web pages. scoreBoard and page
 * navigate from the menu of a synced MainActivity. calculate types scores into the five fields and
 * reads the two result fields. The info tests compare what the WebView gets online with what it
 * gets after online(false).
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.DbServices
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.AboutMartial

@RunWith(RobolectricTestRunner::class)
class AdditionsAndInfoTest {
    /**
     * A getter, so each use gets the application of the test running now.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val scoreFields = listOf(R.id.score1EditText, R.id.score2EditText, R.id.score3EditText, R.id.score4EditText, R.id.score5EditText)

    private fun scoreBoard(): MainActivity {
        val main = startSynced()
        navigate(main, R.id.action_MenuFragment_to_AdditionsListFragment)
        val list = main.findViewById<RecyclerView>(R.id.recycleradditions)
        // The additions list must hold exactly this one entry for position 0 to be the score
        // board.
        assertEquals(listOf("Kata tablica wyników"), itemTexts(list, R.id.additionname))
        clickItem(list, 0)
        assertEquals(R.id.KataScoreBoardFragment, destination(main))
        return main
    }

    /** Types the five judges' scores (tenths, as the board takes them) and calculates. */
    private fun calculate(main: MainActivity, vararg scores: Int): Pair<String, String> {
        // zip stops at the shorter list, so passing fewer than five scores leaves the remaining
        // fields untouched.
        scoreFields.zip(scores.toList()).forEach { (id, score) -> main.findViewById<EditText>(id).setText(score.toString()) }
        main.findViewById<View>(R.id.btn_calculate).performClick()
        return main.findViewById<TextView>(R.id.wynik0TextView).text.toString() to main.findViewById<TextView>(R.id.wynik1TextView).text.toString()
    }

    private fun visible(main: MainActivity, id: Int) = main.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun scoreBoardDropsHighestAndLowestAndStartsOver() {
        val main = scoreBoard()
        assertEquals("0" to "0", main.findViewById<TextView>(R.id.wynik0TextViewscore1MeterView).text.toString() to main.findViewById<TextView>(R.id.wynik1TextViewscore1MeterView).text.toString())
        // Dropping 70 and 58 leaves 62 + 64 + 60 = 186 tenths, shown as whole part 18 and decimal
        // 6.
        assertEquals("18" to "6", calculate(main, 62, 64, 60, 58, 70))
        assertTrue(visible(main, R.id.linearLayoutWynik) && visible(main, R.id.btn_refresch))
        assertTrue(visible(main, R.id.linearLayoutscore5MeterViewDisabled) && visible(main, R.id.linearLayoutscore4MeterViewDisabled))
        main.findViewById<View>(R.id.btn_refresch).performClick()
        assertTrue(visible(main, R.id.btn_calculate) && !visible(main, R.id.linearLayoutWynik))
        assertEquals("", main.findViewById<EditText>(R.id.score1EditText).text.toString())
        // 50 + 50 + 50 = 150 tenths gives 15 and 0.
        assertEquals("15" to "0", calculate(main, 50, 50, 50, 50, 50))
    }

    @Test
    fun scoreBoardShowsASumUnderTenDigitByDigit() {
        // Three tens make 30 tenths, a one-digit whole part: 3 and 0.
        assertEquals("3" to "0", calculate(scoreBoard(), 10, 10, 10, 10, 10))
    }

    private fun page(main: MainActivity, action: Int): String? {
        navigate(main, action)
        val web = main.findViewById<WebView>(R.id.info_web_view)
        waitFor { main.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        // Null when the WebView never received loadDataWithBaseURL.
        return shadowOf(web).lastLoadDataWithBaseURL?.data
    }

    @Test
    fun aboutTheArtIsSavedAndShownOfflineFromTheDatabase() {
        val main = startSynced()
        assertTrue(page(main, R.id.action_MenuFragment_to_JuJitsuInfoFragment)!!.contains("Gichin Funakoshi"))
        // The online visit must leave exactly one stored description.
        assertEquals(1, DbServices.pobierzAboutMartial(context).size)
        main.onBackPressed()
        online(false)
        // Offline, the page must still be filled, here checked by a different phrase.
        assertTrue(page(main, R.id.action_MenuFragment_to_JuJitsuInfoFragment)!!.contains("Shotokan karate"))
    }

    @Test
    fun aNewerDescriptionFromTheServerReplacesTheStoredOne() {
        // A description is stored first, so the test checks that the server's text is shown over
        // it.
        DbServices.zapiszAboutMartial(context, AboutMartial("<p>Stary opis</p>", 0, 1), true)
        assertTrue(page(startSynced(), R.id.action_MenuFragment_to_JuJitsuInfoFragment)!!.contains("Gichin Funakoshi"))
    }

    @Test
    fun infoIsSavedAndShownOfflineFromTheDatabase() {
        val main = startSynced()
        assertTrue(page(main, R.id.action_MenuFragment_to_InfoFragment)!!.contains("exam requirements"))
        main.onBackPressed()
        online(false)
        assertTrue(page(main, R.id.action_MenuFragment_to_InfoFragment)!!.contains("exam requirements"))
    }
}
