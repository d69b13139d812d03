/*
 * Binds the guide_app_widget layout, a RelativeLayout root holding a TextView and two ImageViews,
 * all of them required. The inflate overloads build the tree and pass it to bind. bind checks
 * appwidget_text, widgetImageViewCream and widgetImageViewRed in that order and throws a
 * NullPointerException naming the first one missing. The public widgetTechnique field is the root
 * itself, not a child.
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

public final class GuideAppWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appwidgetText;

  @NonNull
  public final ImageView widgetImageViewCream;

  @NonNull
  public final ImageView widgetImageViewRed;

  /**
   * Holds the same object as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout widgetTechnique;

  private GuideAppWidgetBinding(@NonNull RelativeLayout rootView, @NonNull TextView appwidgetText,
      @NonNull ImageView widgetImageViewCream, @NonNull ImageView widgetImageViewRed,
      @NonNull RelativeLayout widgetTechnique) {
    this.rootView = rootView;
    this.appwidgetText = appwidgetText;
    this.widgetImageViewCream = widgetImageViewCream;
    this.widgetImageViewRed = widgetImageViewRed;
    this.widgetTechnique = widgetTechnique;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the addView below attaches the root instead, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.guide_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideAppWidgetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      // appwidget_text is the resource ID behind the field appwidgetText. If it is missing, the
      // error names it and neither image view is looked up.
      id = R.id.appwidget_text;
      TextView appwidgetText = rootView.findViewById(R.id.appwidget_text);
      if (appwidgetText == null) {
        break missingId;
      }

      id = R.id.widgetImageViewCream;
      ImageView widgetImageViewCream = rootView.findViewById(R.id.widgetImageViewCream);
      if (widgetImageViewCream == null) {
        break missingId;
      }

      id = R.id.widgetImageViewRed;
      ImageView widgetImageViewRed = rootView.findViewById(R.id.widgetImageViewRed);
      if (widgetImageViewRed == null) {
        break missingId;
      }

      // This cast comes after all three checks, so a missing child is reported before a root of
      // the wrong type would throw ClassCastException.
      RelativeLayout widgetTechnique = (RelativeLayout) rootView;

      return new GuideAppWidgetBinding((RelativeLayout) rootView, appwidgetText,
          widgetImageViewCream, widgetImageViewRed, widgetTechnique);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
