/*
 * Serializable record that pairs a description and a locale with rodzaj, sztuka and technika ids;
 * the constructor fills every field except nazwa.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * nazwa has no parameter and stays empty until Gson or a caller sets it.
 */
class Error(_rodzaj_id: Int, _opis: String, _locale: String, _sztukaId: Int, _technika_id: Int):Serializable
{
    @SerializedName("nazwa")
    var nazwa:String = ""

    @SerializedName("opis")
    var opis:String

    @SerializedName("locale")
    var locale:String

    // The JSON keys rodzaj, sztuka and technika carry plain ints, which are stored in the _id
    // properties.
    @SerializedName("rodzaj")
    var rodzaj_id:Int

    @SerializedName("sztuka")
    var sztuka_id:Int

    @SerializedName("technika")
    var technika_id:Int

    init
    {
        rodzaj_id = _rodzaj_id
        opis = _opis
        locale = _locale
        sztuka_id = _sztukaId
        technika_id = _technika_id
    }
}
