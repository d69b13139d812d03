/*
 * Holds one schedule row and shows a Wydarzenie's start and end time strings, godzinaOdStr and
 * godzinaDoStr, in two text views.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Harmonogram

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Wydarzenie
import pl.zennevio.wymaganiashotokanpzkt.R

class HarmonogramSmallItemViewHolder: RecyclerView.ViewHolder {

    private var parent: ViewGroup? = null

    constructor(view: View) : super(view) {
    }

    constructor(view: View, parent: ViewGroup) : this(view) {
        this.parent = parent
    }

    fun bind(_event: Wydarzenie) {
        // The views are looked up on every bind. Both texts are overwritten each time, so a
        // recycled row keeps nothing from its previous Wydarzenie.
        val hourStart = itemView.findViewById<TextView>(R.id.houStartTv)
        val hourEnd = itemView.findViewById<TextView>(R.id.hourEndTv)

        hourStart.text = _event.godzinaOdStr
        hourEnd.text = _event.godzinaDoStr
    }
}
