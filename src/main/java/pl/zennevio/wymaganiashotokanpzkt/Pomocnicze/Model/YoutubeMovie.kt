/*
 * Serializable Gson mapping of a youtubeid string with two integer second values taken from
 * sekunda_od and sekunda_do. All three are set together by its single constructor.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class YoutubeMovie : Serializable{

    @SerializedName("youtubeid")
    var youtubeId: String = ""
    @SerializedName("sekunda_od")
    var sekundaOd = 0
    @SerializedName("sekunda_do")
    var sekundaDo = 0

    constructor(_youtubeId: String, _sekundaOd: Int, _sekundaDo: Int){
        youtubeId = _youtubeId
        sekundaOd = _sekundaOd
        sekundaDo = _sekundaDo

    }




}
