/*
 * Connects Event items to list rows. belongsTo accepts only Event, holder builds an
 * EventViewHolder on the item_event layout returned by type(), and bind fills the row and attaches
 * a click handler.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Events

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterListener
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Cell
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Event
import pl.zennevio.wymaganiashotokanpzkt.R

object EventCell: Cell<RecyclerItem>() {

    override fun belongsTo(item: RecyclerItem?): Boolean {
        return item is Event
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EventViewHolder(parent.viewOf(this.type()), parent)
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem?,
        listener: AdapterListener?
    ) {
        // If the holder is of another class or the item is not an Event, including a null item,
        // the row is left untouched and keeps any click handler set earlier.
        if (holder is EventViewHolder && item is Event) {
            holder.bind(item)
            holder.itemView.setOnClickListener {
                listener?.listen(item)
            }
        }
    }

    override fun type(): Int {
        return R.layout.item_event
    }

}
