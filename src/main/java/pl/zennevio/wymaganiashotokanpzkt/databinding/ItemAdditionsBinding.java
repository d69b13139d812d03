/*
 * Inflates the item_additions layout and exposes its text view and image view as fields, which
 * bind fills only after finding both by id. The root must be a RelativeLayout. The inflate
 * overloads differ only in whether the new view is added to a given parent before binding.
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

public final class ItemAdditionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView additionname;

    @NonNull
    public final ImageView imageViewaddition;

    private ItemAdditionsBinding(@NonNull RelativeLayout rootView, @NonNull TextView additionname,
            @NonNull ImageView imageViewaddition) {
        this.rootView = rootView;
        this.additionname = additionname;
        this.imageViewaddition = imageViewaddition;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the explicit addView below does the attaching,
        // and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_additions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdditionsBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the first missing view can be reported by name.
        int id;
        // Lookups run additionname first, then imageViewaddition, so if both are absent the error
        // names additionname.
        missingId: {
            id = R.id.additionname;
            TextView additionname = rootView.findViewById(id);
            if (additionname == null) {
                break missingId;
            }

            id = R.id.imageViewaddition;
            ImageView imageViewaddition = rootView.findViewById(id);
            if (imageViewaddition == null) {
                break missingId;
            }

            // The RelativeLayout cast is the last check, so a root of the wrong type gives a
            // ClassCastException, not the missing-view message.
            return new ItemAdditionsBinding((RelativeLayout) rootView, additionname,
                    imageViewaddition);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
