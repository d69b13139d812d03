/*
 * Three options for which events are shown.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums

enum class ShowedEventsEnum {
    ALL,
    FEDERATION,
    SYSTEM_LOCALE;
}
