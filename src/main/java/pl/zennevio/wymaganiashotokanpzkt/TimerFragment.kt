package pl.zennevio.wymaganiashotokanpzkt

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import java.util.Locale
import java.util.concurrent.TimeUnit
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums.TimerType

/**
 * Argument keys for the timer; both the sender and the reader must use these exact strings.
 */
private const val ARG_TIMER_TYPE = "timer_type"
private const val ARG_ROUND_COUNT = "round_count"
private const val ARG_ROUND_TIME = "round_time"
private const val ARG_REST_TIME = "rest_time"
private const val ARG_TECH_COUNT = "tech_count"
private const val ARG_TECH_TIME = "tech_time"
private const val PLAY_COUNTING = "play_counting"

/**
 * A simple [Fragment] subclass.
 * Use the [TimerFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TimerFragment : Fragment() {

    enum class TimerStatus {
        OFF,
        STARTED,
        STOPPED
    }

    private var timeCountInMilliSeconds = (1 * 60 * 1000).toLong()
    private var mEndTime: Long = 0
    var timerStatus = TimerStatus.OFF
    var preparationTime = 3
    var preparationTimeOld = 3//do obsługi stop

    var preparationEnd = false//czy zakończono odliczanie przygotowania do startu

    var mediaPlayer: MediaPlayer? = null//obsluga odtwarzacza muzyki
    private var countDownTimer : CountDownTimer? = null

    var startTimer = false//do obslugi stop pomocnicza
    var millisUntilFinished:Long = 0
    var millisafterStart:Long = 0

    var millisafterStartOld:Long = 0//do obsługi stop

    private var techniqueduration = 2 //czas trwania jednej techniki w sek
    private var roundCount = 1//ilos techniko lub rund
    var roundTime = 1//czas trwania rundy

    private var timerTime = 180 // ogolny czas trwania całosci

    var progressOld: Int? = 0//do obsługi stop

    var playCounting = false//czy odtwarzac odliczanie
    var restTime = 0//czas przerwy miedzy technikami/rundami

    var textViewTechniqueColor = "#043152"
    var naglowekText = ""//etykieta naglowka czasu
    var timer_type: String? = ""//typ timera
    var japanNumber: String? = ""//wyswietlenie nr japonskiego gdy odtwarzane jest odliczenie
    val numbersSound = mapOf(
        1 to R.raw.ichi,
        2 to R.raw.ni,
        3 to R.raw.san,
        4 to R.raw.shi,
        5 to R.raw.go,
        6 to R.raw.roku,
        7 to R.raw.sichi,
        8 to R.raw.haci,
        9 to R.raw.kyu,
        10 to R.raw.ju,
    )

    var progressBarCircle: ProgressBar? = null
    var textViewTimeDown : TextView? = null
    var textViewTimeUp : TextView? = null
    var textViewTechniqueTime: TextView? = null
    var textViewHeader : TextView? = null
    var imageButtonPlayPasue : ImageView? = null

    //do mowienia
    private val textToSpeechEngine: TextToSpeech by lazy {
        // The callback runs asynchronously. The language is set only once the engine reports
        // SUCCESS, so speech requested earlier may use the default language.
        TextToSpeech(requireContext()) { status ->
            if (status == TextToSpeech.SUCCESS) {
                textToSpeechEngine.language = Locale.JAPAN
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_timer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBarCircle = view.findViewById(R.id.progressBarCircle)
        textViewTimeDown = view.findViewById(R.id.textViewTimeDown)
        textViewTimeUp = view.findViewById(R.id.textViewTimeUp)
        textViewTechniqueTime = view.findViewById(R.id.textViewTechniqueTime)
        textViewHeader = view.findViewById(R.id.textViewHeader)

        imageButtonPlayPasue = view.findViewById(R.id.imageButtonPlayPasue)

        // Get parameters from the fragment arguments
        // Pobieranie parametrow z argumentow fragmentu

        val args = arguments

        if (args != null) {
            timer_type = args.getString(ARG_TIMER_TYPE)
            //Jesli parametry dla kat. cwiczenia
            if (timer_type == TimerType.EXERCISES.toString())
            {
                techniqueduration = args.getInt(ARG_TECH_TIME)
                // For exercises a round lasts tech_count × tech_time seconds. For example, 10
                // techniques of 2 s give 20 s.
                roundTime = args.getInt(ARG_TECH_COUNT)*techniqueduration
                roundCount = args.getInt(ARG_ROUND_COUNT)
                playCounting = args.getBoolean(PLAY_COUNTING)
                restTime = args.getInt(ARG_REST_TIME)
                naglowekText = activity?.getString(R.string.serie) ?: ""
            }
            else if (timer_type == TimerType.FIGHT.toString())
            {
                roundCount = args.getInt(ARG_ROUND_COUNT)
                playCounting = args.getBoolean(PLAY_COUNTING)
                restTime = args.getInt(ARG_REST_TIME)
                roundTime = args.getInt(ARG_ROUND_TIME)
                naglowekText = activity?.getString(R.string.round) ?: ""
            }

            // The total includes one rest after every round, the last one too. For example, 3
            // rounds of 60 s with 30 s rest gives 270 s.
            timerTime = (roundTime*roundCount) + (roundCount*restTime)

            //ustaw poczatkowe wartości
            if (timer_type != TimerType.EXERCISES.toString())
            {
                if (timer_type == TimerType.FIGHT.toString())
                    textViewTechniqueTime?.text = sTimeFormatter(0, (toMiliceconds(timerTime)).toLong(), 0)
            }
            textViewTimeDown?.text = hmsTimeFormatter((toMiliceconds(timerTime+preparationTime)).toLong())
        }

        // Click Listener for start button
        //dodanie detektora dla zatrzymania i wznawiania odliczania
        imageButtonPlayPasue?.setOnClickListener {
            when (timerStatus) {
                TimerStatus.OFF ->
                    {
                        // Change ImageButton image from play to pause
                        // Zmien ikonę w ImageButton na pause
                        (it as ImageView).setImageResource(R.drawable.ic_baseline_pause_24)
                        // Change state of timer
                        // Zmien status timera
                        textViewTechniqueColor = "#043152"
                        textViewTechniqueTime?.setTextColor(Color.parseColor(textViewTechniqueColor))
                        textViewHeader?.text = activity?.getString(R.string.get_ready)
                        preparationEnd = false
                        startTimer = false
                        timerStatus = TimerStatus.STARTED
                        millisafterStartOld = 0
                        startCountDownTimer(timerTime, preparationTime, techniqueduration, false, 0)
                    }
                TimerStatus.STARTED ->
                {
                    // Change ImageButton image from pause to play
                    // Zmien ikonę w ImageButton na play
                    (it as ImageView).setImageResource(R.drawable.ic_baseline_play_arrow_24)
                    // Change state of timer
                    // Zmien status timera
                    timerStatus = TimerStatus.STOPPED
                    // This keeps the elapsed time so that resuming can continue the segment math
                    // from the same point.
                    millisafterStartOld =  millisafterStart
                    //Zatrzymaj zegar i trzymaj na ekranie zmierzony czas
                    if (progressOld!=null)
                        // This restores the last tick's bar value, so the bar does not jump when
                        // the timer is cancelled.
                        progressBarCircle?.progress = progressOld!!
                    stopCountDownTimer()
                }
                TimerStatus.STOPPED ->
                {
                    // Change ImageButton image from play to pause
                    // Zmien ikonę w ImageButton na pause
                    (it as ImageView).setImageResource(R.drawable.ic_baseline_pause_24)
                    // Change state of timer
                    // Zmien status timera
                    timerStatus = TimerStatus.STARTED
                    // Restarts from the remaining time recorded by the last tick. A new
                    // CountDownTimer is created, because a cancelled one is not resumed.
                    startCountDownTimer(timerTime, preparationTime, techniqueduration, true, millisUntilFinished)
                }
                else -> {}
            }
        }

        // This restore runs after the argument setup, so the saved values override those read from
        // the arguments.
        if (savedInstanceState != null)
        {
            startTimer = savedInstanceState.getBoolean("startTimer")
            textViewTechniqueColor = savedInstanceState.getString("textViewTechniqueColor","#043152")
            textViewTechniqueTime?.setTextColor(Color.parseColor(textViewTechniqueColor))

            //jeśli timer odliczał
            if (startTimer)
            {
                preparationEnd = savedInstanceState.getBoolean("preparationEnd")
                playCounting = savedInstanceState.getBoolean("playCounting")

                preparationTime = savedInstanceState.getInt("preparationTime")
                millisUntilFinished = savedInstanceState.getLong("millisUntilFinished")
                // Saved elapsed time becomes the base for the new timer. It has to be set before
                // startCountDownTimer, because onTick adds it in.
                millisafterStartOld = savedInstanceState.getLong("millisafterStart")

                preparationTimeOld = savedInstanceState.getInt("preparationTimeOld")

                timer_type = savedInstanceState.getString("timer_type")
                japanNumber = savedInstanceState.getString("japanNumber")

                timerStatus = TimerStatus.STARTED

                if (timer_type == TimerType.EXERCISES.toString())
                    textViewTechniqueTime?.text = japanNumber

                // Rotation restarts the countdown from the saved remaining time, and
                // millisafterStartOld is taken from the saved elapsed value.
                startCountDownTimer(timerTime, preparationTime, techniqueduration, true, millisUntilFinished)

                imageButtonPlayPasue?.setImageResource(R.drawable.ic_baseline_pause_24)
            }
            else //Jesli timer nie odliczał
            {
                techniqueduration = savedInstanceState.getInt("techniqueduration")
                timerTime = savedInstanceState.getInt("timerTime")
                timerStatus = TimerStatus.STOPPED

                //Jesli odliczanie zakonczono wyczysc
                if (timer_type != TimerType.EXERCISES.toString())
                {
                    if (timer_type == TimerType.FIGHT.toString())
                        textViewTechniqueTime?.text = sTimeFormatter(0, (toMiliceconds(timerTime)).toLong(), 0)
                }

                textViewTimeDown?.text = hmsTimeFormatter((toMiliceconds(timerTime+preparationTime)).toLong())

                imageButtonPlayPasue?.setImageResource(R.drawable.ic_baseline_play_arrow_24)
            }
        }
    }

    private fun toMiliceconds(_a: Int): Int {
        return(_a * 1000)
    }

    private fun setTimerValues(_time: Int, _preparationTime: Int): Long {
        return (((_time) * 1000).toLong()+(_preparationTime*1000))
    }


    /**
     * Method to Start count down timer
     * Metoda do uruchomienia timera
     * _isFollowUP false - uruchamiam odliczanie od poczatku, true - po pauzie
     *
     * _timeCountInMilliSecondsOldTmp - czas do zakonczenia odliczania przy ponownym uruchamianiu
     */
    private fun startCountDownTimer(_time: Int,_preparationTime: Int,_techniqueduration: Int,_isFollowUP: Boolean,_timeCountInMilliSecondsOldTmp: Long) {
        // A follow-up run counts only the remaining milliseconds. A fresh run counts total plus
        // preparation, for example 180 s + 3 s = 183000 ms.
        val timeCountInMilliSecondsTmp : Long = if (_isFollowUP) {_timeCountInMilliSecondsOldTmp} else {setTimerValues(_time,_preparationTime)}
        if (_isFollowUP)
            // On resume the bar max stays at the full length, and progress is taken from the
            // remaining milliseconds converted with toInt(). It is not divided by 1000 here; later
            // onTick calls set progress in seconds.
            setProgressBarValues(setTimerValues(_time,_preparationTime), _timeCountInMilliSecondsOldTmp.toInt())
        else
            setProgressBarValues(timeCountInMilliSecondsTmp, 0)

        countDownTimer = object : CountDownTimer(timeCountInMilliSecondsTmp, 1000) {
            // Callback function, fired on regular interval
            //Funkcja zwrotna, wywoływana w regularnych odstępach czasu
            override fun onTick(millisUntilFinishedTmp: Long) {
                millisUntilFinished = millisUntilFinishedTmp
                // This is the elapsed time since the very first start, across pauses. The current
                // timer only covers the time left, so the time that passed before the last pause
                // is added back from millisafterStartOld.
                millisafterStart = (timeCountInMilliSecondsTmp-millisUntilFinishedTmp)+millisafterStartOld

                var fightTime = false

                //Wybranie segmentu (rundy), w ktorym znajduje sie czas od zakonczenia przygotowania
                val roundinSeconds = (((millisafterStart - toMiliceconds(preparationTime))/(toMiliceconds((roundTime+restTime)))) + 1).toLong()
                //Mnożenie wybranego segmentu przez czas segmentu w milisekundach
                var changeTime = roundinSeconds*toMiliceconds(roundTime)
                    //wykonanie cztey fightTime = true wtedy uruchomiony zostanie dzwiek bell_ring po przejsciu z przerwy na walkę
                if ((millisafterStart - toMiliceconds(preparationTime)) > changeTime+((roundinSeconds-1)*toMiliceconds(restTime)) && (millisafterStart - toMiliceconds(preparationTime)) < changeTime+(roundinSeconds*toMiliceconds(restTime))) {
                    fightTime = true
                    textViewHeader?.text = activity?.getString(R.string.rest)
                    if (timer_type == TimerType.EXERCISES.toString()) {
                        textViewTechniqueColor = "#369E08"
                        textViewTimeUp?.setTextColor(Color.parseColor(textViewTechniqueColor))
                        playSoundFile(R.raw.beep)
                    }
                    else if (timer_type == TimerType.FIGHT.toString())
                    {
                        textViewTechniqueColor = "#369E08"
                        textViewTechniqueTime?.setTextColor(Color.parseColor(textViewTechniqueColor))
                    }
                    // In rest, changeTime becomes the end of the whole segment, so the seconds
                    // shown count within the rest period rather than within the round.
                    changeTime+=(roundinSeconds*toMiliceconds(restTime))
                }
                else
                {
                    fightTime = false
                    if (preparationEnd)
                        textViewHeader?.text = naglowekText +(" ")+ roundinSeconds.toString()
                    textViewTechniqueColor = "#10639E"
                    textViewTechniqueTime?.setTextColor(Color.parseColor(textViewTechniqueColor))
                    // In a round, changeTime becomes the start of the current segment. The
                    // displayed seconds are then measured from that point.
                    changeTime = ((roundinSeconds-1)*toMiliceconds(roundTime)) + ((roundinSeconds-1)*toMiliceconds(restTime))
                }
                //pokazuj zegar odliczania
                textViewTimeDown?.text = hmsTimeFormatter(millisUntilFinishedTmp)

                var diffInMilliSeconds = 0
                if (millisafterStart >= toMiliceconds(_preparationTime))
                {
                    if(!preparationEnd)
                    {
                        preparationEnd = true
                        startTimer = true
                        //zastap przygotowanie by wystartować zegarem
                        textViewTechniqueColor = "#10639E"
                        textViewTechniqueTime?.setTextColor(Color.parseColor(textViewTechniqueColor))
                        textViewHeader?.text = ""
                        textViewTimeDown?.text = ""
                    }
                    //pokazuj czas ile zostalo do odliczenia pozostałego czasu sparringu
                    diffInMilliSeconds = (getTimeDifference((toMiliceconds(_preparationTime) + millisUntilFinishedTmp + changeTime),timeCountInMilliSecondsTmp,millisafterStartOld)).toInt()
                    if (timer_type == TimerType.EXERCISES.toString())
                    {
                        textViewTimeUp?.text = sTimeFormatter((toMiliceconds(_preparationTime) + millisUntilFinishedTmp + changeTime),timeCountInMilliSecondsTmp,millisafterStartOld)
                    }
                    else if (timer_type == TimerType.FIGHT.toString())
                    {
                        textViewTechniqueTime?.text = sTimeFormatter((toMiliceconds(_preparationTime) + millisUntilFinishedTmp + changeTime),timeCountInMilliSecondsTmp,millisafterStartOld)

                        //Play sound to indicate the start of round or rest time
                        //Zagraj dźwięk, aby wskazać początek rundy lub czasu odpoczynku
                        if (textViewTechniqueTime?.text == "01" && fightTime)
                        {
                            //odtworzenie dzwieku o poczatku rundy
                            playSoundFile(R.raw.boxing_bell_ring2)
                        }
                        else if (textViewTechniqueTime?.text == "01" && !fightTime)
                        {
                            //odtworzenie dzwieku o poczatku przerwy
                            playSoundFile(R.raw.boxing_bell_ring1)
                        }
                    }
                }
                else
                {
                    val preparationDiff = (getTimeDifference((toMiliceconds(_preparationTime) + millisUntilFinishedTmp + changeTime),timeCountInMilliSecondsTmp,millisafterStartOld)).toInt()
                    preparationTimeOld = if (preparationDiff == 0) 0 else preparationDiff/1000
                    //pokazuj czas ile zostalo do rozpoczecia rundy
                    textViewTechniqueTime?.text = sTimeFormatter(millisUntilFinishedTmp,timeCountInMilliSecondsTmp,millisafterStartOld)
                    textViewHeader?.text = activity?.getString(R.string.preparation)
                }

                // Counting plays one second before preparation ends, so the first number is heard
                // as the round starts. The modulo fires once per technique. For example, with
                // _techniqueduration 2, diff values 1, 3, 5 give counts 1, 2, 3. When
                // _techniqueduration is 0, the modulo throws.
                if ((playCounting == true) && ((millisafterStart + toMiliceconds(1)) >= toMiliceconds(_preparationTime)) && !fightTime && (diffInMilliSeconds+(_techniqueduration-1))%_techniqueduration == 0)
                {
                    // This is the technique index. Only index % 10 is played, and a 0 maps to
                    // sound 10, so the count runs 1..10 and then starts again at 1.
                    var within_seconds = (diffInMilliSeconds+(_techniqueduration-1)) / _techniqueduration

                    /*
                    Play number
                    Odegraj liczbę
                     */
                    when {
                        ((within_seconds%10) == 0) -> {playSoundFile(numbersSound[10])}
                        numbersSound.containsKey((within_seconds%10)) -> {
                            playSoundFile(numbersSound[(within_seconds%10)])
                            if (timer_type == TimerType.EXERCISES.toString()) {
                                textViewTechniqueTime?.text = GetJapanNumber((within_seconds%10))
                                japanNumber = GetJapanNumber((within_seconds%10))
                            }
                        }
                        else ->  null
                    }
                }
                else if (!preparationEnd) {
                    // On the last preparation tick, exercises get a bell. Every other preparation
                    // tick beeps.
                    if (((millisafterStart + toMiliceconds(1)) >= toMiliceconds(_preparationTime)) && timer_type == TimerType.EXERCISES.toString()) {
                        playSoundFile(R.raw.boxing_bell_ring1)
                    } else {
                        playSoundFile(R.raw.beep)
                    }
                }

                progressBarCircle?.progress = (millisUntilFinishedTmp/1000).toInt()

                progressOld = progressBarCircle?.progress
            }

            // Callback function, fired
            // when the time is up
            // Funkcja zwrotna, wywołana
            // kiedy czas minie
            override fun onFinish() {
                // Reset Timer

                // Change button icon to play
                // Zmiana ikony przycisku na uruchomienie
                imageButtonPlayPasue?.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                textViewTimeDown?.text = hmsTimeFormatter(timeCountInMilliSecondsTmp)
                // These flags go back to their pre-start values, so the next press on OFF starts
                // fresh.
                preparationEnd = false
                startTimer=false
                millisafterStartOld=0

                // Reset the progress bar
                // Wyzeruj pasek postępu
                setProgressBarValues(0,0)

                // Change the timer status to OFF
                // Zmień status zegara na wyłączony.
                timerStatus = TimerStatus.OFF

                playSoundFile(R.raw.boxing_bell_ring3)
            }
        }.start()
    }

    private fun stopCountDownTimer() {
        countDownTimer?.cancel()
    }

    // Method to set the maximum value
    /**
     * Method to initialize the values for the progress bar circle
     * Metoda inicjalizacji wartości dla okręgu paska postępu
     */
    fun setProgressBarValues(_timeCountInMilliSeconds: Long, _progress: Int) {
        // Max and progress are in whole seconds. The Long is cut to Int before dividing, so very
        // large values would wrap.
        progressBarCircle?.max = (_timeCountInMilliSeconds.toInt()) / 1000
        // A _progress of 0 means "full", so a fresh start shows a complete circle.
        progressBarCircle?.progress = if (_progress == 0) (_timeCountInMilliSeconds.toInt()) / 1000 else _progress
    }

    // Method to get formatted time like 00:45:59 (hh:mm:ss) from milliseconds
    // Metoda pobierania sformatowanego czasu jak 00:45:59 (gg: mm: ss) z przedziału czasu (milisekundy)
    fun hmsTimeFormatter(milliSeconds: Long): String? {
        //gg:mm:ss

        val hms: String = String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(milliSeconds),
            TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    milliSeconds
                )
            )
            ,
            TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds)
            )
        )
        // return formatted clock time in hh:mm:ss format
        // powrót sformatowanego czasu zegara w formacie gg: mm: ss
        return hms
    }

    /**
     * Gives elapsed seconds in the period: total minus remaining plus earlier elapsed, with each
     * term truncated to seconds. For example, total 183000, _milliSeconds 180500 and old 0 give
     * 183 − 180 = "03".
     */
    fun sTimeFormatter(_milliSeconds: Long, _timeCountInMilliSeconds: Long, _millisafterStartOld: Long): String? {
        val hms: String = String.format(
            "%02d",
            (
                TimeUnit.MILLISECONDS.toSeconds(_timeCountInMilliSeconds) - TimeUnit.MILLISECONDS.toSeconds(
                    _milliSeconds
                ) + TimeUnit.MILLISECONDS.toSeconds(_millisafterStartOld))
        )
        // return formatted clock time in ss format
        // zwróć sformatowany czas zegara w formacie ss
        return hms
    }


    //Do pobierania czasu ile zostalo do odlicznia przy uruchamianiu timera odliczajacego czas
    fun getTimeDifference(_milliSeconds: Long,_timeCountInMilliSeconds: Long, _millisafterStartOld: Long): Long {
        // This is the same arithmetic as sTimeFormatter, but returned as a number.
        return (TimeUnit.MILLISECONDS.toSeconds(_timeCountInMilliSeconds) - TimeUnit.MILLISECONDS.toSeconds(_milliSeconds)+ TimeUnit.MILLISECONDS.toSeconds(_millisafterStartOld))
    }

    //save to variable boolean to check if timer is working
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("preparationEnd", preparationEnd)
        outState.putBoolean("startTimer", startTimer)
        outState.putBoolean("playCounting", playCounting)
        outState.putInt("preparationTime", preparationTime)
        outState.putInt("preparationTimeOld", preparationTimeOld)
        outState.putLong("millisUntilFinished", millisUntilFinished)
        outState.putLong("millisafterStart", millisafterStart)
        outState.putString("textViewTechniqueColor", textViewTechniqueColor)
        outState.putInt("techniqueduration", techniqueduration)
        outState.putInt("timerTime", timerTime)
        outState.putString("timer_type", timer_type)
        outState.putString("japanNumber", japanNumber)

        // Sound is stopped whenever state is saved, so no sound keeps playing through a
        // configuration change.
        mediaPlayer?.stop()
    }

    //Do mowienia
    private fun Speak(text: String) {
        if (text.isNotEmpty()) {
            // The four-argument speak with an utterance id exists only from Lollipop on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                textToSpeechEngine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "tts1")
            else
                textToSpeechEngine.speak(text, TextToSpeech.QUEUE_FLUSH, null)
        } else {
            // inform the user that the text is empty
            // poinformuj użytkownika, że tekst jest pusty
            Toast.makeText(requireContext(), "Text cannot be empty", Toast.LENGTH_LONG).show()
        }
    }

    override fun onPause() {
        // Speech stops when the fragment pauses. The engine is released only in onDestroy.
        textToSpeechEngine.stop()
        super.onPause()
    }

    override fun onDestroy() {
        textToSpeechEngine.shutdown()
        super.onDestroy()
    }

    /**
     * This returns an empty string outside 1..10.
     */
    fun GetJapanNumber(_counter: Int) : String{
        var jpo:String = ""
        when(_counter){
            1 ->  jpo = "一"
            2 -> jpo = "二"
            3 -> jpo = "三"
            4 -> jpo = "四"
            5 -> jpo = "五"
            6 -> jpo = "六"
            7 -> jpo = "七"
            8 -> jpo = "八"
            9 -> jpo = "九"
            10 -> jpo = "十"
        }
        return jpo
    }

    fun playSoundFile(fileName: Int?) {
        if (context != null)
        {
            if (mediaPlayer != null)
            {
                // The player is reset rather than released, and then replaced by a new instance
                // from create. The previous instance is not released here.
                mediaPlayer?.reset()
            }
            context?.let {
                // A null resource id throws here. A map lookup for a missing key would return
                // null.
                mediaPlayer = MediaPlayer.create(it, fileName!!)
            }
            // MediaPlayer.create returns null when the resource cannot be prepared, so playback is
            // skipped in that case.
            if (mediaPlayer != null) {
                mediaPlayer?.start()
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment TimerFragment.
         */
        @JvmStatic
        fun newInstance(_tech_count: Int, _tech_time: Int, _round_count: Int, _round_time: Int,_rest_time: Int,_play_counting: Boolean,_timer_type: String) =
            TimerFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TECH_COUNT, _tech_count)
                    putInt(ARG_TECH_TIME, _tech_time)
                    putInt(ARG_ROUND_COUNT, _round_count)
                    putInt(ARG_ROUND_TIME, _round_time)
                    putInt(ARG_REST_TIME, _rest_time)
                    putBoolean(PLAY_COUNTING, _play_counting)
                    putString(ARG_TIMER_TYPE, _timer_type)
                }
            }
    }
}
