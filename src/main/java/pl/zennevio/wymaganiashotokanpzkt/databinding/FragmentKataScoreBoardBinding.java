/*
 * Gives typed, non-null references to the views of the fragment_kata_score_board layout, so
 * callers need not look each one up by id. The inflate overloads create that layout and hand its
 * root to bind. bind finds every required child with findViewById and passes them all to the
 * private constructor, which only stores them. If any required id is absent, bind throws a
 * NullPointerException naming that id instead of returning a half-filled object. The layout root
 * has to be a RelativeLayout, because bind casts to that type.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alexzaitsev.meternumberpicker.MeterView;

import pl.zennevio.wymaganiashotokanpzkt.R;

/**
 * Instances can be made only through bind, since the constructor is private, and each one holds
 * just the views found at that moment.
 */
public final class FragmentKataScoreBoardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind,
   * because the constructor stores the reference it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, so a binding keeps pointing
   * at the views that existed when bind ran. Views added to the hierarchy later are not picked up.
   */
  @NonNull
  public final Button btnCalculate;

  /**
   * Looked up in bind by R.id.btn_refresch; the field name drops the underscore that the id uses,
   * as btnCalculate does for R.id.btn_calculate.
   */
  @NonNull
  public final Button btnRefresch;

  @NonNull
  public final LinearLayout centerNumPicLinearLayou;

  @NonNull
  public final ImageButton imageButtonKeayboard;

  @NonNull
  public final LinearLayout linearLayoutWynik;

  /**
   * The five linearLayoutscoreNMeterViewDisabled fields follow one pattern for N from 1 to 5, each
   * bound to the id of the same name. bind checks them in ascending N, so with several missing,
   * the lowest N is reported.
   */
  @NonNull
  public final LinearLayout linearLayoutscore1MeterViewDisabled;

  @NonNull
  public final LinearLayout linearLayoutscore2MeterViewDisabled;

  @NonNull
  public final LinearLayout linearLayoutscore3MeterViewDisabled;

  @NonNull
  public final LinearLayout linearLayoutscore4MeterViewDisabled;

  @NonNull
  public final LinearLayout linearLayoutscore5MeterViewDisabled;

  @NonNull
  public final ScrollView mainScroll;

  /**
   * Typed as ConstraintLayout, so the view under R.id.pa must be that class or a subclass. Any
   * other type makes the assignment in bind fail with a ClassCastException rather than the
   * missing-view NullPointerException.
   */
  @NonNull
  public final ConstraintLayout pa;

  /**
   * Each score slot from 1 to 5 has an EditText field and a MeterView field. bind looks them up in
   * pairs, EditText first, so a slot missing both reports the EditText id.
   */
  @NonNull
  public final EditText score1EditText;

  /**
   * MeterView comes from com.alexzaitsev.meternumberpicker, not android.widget, so the element
   * under R.id.score1MeterView must be that class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final MeterView score1MeterView;

  @NonNull
  public final EditText score2EditText;

  @NonNull
  public final MeterView score2MeterView;

  @NonNull
  public final EditText score3EditText;

  @NonNull
  public final MeterView score3MeterView;

  @NonNull
  public final EditText score4EditText;

  @NonNull
  public final MeterView score4MeterView;

  @NonNull
  public final EditText score5EditText;

  @NonNull
  public final MeterView score5MeterView;

  /**
   * wynik0TextView and wynik1TextView each come before five fields whose names append
   * score1MeterView through score5MeterView. bind checks them in that same order.
   */
  @NonNull
  public final TextView wynik0TextView;

  @NonNull
  public final TextView wynik0TextViewscore1MeterView;

  @NonNull
  public final TextView wynik0TextViewscore2MeterView;

  @NonNull
  public final TextView wynik0TextViewscore3MeterView;

  @NonNull
  public final TextView wynik0TextViewscore4MeterView;

  @NonNull
  public final TextView wynik0TextViewscore5MeterView;

  @NonNull
  public final TextView wynik1TextView;

  @NonNull
  public final TextView wynik1TextViewscore1MeterView;

  @NonNull
  public final TextView wynik1TextViewscore2MeterView;

  @NonNull
  public final TextView wynik1TextViewscore3MeterView;

  @NonNull
  public final TextView wynik1TextViewscore4MeterView;

  @NonNull
  public final TextView wynik1TextViewscore5MeterView;

  /**
   * Takes every view already checked by bind. The parameter order must match the argument order in
   * the call at the end of bind: many neighbouring parameters share a type, so a swap would
   * compile but put a view in the wrong field.
   */
  private FragmentKataScoreBoardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnRefresch, @NonNull LinearLayout centerNumPicLinearLayou,
      @NonNull ImageButton imageButtonKeayboard, @NonNull LinearLayout linearLayoutWynik,
      @NonNull LinearLayout linearLayoutscore1MeterViewDisabled,
      @NonNull LinearLayout linearLayoutscore2MeterViewDisabled,
      @NonNull LinearLayout linearLayoutscore3MeterViewDisabled,
      @NonNull LinearLayout linearLayoutscore4MeterViewDisabled,
      @NonNull LinearLayout linearLayoutscore5MeterViewDisabled, @NonNull ScrollView mainScroll,
      @NonNull ConstraintLayout pa, @NonNull EditText score1EditText, @NonNull MeterView score1MeterView,
      @NonNull EditText score2EditText, @NonNull MeterView score2MeterView, @NonNull EditText score3EditText,
      @NonNull MeterView score3MeterView, @NonNull EditText score4EditText,
      @NonNull MeterView score4MeterView, @NonNull EditText score5EditText,
      @NonNull MeterView score5MeterView, @NonNull TextView wynik0TextView,
      @NonNull TextView wynik0TextViewscore1MeterView, @NonNull TextView wynik0TextViewscore2MeterView,
      @NonNull TextView wynik0TextViewscore3MeterView, @NonNull TextView wynik0TextViewscore4MeterView,
      @NonNull TextView wynik0TextViewscore5MeterView, @NonNull TextView wynik1TextView,
      @NonNull TextView wynik1TextViewscore1MeterView, @NonNull TextView wynik1TextViewscore2MeterView,
      @NonNull TextView wynik1TextViewscore3MeterView, @NonNull TextView wynik1TextViewscore4MeterView,
      @NonNull TextView wynik1TextViewscore5MeterView) {
    // These are plain assignments with no checks. The @NonNull promise rests entirely on bind
    // having rejected every null before calling.
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnRefresch = btnRefresch;
    this.centerNumPicLinearLayou = centerNumPicLinearLayou;
    this.imageButtonKeayboard = imageButtonKeayboard;
    this.linearLayoutWynik = linearLayoutWynik;
    this.linearLayoutscore1MeterViewDisabled = linearLayoutscore1MeterViewDisabled;
    this.linearLayoutscore2MeterViewDisabled = linearLayoutscore2MeterViewDisabled;
    this.linearLayoutscore3MeterViewDisabled = linearLayoutscore3MeterViewDisabled;
    this.linearLayoutscore4MeterViewDisabled = linearLayoutscore4MeterViewDisabled;
    this.linearLayoutscore5MeterViewDisabled = linearLayoutscore5MeterViewDisabled;
    this.mainScroll = mainScroll;
    this.pa = pa;
    this.score1EditText = score1EditText;
    this.score1MeterView = score1MeterView;
    this.score2EditText = score2EditText;
    this.score2MeterView = score2MeterView;
    this.score3EditText = score3EditText;
    this.score3MeterView = score3MeterView;
    this.score4EditText = score4EditText;
    this.score4MeterView = score4MeterView;
    this.score5EditText = score5EditText;
    this.score5MeterView = score5MeterView;
    this.wynik0TextView = wynik0TextView;
    this.wynik0TextViewscore1MeterView = wynik0TextViewscore1MeterView;
    this.wynik0TextViewscore2MeterView = wynik0TextViewscore2MeterView;
    this.wynik0TextViewscore3MeterView = wynik0TextViewscore3MeterView;
    this.wynik0TextViewscore4MeterView = wynik0TextViewscore4MeterView;
    this.wynik0TextViewscore5MeterView = wynik0TextViewscore5MeterView;
    this.wynik1TextView = wynik1TextView;
    this.wynik1TextViewscore1MeterView = wynik1TextViewscore1MeterView;
    this.wynik1TextViewscore2MeterView = wynik1TextViewscore2MeterView;
    this.wynik1TextViewscore3MeterView = wynik1TextViewscore3MeterView;
    this.wynik1TextViewscore4MeterView = wynik1TextViewscore4MeterView;
    this.wynik1TextViewscore5MeterView = wynik1TextViewscore5MeterView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentKataScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is then
   * dereferenced for addView.
   */
  @NonNull
  public static FragmentKataScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that inflate returns the layout's own root rather
    // than parent, while parent still supplies layout parameters for that root. Passing true here
    // would make bind search parent and try to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_kata_score_board, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If bind then throws, root stays added to parent even though
      // no binding is returned.
      parent.addView(root);
    }
    // Any missing id surfaces here as the NullPointerException thrown by bind; inflate adds no
    // handling of its own.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the layout's ids, not only one created by inflate, but
   * the view itself must be a RelativeLayout for the final cast. findViewById also matches
   * rootView itself, so an id placed on the root would be found too.
   */
  @NonNull
  public static FragmentKataScoreBoardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it. Only the
    // return at its end avoids that path, so reaching the code below the block always means some
    // view was missing.
    missingId: {
      // Example: if btn_calculate is found but btn_refresch is not, id holds R.id.btn_refresch
      // when the block is left. The message names that id and none of the later ones, even if they
      // are also missing.
      id = R.id.btn_calculate;
      Button btnCalculate = rootView.findViewById(id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btn_refresch;
      Button btnRefresch = rootView.findViewById(id);
      if (btnRefresch == null) {
        break missingId;
      }

      id = R.id.centerNumPicLinearLayou;
      LinearLayout centerNumPicLinearLayou = rootView.findViewById(id);
      if (centerNumPicLinearLayou == null) {
        break missingId;
      }

      id = R.id.imageButtonKeayboard;
      ImageButton imageButtonKeayboard = rootView.findViewById(id);
      if (imageButtonKeayboard == null) {
        break missingId;
      }

      id = R.id.linearLayoutWynik;
      LinearLayout linearLayoutWynik = rootView.findViewById(id);
      if (linearLayoutWynik == null) {
        break missingId;
      }

      id = R.id.linearLayoutscore1MeterViewDisabled;
      LinearLayout linearLayoutscore1MeterViewDisabled = rootView.findViewById(id);
      if (linearLayoutscore1MeterViewDisabled == null) {
        break missingId;
      }

      id = R.id.linearLayoutscore2MeterViewDisabled;
      LinearLayout linearLayoutscore2MeterViewDisabled = rootView.findViewById(id);
      if (linearLayoutscore2MeterViewDisabled == null) {
        break missingId;
      }

      id = R.id.linearLayoutscore3MeterViewDisabled;
      LinearLayout linearLayoutscore3MeterViewDisabled = rootView.findViewById(id);
      if (linearLayoutscore3MeterViewDisabled == null) {
        break missingId;
      }

      id = R.id.linearLayoutscore4MeterViewDisabled;
      LinearLayout linearLayoutscore4MeterViewDisabled = rootView.findViewById(id);
      if (linearLayoutscore4MeterViewDisabled == null) {
        break missingId;
      }

      id = R.id.linearLayoutscore5MeterViewDisabled;
      LinearLayout linearLayoutscore5MeterViewDisabled = rootView.findViewById(id);
      if (linearLayoutscore5MeterViewDisabled == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      ScrollView mainScroll = rootView.findViewById(id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.pa;
      ConstraintLayout pa = rootView.findViewById(id);
      if (pa == null) {
        break missingId;
      }

      // Slot 1's EditText is checked before its MeterView, and all of slot 1 is checked before
      // slot 2. Reordering these pairs changes which id is reported when several are missing.
      id = R.id.score1EditText;
      EditText score1EditText = rootView.findViewById(id);
      if (score1EditText == null) {
        break missingId;
      }

      id = R.id.score1MeterView;
      MeterView score1MeterView = rootView.findViewById(id);
      if (score1MeterView == null) {
        break missingId;
      }

      id = R.id.score2EditText;
      EditText score2EditText = rootView.findViewById(id);
      if (score2EditText == null) {
        break missingId;
      }

      id = R.id.score2MeterView;
      MeterView score2MeterView = rootView.findViewById(id);
      if (score2MeterView == null) {
        break missingId;
      }

      id = R.id.score3EditText;
      EditText score3EditText = rootView.findViewById(id);
      if (score3EditText == null) {
        break missingId;
      }

      id = R.id.score3MeterView;
      MeterView score3MeterView = rootView.findViewById(id);
      if (score3MeterView == null) {
        break missingId;
      }

      id = R.id.score4EditText;
      EditText score4EditText = rootView.findViewById(id);
      if (score4EditText == null) {
        break missingId;
      }

      id = R.id.score4MeterView;
      MeterView score4MeterView = rootView.findViewById(id);
      if (score4MeterView == null) {
        break missingId;
      }

      id = R.id.score5EditText;
      EditText score5EditText = rootView.findViewById(id);
      if (score5EditText == null) {
        break missingId;
      }

      id = R.id.score5MeterView;
      MeterView score5MeterView = rootView.findViewById(id);
      if (score5MeterView == null) {
        break missingId;
      }

      // From here to the end, the wynik0 group is checked in full before the wynik1 group.
      id = R.id.wynik0TextView;
      TextView wynik0TextView = rootView.findViewById(id);
      if (wynik0TextView == null) {
        break missingId;
      }

      id = R.id.wynik0TextViewscore1MeterView;
      TextView wynik0TextViewscore1MeterView = rootView.findViewById(id);
      if (wynik0TextViewscore1MeterView == null) {
        break missingId;
      }

      id = R.id.wynik0TextViewscore2MeterView;
      TextView wynik0TextViewscore2MeterView = rootView.findViewById(id);
      if (wynik0TextViewscore2MeterView == null) {
        break missingId;
      }

      id = R.id.wynik0TextViewscore3MeterView;
      TextView wynik0TextViewscore3MeterView = rootView.findViewById(id);
      if (wynik0TextViewscore3MeterView == null) {
        break missingId;
      }

      id = R.id.wynik0TextViewscore4MeterView;
      TextView wynik0TextViewscore4MeterView = rootView.findViewById(id);
      if (wynik0TextViewscore4MeterView == null) {
        break missingId;
      }

      id = R.id.wynik0TextViewscore5MeterView;
      TextView wynik0TextViewscore5MeterView = rootView.findViewById(id);
      if (wynik0TextViewscore5MeterView == null) {
        break missingId;
      }

      id = R.id.wynik1TextView;
      TextView wynik1TextView = rootView.findViewById(id);
      if (wynik1TextView == null) {
        break missingId;
      }

      id = R.id.wynik1TextViewscore1MeterView;
      TextView wynik1TextViewscore1MeterView = rootView.findViewById(id);
      if (wynik1TextViewscore1MeterView == null) {
        break missingId;
      }

      id = R.id.wynik1TextViewscore2MeterView;
      TextView wynik1TextViewscore2MeterView = rootView.findViewById(id);
      if (wynik1TextViewscore2MeterView == null) {
        break missingId;
      }

      id = R.id.wynik1TextViewscore3MeterView;
      TextView wynik1TextViewscore3MeterView = rootView.findViewById(id);
      if (wynik1TextViewscore3MeterView == null) {
        break missingId;
      }

      id = R.id.wynik1TextViewscore4MeterView;
      TextView wynik1TextViewscore4MeterView = rootView.findViewById(id);
      if (wynik1TextViewscore4MeterView == null) {
        break missingId;
      }

      id = R.id.wynik1TextViewscore5MeterView;
      TextView wynik1TextViewscore5MeterView = rootView.findViewById(id);
      if (wynik1TextViewscore5MeterView == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded. The cast of rootView comes last, so a root of
      // the wrong type fails with a ClassCastException only after every child was found.
      return new FragmentKataScoreBoardBinding((RelativeLayout) rootView, btnCalculate, btnRefresch,
          centerNumPicLinearLayou, imageButtonKeayboard, linearLayoutWynik,
          linearLayoutscore1MeterViewDisabled, linearLayoutscore2MeterViewDisabled,
          linearLayoutscore3MeterViewDisabled, linearLayoutscore4MeterViewDisabled,
          linearLayoutscore5MeterViewDisabled, mainScroll, pa, score1EditText, score1MeterView,
          score2EditText, score2MeterView, score3EditText, score3MeterView, score4EditText,
          score4MeterView, score5EditText, score5MeterView, wynik0TextView,
          wynik0TextViewscore1MeterView, wynik0TextViewscore2MeterView, wynik0TextViewscore3MeterView,
          wynik0TextViewscore4MeterView, wynik0TextViewscore5MeterView, wynik1TextView,
          wynik1TextViewscore1MeterView, wynik1TextViewscore2MeterView, wynik1TextViewscore3MeterView,
          wynik1TextViewscore4MeterView, wynik1TextViewscore5MeterView);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message shows
    // exactly which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind and both inflate overloads never hand out
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
