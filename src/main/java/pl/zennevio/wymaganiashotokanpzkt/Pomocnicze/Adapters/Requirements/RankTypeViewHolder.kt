/*
 * Holds one rank type row and writes a RodzajeStopni's nazwa into its ranktypename text view on
 * each bind.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Requirements

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.RodzajeStopni
import pl.zennevio.wymaganiashotokanpzkt.R

class RankTypeViewHolder : RecyclerView.ViewHolder {

    private var parent: ViewGroup? = null

    constructor(view: View) : super(view) {
    }

    /**
     * This constructor also keeps the parent ViewGroup. The single-argument constructor leaves
     * parent null.
     */
    constructor(view: View, parent: ViewGroup) : this(view) {
        this.parent = parent
    }

    fun bind(_rankType: RodzajeStopni) {
        itemView.findViewById<TextView>(R.id.ranktypename).text = _rankType.nazwa

    }
}
