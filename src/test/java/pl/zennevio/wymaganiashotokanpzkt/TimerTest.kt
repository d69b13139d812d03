/*
 * Drives the timer settings screen and the running TimerFragment under Robolectric. Each test
 * reaches the settings through startSynced and navigate, and sets pickers with their increment
 * button or by typing into their display. It then taps the go-to-timer button and reads the
 * fragment's arguments, labels and TimerStatus. Time moves only when a test idles the main looper
 * for a span, so every countdown step comes from advance or idleFor. A MediaPlayer shadow hook,
 * installed before each test, counts the players the timer creates.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerTest {
    /**
     * Counts MediaPlayer instances created in one test; JUnit builds a new TimerTest per test, so
     * it starts at 0 each time.
     */
    private var sounds = 0

    @Before
    fun mediaFiles() {
        // The device's media player knows the raw sounds; Robolectric's is told their length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        ShadowMediaPlayer.setCreateListener { _, _ -> sounds++ }
    }

    /**
     * startSynced returns only once the menu buttons are enabled, and they are off while syncing,
     * so the navigation runs after the sync.
     */
    private fun settings(): MainActivity {
        val main = startSynced()
        navigate(main, R.id.action_MenuFragment_to_TimerSettingsFragment)
        return main
    }

    /** Sets a picker as a user does: the +/- buttons, or a typed value. */
    private fun picker(main: MainActivity, id: Int, plus: Int = 0, typed: String? = null) {
        val control = main.findViewById<View>(id)
        // Each click steps the value once, so plus = 2 on the technique count gives 3 in the first
        // test, starting from its default of 1.
        repeat(plus) { control.findViewById<Button>(R.id.increment).performClick() }
        // Only the EditText's text changes; the first test shows the timer still takes it, since
        // "2" typed here reaches tech_time as 2.
        typed?.let { display(main, id).setText(it) }
    }

    private fun display(main: MainActivity, id: Int) = main.findViewById<View>(id).findViewById<EditText>(R.id.display)

    private fun fightTab(main: MainActivity) {
        val tabs = main.findViewById<TabLayout>(R.id.tabLayoutTimerType)
        // Tab 1 is the fight panel: once it is selected, roundLl is shown and techniqueSeriesLl is
        // gone.
        tabs.selectTab(tabs.getTabAt(1))
        // A second of idleFor, not a plain idle, so main-thread work posted with a delay by the
        // tab change has run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun start(main: MainActivity): TimerFragment {
        main.findViewById<View>(R.id.button_go_to_timer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shownFragment(main) as TimerFragment
    }

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun play(main: MainActivity) = main.findViewById<View>(R.id.imageButtonPlayPasue).performClick()

    /**
     * The timer's ticks run on the main looper, so this moves Robolectric's clock and runs every
     * tick due within the span.
     */
    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun tabsSlideBetweenThePanelsAndPickersFillTheTimersBundle() {
        val main = settings()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.techniqueSeriesLl).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.roundLl).visibility)
        picker(main, R.id.number_picker_tech_count, plus = 2)
        picker(main, R.id.number_picker_tech_time, typed = "2")
        picker(main, R.id.number_picker_series_count, plus = 1)
        picker(main, R.id.number_picker_rest_time_exer, typed = "5")
        val args = start(main).requireArguments()
        assertEquals(listOf(3, 2, 2, 5, true, "EXERCISES"), listOf(args.getInt("tech_count"), args.getInt("tech_time"),
            args.getInt("round_count"), args.getInt("rest_time"), args.getBoolean("play_counting"), args.getString("timer_type")))
        // 3 techniques × 2 s × 2 series = 12 s, plus 2 rests × 5 s = 22 s, plus 3 s of preparation
        // gives 25 s.
        assertEquals("00:00:25", text(main, R.id.textViewTimeDown))
        // Leaving and starting again must keep both the picker values and the same total.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("3", "2", "2", "5"), listOf(R.id.number_picker_tech_count, R.id.number_picker_tech_time,
            R.id.number_picker_series_count, R.id.number_picker_rest_time_exer).map { display(main, it).text.toString() })
        start(main)
        assertEquals("00:00:25", text(main, R.id.textViewTimeDown))
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        fightTab(main)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.roundLl).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.techniqueSeriesLl).visibility)
    }

    @Test
    fun pickersStepFromTheirDefaultWithinTheMinimum() {
        val main = settings()
        // One decrement leaves the display at 1, and the next increment steps it by one to 2.
        main.findViewById<View>(R.id.number_picker_round_count).findViewById<Button>(R.id.decrement).performClick()
        assertEquals("1", display(main, R.id.number_picker_round_count).text.toString())
        picker(main, R.id.number_picker_round_count, plus = 1)
        assertEquals("2", display(main, R.id.number_picker_round_count).text.toString())
    }

    /** A fight of two 10 s rounds with 5 s rests: 30 s, after 3 s of preparation. */
    private fun fight(main: MainActivity) {
        fightTab(main)
        picker(main, R.id.number_picker_round_count, typed = "2")
        picker(main, R.id.number_picker_round_time, typed = "10")
        picker(main, R.id.number_picker_rest_time_round, typed = "5")
        start(main)
    }

    @Test
    fun fightRunsPreparationRoundsAndRestsToTheEnd() {
        val main = settings()
        fight(main)
        // 2 rounds × 10 s + 2 rests × 5 s = 30 s (the technique label), plus 3 s of preparation =
        // 33 s, so a rest follows the last round too.
        assertEquals("00:00:33", text(main, R.id.textViewTimeDown))
        assertEquals("30", text(main, R.id.textViewTechniqueTime))
        play(main)
        assertEquals(main.getString(R.string.get_ready), text(main, R.id.textViewHeader))
        advance(1)
        assertEquals(main.getString(R.string.preparation), text(main, R.id.textViewHeader))
        advance(5)
        assertEquals(main.getString(R.string.round) + " 1", text(main, R.id.textViewHeader))
        advance(8)
        assertEquals(main.getString(R.string.rest), text(main, R.id.textViewHeader))
        advance(5)
        assertEquals(main.getString(R.string.round) + " 2", text(main, R.id.textViewHeader))
        // By now 39 s have elapsed, past the 33 s total, so the run is over: status OFF and the
        // display back at 00:00:33.
        advance(20)
        assertEquals(TimerFragment.TimerStatus.OFF, (shownFragment(main) as TimerFragment).timerStatus)
        assertEquals("00:00:33", text(main, R.id.textViewTimeDown))
        assertTrue(sounds > 0)
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The fight tab is not kept: the settings come back on tab 0, and a new start reports
        // EXERCISES.
        assertEquals(0, main.findViewById<TabLayout>(R.id.tabLayoutTimerType).selectedTabPosition)
        assertEquals("EXERCISES", start(main).requireArguments().getString("timer_type"))
    }

    @Test
    fun pauseKeepsTheElapsedTimeAndResumeGoesOn() {
        val main = settings()
        fight(main)
        play(main)
        advance(8)
        play(main)
        val paused = text(main, R.id.textViewTimeDown)
        advance(10)
        assertEquals(paused, text(main, R.id.textViewTimeDown))
        assertEquals(TimerFragment.TimerStatus.STOPPED, (shownFragment(main) as TimerFragment).timerStatus)
        play(main)
        advance(2)
        // A plain string comparison works because both texts have the fixed HH:MM:SS width, so
        // lexical order matches time order.
        assertTrue(text(main, R.id.textViewTimeDown) < paused)
    }

    @Test
    fun exercisesCountInJapaneseAndKeepRunningAcrossRotation() {
        // The controller is kept for the recreate below; here the network is set online only after
        // the start, and the wait still requires the sync to finish.
        val controller = startApp()
        online(true)
        val main = controller.get()
        waitFor { menuEnabled(main.findViewById(R.id.rvBtns)) }
        navigate(main, R.id.action_MenuFragment_to_TimerSettingsFragment)
        picker(main, R.id.number_picker_tech_count, typed = "5")
        picker(main, R.id.number_picker_tech_time, typed = "1")
        start(main)
        play(main)
        advance(5)
        // Five techniques of 1 s each: after 5 s the technique label shows one of three Japanese
        // numerals rather than seconds.
        assertTrue(text(main, R.id.textViewTechniqueTime) in listOf("一", "二", "三"))
        // recreate runs a configuration-change cycle; the new activity's TimerFragment must still
        // report STARTED.
        controller.recreate()
        val again = controller.get()
        assertEquals(TimerFragment.TimerStatus.STARTED, (shownFragment(again) as TimerFragment).timerStatus)
    }
}
