/*
 * Gson-mapped technique entry in which several properties read JSON keys that differ from their
 * Kotlin names, such as nazwapl, nazwaorgin, youtubeurl and photo. Both constructors fill the text
 * fields and wrap a raw string in a new RodzajTechniki. The longer constructor also sets both
 * second values, the photo and czyPrzygotowanieTechniczne, which defaults to false. Equality
 * compares only id, and DoGrupowania builds a text key from the rodzaj id and typ.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterClick
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem

class Technika : RecyclerItem, AdapterClick, Serializable {
    @SerializedName("id")
    override var id: String = ""

    @SerializedName("nazwapl")
    var nazwaPl: String = ""

    @SerializedName("nazwaorgin")
    var nazwaOrgin: String = ""
    @SerializedName("typ")
    var typ: Int = 0
    @SerializedName("rodzaj")
    var rodzaj: RodzajTechniki? = null
        set(value) {
            field = value
        }
    //kolejnosc w bazie danych
    @SerializedName("kolejnosc")
    var kolejnosc = 0
    //czy ten element (technika) lub (np. kata) posiada jakieś odniesienia
    @SerializedName("arereferences")
    var arereferences = false
    @SerializedName("opis")
    //opis techniki
    var opis: String = ""
    //wyokosc podcza wykonywania
    @SerializedName("opisWysokosc")
    var opisWysokosc: String = ""
    //pozycja podczas wykonywania
    @SerializedName("opisPozycja")
    var opisPozycja: String = ""
    @SerializedName("youtubeurl")
    var youtubeUrl: String = ""
    @SerializedName("photo")
    //url do zdjecie oznaczającego technikę
    var zdjecie: String = ""
    //link do bazy elementów
    @SerializedName("link")
    var link: String = ""
    /**
     * Read from sekunda_od, and sekundaDo from sekunda_do; nothing here checks how the two relate.
     */
    @SerializedName("sekunda_od")
    var sekundaOd = 0
    @SerializedName("sekunda_do")
    var sekundaDo = 0
    //czy to przygotowanie techniczne
    @SerializedName("czyPrzygotowanieTechniczne")
    var czyPrzygotowanieTechniczne = false

    constructor()

    /**
     * Leaves typ, both second values, zdjecie, link and the flags at their defaults of 0, empty
     * string and false.
     */
    constructor(_id: String, _nazwaOrgin: String, _nazwaPl: String, _opis: String, _youtubeUrl: String, _rodzaj: String) {
        id = _id
        nazwaOrgin = _nazwaOrgin
        nazwaPl = _nazwaPl
        youtubeUrl = _youtubeUrl
        opis = _opis
        rodzaj= RodzajTechniki(_rodzaj)
    }
    constructor(_id: String, _nazwaOrgin: String, _nazwaPl: String, _opis: String, _youtubeUrl: String, _rodzaj: String, _sekundaOd: Int, _sekundaDo: Int, _zdjecie: String, _czyPrzygotowanieTechniczne: Boolean=false) {
        id = _id
        nazwaOrgin = _nazwaOrgin
        nazwaPl = _nazwaPl
        youtubeUrl = _youtubeUrl
        opis = _opis
        rodzaj= RodzajTechniki(_rodzaj)
        sekundaOd = _sekundaOd
        sekundaDo = _sekundaDo
        zdjecie = _zdjecie
        czyPrzygotowanieTechniczne=_czyPrzygotowanieTechniczne
    }

    /**
     * Joins the rodzaj id and typ as text. With no rodzaj the prefix is empty, so typ 2 gives "2",
     * while an id of "K" with typ 2 gives "K2". Items that share both values get the same key.
     */
    fun DoGrupowania(): String {
        return (if (rodzaj != null) rodzaj?.id else "") + typ
    }

    override fun equals(obj: Any?): Boolean {
        return obj is Technika && id == obj.id    }
}
