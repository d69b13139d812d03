package pl.zennevio.wymaganiashotokanpzkt

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.app.Dialog
import android.content.DialogInterface
import android.widget.ListView
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.URL
import java.time.Duration

/** The stub backend the tests run against (see README). */
val backendUrl: String = System.getProperty("backend.url", "http://127.0.0.1:8765/")

/** Gives the device's active network internet access, or takes it away. */
fun online(connected: Boolean) {
    val manager = RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Offline leaves the capabilities empty, so the active network stays but reports no internet
    // access.
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** Runs the main looper until the condition holds (background calls reach the stub meanwhile). */
fun waitFor(seconds: Long = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    // The looper is idled before each check so results that background calls post to the main
    // thread get delivered. The assert checks once more, so a condition met right at the deadline
    // still passes.
    shadowOf(Looper.getMainLooper()).idle()
    while (!condition() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    assertTrue("condition not reached in ${seconds}s", condition())
}

/** Starts the app as the launcher does: SplashScreen, then the MainActivity it opens. */
fun startApp(): ActivityController<MainActivity> {
    // Android creates the manifest's content providers when the process starts; Robolectric does
    // not, so the one Picasso needs is created here.
    Robolectric.setupContentProvider(PicassoProvider::class.java, "pl.zennevio.wymaganiashotokanpzkt.com.squareup.picasso")
    val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
    // Advancing the paused main looper by 1 s runs SplashScreen's posted and delayed work.
    // nextStartedActivity is null if it has not started MainActivity by then.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
    val intent = shadowOf(splash).nextStartedActivity
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}

/** The item at a position of a RecyclerView, made and bound by the view's own adapter. */
fun boundItem(list: RecyclerView, position: Int): View {
    @Suppress("UNCHECKED_CAST")
    val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // Every call makes a new holder outside the list's layout. Nothing changed on one returned
    // view shows in the next, and taps act only through listeners set while binding.
    val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position))
    adapter.onBindViewHolder(holder, position)
    return holder.itemView
}

/** The texts of a RecyclerView's items. */
fun itemTexts(list: RecyclerView, textId: Int): List<String> =
    (0 until list.adapter!!.itemCount).map { boundItem(list, it).findViewById<TextView>(textId).text.toString() }

/** Taps a view of an item, or the item itself. */
fun clickItem(list: RecyclerView, position: Int, viewId: Int? = null) {
    val item = boundItem(list, position)
    (if (viewId == null) item else item.findViewById<View>(viewId)).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Whether the menu's buttons are enabled, as the menu binds them (they are off while syncing). */
fun menuEnabled(buttons: RecyclerView): Boolean =
    buttons.adapter != null && boundItem(buttons, 0).findViewById<View>(R.id.img_button_menu).isEnabled

/** The app started with the stub backend reachable, once the start-up sync has finished. */
fun startSynced(): MainActivity {
    online(true)
    val main = startApp().get()
    // menuEnabled stays false until the menu's adapter is set, so this also waits for the menu to
    // appear.
    waitFor { menuEnabled(main.findViewById(R.id.rvBtns)) }
    return main
}

/** Navigates as the app does and returns the fragment shown then. */
fun navigate(main: MainActivity, action: Int, args: Bundle? = null): Fragment {
    Navigation.findNavController(main, R.id.nav_host_fragment).navigate(action, args)
    shadowOf(Looper.getMainLooper()).idle()
    return shownFragment(main)
}

/**
 * Throws a NullPointerException if the nav host or its shown fragment is missing.
 */
fun shownFragment(main: MainActivity): Fragment =
    main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

fun destination(main: MainActivity): Int? = Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id

/** The dialog shown last (the app uses both AppCompat's and the platform's AlertDialog). */
fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

/**
 * AppCompat's AlertDialog is tried first, and any other Dialog fails the cast. Being private and
 * taking a Dialog, this does not hide Kotlin's listOf elsewhere.
 */
private fun listOf(dialog: Dialog): ListView = (dialog as? AlertDialog)?.listView ?: (dialog as android.app.AlertDialog).listView

/** The rows of a list dialog. */
fun dialogRows(dialog: Dialog): List<String> = listOf(dialog).let { list -> (0 until list.adapter.count).map { list.adapter.getItem(it).toString() } }

/** Taps a row of a list dialog. */
fun pickRow(dialog: Dialog, row: Int) {
    // The item view passed is null, so click listeners must not use it.
    listOf(dialog).performItemClick(null, row, row.toLong())
    shadowOf(Looper.getMainLooper()).idle()
}

/** Types into the dialog's text field and presses OK. */
fun answerDialog(dialog: Dialog, text: String) {
    fun find(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    find(dialog.window!!.decorView)!!.setText(text)
    ((dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE) ?: (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** What the stub backend has received on a POST path, as its JSON text. */
fun received(path: String): String = URL(backendUrl + path).readText()
