/*
 * Technique kinds with integer codes 1 to 5; the companion EnumConverter maps a code back to its
 * constant, or gives null or a default when the code is unknown.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums

enum class TechniqueTypeEnum (  private val value: Int ) : HasValue<Int> {
    TECHNIKA(1),
    PRZYGOT_TECH (2),
    KOMBINACJA (3),
    KATA (4),
    SAMOOBRONA (5)
    ;
    companion object : EnumConverter<Int, TechniqueTypeEnum>(TechniqueTypeEnum.values().associate { it.getValue() to it })

    override fun getValue(): Int {
        return value
    }
}
