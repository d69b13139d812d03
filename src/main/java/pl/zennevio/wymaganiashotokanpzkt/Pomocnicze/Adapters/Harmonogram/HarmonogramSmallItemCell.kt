/*
 * Connects RodzajeStopni items to rows on the item_harmonogram_small layout and reuses
 * RankTypeViewHolder to show them. Unlike the other cells it is a class rather than an object, so
 * each instance is separate.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Harmonogram

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterListener
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Cell
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Requirements.RankTypeViewHolder
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.RodzajeStopni
import pl.zennevio.wymaganiashotokanpzkt.R

class HarmonogramSmallItemCell: Cell<RecyclerItem>() {
    override fun belongsTo(item: RecyclerItem?): Boolean {
        return item is RodzajeStopni
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view comes from viewOf with the layout id from type(), and the parent is handed on
        // to the holder.
        return RankTypeViewHolder(parent.viewOf(this.type()), parent)
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem?,
        listener: AdapterListener?
    ) {
        if (holder is RankTypeViewHolder && item is RodzajeStopni) {
            holder.bind(item)
            // The listener is set anew on each bind, so a click reports the item that is bound
            // now.
            holder.itemView.setOnClickListener {
                listener?.listen(item)
            }
        }
    }

    override fun type(): Int {
        return R.layout.item_harmonogram_small
    }
}
