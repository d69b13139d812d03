/*
 * Turns touches on a view into left or right swipe callbacks. onTouch feeds every event to a
 * GestureDetector, whose listener checks each fling and calls the open hooks; these do nothing
 * unless a subclass overrides them.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Listeners

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Reports horizontal swipes on the view it is set on through onSwipeLeft and onSwipeRight.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {
    private val gestureDetector = GestureDetector(context, GestureListener())

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    open fun onSwipeLeft() {
    }

    open fun onSwipeRight() {
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Claiming the down event keeps the detector receiving the rest of the gesture; without it
         * no fling is reported.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val diffX = e2.x - e1.x
            // A swipe is a mostly horizontal move of at least SWIPE_DISTANCE pixels.
            if (abs(diffX) > abs(e2.y - e1.y) && abs(diffX) > SWIPE_DISTANCE && abs(velocityX) > SWIPE_VELOCITY) {
                // E.g. a fast fling from x 300 to x 150 with little vertical movement gives diffX
                // -150 and calls onSwipeLeft.
                if (diffX < 0) onSwipeLeft() else onSwipeRight()
                return true
            }
            return false
        }
    }

    private companion object {
        const val SWIPE_DISTANCE = 100
        const val SWIPE_VELOCITY = 100
    }
}
