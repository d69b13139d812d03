/*
 * Serializable record tying a link string to a locale and a sztuka id; the init block overwrites
 * the empty defaults with the constructor arguments.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class EventLink(_link:String, _locale:String, _sztukaId:Int):Serializable
{
    @SerializedName("link")
    var link:String = ""

    @SerializedName("locale")
    var locale:String = ""

    @SerializedName("sztuka")
    var sztuka_id:Int = 0

    init
    {
        link = _link
        locale = _locale
        sztuka_id = _sztukaId
    }
}
