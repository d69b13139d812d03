/*
 * Holds a list item whose equality depends only on id, so two objects with the same id are equal
 * whatever their nazwa or opis. It is read by Gson and is Serializable.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterClick
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem

class RodzajTechniki: RecyclerItem, AdapterClick,
    Serializable {
    constructor() {

    }

    constructor(_id: String) {
        id = _id
    }

    constructor(
        _id: String,
        _wymaganiaId: Int,
        _nazwa: String,
        _opis: String
    ) {
        id = _id
        nazwa = _nazwa
        opis = _opis

    }

    /**
     * Overrides id from a supertype and is read from the JSON key id as a String.
     */
    @SerializedName("id")
    override var id: String = ""

    @SerializedName("nazwa")
    var nazwa: String = ""

    @SerializedName("opis")
    var opis: String = ""

    /**
     * No constructor sets typStr, so it stays empty until a caller assigns it.
     */
    var typStr:String = ""


    override fun equals(other: Any?): Boolean {

        if (other is RodzajTechniki)
            return this.id == other.id

        // Any other type, null included, gives false.
        return false

    }

}
