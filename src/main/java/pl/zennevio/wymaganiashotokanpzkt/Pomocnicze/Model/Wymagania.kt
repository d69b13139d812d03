/*
 * Gson-mapped record with a Long id, a wersja number, a name and a description. The nested
 * rodzajestopni list stays null when the JSON omits it, and the four-argument constructor never
 * sets it.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

class Wymagania {
    @SerializedName("id")
    var id: Long = 0
    @SerializedName("wersja")
    var wersja: Int = 0
    @SerializedName("nazwa")
    var nazwa: String = ""
    @SerializedName("opis")
    var opis: String = ""

    @SerializedName("rodzajestopni")
    var rodzajeStopniList: List<RodzajeStopni>? = null

    constructor()
    constructor( _id: Long, _wersja: Int, _nazwa: String, _opis: String){
        id = _id
        wersja = _wersja
        nazwa = _nazwa
        opis = _opis


    }
}
