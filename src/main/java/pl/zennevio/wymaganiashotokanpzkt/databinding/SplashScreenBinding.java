/*
 * Binds R.layout.splash_screen, a ConstraintLayout root holding three ImageViews and a
 * LinearLayout, and exposes them as fields. splashScreenLayout is the root itself rather than a
 * looked-up child, so it and getRoot refer to the same view. Both inflate overloads end in bind,
 * which returns a binding only when all four children are found.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

// Usage:
//   SplashScreenBinding binding = SplashScreenBinding.inflate(LayoutInflater.from(context));
public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewLogoZenkutsu;

  @NonNull
  public final ImageView imageViewShotokan;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Same object as rootView; set in bind from the root, not from a findViewById lookup.
   */
  @NonNull
  public final ConstraintLayout splashScreenLayout;

  private SplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView imageViewLogoZenkutsu, @NonNull ImageView imageViewShotokan,
      @NonNull LinearLayout linearLayout7, @NonNull ConstraintLayout splashScreenLayout) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageViewLogoZenkutsu = imageViewLogoZenkutsu;
    this.imageViewShotokan = imageViewShotokan;
    this.linearLayout7 = linearLayout7;
    this.splashScreenLayout = splashScreenLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the addView below attaches it, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // The four children are checked in the order imageView2, imageViewLogoZenkutsu,
    // imageViewShotokan, linearLayout7; a null result breaks out with id still set to that child,
    // so a missing imageViewShotokan is reported even if linearLayout7 is missing too.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageViewLogoZenkutsu;
      ImageView imageViewLogoZenkutsu = (ImageView) rootView.findViewById(id);
      if (imageViewLogoZenkutsu == null) {
        break missingId;
      }

      id = R.id.imageViewShotokan;
      ImageView imageViewShotokan = (ImageView) rootView.findViewById(id);
      if (imageViewShotokan == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // The root layout is itself the splash screen layout.
      ConstraintLayout splashScreenLayout = (ConstraintLayout) rootView;

      return new SplashScreenBinding((ConstraintLayout) rootView, imageView2, imageViewLogoZenkutsu,
          imageViewShotokan, linearLayout7, splashScreenLayout);
    }
    // Reached only through a break; getResourceName turns the stored int ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
