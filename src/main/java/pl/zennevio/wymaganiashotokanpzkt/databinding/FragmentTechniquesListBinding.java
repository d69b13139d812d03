/*
 * Binds the fragment_techniques_list layout, a LinearLayout root holding an ImageView adView and a
 * RecyclerView recyclerrechniques, and both are required. The inflate overloads create the view
 * tree and hand it to bind. bind checks adView first, then recyclerrechniques, and throws a
 * NullPointerException naming the first one missing.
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

public final class FragmentTechniquesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adView;

  @NonNull
  public final RecyclerView recyclerrechniques;

  private FragmentTechniquesListBinding(@NonNull LinearLayout rootView, @NonNull ImageView adView,
      @NonNull RecyclerView recyclerrechniques) {
    this.rootView = rootView;
    this.adView = adView;
    this.recyclerrechniques = recyclerrechniques;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTechniquesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechniquesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params; when attachToParent
    // is true the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_techniques_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTechniquesListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.adView;
      ImageView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      // Reached only after adView was found. If just this view is absent, id now holds
      // R.id.recyclerrechniques and the error names it.
      id = R.id.recyclerrechniques;
      RecyclerView recyclerrechniques = rootView.findViewById(R.id.recyclerrechniques);
      if (recyclerrechniques == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type throws ClassCastException here,
      // after both lookups succeed.
      return new FragmentTechniquesListBinding((LinearLayout) rootView, adView,
          recyclerrechniques);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
