/*
 * Language options whose constant names are the lowercase two-letter codes themselves.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums

enum class LanguagesEnum {

    pl,
    en,
    de;

}
