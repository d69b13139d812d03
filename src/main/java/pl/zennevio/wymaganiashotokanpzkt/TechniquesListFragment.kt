package pl.zennevio.wymaganiashotokanpzkt

/**
 * Same keys that TechniquesFragment uses in its arguments.
 */
private const val ARG_PARAM_RANK_ID = "rank_id"
private const val ARG_PARAM_RANK_NAME = "rank_name"
