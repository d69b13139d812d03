/*
 * Exposes a constant's stored code, which buildValueMap uses as its key.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums

interface HasValue<T> {
    fun getValue():T
}
