/*
 * Binds the thirteen required children of the fragment_menu layout, whose root is a LinearLayout,
 * to final public fields. inflate creates the layout without letting the inflater attach it and
 * hands the root to bind. bind looks up each id in the same order the fields are declared, and it
 * returns a binding only when all are found. The first absent id in that order becomes a resource
 * name inside a thrown NullPointerException, so a caller never holds a binding with a null field.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout, which requires the view passed to bind
   * to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eventListImageView;

  @NonNull
  public final ImageView imageViewLogoZenkutsuSmall;

  @NonNull
  public final ImageView imageViewShotokanSmall;

  @NonNull
  public final LinearLayout noConnectionLv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rvBtns and rvEvents are both RecyclerView and sit next to each other in the constructor, so
   * their argument order in bind decides which field gets which list.
   */
  @NonNull
  public final RecyclerView rvBtns;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewCategories;

  @NonNull
  public final TextView textViewEvents;

  @NonNull
  public final TextView textViewKomunikat;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNoInternet;

  /**
   * Parameter order mirrors field order and the call in bind. Several ImageView, RecyclerView and
   * TextView parameters are adjacent, so a swapped argument would still compile.
   */
  private FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView eventListImageView,
      @NonNull ImageView imageViewLogoZenkutsuSmall, @NonNull ImageView imageViewShotokanSmall,
      @NonNull LinearLayout noConnectionLv, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvBtns, @NonNull RecyclerView rvEvents, @NonNull TextView textView3,
      @NonNull TextView textViewCategories, @NonNull TextView textViewEvents,
      @NonNull TextView textViewKomunikat, @NonNull TextView textViewName,
      @NonNull TextView textViewNoInternet) {
    this.rootView = rootView;
    this.eventListImageView = eventListImageView;
    this.imageViewLogoZenkutsuSmall = imageViewLogoZenkutsuSmall;
    this.imageViewShotokanSmall = imageViewShotokanSmall;
    this.noConnectionLv = noConnectionLv;
    this.progressBar = progressBar;
    this.rvBtns = rvBtns;
    this.rvEvents = rvEvents;
    this.textView3 = textView3;
    this.textViewCategories = textViewCategories;
    this.textViewEvents = textViewEvents;
    this.textViewKomunikat = textViewKomunikat;
    this.textViewName = textViewName;
    this.textViewNoInternet = textViewNoInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true it is dereferenced for
   * addView.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than parent, which bind needs
    // for its LinearLayout cast.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.eventListImageView;
      ImageView eventListImageView = rootView.findViewById(id);
      if (eventListImageView == null) {
        break missingId;
      }

      id = R.id.imageViewLogoZenkutsuSmall;
      ImageView imageViewLogoZenkutsuSmall = rootView.findViewById(id);
      if (imageViewLogoZenkutsuSmall == null) {
        break missingId;
      }

      id = R.id.imageViewShotokanSmall;
      ImageView imageViewShotokanSmall = rootView.findViewById(id);
      if (imageViewShotokanSmall == null) {
        break missingId;
      }

      id = R.id.noConnectionLv;
      LinearLayout noConnectionLv = rootView.findViewById(id);
      if (noConnectionLv == null) {
        break missingId;
      }

      // Uses the same id name, R.id.progressBar, as the progress bar in fragment_learn. Lookups
      // are confined to rootView and its subtree, so the two layouts do not interfere.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBtns;
      RecyclerView rvBtns = rootView.findViewById(id);
      if (rvBtns == null) {
        break missingId;
      }

      id = R.id.rvEvents;
      RecyclerView rvEvents = rootView.findViewById(id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewCategories;
      TextView textViewCategories = rootView.findViewById(id);
      if (textViewCategories == null) {
        break missingId;
      }

      id = R.id.textViewEvents;
      TextView textViewEvents = rootView.findViewById(id);
      if (textViewEvents == null) {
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

      id = R.id.textViewNoInternet;
      TextView textViewNoInternet = rootView.findViewById(id);
      if (textViewNoInternet == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The cast to LinearLayout is the last
      // check, and it fails with a ClassCastException, not the missing-view exception.
      return new FragmentMenuBinding((LinearLayout) rootView, eventListImageView,
          imageViewLogoZenkutsuSmall, imageViewShotokanSmall, noConnectionLv, progressBar, rvBtns,
          rvEvents, textView3, textViewCategories, textViewEvents, textViewKomunikat, textViewName,
          textViewNoInternet);
    }
    // Example: if textViewName exists but textViewNoInternet does not, id is
    // R.id.textViewNoInternet here, and the message ends with the entry name textViewNoInternet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
