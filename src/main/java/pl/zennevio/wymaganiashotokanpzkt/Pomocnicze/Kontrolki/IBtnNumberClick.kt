/*
 * Callback through which NumberControl reports its current value together with its type string.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Kontrolki

interface IBtnNumberClick {
    fun NumberBtnOnClick(_value: Int, _type: String)
}
