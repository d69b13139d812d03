/*
 * Declares one method, onBackPressed, that implementers answer with a Boolean.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Interfaces

interface IOnBackPressed {
    fun onBackPressed(): Boolean
}
