/*
 * List item for events. Gson fills its fields from keys such as lokalizacja, harmonogram and
 * photo, and RecyclerItem and AdapterClick plug it into the recycler adapters. Its identity is the
 * id string alone.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterClick
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem

/**
 * hashCode follows equals (the id), so hash-based collections hold one entry per id.
 */
class Event (_nazwa: String) : RecyclerItem, AdapterClick, Serializable
{
    @SerializedName("lokalizacja")
    var lokalizacja: Lokalizacja? = null

    @SerializedName("wersja")
    var wersja = 0

    @SerializedName("id")
    override var id = ""

    @SerializedName("nazwa")
    var nazwa = ""

    @SerializedName("opis")
    var opis = ""

    @SerializedName("photo")
    var zdjecie = ""

    @SerializedName("link")
    var link = ""

    @SerializedName("data")
    var dataStr = ""

    @SerializedName("harmonogram")
    var harmonogram: ArrayList<DzienZHaromonogramu>? = ArrayList()

    // Runs after the property initializers above it, so the constructor name replaces the empty
    // default of nazwa.
    init
    {
        nazwa = _nazwa
    }

    // Name, version and all other fields are ignored, so two events that still hold the default
    // empty id compare equal.
    override fun equals(other: Any?): Boolean
    {
        return if (other !is Event)
        {
            false
        }
        else this.id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
}
