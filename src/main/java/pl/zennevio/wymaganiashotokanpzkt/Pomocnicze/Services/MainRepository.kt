/*
 * Mirrors ApiHelper method for method, handing each url, token or body object to the helper and
 * returning the helper's result untouched. Calls therefore run repository, then ApiHelper, then
 * SatoriService, then HTTP, with no state kept between them. Adding an endpoint needs a matching
 * method in all three layers.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Error
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.EventLink
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.YoutubeLink
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.ZgloszoneWymagania

/**
 * Holds only the injected helper and caches nothing, so repeated calls reach the helper every
 * time.
 */
class MainRepository (private val apiHelper: ApiHelper) {

    /**
     * getMartialArtInfo, getRequirements, getRequirementsInfo, getQuiz and getSlwTechniquesType
     * take no token, so their requests carry no Authorization header.
     */
    suspend fun getMartialArtInfo(url: String) = apiHelper.getMartialArtInfo(url)

    suspend fun getRequirements(url: String) = apiHelper.getRequirements(url)

    suspend fun getRequirementsInfo (url: String) = apiHelper.getRequirementsInfo(url)

    suspend fun getTechniques(url: String, authToken: String) = apiHelper.getTechniques(url, authToken)

    suspend fun getSlwTechniquesType() = apiHelper.getSlwTechniquesType()

    suspend fun getQuiz(url: String) = apiHelper.getQuiz(url)

    suspend fun getEvents(url: String, authToken: String) = apiHelper.getEvents(url, authToken)

    suspend fun getAboutMartial(url: String, authToken: String) = apiHelper.getAboutMartial(url, authToken)

    suspend fun getInfo(url: String, authToken: String) = apiHelper.getInfo(url, authToken)

    suspend fun setWymaganiaLink(zgloszoneWymagania: ZgloszoneWymagania, authToken: String) = apiHelper.setWymaganiaLink(zgloszoneWymagania, authToken)

    suspend fun setEventLink(event: EventLink, authToken: String) = apiHelper.setEventLink(event, authToken)

    suspend fun setYoutubeLink(youtubeLink: YoutubeLink, authToken: String) = apiHelper.setYoutubeLink(youtubeLink, authToken)

    suspend fun setError(error: Error, authToken: String) = apiHelper.setError(error, authToken)

    suspend fun getYoutubeMovie(url: String, authToken: String) = apiHelper.getYoutubeMovie(url, authToken)

    suspend fun getTechniqueReference(url: String, authToken: String) = apiHelper.getTechniqueReference(url, authToken)

    suspend fun getBanners(url: String, authToken: String) = apiHelper.getBanners(url, authToken)
}
