/*
 * Enumerates six fixed constants, from TECH_COUNT to REST_TIME in declaration order.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Kontrolki

enum class NumberControlType {
    TECH_COUNT,
    TECH_TIME,
    SERIES_COUNT,
    ROUND_COUNT,
    ROUND_TIME,
    REST_TIME
}
