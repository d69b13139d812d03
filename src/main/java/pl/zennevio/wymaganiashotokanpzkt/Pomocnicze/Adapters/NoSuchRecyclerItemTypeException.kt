/*
 * Thrown when no registered Cell's belongsTo accepts an item.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters

class NoSuchRecyclerItemTypeException : RuntimeException()
