/*
 * Covers the technique screens. The grouped list is downloaded with its flags, kata can be read
 * offline from the database, and search filters the list. The details screen shows or hides media
 * by what each technique has, and proposals and error reports reach the server. Turning the device
 * toggles the action bar, and the learn pager shows reference pages with the ad. Detail tests
 * first visit the technique list so the techniques are downloaded and stored, then open details by
 * id as the widget does.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.nambimobile.widgets.efab.FabOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTextToSpeech
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TechniquesTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * czy_kata chooses kata or techniques; the helper waits until at least one row is bound.
     */
    private fun techniqueList(main: MainActivity, kata: Boolean): RecyclerView {
        navigate(main, R.id.action_MenuFragment_to_AllTechniquesListFragment, bundleOf("czy_kata" to kata))
        val list = main.findViewById<RecyclerView>(R.id.recycleralltechniques)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** Opens a main technique's details, as the widget does, once the techniques are stored. */
    private fun details(id: String): MainActivity {
        // Visiting the list first stores the techniques, which the details screen then reads by id
        // with czyglowna true.
        val main = startSynced()
        techniqueList(main, false)
        main.onBackPressed()
        navigate(main, R.id.action_MenuFragment_to_TechnoqueDetailsFragment, bundleOf("technika_id" to id, "czyglowna" to true))
        return main
    }

    private fun visible(main: MainActivity, id: Int) = main.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun techniquesAreDownloadedGroupedAndOpenTheirDetails() {
        val main = startSynced()
        val list = techniqueList(main, false)
        // Techniques are grouped under header rows such as "Techniki ręczne (Techniki)", so index
        // 2 is Oi-zuki.
        assertEquals(listOf("Techniki ręczne (Techniki)", "Age-uke", "Oi-zuki", "Tsuki", "Techniki nożne (Techniki)", "Mae-geri",
            "Kombinacje (Kombinacje)", "Oi-zuki + Mae-geri"), texts(list))
        // After the download, aktualizacja_technik is cleared and LOCALE_TECHNIKI records "en".
        assertFalse(PreferenceHelper.getBooleanPreference(context, "aktualizacja_technik", true))
        assertEquals("en", PreferenceHelper.getStringPreference(context, "LOCALE_TECHNIKI"))
        clickItem(list, 2)
        assertEquals(R.id.TechnoqueDetailsFragment, destination(main))
        assertEquals("Oi-zuki", main.findViewById<TextView>(R.id.textViewNazwa).text.toString())
        assertEquals(true, shownFragment(main).arguments?.getBoolean("czyglowna"))
    }

    @Test
    fun kataAreListedInTheirOrderFromTheDatabaseWhenOffline() {
        val main = startSynced()
        techniqueList(main, false)
        main.onBackPressed()
        // Offline, the kata list comes from the database filled by the earlier visit, in stored
        // order.
        online(false)
        assertEquals(listOf("Kata", "Bassai Dai", "Heian Shodan"), texts(techniqueList(main, true)))
    }

    @Test
    fun searchFiltersTheList() {
        val main = startSynced()
        val list = techniqueList(main, false)
        // Idles so the toolbar menu is inflated before item 0 is read.
        shadowOf(Looper.getMainLooper()).idle()
        val search = main.findViewById<Toolbar>(R.id.toolbar).menu.getItem(0)
        assertTrue(search.isVisible)
        val field = search.actionView as SearchView
        // search_button and search_src_text are platform SearchView ids, so they are looked up by
        // name in the android package.
        field.findViewById<View>(main.resources.getIdentifier("search_button", "id", "android")).performClick()
        assertTrue(field.findViewById<View>(main.resources.getIdentifier("search_src_text", "id", "android")).isShown)
        // The query "zuki" matches two names: Oi-zuki and the combination.
        field.setQuery("zuki", false)
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals(listOf("Oi-zuki", "Oi-zuki + Mae-geri"), texts(list))
    }

    @Test
    fun detailsShowFilmAndPhotoTabsAndSpeakTheName() {
        // Technique 201 has both a film and a photo. Tabs switch between the player and the image
        // with its link, the speak button reads the name aloud, three films are listed, and learn
        // is enabled.
        val main = details("201")
        assertTrue(visible(main, R.id.tabLayout) && visible(main, R.id.youtube_player_view))
        assertFalse(visible(main, R.id.imageView))
        assertEquals("Uderzenie z wykrokiem", main.findViewById<TextView>(R.id.textViewTlumaczenie).text.toString())
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        tabs.selectTab(tabs.getTabAt(1))
        assertTrue(visible(main, R.id.imageView) && visible(main, R.id.linkTextView))
        assertFalse(visible(main, R.id.youtube_player_view))
        assertEquals("https://example.org/oi-zuki", main.findViewById<TextView>(R.id.linkTextView).text.toString())
        main.findViewById<View>(R.id.speachbtn).performClick()
        assertEquals("Oi-zuki", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        val films = main.findViewById<RecyclerView>(R.id.rvMovies)
        waitFor { films.adapter?.itemCount == 3 }
        assertTrue(main.findViewById<FabOption>(R.id.learnFabOption).isFabOptionEnabled)
    }

    @Test
    fun detailsHideWhatTheTechniqueLacks() {
        // Technique 206 has only a photo: no tabs and no player, and learn is disabled. Technique
        // 203 has no film, no photo and no description.
        val photoOnly = details("206")
        assertFalse(visible(photoOnly, R.id.tabLayout) || visible(photoOnly, R.id.youtube_player_view))
        assertTrue(visible(photoOnly, R.id.imageView))
        assertFalse(photoOnly.findViewById<FabOption>(R.id.learnFabOption).isFabOptionEnabled)
        val bare = details("203")
        assertFalse(visible(bare, R.id.youtube_player_view) || visible(bare, R.id.imageView) || visible(bare, R.id.textViewOpis))
    }

    @Test
    fun proposedFilmAndReportedErrorReachTheServer() {
        val main = details("201")
        main.findViewById<View>(R.id.addTechniqueFabOption).performClick()
        // The proposed link is posted with technika 201. After row 2 is picked in the error kind
        // dialog, the report body carries rodzaj 3, sztuka 2 and technika 201.
        answerDialog(latestDialog(), "https://www.youtube.com/watch?v=propozycja01")
        waitFor { received("api/propozycjayoutube/").contains("propozycja01") }
        assertTrue(received("api/propozycjayoutube/").contains("\"technika\": 201"))
        main.findViewById<View>(R.id.reportErrorFabOption).performClick()
        pickRow(latestDialog(), 2)
        answerDialog(latestDialog(), "Literówka w opisie 201")
        waitFor { received("api/blad/").contains("Literówka w opisie 201") }
        assertTrue(received("api/blad/").contains("\"rodzaj\": 3, \"sztuka\": 2, \"technika\": 201"))
    }

    @Test
    fun turningTheDeviceTogglesFullScreen() {
        val main = details("201")
        // A landscape configuration hides the action bar and a portrait one shows it again, each
        // after 200 ms of looper time.
        main.onConfigurationChanged(Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(main.supportActionBar!!.isShowing)
        main.onConfigurationChanged(Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_PORTRAIT })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(main.supportActionBar!!.isShowing)
    }

    @Test
    fun learnShowsOnePagePerReferenceAndTheLoadedAd() {
        val main = details("201")
        // Waits until the ad has loaded before opening learn, so the fullscreen ad can be shown
        // there.
        waitFor { ShadowLog.getLogsForTag("MainActivity").any { it.msg == "Ad was loaded." } }
        main.findViewById<View>(R.id.learnFabOption).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.LearnFragment, destination(main))
        val pager = main.findViewById<ViewPager2>(R.id.view_pager2)
        waitFor { pager.adapter != null }
        // The pager runs on without end: positions wrap around the references, in their order.
        val pages = pager.getChildAt(0) as RecyclerView
        // There are two references, so position 2 wraps around to the first one again.
        assertEquals(listOf("Postawa", "Praca bioder", "Postawa"),
            (0..2).map { boundItem(pages, it).findViewById<TextView>(R.id.tvTitle).text.toString() })
        val page = boundItem(pages, 0)
        // Text on a page must contrast with the page's background colour at a ratio above 4.5.
        assertTrue(ColorUtils.calculateContrast(page.findViewById<TextView>(R.id.tvAbout).currentTextColor, (page.background as ColorDrawable).color) > 4.5)
        waitFor { ShadowLog.getLogsForTag("MainActivity").any { it.msg == "Ad showed fullscreen content." } }
    }

    /**
     * Reads each row's name from techniquename, or from rankTypeName for header rows that lack it.
     */
    private fun texts(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        val item = boundItem(list, it)
        (item.findViewById<TextView>(R.id.techniquename) ?: item.findViewById(R.id.rankTypeName)).text.toString()
    }
}
