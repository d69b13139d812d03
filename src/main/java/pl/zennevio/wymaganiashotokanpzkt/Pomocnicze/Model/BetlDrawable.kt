/*
 * Turns a belt id into the drawable resource that shows that belt. The id goes through
 * BeltEnum.findByValue once, in the constructor, and the matching R.drawable id is stored in
 * imageResource for the UI to read.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums.BeltEnum
import pl.zennevio.wymaganiashotokanpzkt.R

/**
 * As a data class, equality, hashCode and copy use only id. imageResource lives in the body, so
 * two instances with the same id compare equal even if imageResource was reassigned on one of
 * them.
 */
data class BetlDrawable (val id: Int)
{
    var imageResource: Int

    init
    {
        val be = BeltEnum.findByValue(this.id)

        // Any lookup result not listed below falls to the else branch and gets the plain white
        // belt icon, so every id still yields a usable resource.
        imageResource = when (be)
        {
            BeltEnum.PURPLE_3 -> R.drawable.ic_purple_beelt_2
            BeltEnum.PURPLE_2 -> R.drawable.ic_purple_beelt_1
            BeltEnum.PURPLE_1 -> R.drawable.ic_purple_beelt
            BeltEnum.VIOLET_3 -> R.drawable.ic_violet_beelt_2
            BeltEnum.VIOLET_2 -> R.drawable.ic_violet_beelt_1
            BeltEnum.VIOLET_1 -> R.drawable.ic_violet_beelt
            BeltEnum.BLACK_8 -> R.drawable.ic_black_belt_8
            BeltEnum.BLACK_7 -> R.drawable.ic_black_belt_7
            BeltEnum.BLACK_6 -> R.drawable.ic_black_belt_6
            BeltEnum.BLACK_5 -> R.drawable.ic_black_belt_5
            BeltEnum.BLACK_4 -> R.drawable.ic_black_belt_4
            BeltEnum.BLACK_3 -> R.drawable.ic_black_belt_3
            BeltEnum.BLACK_2 -> R.drawable.ic_black_belt_2
            BeltEnum.BLACK_1 -> R.drawable.ic_black_belt_1
            BeltEnum.BLACK -> R.drawable.ic_black_belt
            BeltEnum.BROWN_2 -> R.drawable.ic_brown_beelt_2
            BeltEnum.BROWN_1 -> R.drawable.ic_brown_beelt_1
            BeltEnum.BROWN -> R.drawable.ic_brown_beelt
            BeltEnum.BLUE_2 -> R.drawable.ic_blue_beelt_2
            BeltEnum.BLUE_1 -> R.drawable.ic_blue_beelt_1
            BeltEnum.BLUE -> R.drawable.ic_blue_beelt
            BeltEnum.GREEN_2 -> R.drawable.ic_green_beelt_2
            BeltEnum.GREEN_1 -> R.drawable.ic_green_beelt_1
            BeltEnum.GREEN -> R.drawable.ic_green_beelt
            BeltEnum.ORANGE_2 -> R.drawable.ic_orange_beelt_2
            BeltEnum.ORANGE_1 -> R.drawable.ic_orange_beelt_1
            BeltEnum.ORANGE -> R.drawable.ic_orange_beelt
            BeltEnum.YELLOW_2 -> R.drawable.ic_yellow_beelt_2
            BeltEnum.YELLOW_1 -> R.drawable.ic_yellow_beelt_1
            BeltEnum.YELLOW -> R.drawable.ic_yellow_beelt
            BeltEnum.WHITE_2 -> R.drawable.ic_white_belt_2
            BeltEnum.WHITE_1 -> R.drawable.ic_white_belt_1
            BeltEnum.WHITE -> R.drawable.ic_white_belt
            else -> R.drawable.ic_white_belt
        }
    }
}
