/*
 * Enumerates eight fixed marker kinds, and each constant's ordinal follows its place in the list.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.JavascriptInterface.Model.Enum

enum class MarkerTypeEnum {
    AACTUAL_USER,
    MARKER_RED,
    MARKER_GREEN,
    MARKER_ORANGE,
    MARKER_BLUE,
    MARKER_VIOLET,
    MARKER_CLOUD_GASS,
    MARKER_CLOUD_ENGINE
}
