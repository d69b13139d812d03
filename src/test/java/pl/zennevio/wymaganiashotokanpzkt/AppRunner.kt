package pl.zennevio.wymaganiashotokanpzkt

import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The start command (see README): runs the launcher activity under Robolectric against the stub
 * backend and prints what the screen shows. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppRunner {

    @Test
    fun run() {
        online(true)
        val main = startApp().get()
        val buttons = main.findViewById<RecyclerView>(R.id.rvBtns)
        // Waits for menuEnabled so the printout shows the loaded menu, not the first frame.
        waitFor { menuEnabled(buttons) }
        println("title: " + main.supportActionBar?.title)
        println("subtitle: " + (main.supportActionBar?.subtitle ?: ""))
        println("menu: " + itemTexts(buttons, R.id.text_view_menu).joinToString(" | "))
        // Only the latest toast is printed, and only if one was shown.
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
    }
}
