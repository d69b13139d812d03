/*
 * Connects RodzajeStopni items to rows on the item_rank_type layout through RankTypeViewHolder and
 * forwards row clicks to the listener.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Requirements

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterListener
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Cell
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.RodzajeStopni
import pl.zennevio.wymaganiashotokanpzkt.R

object RankTypeCell: Cell<RecyclerItem>() {

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem?,
        listener: AdapterListener?
    ) {
        // bind acts only when the holder is a RankTypeViewHolder and the item is a RodzajeStopni;
        // otherwise nothing changes. The click listener is replaced each time so it reports the
        // current item, and a null listener makes clicks do nothing.
        if (holder is RankTypeViewHolder && item is RodzajeStopni) {
            holder.bind(item)
            holder.itemView.setOnClickListener {
                listener?.listen(item)
            }
        }
    }

    override fun belongsTo(item: RecyclerItem?): Boolean {
        return item is RodzajeStopni
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RankTypeViewHolder(parent.viewOf(this.type()), parent)
    }

    override fun type(): Int {
        return R.layout.item_rank_type
    }

}
