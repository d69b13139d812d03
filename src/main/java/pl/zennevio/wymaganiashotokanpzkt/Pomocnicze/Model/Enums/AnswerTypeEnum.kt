/*
 * Pairs each answer outcome with an integer code, OK as 0 and BAD as 1, and the companion
 * EnumConverter maps a code back to its constant.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums

enum class AnswerTypeEnum(private val value: Int) : HasValue<Int> {

    OK(0),
    BAD(1);

    /**
     * The map is built once from values(); fromValue(2) gives null, or the supplied default in the
     * two-argument form.
     */
    companion object : EnumConverter<Int, AnswerTypeEnum>(AnswerTypeEnum.values().associate { it.getValue() to it })

    override fun getValue(): Int {
        return value
    }
}

inline fun <V, reified E : Enum<E>> buildValueMap(keySelector: (E) -> V): Map<V, E> =
        enumValues<E>().associateBy(keySelector)

/**
 * Keys come from getValue(); associateBy keeps the last constant if two share one.
 */
inline fun <reified V, reified E> buildValueMap(): Map<V, E>
        where E : Enum<E>,
              E : HasValue<out V> = enumValues<E>().associateBy { it.getValue() }
