/*
 * Holds a question that Gson reads or the code builds through overloaded constructors. Each
 * constructor sets id, exam_id and questionText, and some also set kolejnosc, error or the answer
 * list. Fields that a constructor does not set keep their defaults.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Pytanie : Serializable {

    constructor() {
    }
    constructor(_id: Long,_exam_id: Long, _questionText: String) {
        id = _id
        exam_id = _exam_id
        questionText = _questionText

    }
    constructor(_id: Long,_exam_id: Long, _questionText: String, _kolejnosc: Int) {
        id = _id
        exam_id = _exam_id
        questionText = _questionText
        kolejnosc = _kolejnosc

    }
    constructor(_id: Long,_exam_id: Long, _questionText: String, _kolejnosc: Int, _error: String) {
        id = _id
        exam_id = _exam_id
        questionText = _questionText
        kolejnosc = _kolejnosc
        error = _error

    }

    /**
     * A null _answersList replaces the empty default, so code that reads answersList must handle
     * null.
     */
    constructor(_id: Long,_exam_id: Long, _questionText: String, _answersList: ArrayList<Odpowiedz>?) {
        id = _id
        exam_id = _exam_id
        questionText = _questionText
        answersList = _answersList

    }

    constructor(_id: Long,_exam_id: Long, _questionText: String, _answersList: ArrayList<Odpowiedz>?,_kolejnosc: Int) {
        id = _id
        exam_id = _exam_id
        questionText = _questionText
        answersList = _answersList
        kolejnosc = _kolejnosc

    }

    @SerializedName("nazwa")
    var questionText: String = ""

    @SerializedName("opis")
    var opis: String = ""

    @SerializedName("photo")
    var zdjecie: String = ""


    @SerializedName("link")
    var link: String = ""

    @SerializedName("id")
    var id: Long = 0

    /**
     * answerType is the only nullable string here and stays null unless Gson or the caller sets
     * it.
     */
    @SerializedName("answerType")
    var answerType: String? = null

    /**
     * exam_id, kolejnosc and error have no serialized name, so Gson maps them by field name.
     */
    var exam_id: Long = 0

    var kolejnosc: Int = 0

    /**
     * Defaults to an empty list, but a JSON null for odpowiedzi can still leave it null.
     */
    @SerializedName("odpowiedzi")
    var answersList: ArrayList<Odpowiedz>? =  arrayListOf<Odpowiedz>()

    var error = ""

}
