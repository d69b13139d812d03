package pl.zennevio.wymaganiashotokanpzkt

/**
 * Argument keys for the timer; both the sender and the reader must use these exact strings.
 */
private const val ARG_TIMER_TYPE = "timer_type"
private const val ARG_ROUND_COUNT = "round_count"
private const val ARG_ROUND_TIME = "round_time"
private const val ARG_REST_TIME = "rest_time"
private const val ARG_TECH_COUNT = "tech_count"
private const val ARG_TECH_TIME = "tech_time"
private const val PLAY_COUNTING = "play_counting"
