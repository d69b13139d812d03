/*
 * Marker type for click events that cells pass to an AdapterListener.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters

interface AdapterClick {

}
