/*
 * Connects RodzajTechniki items to rows on the item_techniquetype layout. It creates a
 * TechniqueTypeViewHolder from the view alone and passes the bound item to the listener on click.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Requirements

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterListener
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Cell
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.RodzajTechniki
import pl.zennevio.wymaganiashotokanpzkt.R

object TechniqueTypeCell: Cell<RecyclerItem>() {

    override fun belongsTo(item: RecyclerItem?): Boolean {
        return item is RodzajTechniki
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TechniqueTypeViewHolder(parent.viewOf(this.type()))
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem?,
        listener: AdapterListener?
    ) {
        // If either type check fails, including for a null item, the row keeps its old content and
        // click handler. Otherwise the handler is replaced on each bind, so it sends the current
        // item.
        if (holder is TechniqueTypeViewHolder && item is RodzajTechniki) {
            holder.bind(item)
            holder.itemView.setOnClickListener {
                listener?.listen(item)
            }
        }
    }

    override fun type(): Int {
        return R.layout.item_techniquetype
    }

}
