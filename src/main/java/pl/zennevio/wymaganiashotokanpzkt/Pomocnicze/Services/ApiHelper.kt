/*
 * Passes each call unchanged to the SatoriService it is given and returns whatever that service
 * returns: parsed models for reads and a raw Response<ResponseBody> for the four set calls. It
 * adds no caching, retries or error handling, so any exception thrown by the service reaches the
 * caller.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Error
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.EventLink
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.YoutubeLink
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.ZgloszoneWymagania

/**
 * The service is passed in, so any SatoriService implementation can stand behind this helper.
 */
class ApiHelper (private val apiService: SatoriService) {

    suspend fun getMartialArtInfo(url: String) = apiService.getMartialArtInfo(url)

    suspend fun getRequirements(url: String) = apiService.getRequirements(url)

    suspend fun getRequirementsInfo(url: String) = apiService.getRequirementsInfo(url)

    suspend fun getTechniques(url: String, authToken:String) = apiService.getTechniques(url, authToken)

    /**
     * This is the only read without a url argument, because the service fixes its path.
     */
    suspend fun getSlwTechniquesType() = apiService.getSlwTechniquesType()

    suspend fun getQuiz(url: String) = apiService.getQuiz(url)

    suspend fun getEvents(url: String, authToken:String) = apiService.getEvents(url, authToken)

    suspend fun getAboutMartial(url: String, authToken:String) = apiService.getAboutMartial(url, authToken)

    suspend fun getInfo(url: String, authToken:String) = apiService.getInfo(url, authToken)

    /**
     * An HTTP error status comes back inside the returned Response rather than as an exception, so
     * the caller has to check it.
     */
    suspend fun setWymaganiaLink(zgloszoneWymagania: ZgloszoneWymagania, authToken: String) = apiService.setWymaganiaLink(zgloszoneWymagania, authToken)

    suspend fun setEventLink(event: EventLink, authToken: String) = apiService.setEventLink(event, authToken)

    suspend fun setYoutubeLink(youtube: YoutubeLink, authToken: String) = apiService.setYoutubeLink(youtube, authToken)

    suspend fun setError(error: Error, authToken: String) = apiService.setError(error, authToken)

    suspend fun getYoutubeMovie(url: String, authToken:String) = apiService.getYoutubeMovie(url, authToken)

    suspend fun getTechniqueReference(url: String, authToken: String) = apiService.getTechniqueReference(url, authToken)

    suspend fun getBanners(url: String, authToken: String) = apiService.getBanners(url, authToken)
}
