/*
 * Connects Stopien items to list rows. belongsTo accepts only Stopien, holder builds a
 * RankViewHolder on item_rank, and bind shows the rank and attaches a click handler that sends the
 * item to the listener.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Requirements

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterListener
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Cell
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Stopien
import pl.zennevio.wymaganiashotokanpzkt.R

object RankCell: Cell<RecyclerItem>() {

    override fun belongsTo(item: RecyclerItem?): Boolean {
        return item is Stopien
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RankViewHolder(parent.viewOf(this.type()), parent)
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem?,
        listener: AdapterListener?
    ) {
        // Both checks must pass. A mismatched holder, or a null or non-Stopien item, leaves the
        // row and its old click handler as they were.
        if (holder is RankViewHolder && item is Stopien) {
            holder.bind(item)
            holder.itemView.setOnClickListener {
                listener?.listen(item)
            }
        }
    }

    override fun type(): Int {
        return R.layout.item_rank
    }

}
