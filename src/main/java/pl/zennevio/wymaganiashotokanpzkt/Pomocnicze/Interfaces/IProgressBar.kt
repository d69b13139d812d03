/*
 * Lets an implementer expose a nullable ProgressBar and show or hide it from an animation resource
 * id, leaving progressBarStartStop abstract.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Interfaces

import android.view.View
import android.widget.ProgressBar

import pl.zennevio.wymaganiashotokanpzkt.R

interface IProgressBar {

    var progressBar: ProgressBar?

  fun progressBarStartStop(animationId: Int)

  /**
   * Only R.anim.fade_in shows the bar; any other id hides it with GONE, and a null progressBar
   * makes the call do nothing.
   */
  fun setProgressBarVisibility(animationId: Int) {
      progressBar?.visibility = if (animationId == R.anim.fade_in) {
          View.VISIBLE
      } else {
          View.GONE
      }
  }
}
