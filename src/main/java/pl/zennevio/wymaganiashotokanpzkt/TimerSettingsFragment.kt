package pl.zennevio.wymaganiashotokanpzkt

/**
 * Argument keys for the timer settings fragment.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
