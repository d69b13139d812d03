/*
 * Binds four required children of the fragment_learn layout, an ImageView, a LinearLayout, a
 * ProgressBar and a ViewPager2, to final fields under a ConstraintLayout root. inflate creates the
 * layout and passes its root to bind. bind looks the views up in their declared order and either
 * builds the binding or throws a NullPointerException naming the first missing id.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import pl.zennevio.wymaganiashotokanpzkt.R;

public final class FragmentLearnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adView;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The field name drops the underscore of its id, R.id.view_pager2, which bind uses for the
   * lookup.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentLearnBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adView,
      @NonNull LinearLayout linearLayout8, @NonNull ProgressBar progressBar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.adView = adView;
    this.linearLayout8 = linearLayout8;
    this.progressBar = progressBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root, not parent.
    // Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adView;
      ImageView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException after all four lookups passed.
      return new FragmentLearnBinding((ConstraintLayout) rootView, adView, linearLayout8,
          progressBar, viewPager2);
    }
    // Turns the id of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
