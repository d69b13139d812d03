/*
 * Binds the fragment_rank_list layout, whose root LinearLayout holds two required children: an
 * ImageView with ID adView and a RecyclerView with ID recyclerrank. inflate builds the tree and
 * calls bind. bind checks both lookups and throws a NullPointerException with the resource name of
 * whichever child is missing first.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

public final class FragmentRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adView;

  @NonNull
  public final LinearLayout rankListLayout;

  @NonNull
  public final RecyclerView recyclerrank;

  private FragmentRankListBinding(@NonNull LinearLayout rootView, @NonNull ImageView adView,
      @NonNull LinearLayout rankListLayout, @NonNull RecyclerView recyclerrank) {
    this.rootView = rootView;
    this.adView = adView;
    this.rankListLayout = rankListLayout;
    this.recyclerrank = recyclerrank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      ImageView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // Not looked up by ID: the root itself is cast, so rankListLayout and rootView are one
      // object. A root that is not a LinearLayout throws ClassCastException here, before
      // recyclerrank is checked.
      LinearLayout rankListLayout = (LinearLayout) rootView;

      id = R.id.recyclerrank;
      RecyclerView recyclerrank = rootView.findViewById(id);
      if (recyclerrank == null) {
        break missingId;
      }

      return new FragmentRankListBinding((LinearLayout) rootView, adView, rankListLayout,
          recyclerrank);
    }
    // Runs only after a break, with id holding whichever of adView or recyclerrank was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
