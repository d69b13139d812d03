/*
 * Wraps the inflated fragment_technique_detail layout, whose root is a LinearLayout, in an object
 * whose final fields hold its views so callers look each one up only once. Both inflate overloads
 * build the view tree and pass it to bind, which finds every view by ID. Five child views (adView,
 * the three FabOption views and youtubePlayerView) are checked, and bind throws a
 * NullPointerException naming the first one it cannot find. The other fourteen child views are
 * stored exactly as found and may be null. getRoot returns the same root view that bind received.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.nambimobile.widgets.efab.FabOption;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import pl.zennevio.wymaganiashotokanpzkt.R;

public final class FragmentTechniqueDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adView;

  @NonNull
  public final FabOption addTechniqueFabOption;

  @Nullable
  public final ImageView imageView;

  @Nullable
  public final LinearLayout imageViewPanel;

  @Nullable
  public final TextView labelNazwa;

  @Nullable
  public final TextView labelOpis;

  @Nullable
  public final TextView labelTlumaczenie;

  @NonNull
  public final FabOption learnFabOption;

  @Nullable
  public final LinearLayout linearLayoutTopPanel;

  @Nullable
  public final TextView linkTextView;

  @NonNull
  public final FabOption reportErrorFabOption;

  @Nullable
  public final RecyclerView rvMovies;

  @Nullable
  public final ImageButton speachbtn;

  @Nullable
  public final TabLayout tabLayout;

  /**
   * Refers to the same LinearLayout object as rootView, not to a child view.
   */
  @NonNull
  public final LinearLayout techniquedetail;

  @Nullable
  public final TextView textViewNazwa;

  @Nullable
  public final TextView textViewOpis;

  @Nullable
  public final TextView textViewTlumaczenie;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @Nullable
  public final TextView youtubeSource;

  private FragmentTechniqueDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView adView,
      @NonNull FabOption addTechniqueFabOption, @Nullable ImageView imageView,
      @Nullable LinearLayout imageViewPanel, @Nullable TextView labelNazwa,
      @Nullable TextView labelOpis, @Nullable TextView labelTlumaczenie,
      @NonNull FabOption learnFabOption, @Nullable LinearLayout linearLayoutTopPanel,
      @Nullable TextView linkTextView, @NonNull FabOption reportErrorFabOption,
      @Nullable RecyclerView rvMovies, @Nullable ImageButton speachbtn, @Nullable TabLayout tabLayout,
      @NonNull LinearLayout techniquedetail, @Nullable TextView textViewNazwa,
      @Nullable TextView textViewOpis, @Nullable TextView textViewTlumaczenie,
      @NonNull YouTubePlayerView youtubePlayerView, @Nullable TextView youtubeSource) {
    this.rootView = rootView;
    this.adView = adView;
    this.addTechniqueFabOption = addTechniqueFabOption;
    this.imageView = imageView;
    this.imageViewPanel = imageViewPanel;
    this.labelNazwa = labelNazwa;
    this.labelOpis = labelOpis;
    this.labelTlumaczenie = labelTlumaczenie;
    this.learnFabOption = learnFabOption;
    this.linearLayoutTopPanel = linearLayoutTopPanel;
    this.linkTextView = linkTextView;
    this.reportErrorFabOption = reportErrorFabOption;
    this.rvMovies = rvMovies;
    this.speachbtn = speachbtn;
    this.tabLayout = tabLayout;
    this.techniquedetail = techniquedetail;
    this.textViewNazwa = textViewNazwa;
    this.textViewOpis = textViewOpis;
    this.textViewTlumaczenie = textViewTlumaczenie;
    this.youtubePlayerView = youtubePlayerView;
    this.youtubeSource = youtubeSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentTechniqueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechniqueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_technique_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTechniqueDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The checks run top to bottom. If adView and learnFabOption were both absent, only adView
      // is reported and no later lookup runs.
      id = R.id.adView;
      ImageView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.addTechniqueFabOption;
      FabOption addTechniqueFabOption = rootView.findViewById(R.id.addTechniqueFabOption);
      if (addTechniqueFabOption == null) {
        break missingId;
      }

      // A missing imageView is not an error: the field is simply left null, and so are the other
      // unchecked lookups below.
      ImageView imageView = rootView.findViewById(R.id.imageView);

      LinearLayout imageViewPanel = rootView.findViewById(R.id.imageViewPanel);

      TextView labelNazwa = rootView.findViewById(R.id.labelNazwa);

      TextView labelOpis = rootView.findViewById(R.id.labelOpis);

      TextView labelTlumaczenie = rootView.findViewById(R.id.labelTlumaczenie);

      id = R.id.learnFabOption;
      FabOption learnFabOption = rootView.findViewById(R.id.learnFabOption);
      if (learnFabOption == null) {
        break missingId;
      }

      LinearLayout linearLayoutTopPanel = rootView.findViewById(R.id.linearLayoutTopPanel);

      TextView linkTextView = rootView.findViewById(R.id.linkTextView);

      id = R.id.reportErrorFabOption;
      FabOption reportErrorFabOption = rootView.findViewById(R.id.reportErrorFabOption);
      if (reportErrorFabOption == null) {
        break missingId;
      }

      RecyclerView rvMovies = rootView.findViewById(R.id.rvMovies);

      ImageButton speachbtn = rootView.findViewById(R.id.speachbtn);

      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);

      // rootView must be a LinearLayout. Otherwise this cast throws ClassCastException before the
      // youtube_player_view check runs, so that view's absence would go unreported.
      LinearLayout techniquedetail = (LinearLayout) rootView;

      TextView textViewNazwa = rootView.findViewById(R.id.textViewNazwa);

      TextView textViewOpis = rootView.findViewById(R.id.textViewOpis);

      TextView textViewTlumaczenie = rootView.findViewById(R.id.textViewTlumaczenie);

      // The resource ID youtube_player_view backs the field youtubePlayerView, so search the
      // layout by the ID name, not the field name.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(R.id.youtube_player_view);
      if (youtubePlayerView == null) {
        break missingId;
      }

      TextView youtubeSource = rootView.findViewById(R.id.youtube_source);

      return new FragmentTechniqueDetailBinding((LinearLayout) rootView, adView,
          addTechniqueFabOption, imageView, imageViewPanel, labelNazwa, labelOpis, labelTlumaczenie,
          learnFabOption, linearLayoutTopPanel, linkTextView, reportErrorFabOption, rvMovies,
          speachbtn, tabLayout, techniquedetail, textViewNazwa, textViewOpis, textViewTlumaczenie,
          youtubePlayerView, youtubeSource);
    }
    // Reached only through a break, with id holding the view that was not found; getResourceName
    // turns that number back into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example
    // "pl.zennevio.wymaganiashotokanpzkt:id/adView", not the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
