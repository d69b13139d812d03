/*
 * Robolectric tests for events: the event strip on the menu, the detail screen with its
 * description WebView and map, the full list with its add-link button, and the preference-driven
 * filters. Each test starts a synced MainActivity, waits in strip until the menu's event list has
 * rows, and checks what the rows, the web views and JsonMarkersObject hold. reboundRow drives one
 * view holder through two binds to check that photos do not carry over between events in reused
 * rows.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.BaseListAdapter
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.JavascriptInterface.JsonMarkersObject
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Event
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Lokalizacja
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.SlwKraj
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews.EventViewHolder
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews.IventAdapter
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums.ShowedEventsEnum
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EventsTest {
    /**
     * A getter, so it gives the current test's application on each use.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    private fun strip(main: MainActivity): RecyclerView {
        val strip = main.findViewById<RecyclerView>(R.id.rvEvents)
        // Polls until the adapter has at least one row; a missing adapter counts as zero.
        waitFor { (strip.adapter?.itemCount ?: 0) > 0 }
        return strip
    }

    private fun visible(main: MainActivity, id: Int) = main.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun menuStripShowsEventsAndOpensTheirDetailsWithTheMap() {
        val main = startSynced()
        val strip = strip(main)
        assertEquals(listOf("Mistrzostwa Polski", "Seminarium SKP", "European Cup"), itemTexts(strip, R.id.tv_repo_name))
        val first = boundItem(strip, 0)
        assertEquals(R.drawable.flag_pl, shadowOf(first.findViewById<ImageView>(R.id.imv_flag).drawable).createdFromResId)
        assertEquals("2027-03-14", first.findViewById<TextView>(R.id.tv_date).text.toString())
        // The click goes to the row's image view, not the whole row.
        clickItem(strip, 0, R.id.eventImageView)
        assertEquals(R.id.EventDetailFragment, destination(main))
        assertEquals("Mistrzostwa Polski", main.findViewById<TextView>(R.id.textEventHeader).text.toString())
        assertTrue(shadowOf(main.findViewById<WebView>(R.id.eventWebView)).lastLoadDataWithBaseURL.data.contains("<b>PZKT</b>"))
        assertTrue(visible(main, R.id.localization_web_view))
        assertEquals("file:///android_asset/map_page.html", shadowOf(main.findViewById<WebView>(R.id.localization_web_view)).lastLoadedUrl)
        // Read after the detail screen opened, so its first marker must be that event's.
        val marker = JSONArray(JsonMarkersObject.newMarkersJson).getJSONObject(0)
        assertEquals(listOf<Any>("Mistrzostwa Polski", 52.2297, 21.0122), listOf(marker.getString("name"), marker.getDouble("lat"), marker.getDouble("lng")))
        assertEquals(main.getString(R.string.navigate), JsonMarkersObject.nawigujStr)
    }

    @Test
    fun quotesAndBracesInAnEventNameStayInTheMarkersName() {
        val main = startSynced()
        val name = "Puchar \"Kankū\" {open}"
        // Coordinates but no country; the name carries JSON-special characters that must come back
        // unchanged.
        val event = Event(name).apply { id = "5"; lokalizacja = Lokalizacja().apply { latitude = 50.06; longitude = 19.94 } }
        // Opened directly with the event as argument, skipping the strip.
        navigate(main, R.id.action_MenuFragment_to_EventDetailFragment, bundleOf("SelectedIvent" to event))
        assertEquals(name, JSONArray(JsonMarkersObject.newMarkersJson).getJSONObject(0).getString("name"))
    }

    /** A row of the list shown with the first event's photo, then bound to the second as a scrolled list does. */
    private fun reboundRow(list: RecyclerView, bind: (RecyclerView.ViewHolder, Int) -> Unit): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is made and bound by hand, so no layout pass can rebind it between the two
        // binds.
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0))
        bind(holder, 0)
        // Picasso hands loaded photos on in batches, 200 ms after the load
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); holder.itemView.findViewById<ImageView>(R.id.eventImageView).drawable != null }
        // The second bind happens only after the first event's photo is shown, so a stale image
        // would still be there for the caller's checks.
        bind(holder, 1)
        return holder.itemView
    }

    @Test
    fun recycledRowsShowOnlyTheirOwnEventsPictures() {
        val main = startSynced()
        val strip = strip(main)
        // a photo no other test loads, so no earlier load of it is still under way
        val withPhoto = Event("Puchar Mazowsza").apply {
            // Only this event has a photo and a country, so after the rebind to the second event
            // both image views must be empty.
            id = "6"; zdjecie = backendUrl + "images/puchar.png"; lokalizacja = Lokalizacja().apply { kraj = SlwKraj().apply { iso2 = "pl" } }
        }
        val events = arrayListOf(withPhoto, Event("Trening otwarty").apply { id = "4" })
        val stripRow = reboundRow(strip) { row, i -> (row as EventViewHolder).bind(events[i], (strip.adapter as IventAdapter).listener) }
        assertNull(stripRow.findViewById<ImageView>(R.id.eventImageView).drawable)
        assertNull(stripRow.findViewById<ImageView>(R.id.imv_flag).drawable)
        // Two events with the same id but different name, photo and location form one set element,
        // so equality and hashing here do not depend on those fields.
        assertEquals(setOf(withPhoto), hashSetOf(withPhoto, Event("Puchar Mazowsza 2027").apply { id = "6" }))
        // The same two events are handed to the full list, whose BaseListAdapter row is checked
        // the same way.
        navigate(main, R.id.action_MenuFragment_to_EventsFragment, bundleOf("Events_list" to events))
        val list = main.findViewById<RecyclerView>(R.id.recyclerevents)
        assertNull(reboundRow(list) { row, i -> (list.adapter as BaseListAdapter).onBindViewHolder(row, i) }.findViewById<ImageView>(R.id.eventImageView).drawable)
    }

    @Test
    fun eventWithoutALocationHidesTheMap() {
        val main = startSynced()
        // Row 1 is the event with no location.
        clickItem(strip(main), 1, R.id.eventImageView)
        assertEquals("Seminarium SKP", main.findViewById<TextView>(R.id.textEventHeader).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.localization_web_view).visibility)
    }

    @Test
    fun federationAndLocaleFiltersReachTheServer() {
        // The preferences are set before startSynced so the events request is built with them, and
        // the two answers differ by filter.
        PreferenceHelper.setStringPreference(context, "schowed_news", ShowedEventsEnum.FEDERATION.toString())
        PreferenceHelper.setStringPreference(context, "FEDERACJA_EVENT_ID_STR", "2")
        // The federation filter with id 2 leaves only the seminar.
        assertEquals(listOf("Seminarium SKP"), itemTexts(strip(startSynced()), R.id.tv_repo_name))
        PreferenceHelper.setStringPreference(context, "schowed_news", ShowedEventsEnum.SYSTEM_LOCALE.toString())
        assertEquals(listOf("European Cup"), itemTexts(strip(startSynced()), R.id.tv_repo_name))
    }

    @Test
    fun eventsListAddsALinkAndOpensDetails() {
        val main = startSynced()
        // opened with no list, the screen is empty
        navigate(main, R.id.action_MenuFragment_to_EventsFragment)
        assertEquals(0, main.findViewById<RecyclerView>(R.id.recyclerevents).adapter?.itemCount)
        main.onBackPressed()
        // Lets the back navigation finish before the menu's views are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        strip(main)
        main.findViewById<View>(R.id.eventListImageView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.EventsFragment, destination(main))
        val list = main.findViewById<RecyclerView>(R.id.recyclerevents)
        assertEquals(listOf("2027-03-14", "2027-04-02", "2027-05-20"), itemTexts(list, R.id.tv_data))
        main.findViewById<View>(R.id.addEventFabOption).performClick()
        // The dialog's answer is the link to send.
        answerDialog(latestDialog(), "https://example.org/turniej")
        waitFor { ShadowToast.showedToast("success") }
        // What received returns for the events link path must include the entered URL.
        assertTrue(received("api/eventslink/").contains("https://example.org/turniej"))
        clickItem(list, 2)
        assertEquals(R.id.EventDetailFragment, destination(main))
        assertEquals("European Cup", main.findViewById<TextView>(R.id.textEventHeader).text.toString())
    }
}
