@file:JvmName("AnswerTypeEnumKt")

package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums

/**
 * associateBy keeps the last constant when two share a key, so duplicate keys silently drop
 * earlier entries.
 */
inline fun <V, reified E : Enum<E>> buildValueMap(keySelector: (E) -> V): Map<V, E> =
        enumValues<E>().associateBy(keySelector)

/**
 * Same map, keyed by each constant's getValue().
 */
inline fun <reified V, reified E> buildValueMap(): Map<V, E>
        where E : Enum<E>,
              E : HasValue<out V> = enumValues<E>().associateBy { it.getValue() }
