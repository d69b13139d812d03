/*
 * Checks start-up: the splash screen handing over to MainActivity, the first download of
 * martial-art info, federations, technique types and banners, and the menu that leads to each
 * screen. Whether start-up stores anything depends on the stored info version, the connection and
 * the art id. Tests set these before startApp, and the shared Sztuka statics are reset after each
 * test. The last test calls MainViewModel directly to show that event answers depend on the query
 * and the token.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.DbServices
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Listeners.OnSwipeTouchListener
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.MartialArtInfo
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Sztuka
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.ApiHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.RetrofitBuilder
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.Status
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.MainViewModel
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.MainRepository

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Each test starts online; tests that need to be offline switch the connection off themselves.
     */
    @Before
    fun connect() = online(true)

    @After
    fun restore() {
        Sztuka.ID = 2
        Sztuka.BANNERY = null
    }

    @Test
    fun splashOpensMainActivityWithTheMenu() {
        val main = startApp().get()
        val buttons = main.findViewById<RecyclerView>(R.id.rvBtns)
        waitFor { buttons.adapter?.itemCount == Wymagania.menuBtns.size }
        // Button labels must follow the order of the menuBtns keys.
        assertEquals(Wymagania.menuBtns.keys.map { main.getString(it) }, itemTexts(buttons, R.id.text_view_menu))
        assertFalse(main.findViewById<View>(R.id.textViewNoInternet).isShown)
    }

    @Test
    fun leftSwipeOpensMainActivityAtOnce() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        val layout = splash.findViewById<View>(R.id.splashScreenLayout)
        (shadowOf(layout).onTouchListener as OnSwipeTouchListener).onSwipeLeft()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(splash.packageManager.getActivityInfo(splash.componentName, 0).flags and ActivityInfo.FLAG_NO_HISTORY != 0)
    }

    @Test
    fun widgetStartHandsTheWidgetIdOn() {
        // Widget id 7 given to the splash must arrive in the intent that starts MainActivity.
        val start = Intent(context, SplashScreen::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)
        val splash = Robolectric.buildActivity(SplashScreen::class.java, start).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(7, next.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
    }

    @Test
    fun newVersionSavesFederationsAndTechniqueTypes() {
        val main = startApp().get()
        waitFor { menuEnabled(main.findViewById(R.id.rvBtns)) }
        // A first start with nothing stored saves info version 3, three federations and the
        // technique types, sets aktualizacja_technik, stores LOCALE "en" and shows the
        // technique-types toast.
        assertEquals("en", PreferenceHelper.getStringPreference(context, "LOCALE"))
        assertEquals(3, DbServices.pobierzMartialArtsInfo(context)?.wersja)
        assertEquals(3, DbServices.pobierzFederacje(context).size)
        assertEquals("Techniki nożne", DbServices.pobierzRodzajTechniki(context, "2")?.nazwa)
        assertTrue(PreferenceHelper.getBooleanPreference(context, "aktualizacja_technik", false))
        assertEquals("Słownik rodzajów technik został zaktualizowany", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sameVersionSavesNothing() {
        // Storing info with the same version 3 beforehand makes start-up save nothing: no
        // federations, no technique types, no flag.
        DbServices.zapiszMartialartsInfo(context, MartialArtInfo(2, "Karate Shotokan", "", 3))
        val main = startApp().get()
        waitFor { menuEnabled(main.findViewById(R.id.rvBtns)) }
        assertTrue(DbServices.pobierzFederacje(context).isEmpty())
        assertNull(DbServices.pobierzRodzajTechniki(context, "2"))
        assertFalse(PreferenceHelper.getBooleanPreference(context, "aktualizacja_technik", false))
    }

    @Test
    fun offlineShowsTheNoConnectionPanel() {
        // Offline, the no-internet panel shows but the menu still works; the events list is empty,
        // and a proposed event link still gets the success toast.
        online(false)
        val main = startApp().get()
        assertTrue(main.findViewById<View>(R.id.textViewNoInternet).isShown)
        assertTrue(menuEnabled(main.findViewById(R.id.rvBtns)))
        assertNull(DbServices.pobierzMartialArtsInfo(context))
        main.findViewById<View>(R.id.eventListImageView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, main.findViewById<RecyclerView>(R.id.recyclerevents).adapter?.itemCount)
        main.findViewById<View>(R.id.addEventFabOption).performClick()
        answerDialog(latestDialog(), "https://example.org/offline")
        waitFor { ShadowToast.showedToast("success") }
    }

    @Test
    fun failingServerIsRetriedThenReported() {
        // Art id 99 is unknown to the server; start-up ends with a 404 toast, the menu still
        // enabled and no info stored.
        Sztuka.ID = 99
        val main = startApp().get()
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("404") == true }
        assertTrue(menuEnabled(main.findViewById(R.id.rvBtns)))
        assertNull(DbServices.pobierzMartialArtsInfo(context))
    }

    @Test
    fun bannersAreDownloadedAndShownOnTheListScreens() {
        val main = startApp().get()
        // Two banners with image data arrive in Sztuka.BANNERY, and a list screen then shows one
        // of them as a bitmap in adView.
        waitFor { Sztuka.BANNERY?.size == 2 }
        assertTrue(Sztuka.BANNERY!!.all { it.zdjecie.isNotEmpty() })
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.action_MenuFragment_to_AdditionsListFragment)
        waitFor { main.findViewById<View>(R.id.recycleradditions) != null }
        assertTrue(main.findViewById<ImageView>(R.id.adView).drawable is BitmapDrawable)
    }

    @Test
    fun eachMenuButtonOpensItsScreenAndBackReturns() {
        val main = startApp().get()
        val buttons = main.findViewById<RecyclerView>(R.id.rvBtns)
        waitFor { menuEnabled(buttons) }
        val navController = Navigation.findNavController(main, R.id.nav_host_fragment)
        // One destination per menu button, in button order; buttons 1 and 2 both open the
        // technique list, and the second one passes czy_kata true.
        val expected = listOf(R.id.RankTypesListFragment, R.id.AllTechniquesListFragment, R.id.AllTechniquesListFragment,
            R.id.QuizFragment, R.id.TimerSettingsFragment, R.id.AdditionsListFragment, R.id.JuJitsuInfoFragment, R.id.InfoFragment)
        expected.forEachIndexed { position, destination ->
            clickItem(buttons, position, R.id.img_button_menu)
            waitFor { navController.currentDestination?.id == destination }
            if (position == 2) assertEquals(true, navController.currentBackStackEntry?.arguments?.getBoolean("czy_kata"))
            main.onBackPressed()
            waitFor { navController.currentDestination?.id == R.id.MenuFragment }
        }
        shadowOf(main).clickMenuItem(R.id.action_settings)
        assertEquals(R.id.SettingsFragment, navController.currentDestination?.id)
    }

    @Test
    fun subtitleShowsTheChosenFederation() {
        // A stored federation with id 1 named PZKT, together with the matching FEDERACJA_ID, makes
        // the subtitle show right after start without waiting on the network.
        DbServices.zapiszMartialartsInfo(context, MartialArtInfo(2, "Karate Shotokan", "", 3).apply {
            federacje = arrayListOf(pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Federacja(1, "PZKT", "", 1))
        })
        PreferenceHelper.setLongPreference(context, "FEDERACJA_ID", 1)
        val main = startApp().get()
        assertEquals("PZKT", main.supportActionBar?.subtitle)
    }

    @Test
    fun serverAnswersDependOnTheRequestAndItsToken() {
        val model = MainViewModel(MainRepository(ApiHelper(RetrofitBuilder.apiService)))
        // With a token, the event request for federation 2 returns one event; the same call with
        // an empty token ends in ERROR with 401 in its message.
        val events = model.getEvents("api/events/iventy?sztuka=2&&federacja=2", "Token x")
        waitFor { events.value?.status == Status.SUCCESS }
        assertEquals(listOf("Seminarium SKP"), events.value?.data?.map { it.nazwa })
        val refused = model.getEvents("api/events/iventy?sztuka=2", "")
        waitFor { refused.value?.status == Status.ERROR }
        assertTrue(refused.value?.message!!.contains("401"))
    }
}
