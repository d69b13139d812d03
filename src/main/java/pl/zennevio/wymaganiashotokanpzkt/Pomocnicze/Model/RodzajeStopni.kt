/*
 * Holds a named kind with an optional list of Stopien, read by Gson. Two objects with the same id
 * are equal even when their lists differ.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterClick
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem

class RodzajeStopni: RecyclerItem, AdapterClick,
    Serializable {
    constructor() {

    }

    constructor(
        _id: String,
        _wymaganiaId: Int,
        _nazwa: String,
        _opis: String
    ) {
        // _id is already a String, so toString() returns the same text.
        id = _id.toString()
        wymaganiaId = _wymaganiaId
        nazwa = _nazwa
        opis = _opis

    }

    @SerializedName("id")
    override var id: String = ""

    /**
     * wymaganiaId has no serialized name, so Gson fills it only from a wymaganiaId key.
     */
    var wymaganiaId: Int = 0

    @SerializedName("nazwa")
    var nazwa: String = ""

    @SerializedName("opis")
    var opis: String = ""

    /**
     * Stays null until set, so callers must check for null before iterating.
     */
    @SerializedName("stopnie")
    var stopnieList: List<Stopien>? = null


    override fun equals(other: Any?): Boolean {

        if (other is RodzajeStopni)
            return this.id == other.id

        return false

    }

}
