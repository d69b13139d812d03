/*
 * A list item that is a RecyclerItem and an AdapterClick and can be Java-serialized. It pairs an
 * id with a name and an Int drawable, and two items count as equal when their ids match.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import java.io.Serializable

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterClick
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem

class Additions : RecyclerItem, AdapterClick, Serializable {

    override var id: String = ""
    var nazwa: String = ""
    var drawable: Int

    constructor()
    {
        this.drawable = 0;
    }

    constructor(_id: String, _nazwa: String, _drawable: Int){
        this.id = _id;
        this.nazwa = _nazwa;
        this.drawable = _drawable;
    }

    /**
     * Only id is compared, so items with equal ids but different nazwa or drawable still count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Additions -> this.id == other.id
            else -> false
        }
    }
}
