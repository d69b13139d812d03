/*
 * Serves both as a Gson-read answer option with text and correctness, and as a record of when and
 * how a question was answered.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

class Odpowiedz {

    constructor() {
    }

    constructor(_id: Int, _questionId: Long,_answerText: String, _correctchnes: Boolean) {
        id = _id
        questionId = _questionId
        answerText = _answerText
        correctchnes = _correctchnes
    }


    /**
     * Sets only the question id, date and type, so answerText stays empty and correctchnes stays
     * false.
     */
    constructor(_questionId: Long, _answerDate: String, _answerType: String) {
        questionId = _questionId
        answerDate = _answerDate
        answerType = _answerType


    }

    @SerializedName("nazwa")
    var answerText: String = ""

    @SerializedName("opis")
    var opis: String = ""

    /**
     * These fields have no serialized name, so Gson matches them by their field names.
     */
    var answerType:String = ""

    var answerDate: String = ""

    @SerializedName("id")
    var id: Int = 0

    var questionId: Long = 0

    @SerializedName("czyprawidlowa")
    var correctchnes = false


}
