/*
 * Gson-mapped page content with a colour id, an image given either as a resource id or as a URL, a
 * name, a description and an order number. Neither constructor sets tlumaczenieId, so it stays 0.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

class LearnPage
{
    @SerializedName("tlumaczenie")
    var tlumaczenieId:Int = 0

    @SerializedName("zdjecieUrl")
    var zdjecieUrl:String = ""

    @SerializedName("nazwa")
    var nazwa:String = ""

    @SerializedName("opis")
    var opis:String = ""

    @SerializedName("colorId")
    var colorId:Int = 0

    @SerializedName("zdjecieId")
    var zdjecieId:Int = 0

    @SerializedName("kolejnosc")
    var kolejnosc:Int = 0


    // Builds a page with a local image id; zdjecieUrl stays empty and kolejnosc stays 0.
    constructor(_colorId:Int, _zdjecieId:Int, _nazwa:String, _opis:String)
    {
        colorId = _colorId
        zdjecieId = _zdjecieId
        nazwa = _nazwa
        opis = _opis
    }


    // Builds a page with an image URL and an order; zdjecieId stays 0.
    constructor(_colorId:Int, _zdjecieUrl:String, _nazwa:String, _opis:String, _kolejnosc:Int)
    {
        colorId = _colorId
        zdjecieUrl = _zdjecieUrl
        nazwa = _nazwa
        opis = _opis
        kolejnosc = _kolejnosc
    }
}
