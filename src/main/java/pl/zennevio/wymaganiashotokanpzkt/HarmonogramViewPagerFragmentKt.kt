package pl.zennevio.wymaganiashotokanpzkt

/**
 * Neither this key nor ARG_PARAM2 is read by HarmonogramViewPagerFragment.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
