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

    // The empty assignments are overwritten at once; the final values are always the constructor
    // arguments.
    init
    {
        link = ""
        locale = ""
        link = _link
        locale = _locale
        sztuka_id = _sztukaId
    }
}
