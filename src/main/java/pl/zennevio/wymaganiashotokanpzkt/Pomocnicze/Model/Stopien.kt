/*
 * Data model filled by Gson from JSON using the keys given in @SerializedName, usable by the
 * recycler adapters through RecyclerItem and AdapterClick and writable with Java serialization.
 * Two instances count as equal when their id strings match, whatever the other fields hold.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterClick
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem

class Stopien : RecyclerItem, AdapterClick, Serializable {
    @SerializedName("id")
    override var id: String = ""
        set(value) {
            field = value
        }

    var rodzajstopniaId: Int = 0

    @SerializedName("nazwa")
    var nazwa: String = ""

    @SerializedName("opis")
    var opis: String = ""

    @SerializedName("kolor")
    var kolor: Int? = null

    @SerializedName("techniki")
    var techniki: List<Technika>? = null


    constructor()

    /**
     * The colour stays null when _kolor is null.
     */
    constructor( _id: String, _rodzajstopniaId: Int,_nazwa: String, _opis: String,_kolor: Int?) {
        this.id = _id
        rodzajstopniaId = _rodzajstopniaId
        nazwa = _nazwa
        opis = _opis
        kolor=_kolor

    }
    override fun equals(obj: Any?): Boolean {
        return (obj is Stopien) && id == obj.id    }
}
