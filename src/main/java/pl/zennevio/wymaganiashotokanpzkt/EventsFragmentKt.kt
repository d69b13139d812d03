package pl.zennevio.wymaganiashotokanpzkt

/**
 * Same key that onViewCreated and newInstance use literally for the events list.
 */
private const val ARG_PARAM_Events = "Events_list"
