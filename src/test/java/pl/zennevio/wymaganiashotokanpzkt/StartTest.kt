package pl.zennevio.wymaganiashotokanpzkt

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun connect() = online(true)

    @Test
    fun splashOpensMainActivityWithTheMenu() {
        val main = startApp().get()
        val buttons = main.findViewById<RecyclerView>(R.id.rvBtns)
        waitFor { buttons.adapter?.itemCount == Wymagania.menuBtns.size }
        assertEquals(Wymagania.menuBtns.keys.map { main.getString(it) }, itemTexts(buttons, R.id.text_view_menu))
    }
}
