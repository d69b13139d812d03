/*
 * Builds a menu entry from a string resource id, a drawable id and an enabled flag.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import android.content.Context

class MenuBtn {
    var text: String = ""
    var drawable: Int = 0
    var isEnabled:Boolean = false

    /**
     * isEnabled keeps its default of false with this constructor.
     */
    constructor(context: Context?, textId: Int, _drawable: Int) {
        // With a null context the text stays empty instead of failing, and the drawable is still
        // set.
        context?.run {
            text = getString(textId)
        }

        drawable = _drawable
    }

    constructor(context: Context?, textId: Int, _drawable: Int, _isEnabled: Boolean) {
        context?.run {
            text = getString(textId)
        }

        drawable = _drawable
        isEnabled = _isEnabled
    }
}
