/*
 * Registry of Cells that maps an item or a view type to its Cell by linear search in registration
 * order. The first match is returned, so earlier cells win when belongsTo checks overlap, and a
 * miss throws.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Requirements.TechniqueCell

class CellTypes<T>(vararg types: Cell<T>) {
    private val cellTypes = ArrayList<Cell<T>>()

    init {
        types.forEach { cellTypes.add(it) }
    }

    @Suppress("UNUSED")
    fun addType(type: Cell<T>) {
        cellTypes.add(type)
    }

    fun of(item: T): Cell<T> {
        return cellTypes.find { cell -> cell.belongsTo(item) } ?:
            throw NoSuchRecyclerItemTypeException()
    }

    fun of(viewType: Int): Cell<T> {
        return cellTypes.find { cell -> cell.type() == viewType } ?:
        throw NoSuchRecyclerViewTypeException()
    }

    fun techniqueCells():List<Cell<T>>{
        // Selects by runtime type, so only TechniqueCell instances are returned.
        return cellTypes.filter { it is TechniqueCell }
    }
}
