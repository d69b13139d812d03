/*
 * Looks up the enum constant stored under a value, yielding null or a caller-given default when
 * the value is absent.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums

abstract class EnumConverter<V, E : Enum<E>>(private val valueMap: Map<V, E>) {
    fun fromValue(value: V): E? = valueMap[value]
    fun fromValue(value: V, default: @UnsafeVariance E): E = valueMap[value] ?: default
}
