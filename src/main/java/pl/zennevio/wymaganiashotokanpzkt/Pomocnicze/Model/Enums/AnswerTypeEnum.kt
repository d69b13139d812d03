package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums

enum class AnswerTypeEnum(private val value: Int) : HasValue<Int> {

    OK(0),
    BAD(1);

    /**
     * Lookup map built once from every constant; fromValue returns null for an unknown int such as
     * 2.
     */
    companion object : EnumConverter<Int, AnswerTypeEnum>(AnswerTypeEnum.values().associate { it.getValue() to it })

    override fun getValue(): Int {
        return value
    }
}
