package pl.zennevio.wymaganiashotokanpzkt

/**
 * Key checked in HarmonogramDayFragment.onViewCreated.
 */
private const val ARG_OBJECT = "object"
