/*
 * Serializable Gson mapping of a link string, its locale and two integer ids read from the JSON
 * keys sztuka and technika. The single constructor requires all four values.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class YoutubeLink : Serializable{
    @SerializedName("link")
    var link: String = ""
    @SerializedName("locale")
    var locale: String = ""
    @SerializedName("sztuka")
    var sztuka_id:Int=0
    @SerializedName("technika")
    var technika_id:Int=0

    constructor(_link: String, _locale: String, _sztukaId: Int,_technika_id: Int) {
        link = _link
        locale = _locale
        sztuka_id=_sztukaId
        technika_id=_technika_id

    }





}
