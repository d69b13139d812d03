/*
 * Binds the fragment_timer layout, whose ConstraintLayout root is reached both through getRoot and
 * through a public field named ConstraintLayout. All six child views are required. bind looks them
 * up in field order and throws a NullPointerException naming the first ID it cannot find. The
 * field name shadows the ConstraintLayout type inside this class, so the field declaration and
 * bind spell the type out in full.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

public final class FragmentTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView. Its name equals the class name, which is why its type is
   * written fully qualified.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ConstraintLayout;

  @NonNull
  public final ImageView imageButtonPlayPasue;

  @NonNull
  public final ProgressBar progressBarCircle;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewTechniqueTime;

  @NonNull
  public final TextView textViewTimeDown;

  @NonNull
  public final TextView textViewTimeUp;

  private FragmentTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout ConstraintLayout,
      @NonNull ImageView imageButtonPlayPasue, @NonNull ProgressBar progressBarCircle,
      @NonNull TextView textViewHeader, @NonNull TextView textViewTechniqueTime,
      @NonNull TextView textViewTimeDown, @NonNull TextView textViewTimeUp) {
    this.rootView = rootView;
    this.ConstraintLayout = ConstraintLayout;
    this.imageButtonPlayPasue = imageButtonPlayPasue;
    this.progressBarCircle = progressBarCircle;
    this.textViewHeader = textViewHeader;
    this.textViewTechniqueTime = textViewTechniqueTime;
    this.textViewTimeDown = textViewTimeDown;
    this.textViewTimeUp = textViewTimeUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; addView below does that, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The root is cast before any ID is recorded. A root that is not a ConstraintLayout throws
      // ClassCastException at once, so no child lookup runs and the missing-view error is never
      // reached.
      androidx.constraintlayout.widget.ConstraintLayout ConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      // From here on, each lookup records its ID first so a break reports that view. With
      // progressBarCircle and textViewTimeUp both absent, the message names progressBarCircle.
      id = R.id.imageButtonPlayPasue;
      ImageView imageButtonPlayPasue = rootView.findViewById(R.id.imageButtonPlayPasue);
      if (imageButtonPlayPasue == null) {
        break missingId;
      }

      id = R.id.progressBarCircle;
      ProgressBar progressBarCircle = rootView.findViewById(R.id.progressBarCircle);
      if (progressBarCircle == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = rootView.findViewById(R.id.textViewHeader);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewTechniqueTime;
      TextView textViewTechniqueTime = rootView.findViewById(R.id.textViewTechniqueTime);
      if (textViewTechniqueTime == null) {
        break missingId;
      }

      id = R.id.textViewTimeDown;
      TextView textViewTimeDown = rootView.findViewById(R.id.textViewTimeDown);
      if (textViewTimeDown == null) {
        break missingId;
      }

      id = R.id.textViewTimeUp;
      TextView textViewTimeUp = rootView.findViewById(R.id.textViewTimeUp);
      if (textViewTimeUp == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as the ConstraintLayout
      // field.
      return new FragmentTimerBinding((ConstraintLayout) rootView, ConstraintLayout,
          imageButtonPlayPasue, progressBarCircle, textViewHeader, textViewTechniqueTime,
          textViewTimeDown, textViewTimeUp);
    }
    // getResourceName turns the recorded numeric ID into its full package:type/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
