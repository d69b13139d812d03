/*
 * Covers the rank-types screen and the requirements it lists. On entry a dialog asks for a
 * federation, and the choice is stored in PreferenceHelper under FEDERACJA_ID. The federation's
 * requirements are then downloaded, or taken from DbServices when the stored version matches or
 * the device is offline. Tests store the preference, a requirements record, or both before start
 * to choose which of these paths runs. The db_was_updated toast marks a fresh download, and the
 * last test follows a rank type through its ranks and techniques to the details screen.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.DbServices
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Wymagania

@RunWith(RobolectricTestRunner::class)
class RequirementsTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Resolved from the current application's resources on each use.
     */
    private val updated get() = context.getString(R.string.db_was_updated)

    private fun rankTypes(main: MainActivity): RecyclerView {
        navigate(main, R.id.action_MenuFragment_to_RankTypesListFragment)
        return main.findViewById(R.id.recycler)
    }

    private fun chooseFederation(wymaganiaId: Long) {
        PreferenceHelper.setLongPreference(context, "FEDERACJA_ID", wymaganiaId)
    }

    /**
     * Stores a requirements record with this id and version, so the next visit compares that
     * version with the server's.
     */
    private fun storeRequirements(id: Long, version: Int) =
        DbServices.zapiszWymagania(context, Wymagania().apply { this.id = id; wersja = version; nazwa = "Zapisane" })

    @Test
    fun pickingAFederationDownloadsItsRequirements() {
        val main = startSynced()
        val list = rankTypes(main)
        val dialog = latestDialog()
        // Row 0 adds a link, so federation rows start at 1 and row 2 picks the second federation.
        assertEquals(listOf("<Dodaj wymagania>", "Polski Związek Karate Tradycyjnego", "Shotokan Karate Polska"), dialogRows(dialog))
        pickRow(dialog, 2)
        // Picking a row stores the id both as a Long and as a String, stores the name, and shows
        // the name as the action bar subtitle.
        assertEquals(2L, PreferenceHelper.getLongPreference(context, "FEDERACJA_ID", 0))
        assertEquals("2", PreferenceHelper.getStringPreference(context, "FEDERACJA_ID_STR"))
        assertEquals("Shotokan Karate Polska", PreferenceHelper.getStringPreference(context, "FEDERACJA_NAZWA"))
        assertEquals("Shotokan Karate Polska", main.supportActionBar?.subtitle)
        waitFor { list.adapter?.itemCount == 1 }
        assertEquals(listOf("Stopnie dziecięce"), itemTexts(list, R.id.ranktypename))
        assertEquals(updated, ShadowToast.getTextOfLatestToast())
    }

    /**
     * Downloads federation 2's list once and returns to the menu. It then clears the recorded
     * toasts, so only toasts from the second visit count, sets the connection, and reopens the
     * screen, waiting until the progress bar is gone.
     */
    private fun downloadedThenReopened(main: MainActivity, connected: Boolean): RecyclerView {
        val first = rankTypes(main)
        pickRow(latestDialog(), 2)
        waitFor { first.adapter?.itemCount == 1 }
        main.onBackPressed()
        ShadowToast.reset()
        online(connected)
        val list = rankTypes(main)
        waitFor { main.findViewById<android.view.View>(R.id.progressBar).visibility == android.view.View.GONE }
        return list
    }

    @Test
    fun sameVersionListsFromTheDatabase() {
        val list = downloadedThenReopened(startSynced(), true)
        assertEquals(listOf("Stopnie dziecięce"), itemTexts(list, R.id.ranktypename))
        // The version is unchanged on the second visit, so the list comes from the database and no
        // update toast appears.
        assertFalse(ShadowToast.showedToast(updated))
    }

    @Test
    fun offlineListsWhatTheDatabaseHolds() {
        val list = downloadedThenReopened(startSynced(), false)
        assertEquals(listOf("Stopnie dziecięce"), itemTexts(list, R.id.ranktypename))
    }

    @Test
    fun changedVersionDownloadsAgain() {
        // The stored version 2 for federation 1 does not match, so opening the screen downloads
        // again and shows the update toast.
        storeRequirements(1, 2)
        chooseFederation(1)
        rankTypes(startSynced())
        waitFor { ShadowToast.showedToast(updated) }
    }

    @Test
    fun addLinkDialogPostsTheLink() {
        val main = startSynced()
        rankTypes(main)
        pickRow(latestDialog(), 0)
        // The link typed into the second dialog is posted to api/requirementslink/; the test waits
        // for the success toast before it checks the request body.
        answerDialog(latestDialog(), "https://example.org/wymagania-klubu")
        waitFor { ShadowToast.showedToast("success") }
        assertTrue(received("api/requirementslink/").contains("https://example.org/wymagania-klubu"))
        main.findViewById<android.view.View>(R.id.addWymogiFabOption).performClick()
        // The FAB option opens a dialog titled with add_link_require_short.
        assertEquals(context.getString(R.string.add_link_require_short), (latestDialog() as androidx.appcompat.app.AlertDialog).findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
    }

    @Test
    fun rankTypeRanksAndTechniquesLeadToTheDetails() {
        chooseFederation(1)
        val main = startSynced()
        val types = rankTypes(main)
        // Federation 1 has two rank types. The first lists 9 kyu and 8 kyu; 8 kyu shows
        // ic_yellow_beelt and lists six techniques.
        waitFor { types.adapter?.itemCount == 2 }
        clickItem(types, 0)
        assertEquals(R.id.RanksListFragment, destination(main))
        val ranks = main.findViewById<RecyclerView>(R.id.recyclerrank)
        assertEquals(listOf("9 kyu", "8 kyu"), itemTexts(ranks, R.id.rankname))
        val belt = boundItem(ranks, 1).findViewById<ImageView>(R.id.imageViewBelt)
        assertEquals(R.drawable.ic_yellow_beelt, shadowOf(belt.drawable).createdFromResId)
        clickItem(ranks, 1)
        assertEquals(R.id.TechniquesListFragment, destination(main))
        val techniques = main.findViewById<RecyclerView>(R.id.recyclerrechniques)
        assertEquals(6, techniques.adapter?.itemCount)
        clickItem(techniques, 1)
        assertEquals(R.id.TechnoqueDetailsFragment, destination(main))
        // Details reached through a rank get czyglowna false, whereas the main technique list
        // passes true.
        assertEquals(false, shownFragment(main).arguments?.getBoolean("czyglowna"))
    }
}
