/*
 * Holds a Serializable, Gson-read country entry with nazwa, nazwa_natywna and iso2, each empty
 * until set.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SlwKraj : Serializable  {
        @SerializedName("nazwa")
        var nazwa: String = ""

        @SerializedName("nazwa_natywna")
        var nazwa_natywna: String = ""

        @SerializedName("iso2")
        var iso2: String = ""

}
