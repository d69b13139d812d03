/*
 * Two timer modes, exercises and fight, with no attached data.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums

enum class TimerType {

    EXERCISES,
    FIGHT;

}
