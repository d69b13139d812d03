/*
 * Binds the fragment_quiz_result layout, looking up eight child views by ID and keeping them, with
 * the ConstraintLayout that was bound, in final fields. inflate creates the view tree from
 * R.layout.fragment_quiz_result and passes it to bind. bind stops at the first absent view and
 * throws a NullPointerException naming it, so every field of a returned instance is non-null.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

public final class FragmentQuizResultBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adView;

  @NonNull
  public final Button buttonPowtoz;

  @NonNull
  public final Button buttonZakoncz;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewPercent;

  /**
   * Only bind calls this, after confirming each view exists; argument order matches the field
   * declarations.
   */
  private FragmentQuizResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adView,
      @NonNull Button buttonPowtoz, @NonNull Button buttonZakoncz, @NonNull ImageView imageViewLogo,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull TextView textView, @NonNull TextView textViewPercent) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonPowtoz = buttonPowtoz;
    this.buttonZakoncz = buttonZakoncz;
    this.imageViewLogo = imageViewLogo;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.textView = textView;
    this.textViewPercent = textViewPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does so here when asked. With attachToParent true, parent
   * must be non-null, or the addView call fails on null.
   */
  @NonNull
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quiz_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizResultBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it holds the ID of the lookup that failed.
    int id;
    // Eight lookups run in a fixed order and stop at the first null. If both button_powtoz and
    // textViewPercent are missing, the exception names button_powtoz.
    missingId: {
      id = R.id.adView;
      ImageView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button_powtoz;
      Button buttonPowtoz = rootView.findViewById(id);
      if (buttonPowtoz == null) {
        break missingId;
      }

      id = R.id.button_zakoncz;
      Button buttonZakoncz = rootView.findViewById(id);
      if (buttonZakoncz == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = rootView.findViewById(id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewPercent;
      TextView textViewPercent = rootView.findViewById(id);
      if (textViewPercent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here,
      // after all lookups succeed.
      return new FragmentQuizResultBinding((ConstraintLayout) rootView, adView, buttonPowtoz,
          buttonZakoncz, imageViewLogo, linearLayout4, linearLayout5, textView, textViewPercent);
    }
    // Reached only through a break; getResourceName converts the stored ID into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
