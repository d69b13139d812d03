/*
 * Gson fills these fields by their serialized names through the empty constructor, and the
 * four-argument constructor sets every field except federacje.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

class MartialArtInfo {

    constructor() {
    }
    constructor(_id: Long, _nazwa: String, _opis: String, _wersja: Int) {
        id = _id
        nazwa = _nazwa
        opis = _opis
        wersja = _wersja
    }

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("nazwa")
    var nazwa: String = ""


    @SerializedName("opis")
    var opis: String = ""

    /**
     * Starts as an empty list, but a JSON null for federacje can leave it null.
     */
    @SerializedName("federacje")
    var federacje: ArrayList<Federacja>? = arrayListOf<Federacja>()


    @SerializedName("wersja")
    var wersja: Int = 0

}
