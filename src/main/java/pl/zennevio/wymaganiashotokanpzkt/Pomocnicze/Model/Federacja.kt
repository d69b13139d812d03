/*
 * Gson-mapped entry with a name, a description, an id under the key pk and a wymagania id. The
 * no-argument constructor keeps every default, and the three-argument one leaves wymaganiaId at 0.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

class Federacja
{
    @SerializedName("nazwa")
    var nazwa:String = ""

    @SerializedName("opis")
    var opis:String = ""

    @SerializedName("pk")
    var id:Long = 0

    @SerializedName("wymagania")
    var wymaganiaId:Long = 0

    constructor()

    constructor(_id:Long, _nazwa:String, _opis:String)
    {
        this.id = _id
        this.nazwa = _nazwa
        this.opis = _opis
    }

    constructor(_id:Long, _nazwa:String, _opis:String, _wymaganiaId:Long)
    {
        this.id = _id
        this.nazwa = _nazwa
        this.opis = _opis
        this.wymaganiaId = _wymaganiaId
    }
}
