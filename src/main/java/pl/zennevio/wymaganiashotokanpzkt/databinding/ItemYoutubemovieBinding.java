/*
 * Binds R.layout.item_youtubemovie, whose root is a ConstraintLayout holding a TextView for a
 * movie name and an ImageView, and exposes both as fields. Both inflate overloads end in bind, so
 * a returned binding carries non-null views; otherwise construction stops with an exception.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

// Usage:
//   ItemYoutubemovieBinding binding = ItemYoutubemovieBinding.inflate(LayoutInflater.from(context));
public final class ItemYoutubemovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final ImageView youtubeImageView;

  private ItemYoutubemovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMovieName, @NonNull ImageView youtubeImageView) {
    this.rootView = rootView;
    this.tvMovieName = tvMovieName;
    this.youtubeImageView = youtubeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYoutubemovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYoutubemovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards means attachToParent alone
    // controls attachment; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_youtubemovie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYoutubemovieBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on break, it names the view that was not found;
    // tv_movie_name is checked first, so if both are absent only it is reported.
    missingId: {
      id = R.id.tv_movie_name;
      TextView tvMovieName = (TextView) rootView.findViewById(id);
      if (tvMovieName == null) {
        break missingId;
      }

      id = R.id.youtubeImageView;
      ImageView youtubeImageView = (ImageView) rootView.findViewById(id);
      if (youtubeImageView == null) {
        break missingId;
      }

      return new ItemYoutubemovieBinding((ConstraintLayout) rootView, tvMovieName,
          youtubeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
