/*
 * Exposes each MainRepository call as LiveData of Resource. load returns a LiveData already
 * holding loading, runs the request in viewModelScope on the IO dispatcher, and posts success or
 * error when it ends. Banner downloads skip LiveData and run on the single-thread bannerDownloads
 * dispatcher, which is top-level and so shared by every instance. All coroutines belong to
 * viewModelScope and stop when the ViewModel is cleared.
 */
package pl.zennevio.wymaganiashotokanpzkt.ViewModel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import java.util.concurrent.Executors

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Banner
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Error
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.EventLink
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.YoutubeLink
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.ZgloszoneWymagania
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.MainRepository
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.Resource

/**
 * Banner downloads run one at a time, in the order asked, so the first one's clearing of the stored
 * banners comes before the others are saved.
 */
private val bannerDownloads = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

/**
 * Each call returns a LiveData that holds loading at once, then success with the repository's
 * answer or error with the exception's message.
 */
class MainViewModel(private val mainRepository: MainRepository) : ViewModel() {

    private fun <T> load(request: suspend () -> T): LiveData<Resource<T>> {
        // An observer attached right after the call sees loading before any result arrives.
        val result = MutableLiveData<Resource<T>>(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue rather than setValue because this runs on an IO thread; each LiveData
                // receives this single post.
                result.postValue(Resource.success(request()))
            } catch (exception: Exception) {
                // An exception with no message is reported as Error Occurred!.
                result.postValue(Resource.error(null, exception.message ?: "Error Occurred!"))
            }
        }
        return result
    }

    // Every wrapper below makes a new LiveData and a new request per call; repeated calls neither
    // share nor cancel earlier ones.
    fun getMartialArtInfo(url: String) = load { mainRepository.getMartialArtInfo(url) }

    fun getRequirements(url: String) = load { mainRepository.getRequirements(url) }

    fun getRequirementsInfo(url: String) = load { mainRepository.getRequirementsInfo(url) }

    fun getTechniques(url: String, authToken: String) = load { mainRepository.getTechniques(url, authToken) }

    fun getSlwTechniquesType() = load { mainRepository.getSlwTechniquesType() }

    fun getQuiz(url: String) = load { mainRepository.getQuiz(url) }

    fun getEvents(url: String, authToken: String) = load { mainRepository.getEvents(url, authToken) }

    fun getAboutMartial(url: String, authToken: String) = load { mainRepository.getAboutMartial(url, authToken) }

    fun getInfo(url: String, authToken: String) = load { mainRepository.getInfo(url, authToken) }

    fun setZgloszoneWymagania(zgloszoneWymagania: ZgloszoneWymagania, authToken: String) =
        load { mainRepository.setWymaganiaLink(zgloszoneWymagania, authToken) }

    fun setEventLink(eventLink: EventLink, authToken: String) = load { mainRepository.setEventLink(eventLink, authToken) }

    fun setYoutubeLink(youtubeLink: YoutubeLink, authToken: String) = load { mainRepository.setYoutubeLink(youtubeLink, authToken) }

    fun setError(error: Error, authToken: String) = load { mainRepository.setError(error, authToken) }

    fun getYoutubeMovie(url: String, authToken: String) = load { mainRepository.getYoutubeMovie(url, authToken) }

    fun getTechniqueReference(url: String, authToken: String) = load { mainRepository.getTechniqueReference(url, authToken) }

    fun getBanners(url: String, authToken: String) = load { mainRepository.getBanners(url, authToken) }

    /**
     * Downloads the banner's image into the database off the main thread.
     */
    fun downloadFile(banner: Banner, context: Context, czySpecjalne: Boolean) {
        // Launching on bannerDownloads instead of Dispatchers.IO keeps downloads sequential, in
        // call order, across all view models.
        viewModelScope.launch(bannerDownloads) {
            downloadBannerFile(czySpecjalne, context, banner)
        }
    }
}
