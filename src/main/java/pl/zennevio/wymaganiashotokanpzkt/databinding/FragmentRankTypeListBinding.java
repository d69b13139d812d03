/*
 * Binds the fragment_rank_type_list layout: a LinearLayout root holding an ImageView, a FabOption,
 * a ProgressBar and a RecyclerView, each found by ID. inflate creates the tree from
 * R.layout.fragment_rank_type_list and calls bind. bind throws a NullPointerException naming the
 * first missing child, so a returned instance always has every reference set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nambimobile.widgets.efab.FabOption;

import pl.zennevio.wymaganiashotokanpzkt.R;

public final class FragmentRankTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adView;

  /**
   * The element with this ID must be a FabOption or a subclass, or the assignment in bind throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final FabOption addWymogiFabOption;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rankTypeLayout;

  @NonNull
  public final RecyclerView recycler;

  private FragmentRankTypeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView adView,
      @NonNull FabOption addWymogiFabOption, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rankTypeLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.adView = adView;
    this.addWymogiFabOption = addWymogiFabOption;
    this.progressBar = progressBar;
    this.rankTypeLayout = rankTypeLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and addView does it here instead. attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static FragmentRankTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankTypeListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it identifies the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.adView;
      ImageView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.addWymogiFabOption;
      FabOption addWymogiFabOption = rootView.findViewById(id);
      if (addWymogiFabOption == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast here rather than found by ID, so rankTypeLayout and rootView are the same
      // object. Because this step comes after three lookups, a non-LinearLayout root throws
      // ClassCastException only once adView, addWymogiFabOption and progressBar have been found.
      LinearLayout rankTypeLayout = (LinearLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentRankTypeListBinding((LinearLayout) rootView, adView, addWymogiFabOption,
          progressBar, rankTypeLayout, recycler);
    }
    // Reached only by a break; getResourceName turns the stored numeric ID into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
