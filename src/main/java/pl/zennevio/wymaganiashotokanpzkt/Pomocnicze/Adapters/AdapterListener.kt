/*
 * Single-method callback handed to each cell's bind, receiving AdapterClick values.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters

fun interface AdapterListener {
    fun listen(click: AdapterClick)
}
