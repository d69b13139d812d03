/*
 * Shows a full-screen splash, then opens MainActivity with a shared-element transition for the two
 * logo views. If the launching intent carries any extras, it reads EXTRA_APPWIDGET_ID, forwards it
 * and opens MainActivity at once, with no animation. Otherwise it posts the start on delayedStart
 * for one second. A left swipe clears that pending start and opens MainActivity immediately with
 * the same transition, and onDestroy clears the handler so nothing fires after the splash is gone.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Listeners.OnSwipeTouchListener

class SplashScreen : AppCompatActivity() {
    // Holds the delayed start, so a swipe can cancel it.
    private val delayedStart = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen)

        // FLAG_FULLSCREEN hides the status bar while the splash is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        val imageViewLogoZenkutsu: View = findViewById(R.id.imageViewLogoZenkutsu)
        val imageViewShotokan: View = findViewById(R.id.imageViewShotokan)
        val splashLayout :ConstraintLayout?= findViewById(R.id.splashScreenLayout)
        splashLayout?.setOnTouchListener(object : OnSwipeTouchListener(this@SplashScreen) {
            override fun onSwipeLeft() {
                super.onSwipeRight()
                // Clearing the pending start first keeps a second MainActivity from opening when
                // the one-second delay ends.
                delayedStart.removeCallbacksAndMessages(null)
                val mainActivityIntent = Intent(this@SplashScreen, MainActivity::class.java)
                // Each view is paired with a transition name; the animation links it only to a
                // view in the next screen that carries the same name.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@SplashScreen,
                    Pair.create(imageViewLogoZenkutsu, "zenkutsuSmallTransition"),
                    Pair.create(imageViewShotokan, "shotokanSmallTransition")
                )
                startActivity(mainActivityIntent, options.toBundle())
            }
        })
        val extras = intent.extras
        if (extras != null) {
            //Jesli z kafla
            val mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
            val mainActivityIntent = Intent(this, MainActivity::class.java)
            mainActivityIntent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId
            )
            startActivity(mainActivityIntent)
        } else {
            // Handler() was made in onCreate on the main thread, so this runs there after 1000 ms
            // unless it is cleared first.
            delayedStart.postDelayed({
                val mainActivityIntent = Intent(this, MainActivity::class.java)
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    Pair.create(imageViewLogoZenkutsu, "zenkutsuSmallTransition"),
                    Pair.create(imageViewShotokan, "shotokanSmallTransition")
                )

                startActivity(mainActivityIntent, options.toBundle())
            }, 1000)
        }
    }

    override fun onDestroy() {
        // Leaving the splash (back) drops the delayed start, so it opens nothing afterwards.
        delayedStart.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}//SplashScreen
