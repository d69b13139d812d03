package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Where an event takes place: its coordinates and country.
 */
class Lokalizacja : Serializable {
    /**
     * Gson fills these by JSON key; a key absent from the JSON leaves the field null.
     */
    @SerializedName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    var longitude: Double? = null

    @SerializedName("kraj")
    var kraj: SlwKraj? = null
}
