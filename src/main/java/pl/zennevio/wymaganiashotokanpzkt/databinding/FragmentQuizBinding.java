/*
 * Binds the fragment_quiz layout: it finds twenty-one required child views by ID and stores them
 * in final public fields, alongside the LinearLayout that was bound. inflate builds the tree from
 * R.layout.fragment_quiz and hands it to bind, and bind can also be called on a view inflated
 * elsewhere. The first child that is not found stops binding with a NullPointerException carrying
 * that view's resource name, so no partly bound instance is ever returned.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

public final class FragmentQuizBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. The public root field is instead found by the R.id.root ID,
   * and the two are the same object only if that ID is on the top-level view itself.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared type is enforced when bind assigns the findViewById result. If the
   * element with this ID is not an ImageView or a subclass, bind throws ClassCastException rather
   * than the missing-view NullPointerException.
   */
  @NonNull
  public final ImageView adView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final EditText answerEditText;

  @NonNull
  public final TextView badTextView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final LinearLayout buttonPlace;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayoutTest;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final TextView okTextView;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView questionImageView;

  @NonNull
  public final TextView questionIncTextView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final TextView slash1TextView;

  @NonNull
  public final TextView slashTextView;

  /**
   * Receives the views in the same order as the field declarations. It is reachable only from
   * bind, which has already rejected nulls, so no checks are repeated here.
   */
  private FragmentQuizBinding(@NonNull LinearLayout rootView, @NonNull ImageView adView,
      @NonNull TextView amountTextView, @NonNull EditText answerEditText,
      @NonNull TextView badTextView, @NonNull Button btnCheck, @NonNull LinearLayout buttonPlace,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayoutTest,
      @NonNull TextView linkTextView, @NonNull TextView okTextView, @NonNull RelativeLayout panel,
      @NonNull ProgressBar progressBar, @NonNull ImageView questionImageView,
      @NonNull TextView questionIncTextView, @NonNull TextView questionTextView,
      @NonNull LinearLayout root, @NonNull TextView scoreTextView,
      @NonNull TextView slash1TextView, @NonNull TextView slashTextView) {
    this.rootView = rootView;
    this.adView = adView;
    this.amountTextView = amountTextView;
    this.answerEditText = answerEditText;
    this.badTextView = badTextView;
    this.btnCheck = btnCheck;
    this.buttonPlace = buttonPlace;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayoutTest = linearLayoutTest;
    this.linkTextView = linkTextView;
    this.okTextView = okTextView;
    this.panel = panel;
    this.progressBar = progressBar;
    this.questionImageView = questionImageView;
    this.questionIncTextView = questionIncTextView;
    this.questionTextView = questionTextView;
    this.root = root;
    this.scoreTextView = scoreTextView;
    this.slash1TextView = slash1TextView;
    this.slashTextView = slashTextView;
  }

  /**
   * Returns the top-level LinearLayout; this is the view to attach or display, not the separately
   * looked-up root field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never left to the inflater; addView does it here instead. A parent passed with
   * attachToParent false still supplies layout params. If attachToParent is true, parent must be
   * non-null, since addView is called on it without a check.
   */
  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it holds the ID of the failed lookup;
    // every step assigns it just before searching.
    int id;
    // Twenty-one lookups run in this fixed order and the first null exits the block. For example,
    // if both panel and slash_textView are absent, only panel is reported, because it is checked
    // earlier.
    missingId: {
      id = R.id.adView;
      ImageView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.amount_textView;
      TextView amountTextView = rootView.findViewById(id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.answerEditText;
      EditText answerEditText = rootView.findViewById(id);
      if (answerEditText == null) {
        break missingId;
      }

      id = R.id.bad_textView;
      TextView badTextView = rootView.findViewById(id);
      if (badTextView == null) {
        break missingId;
      }

      id = R.id.btn_check;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.button_place;
      LinearLayout buttonPlace = rootView.findViewById(id);
      if (buttonPlace == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutTest;
      LinearLayout linearLayoutTest = rootView.findViewById(id);
      if (linearLayoutTest == null) {
        break missingId;
      }

      id = R.id.linkTextView;
      TextView linkTextView = rootView.findViewById(id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.ok_textView;
      TextView okTextView = rootView.findViewById(id);
      if (okTextView == null) {
        break missingId;
      }

      id = R.id.panel;
      RelativeLayout panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      // Other bindings use the same R.id.progressBar and R.id.adView constants. findViewById
      // searches only rootView and its descendants, so this lookup resolves within the tree being
      // bound.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.questionImageView;
      ImageView questionImageView = rootView.findViewById(id);
      if (questionImageView == null) {
        break missingId;
      }

      id = R.id.questionIncTextView;
      TextView questionIncTextView = rootView.findViewById(id);
      if (questionIncTextView == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = rootView.findViewById(id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.score_textView;
      TextView scoreTextView = rootView.findViewById(id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.slash1_textView;
      TextView slash1TextView = rootView.findViewById(id);
      if (slash1TextView == null) {
        break missingId;
      }

      id = R.id.slash_textView;
      TextView slashTextView = rootView.findViewById(id);
      if (slashTextView == null) {
        break missingId;
      }

      // Casting assumes the bound view is a LinearLayout; another root type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentQuizBinding((LinearLayout) rootView, adView, amountTextView, answerEditText,
          badTextView, btnCheck, buttonPlace, linearLayout, linearLayout2, linearLayout3,
          linearLayoutTest, linkTextView, okTextView, panel, progressBar, questionImageView,
          questionIncTextView, questionTextView, root, scoreTextView, slash1TextView, slashTextView);
    }
    // Runs only after a break, turning the numeric ID left in id into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
