/*
 * One entry of Event.harmonogram, read by Gson: an id, a date string and a Wydarzenie list that
 * stays null unless set.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

class DzienZHaromonogramu
{
    @SerializedName("id")
    var id:Long = 0

    @SerializedName("wydarzenia")
    var wydarzenia: List<Wydarzenie>? = null

    @SerializedName("data")
    var data:String = ""
}
