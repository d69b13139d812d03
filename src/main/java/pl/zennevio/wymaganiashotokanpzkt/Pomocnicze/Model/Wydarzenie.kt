/*
 * Gson-mapped item for the recycler adapters that keeps the godzinaOd and godzinaDo JSON values as
 * raw strings and does no parsing here. Equality and hashCode both derive from id alone, so
 * instances with the same id merge into one entry in hash sets and maps.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterClick
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem

class  Wydarzenie : RecyclerItem, AdapterClick, Serializable {

    @SerializedName("id")
    override var id: String = ""
        set(value) {
            field = value
        }


    @SerializedName("nazwa")
    var nazwa: String = ""
    @SerializedName("opis")
    var opis: String = ""
    @SerializedName("godzinaOd")
    var godzinaOdStr: String = ""
    @SerializedName("godzinaDo")
    var godzinaDoStr: String = ""



    constructor()


    constructor( _id: String, _nazwa: String, _opis: String) {
        id = _id
        nazwa = _nazwa
        opis = _opis


    }
    override fun equals(obj: Any?): Boolean {
        return (obj is Wydarzenie) && id == obj.id    }

    override fun hashCode(): Int = id.hashCode()
}
