package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {
    /**
     * The system property backend.url, when set, points the app at another server (the tests and
     * the start command point it at the stub backend on this machine).
     */
    private val BASE_URL = System.getProperty("backend.url", "https://backend.example/")

    private fun getRetrofit() : Retrofit {
        return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }

    /**
     * Built once, when the object is first used, and shared by every caller.
     */
    val apiService : SatoriService = getRetrofit().create(SatoriService::class.java)

}
