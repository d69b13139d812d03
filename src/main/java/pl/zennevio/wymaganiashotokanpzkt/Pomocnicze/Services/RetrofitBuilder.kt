package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {
    private const val BASE_URL = "https://backend.example/"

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
