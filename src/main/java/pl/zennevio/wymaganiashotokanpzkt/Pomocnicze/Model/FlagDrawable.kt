/*
 * Maps a two-letter country code to its flag drawable once, at construction, and keeps the result
 * in imageResource.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import pl.zennevio.wymaganiashotokanpzkt.R

class FlagDrawable (val iso2: String)
{
    var imageResource: Int

    init
    {
        // Matching is exact and case-sensitive, so only lowercase codes match; "PL", or a code
        // that is not listed such as "fr", gets flag_white.
        imageResource = when (iso2)
        {
            "ad" -> R.drawable.flag_ad
            "ae" -> R.drawable.flag_ae
            "af" -> R.drawable.flag_af
            "ag" -> R.drawable.flag_ag
            "ai" -> R.drawable.flag_ai
            "al" -> R.drawable.flag_al
            "am" -> R.drawable.flag_am
            "ar" -> R.drawable.flag_ar
            "at" -> R.drawable.flag_at
            "au" -> R.drawable.flag_au
            "az" -> R.drawable.flag_az
            "br" -> R.drawable.flag_br
            "de" -> R.drawable.flag_de
            "es" -> R.drawable.flag_es
            "gb" -> R.drawable.flag_gb
            "hu" -> R.drawable.flag_hu
            "jp" -> R.drawable.flag_jp
            "nl" -> R.drawable.flag_nl
            "no" -> R.drawable.flag_no
            "pl" -> R.drawable.flag_pl
            "th" -> R.drawable.flag_th
            else -> R.drawable.flag_white
        }
    }
}
