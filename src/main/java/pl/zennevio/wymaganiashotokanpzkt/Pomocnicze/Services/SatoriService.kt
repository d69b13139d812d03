/*
 * Declares the HTTP calls that Retrofit turns into requests. GETs parse the JSON body into model
 * classes, and POSTs send a model as the body and return the raw response. Most reads take a full
 * or relative address through @Url, so the caller chooses the endpoint. Where an Authorization
 * header is present, it is sent exactly as the caller passes it, so any scheme prefix must already
 * be in the string.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services

import okhttp3.ResponseBody
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.AboutMartial
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Banner
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Error
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Event
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.EventLink
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Info
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.MartialArtInfo
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Pytanie
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.RodzajTechniki
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Technika
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.TechniqueReference
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Wymagania
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.YoutubeLink
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.YoutubeMovie
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.ZgloszoneWymagania
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Every method throws on network failure. Methods returning a model also throw HttpException on a
 * non-2xx status, while the Response-returning ones do not.
 */
interface SatoriService {

    @GET
    suspend fun getMartialArtInfo(@Url url: String) : MartialArtInfo

    @GET
    suspend fun getRequirements(@Url url: String) : Wymagania

    @GET
    suspend fun getRequirementsInfo(@Url url: String): List<Wymagania>

    @GET
    suspend fun getTechniques(@Url url: String, @Header("Authorization") authToken: String): List<Technika>

    /**
     * This is the only read with a fixed path. It has no leading slash, so it resolves under the
     * base URL's path: a base ending in /x/ gives /x/api/techniquestype.
     */
    @GET("api/techniquestype")
    suspend fun getSlwTechniquesType(): List<RodzajTechniki>

    @GET
    suspend fun getQuiz(@Url url: String): List<Pytanie>

    @GET
    suspend fun getEvents(@Url url: String, @Header("Authorization") authToken: String): List<Event>

    @GET
    suspend fun getAboutMartial(@Url url: String, @Header("Authorization") authToken: String): List<AboutMartial>

    @GET
    suspend fun getInfo(@Url url: String, @Header("Authorization") authToken: String): List<Info>

    @GET
    suspend fun getYoutubeMovie(@Url url: String, @Header("Authorization") authToken: String): List<YoutubeMovie>

    @GET
    suspend fun getTechniqueReference(@Url url: String, @Header("Authorization") authToken: String): List<TechniqueReference>

    @GET
    suspend fun getBanners(@Url url: String, @Header("Authorization") authToken: String): List<Banner>

    /**
     * These paths start with a slash, so they replace any path in the base URL: a base ending in
     * /x/ still posts to /api/requirementslink/ on the same host.
     */
    @POST("/api/requirementslink/")
    suspend fun setWymaganiaLink(@Body zgloszoneWymagania: ZgloszoneWymagania, @Header("Authorization") authToken: String): Response<ResponseBody>

    @POST("/api/eventslink/")
    suspend fun setEventLink(@Body eventLink: EventLink, @Header("Authorization") authToken: String): Response<ResponseBody>

    @POST("/api/propozycjayoutube/")
    suspend fun setYoutubeLink(@Body youtubeLink: YoutubeLink, @Header("Authorization") authToken: String): Response<ResponseBody>

    /**
     * The body object is serialised to JSON by the Gson converter that RetrofitBuilder installs.
     */
    @POST("/api/blad/")
    suspend fun setError(@Body error: Error, @Header("Authorization") authToken: String): Response<ResponseBody>
}
