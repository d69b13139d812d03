/*
 * Concrete list adapter that registers the app's six row kinds and forwards the listener to every
 * bind. Order in the array matters: when more than one Cell claims an item, the earlier one is
 * used.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Additions.AdditionsCell
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Events.EventCell
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Requirements.RankCell
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Requirements.RankTypeCell
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Requirements.TechniqueCell
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Requirements.TechniqueTypeCell

class MainAdapter(listener: AdapterListener): BaseListAdapter(
    arrayOf(
        RankCell,
        TechniqueCell,
        TechniqueTypeCell,
        RankTypeCell,
        EventCell,
        AdditionsCell), listener)
