/*
 * Callback a list row calls when an event's photo is tapped.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Event

interface OnEventClickListener {
    fun onItemClick(item: Event?)
}
