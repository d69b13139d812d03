/*
 * Shows what share of the quiz answers were correct, as a whole percentage, and offers two ways to
 * leave the screen. The answers come in the fragment arguments as a JSON string under ANSWER_LIST.
 * onViewCreated binds the views, parses that JSON with Gson into a list of Pytanie, counts the
 * correct answers and writes the percentage. One button navigates back to the quiz and the other
 * to the menu.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums.AnswerTypeEnum
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Pytanie

private const val ANSWER_LIST = "answer_list"

class QuizResultFragment : Fragment() {
    private var answer_list_json: String? = null
    var answers: ArrayList<Pytanie>? = null
    lateinit var textViewPercent: TextView
    lateinit var button_powtoz: Button
    lateinit var button_zakoncz: Button

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_quiz_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        textViewPercent=view.findViewById(R.id.textViewPercent)
        button_powtoz=view.findViewById(R.id.button_powtoz)
        button_zakoncz=view.findViewById(R.id.button_zakoncz)

        arguments?.let {
            answer_list_json = it.getString(ANSWER_LIST)
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds Pytanie objects instead of untyped maps.
            val listType = object : TypeToken<ArrayList<Pytanie>>() {}.type
            answers = Gson().fromJson<ArrayList<Pytanie>>(answer_list_json, listType)
        }

        answers?.apply {
            // The total is captured here because inside the inner apply below, this is the
            // filtered list, so size there means the number of correct answers.
            val size = this.size
            val ok = answers?.filter {
                // answerType is held as a string, so an answer counts as correct only when it
                // equals the OK constant's text.
                it.answerType==AnswerTypeEnum.OK.toString()
            }
            ok?.apply {
                // Integer division truncates: 7 correct out of 9 gives 700 / 9 = 77, shown as 77%.
                val percent = (this.size * 100) / size
                textViewPercent.text = "$percent%"
            }
        }

        button_powtoz.setOnClickListener {
            findNavController().navigate(R.id.action_QuizResultFragment_to_QuizFragment)
        }

        button_zakoncz.setOnClickListener {
            findNavController().navigate(R.id.action_QuizResultFragment_to_MenuFragment)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            QuizResultFragment().apply {
                arguments = Bundle().apply {
                    // param1 is the answer list as JSON, read back in onViewCreated.
                    putString(ANSWER_LIST, param1)
                }
            }
    }
}
