/*
 * Connects Additions items to list rows. belongsTo claims only Additions, holder builds an
 * AdditionsViewHolder on the item_additions layout id from type(), and bind fills that holder and
 * attaches a click handler.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Additions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterListener
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Cell
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Additions
import pl.zennevio.wymaganiashotokanpzkt.R

object AdditionsCell: Cell<RecyclerItem>() {

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem?,
        listener: AdapterListener?
    ) {
        if (holder is AdditionsViewHolder && item is Additions) {
            holder.bind(item)
            // The click listener is replaced on every bind, so a recycled row reports the item it
            // now shows. With a null listener a click does nothing.
            holder.itemView.setOnClickListener {
                listener?.listen(item)
            }
        }
    }

    override fun belongsTo(item: RecyclerItem?): Boolean {
        return item is Additions
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AdditionsViewHolder(parent.viewOf(this.type()), parent)
    }

    override fun type(): Int {
        return R.layout.item_additions
    }

}
