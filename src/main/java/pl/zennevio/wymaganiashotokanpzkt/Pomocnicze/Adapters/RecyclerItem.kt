/*
 * List item contract: id gives DiffUtil identity, equals compares contents.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters

interface RecyclerItem {
    val id: String

    override fun equals(other: Any?): Boolean
}
