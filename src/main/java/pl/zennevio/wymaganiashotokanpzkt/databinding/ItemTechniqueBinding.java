/*
 * Wraps the RelativeLayout inflated from R.layout.item_technique and holds direct references to
 * its three ImageViews and three TextViews, so callers read them as fields instead of searching
 * the view tree. Both inflate overloads pass into bind, which resolves every child once and either
 * returns a fully populated binding or throws, so a returned instance never has a null view field.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

// Usage:
//   ItemTechniqueBinding binding = ItemTechniqueBinding.inflate(LayoutInflater.from(context));
public final class ItemTechniqueBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, so it is the whole row rather than
   * one of its children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView learnIvTechList;

  @NonNull
  public final ImageView picIvTechList;

  @NonNull
  public final TextView techniqueHeight;

  @NonNull
  public final TextView techniquePosition;

  @NonNull
  public final TextView techniquename;

  @NonNull
  public final ImageView videoIvTechList;

  private ItemTechniqueBinding(@NonNull RelativeLayout rootView, @NonNull ImageView learnIvTechList,
      @NonNull ImageView picIvTechList, @NonNull TextView techniqueHeight,
      @NonNull TextView techniquePosition, @NonNull TextView techniquename,
      @NonNull ImageView videoIvTechList) {
    this.rootView = rootView;
    this.learnIvTechList = learnIvTechList;
    this.picIvTechList = picIvTechList;
    this.techniqueHeight = techniqueHeight;
    this.techniquePosition = techniquePosition;
    this.techniquename = techniquename;
    this.videoIvTechList = videoIvTechList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechniqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechniqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the parent only supplies
    // layout parameters and the explicit addView below does the attaching. A true flag with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_technique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechniqueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a missing view breaks out of this block, so the
    // code after it reports the first absent child: if learn_iv_tech_list is found but
    // pic_iv_tech_list is not, id still holds R.id.pic_iv_tech_list and the message names it.
    missingId: {
      id = R.id.learn_iv_tech_list;
      ImageView learnIvTechList = (ImageView) rootView.findViewById(id);
      if (learnIvTechList == null) {
        break missingId;
      }

      id = R.id.pic_iv_tech_list;
      ImageView picIvTechList = (ImageView) rootView.findViewById(id);
      if (picIvTechList == null) {
        break missingId;
      }

      id = R.id.techniqueHeight;
      TextView techniqueHeight = (TextView) rootView.findViewById(id);
      if (techniqueHeight == null) {
        break missingId;
      }

      id = R.id.techniquePosition;
      TextView techniquePosition = (TextView) rootView.findViewById(id);
      if (techniquePosition == null) {
        break missingId;
      }

      id = R.id.techniquename;
      TextView techniquename = (TextView) rootView.findViewById(id);
      if (techniquename == null) {
        break missingId;
      }

      id = R.id.video_iv_tech_list;
      ImageView videoIvTechList = (ImageView) rootView.findViewById(id);
      if (videoIvTechList == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's top element to be a RelativeLayout; any other
      // root type throws ClassCastException here.
      return new ItemTechniqueBinding((RelativeLayout) rootView, learnIvTechList, picIvTechList,
          techniqueHeight, techniquePosition, techniquename, videoIvTechList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
