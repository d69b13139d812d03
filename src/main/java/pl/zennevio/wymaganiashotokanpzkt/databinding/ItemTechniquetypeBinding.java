/*
 * Binds R.layout.item_techniquetype, a RelativeLayout root with a single TextView, rankTypeName,
 * and exposes that view as a field. Both inflate overloads delegate to bind, which either returns
 * a binding whose field is non-null or throws.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

// Usage:
//   ItemTechniquetypeBinding binding = ItemTechniquetypeBinding.inflate(LayoutInflater.from(context));
public final class ItemTechniquetypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rankTypeName;

  private ItemTechniquetypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rankTypeName) {
    this.rootView = rootView;
    this.rankTypeName = rankTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechniquetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechniquetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; attaching happens below, and
    // asking for it with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_techniquetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechniquetypeBinding bind(@NonNull View rootView) {
    // With only one required child the check is inline: a missing rankTypeName is reported by its
    // full resource name in a NullPointerException.
    TextView rankTypeName = (TextView) rootView.findViewById(R.id.rankTypeName);
    if (rankTypeName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.rankTypeName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemTechniquetypeBinding((RelativeLayout) rootView, rankTypeName);
  }
}
