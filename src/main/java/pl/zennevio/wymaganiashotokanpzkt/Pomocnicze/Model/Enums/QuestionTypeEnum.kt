/*
 * Question categories, each pairing a numeric value with a string resource id for its label;
 * findByValue maps a value back to its constant.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums

import pl.zennevio.wymaganiashotokanpzkt.R

enum class QuestionTypeEnum(
    val value:Int,
    val stringId:Int) {

   WSZYSTKIE(0,R.string.all),
   RZUTY(1, R.string.throwsFirstUpper),
   /**
    * No constant holds 2, so findByValue(2) returns null.
    */
   TECHNIKI(3, R.string.techniques),
   LICZBY_JAPONSKIE(4,R.string.japan_numbers);


    companion object {
        private val types = values().associateBy(QuestionTypeEnum::value)
        fun findByValue(value: Int) = types[value]
    }

}
