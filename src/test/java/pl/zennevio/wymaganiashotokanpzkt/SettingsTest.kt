/*
 * Drives the settings screen as a user would and checks what each change sets off. A federation
 * change replaces the stored requirements and technique types, while a failed download keeps them.
 * The event filter decides whether a federation event list is shown and which events appear on the
 * menu strip. The update switch and the quiz options are stored as preferences. Tests open
 * settings from the options menu and apply values through each preference's change listener, so
 * the app's own listeners do the work. Where the outcome comes from the network, the tests wait
 * for toasts or list sizes.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.os.Looper
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.DBAdapter
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.DbServices
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Federacja
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Opens settings from the options menu and idles so the fragment is shown before it is cast to
     * SettingsFragment.
     */
    private fun settings(main: MainActivity): SettingsFragment {
        shadowOf(main).clickMenuItem(R.id.action_settings)
        shadowOf(Looper.getMainLooper()).idle()
        return shownFragment(main) as SettingsFragment
    }

    /** Chooses a value as the preference's dialog does. */
    private fun choose(preference: Preference, value: Any) {
        if (preference.callChangeListener(value)) when (preference) {
            is ListPreference -> preference.value = value as String
            is SwitchPreferenceCompat -> preference.isChecked = value as Boolean
        }
    }

    /** The app with the first federation's requirements downloaded, back on the menu. */
    private fun withFederationOne(): MainActivity {
        PreferenceHelper.setLongPreference(context, "FEDERACJA_ID", 1)
        val main = startSynced()
        val types = navigate(main, R.id.action_MenuFragment_to_RankTypesListFragment).requireView().findViewById<RecyclerView>(R.id.recycler)
        waitFor { types.adapter?.itemCount == 2 }
        main.onBackPressed()
        return main
    }

    @Test
    fun choosingAFederationReplacesTheLocalData() {
        val main = withFederationOne()
        val federation = settings(main).findPreference<ListPreference>("FEDERACJA_ID_STR")!!
        assertEquals(listOf("Polski Związek Karate Tradycyjnego", "Shotokan Karate Polska"), federation.entries.map { it.toString() })
        assertEquals(listOf("1", "2"), federation.entryValues.map { it.toString() })
        // Clears earlier toasts so the wait below sees only toasts caused by this change.
        ShadowToast.reset()
        // Choosing "2" stores the id, name and subtitle at once. It then downloads requirements
        // and technique types, each with its own toast, and federation 1's two rank types are
        // replaced by one.
        choose(federation, "2")
        assertEquals(2L, PreferenceHelper.getLongPreference(context, "FEDERACJA_ID", 0))
        assertEquals("Shotokan Karate Polska", PreferenceHelper.getStringPreference(context, "FEDERACJA_NAZWA"))
        assertEquals("Shotokan Karate Polska", main.supportActionBar?.subtitle)
        waitFor { ShadowToast.showedToast(main.getString(R.string.db_was_updated)) && ShadowToast.showedToast("Słownik rodzajów technik został zaktualizowany") }
        assertEquals(listOf("Stopnie dziecięce"), DbServices.pobierzListeRodzajowStopni(context).map { it.nazwa })
        assertEquals("Techniki ręczne", DbServices.pobierzRodzajTechniki(context, "1")?.nazwa)
    }

    @Test
    fun aFailedDownloadKeepsTheStoredRequirements() {
        val main = withFederationOne()
        // a federation whose requirements the server does not have
        DBAdapter(context).open().apply { AddFederacja(Federacja(4, "Klub Kanku", "KK", 9), context) }.close()
        // A local federation row with id 9 is added first; the server answers 404 for it, and both
        // of federation 1's stored rank types remain.
        choose(settings(main).findPreference<ListPreference>("FEDERACJA_ID_STR")!!, "9")
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("404") == true }
        assertEquals(2, DbServices.pobierzListeRodzajowStopni(context).size)
    }

    @Test
    fun eventsFilterShowsTheFederationListAndFiltersTheStrip() {
        val main = startSynced()
        val screen = settings(main)
        val filter = screen.findPreference<ListPreference>("schowed_news")!!
        val federation = screen.findPreference<ListPreference>("FEDERACJA_EVENT_ID_STR")!!
        // The federation event list stays hidden until schowed_news is FEDERATION; it then offers
        // three ids.
        assertFalse(federation.isVisible)
        choose(filter, "FEDERATION")
        assertTrue(federation.isVisible)
        assertEquals(listOf("1", "2", "3"), federation.entryValues.map { it.toString() })
        choose(federation, "2")
        // Back on the menu, the event strip reloads and holds only federation 2's event.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val strip = main.findViewById<RecyclerView>(R.id.rvEvents)
        waitFor { strip.adapter?.itemCount == 1 }
        assertEquals(listOf("Seminarium SKP"), itemTexts(strip, R.id.tv_repo_name))
        choose(settings(main).findPreference<ListPreference>("schowed_news")!!, "ALL")
    }

    @Test
    fun updateSwitchTurnsTheChecksOffAndQuizOptionsAreStored() {
        val main = startSynced()
        val screen = settings(main)
        // With aktualizacja off, the data is cleared and the app restarted: the menu is enabled,
        // but the rank types list stays empty and no requirements version is stored for federation
        // 1.
        choose(screen.findPreference<SwitchPreferenceCompat>("aktualizacja")!!, false)
        choose(screen.findPreference<SwitchPreferenceCompat>("scrable")!!, false)
        choose(screen.findPreference<ListPreference>("quest_count")!!, "20")
        assertFalse(PreferenceHelper.getBooleanPreference(context, "scrable", true))
        assertEquals("20", PreferenceHelper.getStringPreference(context, "quest_count"))
        DbServices.DeleteData(context)
        PreferenceHelper.setLongPreference(context, "FEDERACJA_ID", 1)
        val restarted = startApp().get()
        assertTrue(menuEnabled(restarted.findViewById(R.id.rvBtns)))
        val types = navigate(restarted, R.id.action_MenuFragment_to_RankTypesListFragment).requireView().findViewById<RecyclerView>(R.id.recycler)
        // A skipped download gives no condition to wait on, so the test sleeps half a second and
        // idles to let any background work finish before it checks that nothing arrived.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, types.adapter?.itemCount)
        assertNull(DbServices.pobierzWymaganiaWersja(1, context))
    }
}
