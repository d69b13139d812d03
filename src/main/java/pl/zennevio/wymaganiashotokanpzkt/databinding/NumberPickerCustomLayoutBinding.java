/*
 * Binds R.layout.number_picker_custom_layout, a LinearLayout root holding a decrement Button, an
 * EditText display and an increment Button, and exposes the three as fields. Listeners and value
 * handling are not set here; the class only locates the views. Both inflate overloads route
 * through bind, which returns a complete binding or throws.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

// Usage:
//   NumberPickerCustomLayoutBinding binding = NumberPickerCustomLayoutBinding.inflate(LayoutInflater.from(context));
public final class NumberPickerCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button decrement;

  @NonNull
  public final EditText display;

  @NonNull
  public final Button increment;

  private NumberPickerCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button decrement, @NonNull EditText display, @NonNull Button increment) {
    this.rootView = rootView;
    this.decrement = decrement;
    this.display = display;
    this.increment = increment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets matching layout parameters;
    // attachToParent is honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.number_picker_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order decrement, display, increment, and the first null leaves its ID in
    // id for the error message; findViewById also matches the root itself, and a view of the wrong
    // type throws ClassCastException at its cast.
    missingId: {
      id = R.id.decrement;
      Button decrement = (Button) rootView.findViewById(id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.display;
      EditText display = (EditText) rootView.findViewById(id);
      if (display == null) {
        break missingId;
      }

      id = R.id.increment;
      Button increment = (Button) rootView.findViewById(id);
      if (increment == null) {
        break missingId;
      }

      return new NumberPickerCustomLayoutBinding((LinearLayout) rootView, decrement, display,
          increment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
