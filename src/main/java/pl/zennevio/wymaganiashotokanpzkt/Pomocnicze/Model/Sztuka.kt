/*
 * Singleton holding a shared, mutable banner list; getRandomBanner gives null for a null or empty
 * list, else one element chosen at random.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import java.util.Random

object Sztuka {
    var BANNERY : List<Banner>? = null
    var ID = 2

    fun getRandomBanner() : Banner?{
        if(BANNERY==null || BANNERY!!.isEmpty()){

            return null
        }else{
            return BANNERY!!.getRandomElement()
        }
    }

    /**
     * Random.nextInt(0) throws, so the list must be non-empty, which getRandomBanner checks first.
     */
    fun <E> List<E>.getRandomElement(): E = get(Random().nextInt(size))
}
