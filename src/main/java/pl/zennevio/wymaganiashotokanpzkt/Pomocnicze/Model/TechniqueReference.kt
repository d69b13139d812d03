/*
 * Gson-mapped link between two techniques: the JSON keys technika_1 and technika_2 land as integer
 * ids in technikaGlownaId and technikaPodrzednaId, next to a name, a description, a photo string
 * and a kolejnosc value. Unlike the neighbouring models, it does not implement Serializable.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

class TechniqueReference {

    @SerializedName("nazwa")
    var nazwa: String = ""
    @SerializedName("opis")
    var opis: String = ""
    @SerializedName("photo")
    var zdjecie: String = ""
    @SerializedName("technika_1")
    var technikaGlownaId=0
    @SerializedName("technika_2")
    var technikaPodrzednaId=0
    @SerializedName("kolejnosc")
    var kolejnosc = 0




    constructor()

    constructor(_nazwa: String, _opis: String, _technikaGlownaId: Int, _zdjecie: String,_technikaPodrzednaId: Int, _kolejnosc: Int) {
        nazwa = _nazwa
        opis = _opis
        technikaGlownaId = _technikaGlownaId
        zdjecie=_zdjecie
        technikaPodrzednaId=_technikaPodrzednaId
        kolejnosc=_kolejnosc


    }


}
