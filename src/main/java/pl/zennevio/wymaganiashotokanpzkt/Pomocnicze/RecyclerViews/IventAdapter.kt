/*
 * Feeds a list of Event objects to a RecyclerView. It inflates item_event_small rows into
 * EventViewHolder and binds each one to its position's event and the shared click listener.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Event
import pl.zennevio.wymaganiashotokanpzkt.R

class IventAdapter(private var itemsList: List<Event>, var listener: OnEventClickListener) : RecyclerView.Adapter<EventViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return EventViewHolder(layoutInflater.inflate(R.layout.item_event_small, parent, false))
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // RecyclerView asks only for positions below getItemCount, so itemsList[position] stays in
        // range.
        holder.bind(itemsList[position], listener)
    }

    override fun getItemCount(): Int = itemsList.size
}
