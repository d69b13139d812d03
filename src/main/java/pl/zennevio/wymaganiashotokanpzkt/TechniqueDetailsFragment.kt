package pl.zennevio.wymaganiashotokanpzkt

/**
 * Argument keys read from the fragment's arguments bundle.
 */
private const val ARG_PARAM_TECHNIKA_ID = "technika_id"
private const val ARG_PARAM_CZY_GLOWNA = "czyglowna"
