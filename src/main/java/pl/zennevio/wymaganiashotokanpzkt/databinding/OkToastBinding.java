/*
 * Binds R.layout.ok_toast, a LinearLayout root containing the ImageView custom_toast_image.
 * customToastLayout is not looked up but is the root view cast again, so it and getRoot return the
 * same object.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

// Usage:
//   OkToastBinding binding = OkToastBinding.inflate(LayoutInflater.from(context));
public final class OkToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customToastImage;

  @NonNull
  public final LinearLayout customToastLayout;

  private OkToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView customToastImage,
      @NonNull LinearLayout customToastLayout) {
    this.rootView = rootView;
    this.customToastImage = customToastImage;
    this.customToastLayout = customToastLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below; a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.ok_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkToastBinding bind(@NonNull View rootView) {
    // The image is the only child looked up, so its absence is checked directly and reported by
    // the name getResourceName gives, in package:type/entry form.
    ImageView customToastImage = (ImageView) rootView.findViewById(R.id.custom_toast_image);
    if (customToastImage == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.custom_toast_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout is itself the toast layout.
    LinearLayout customToastLayout = (LinearLayout) rootView;

    // Passes the root twice, once as rootView and once as customToastLayout; a root that is not a
    // LinearLayout fails with ClassCastException at the casts.
    return new OkToastBinding((LinearLayout) rootView, customToastImage, customToastLayout);
  }
}
