/*
 * Holds the menu's static tables, which are linked by drawable id. menuBtns pairs each menu label
 * string with its icon, menuBtnsNavigation pairs an icon with the navigation action it opens, and
 * menuBtnsBundle pairs an icon with one boolean argument to pass.
 */
package pl.zennevio.wymaganiashotokanpzkt

object Wymagania {
    var ID: Int = 1
    /**
     * mapOf keeps insertion order, so iterating this map gives the entries in the order written
     * here.
     */
    var menuBtns: Map<Int, Int> =
        mapOf(
            Pair(
                R.string.wymagania,
                R.drawable.ic_baseline_menu_book_24
            ),
            Pair(
                R.string.techniki,
                R.drawable.ic_mawashi_geri_3
            ),
            Pair(
                R.string.kata,
                R.drawable.ic_kata_white
            ),
            Pair(R.string.quiz, R.drawable.ic_baseline_quiz_24),
            Pair(R.string.timer, R.drawable.ic_baseline_timer_24),
            Pair(R.string.additions, R.drawable.ic_baseline_more_24),
            Pair(R.string.ojujitsu, R.drawable.ic_karate_do_transp),
            Pair(R.string.info, R.drawable.ic_baseline_info_24)
        )

    /**
     * Keyed by icon, not by label. The kata icon has no entry here, only one in menuBtnsBundle.
     */
    var menuBtnsNavigation: Map<Int, Int> =
        mapOf(
            Pair(
                R.drawable.ic_baseline_menu_book_24,
                R.id.action_MenuFragment_to_RankTypesListFragment
            ),
            Pair(
                R.drawable.ic_mawashi_geri_3,
                R.id.action_MenuFragment_to_AllTechniquesListFragment
            ),
            Pair(R.drawable.ic_baseline_quiz_24, R.id.action_MenuFragment_to_QuizFragment),
            Pair(R.drawable.ic_baseline_timer_24, R.id.action_MenuFragment_to_TimerSettingsFragment),
            Pair(R.drawable.ic_baseline_more_24, R.id.action_MenuFragment_to_AdditionsListFragment),
            Pair(R.drawable.ic_karate_do_transp, R.id.action_MenuFragment_to_JuJitsuInfoFragment),
            Pair(R.drawable.ic_baseline_info_24, R.id.action_MenuFragment_to_InfoFragment)
        )

    /**
     * Both entries use the key czy_kata: the techniques icon sends false and the kata icon sends
     * true.
     */
    var menuBtnsBundle: Map<Int, Pair<String, Boolean>> =
        mapOf(
            Pair(R.drawable.ic_mawashi_geri_3, Pair("czy_kata", false)),
            Pair(R.drawable.ic_kata_white, Pair("czy_kata", true))
        )
}
