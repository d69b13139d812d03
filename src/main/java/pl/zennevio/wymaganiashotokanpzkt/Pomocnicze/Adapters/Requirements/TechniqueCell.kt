/*
 * Connects Technika items to rows on the item_technique layout. It builds a TechniqueViewHolder
 * and passes the bound item to the listener when the row is clicked.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Requirements

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterListener
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Cell
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Technika
import pl.zennevio.wymaganiashotokanpzkt.R

object TechniqueCell: Cell<RecyclerItem>() {

    override fun belongsTo(item: RecyclerItem?): Boolean {
        return item is Technika
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Unlike the rank cells, only the view is passed here, with no parent.
        return TechniqueViewHolder(parent.viewOf(this.type()))
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem?,
        listener: AdapterListener?
    ) {
        if (holder is TechniqueViewHolder && item is Technika) {
            holder.bind(item)
            // The listener is set on every bind, so a recycled row reports the Technika it now
            // shows. A null listener leaves clicks without effect.
            holder.itemView.setOnClickListener {
                listener?.listen(item)
            }
        }
    }

    override fun type(): Int {
        return R.layout.item_technique
    }

}
