/*
 * Holds typed references to the views of the fragment_menu_copy layout, so callers avoid repeated
 * findViewById calls and casts. An instance comes either from inflate, which builds the layout and
 * delegates to bind, or from bind on a view inflated elsewhere. bind resolves ten child views by
 * ID and stops with a NullPointerException naming the first one it cannot find. All references are
 * final and set once in the private constructor, and getRoot returns the top-level
 * ConstraintLayout that was inflated or passed to bind.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

public final class FragmentMenuCopyBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose ConstraintLayout return type lets callers
   * use ConstraintLayout methods without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAllTechniques;

  @NonNull
  public final Button buttonInfo;

  @NonNull
  public final Button buttonOJujitsu;

  @NonNull
  public final Button buttonQuiz;

  @NonNull
  public final Button buttonWymagania;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewKomunikat;

  @NonNull
  public final TextView textViewName;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself repeats no null checks.
   */
  private FragmentMenuCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAllTechniques, @NonNull Button buttonInfo,
      @NonNull Button buttonOJujitsu, @NonNull Button buttonQuiz, @NonNull Button buttonWymagania,
      @NonNull ImageView imageViewLogo, @NonNull LinearLayout linearLayout6,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewKomunikat,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.buttonAllTechniques = buttonAllTechniques;
    this.buttonInfo = buttonInfo;
    this.buttonOJujitsu = buttonOJujitsu;
    this.buttonQuiz = buttonQuiz;
    this.buttonWymagania = buttonWymagania;
    this.imageViewLogo = imageViewLogo;
    this.linearLayout6 = linearLayout6;
    this.progressBar = progressBar;
    this.textViewKomunikat = textViewKomunikat;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentMenuCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done here with addView instead. A
   * non-null parent with attachToParent false still lets the inflater build layout params from it.
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentMenuCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuCopyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed; each step overwrites it before searching.
    int id;
    // Lookups run in a fixed order and the first null leaves the block, so only one missing view
    // is reported. For example, if both button_info and textViewName are absent, the message names
    // button_info.
    missingId: {
      id = R.id.button_all_techniques;
      Button buttonAllTechniques = rootView.findViewById(id);
      if (buttonAllTechniques == null) {
        break missingId;
      }

      id = R.id.button_info;
      Button buttonInfo = rootView.findViewById(id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.button_o_jujitsu;
      Button buttonOJujitsu = rootView.findViewById(id);
      if (buttonOJujitsu == null) {
        break missingId;
      }

      id = R.id.button_quiz;
      Button buttonQuiz = rootView.findViewById(id);
      if (buttonQuiz == null) {
        break missingId;
      }

      id = R.id.button_wymagania;
      Button buttonWymagania = rootView.findViewById(id);
      if (buttonWymagania == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = rootView.findViewById(id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewKomunikat;
      TextView textViewKomunikat = rootView.findViewById(id);
      if (textViewKomunikat == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; any other root type fails here with
      // ClassCastException, after all ten lookups have succeeded.
      return new FragmentMenuCopyBinding((ConstraintLayout) rootView, buttonAllTechniques,
          buttonInfo, buttonOJujitsu, buttonQuiz, buttonWymagania, imageViewLogo, linearLayout6,
          progressBar, textViewKomunikat, textViewName);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
