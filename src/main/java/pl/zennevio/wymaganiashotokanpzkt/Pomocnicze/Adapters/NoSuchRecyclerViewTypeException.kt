/*
 * Thrown when no registered Cell reports the requested view type.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters

class NoSuchRecyclerViewTypeException: RuntimeException()
