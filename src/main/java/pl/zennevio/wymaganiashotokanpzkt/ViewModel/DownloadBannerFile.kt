/*
 * Downloads the banner's image from its URL, stores the bytes on the banner, saves it through
 * DbServices and then reloads Sztuka.BANNERY from the database so the in-memory list matches what
 * was saved. When czySpecjalne is true, every stored banner is deleted before the connection is
 * opened. Any exception is printed and swallowed, so callers get no signal of failure.
 */
package pl.zennevio.wymaganiashotokanpzkt.ViewModel

import android.content.Context
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.DbServices
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Banner
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Sztuka

fun downloadBannerFile(czySpecjalne: Boolean, context: Context, banner: Banner) {
    // The deletion runs before the download, so it takes effect even if the download or save that
    // follows fails.
    if (czySpecjalne)
        DbServices.usunBannery(context)
    var output: BufferedInputStream? = null
    var input: InputStream? = null
    try {
        val url = URL(banner.zdjecieUrl)
        val connection: URLConnection = url.openConnection()
        connection.connect()
        input = connection.getInputStream()
        output = BufferedInputStream(input, 8192)

        // readBytes drains the stream to its end and loads the whole image into one array.
        val ba = output.readBytes()
        banner.zdjecie = ba

        DbServices.zapiszBanner(context, banner)
        // The list is only refreshed after a successful save; on an exception the earlier value
        // stays in place.
        Sztuka.BANNERY = DbServices.pobierzBanery(context)

    } catch (e: Exception) {

        e.printStackTrace()
    } finally {

        try {

            // Each close has its own try so a failure closing one stream does not skip closing the
            // other.
            output?.close()
        } catch (ignored: IOException) {
            ignored.printStackTrace()
        }
        try {
            input?.close()
        } catch (ignored: IOException) {
            ignored.printStackTrace()
        }

    }
}
