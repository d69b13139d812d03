/*
 * Checks the home-screen widget from configuration to tap under Robolectric. dataStored first lets
 * the app sync federation 1 and open the rank-type and technique lists, so their data is stored
 * for the configuration spinners. addWidget creates a widget through the AppWidgetManager shadow,
 * runs GuideAppWidgetConfigureActivity for its id and picks spinner rows. The tests then read the
 * activity's result, the per-widget load*Pref values and the widget's rendered view, and tap it
 * through SplashScreen into MainActivity.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    /**
     * Getters, so each use asks for the running test's application and its AppWidgetManager
     * shadow.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(context))

    /** The app has stored the first federation's requirements and the main techniques. */
    private fun dataStored() {
        // Set before the start, so the start-up sync works with federation 1.
        PreferenceHelper.setLongPreference(context, "FEDERACJA_ID", 1)
        val main = startSynced()
        val types = navigate(main, R.id.action_MenuFragment_to_RankTypesListFragment).requireView().findViewById<RecyclerView>(R.id.recycler)
        // Waits for exactly two rows; the rank widget test picks from these rank types.
        waitFor { types.adapter?.itemCount == 2 }
        // Back to the menu, since both navigation actions start from MenuFragment.
        main.onBackPressed()
        val techniques = navigate(main, R.id.action_MenuFragment_to_AllTechniquesListFragment).requireView().findViewById<RecyclerView>(R.id.recycleralltechniques)
        waitFor { (techniques.adapter?.itemCount ?: 0) > 0 }
    }

    /**
     * The widget id travels as EXTRA_APPWIDGET_ID, and setup runs the activity through to resumed.
     */
    private fun configure(widgetId: Int) = Robolectric.buildActivity(GuideAppWidgetConfigureActivity::class.java,
        Intent(context, GuideAppWidgetConfigureActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup()

    private fun select(activity: Activity, spinner: Int, position: Int) {
        activity.findViewById<Spinner>(spinner).setSelection(position)
        // Idling after each selection lets its listener run before the next spinner is set, so the
        // type, group, item order is kept.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Adds the widget as the launcher does: the provider's update, then the configuration. */
    private fun addWidget(type: Int, group: Int, item: Int): Pair<Int, Activity> {
        val widgetId = widgets.createWidget(GuideAppWidget::class.java, R.layout.guide_app_widget)
        val activity = configure(widgetId).get()
        select(activity, R.id.spinnerWidgetType, type)
        // Type 0 is a rank widget and uses the rank spinners; any other type uses the technique
        // spinners.
        select(activity, if (type == 0) R.id.spinnerRankType else R.id.spinnerTechniqueType, group)
        select(activity, if (type == 0) R.id.spinnerRank else R.id.spinnerTechnique, item)
        activity.findViewById<View>(R.id.add_button).performClick()
        return widgetId to activity
    }

    /** Taps the widget and follows it through SplashScreen into MainActivity. */
    private fun tap(widgetId: Int): MainActivity {
        // The click fires the intent set on widgetTechnique, which is recorded as the
        // application's next started activity.
        widgets.getViewFor(widgetId).findViewById<View>(R.id.widgetTechnique).performClick()
        val toSplash = shadowOf(context).nextStartedActivity
        assertEquals(SplashScreen::class.java.name, toSplash.component?.className)
        val splash = Robolectric.buildActivity(SplashScreen::class.java, toSplash).setup().get()
        // The intent SplashScreen starts is handed to MainActivity, so the widget's target decides
        // the destination.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun rankWidgetShowsTheBeltAndOpensTheRanksTechniques() {
        dataStored()
        val (widgetId, activity) = addWidget(0, 0, 1)
        // Confirming sets RESULT_OK, returns the same widget id and finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(widgetId, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertTrue(activity.isFinishing)
        // Rank type 0, rank 1: the stored title is 8 kyu, with object id 12 and belt id 4, shown
        // as a cream belt image and no red one.
        assertEquals(listOf("REQIREMENTS", "8 kyu", "12", "4"), listOf(loadTypePref(context, widgetId), loadTitlePref(context, widgetId),
            loadObjIdPref(context, widgetId).toString(), loadRankBeltIdPref(context, widgetId).toString()))
        val view = widgets.getViewFor(widgetId)
        assertEquals("8 kyu", view.findViewById<TextView>(R.id.appwidget_text).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<ImageView>(R.id.widgetImageViewCream).visibility)
        assertEquals(View.GONE, view.findViewById<ImageView>(R.id.widgetImageViewRed).visibility)
        val main = tap(widgetId)
        assertEquals(R.id.TechniquesListFragment, destination(main))
        // The tap opens that rank's technique list with six items.
        assertEquals(6, main.findViewById<RecyclerView>(R.id.recyclerrechniques).adapter?.itemCount)
    }

    @Test
    fun techniqueWidgetOpensTheTechniqueDetails() {
        dataStored()
        val (widgetId, activity) = addWidget(1, 0, 0)
        // A technique widget stores belt id 0 and hides the rank spinner; its view shows the red
        // image.
        assertEquals(listOf("TECHNIQUE", "Oi-zuki", "201", "0"), listOf(loadTypePref(context, widgetId), loadTitlePref(context, widgetId),
            loadObjIdPref(context, widgetId).toString(), loadRankBeltIdPref(context, widgetId).toString()))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spinnerRank).visibility)
        assertEquals(View.VISIBLE, widgets.getViewFor(widgetId).findViewById<ImageView>(R.id.widgetImageViewRed).visibility)
        val main = tap(widgetId)
        assertEquals(R.id.TechnoqueDetailsFragment, destination(main))
        assertEquals("Oi-zuki", main.findViewById<TextView>(R.id.textViewNazwa).text.toString())
    }

    @Test
    fun cancelledConfigurationAddsNoWidgetAndDeletingDropsTheTitle() {
        // Widget 9 is never created through the shadow, so only the configuration activity runs,
        // and back cancels it.
        val activity = configure(9).get()
        activity.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        saveTitlePref(context, 9, "Oi-zuki")
        // onDeleted drops the stored title, so loading it falls back to the appwidget_text string.
        GuideAppWidget().onDeleted(context, intArrayOf(9))
        assertEquals(context.getString(R.string.appwidget_text), loadTitlePref(context, 9))
    }
}
