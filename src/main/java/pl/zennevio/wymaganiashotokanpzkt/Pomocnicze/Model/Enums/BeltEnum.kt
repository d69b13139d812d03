/*
 * Lists belt grades in rank order, each with a numeric value that rises by one from WHITE at 1 to
 * PURPLE_3 at 33, and offers reverse lookup from that value.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums

enum class BeltEnum (
        val value:Int) {
    //kolor pasów
    WHITE	(1),
    WHITE_1	(2),
    WHITE_2	(3),
    YELLOW	(4),
    YELLOW_1  (5),
    YELLOW_2	(6),
    ORANGE	(7),
    ORANGE_1	(8),
    ORANGE_2	(9),
    GREEN	(10),
    GREEN_1	(11),
    GREEN_2	(12),
    BLUE		(13),
    BLUE_1	(14),
    BLUE_2	(15),
    BROWN	(16),
    BROWN_1	(17),
    BROWN_2	(18),
    BLACK	(19),
    BLACK_1	(20),
    BLACK_2	(21),
    BLACK_3	(22),
    BLACK_4	(23),
    BLACK_5	(24),
    BLACK_6	(25),
    BLACK_7	(26),
    BLACK_8	(27),
    VIOLET_1	(28),
    VIOLET_2	(29),
    VIOLET_3	(30),
    PURPLE_1	(31),
    PURPLE_2	(32),
    PURPLE_3 (33);

    companion object {

        /**
         * The map is built once when the companion initialises; findByValue returns null for any
         * value outside 1..33, such as 0 or 34.
         */
        private val types = values().associateBy(BeltEnum::value)
        fun findByValue(value: Int) = types[value]
    }
}
