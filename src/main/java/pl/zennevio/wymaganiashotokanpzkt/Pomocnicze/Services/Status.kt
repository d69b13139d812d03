/*
 * Lists the three states a Resource carries, one set by each Resource factory.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
