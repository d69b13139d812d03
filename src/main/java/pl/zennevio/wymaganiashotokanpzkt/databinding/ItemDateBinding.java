/*
 * Inflates the item_date layout and binds its single text view, editTextData, under a
 * RelativeLayout root. bind either returns a complete binding or throws, so callers never see a
 * null field.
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

public final class ItemDateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView editTextData;

    private ItemDateBinding(@NonNull RelativeLayout rootView, @NonNull TextView editTextData) {
        this.rootView = rootView;
        this.editTextData = editTextData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so both overloads share the same bind path. When
        // attachToParent is true the view is added to the parent by hand, and that parent must be
        // non-null.
        View root = inflater.inflate(R.layout.item_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDateBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the first missing view can be reported by name.
        int id;
        // With one lookup, the error path can only ever name editTextData.
        missingId: {
            id = R.id.editTextData;
            TextView editTextData = rootView.findViewById(id);
            if (editTextData == null) {
                break missingId;
            }

            return new ItemDateBinding((RelativeLayout) rootView, editTextData);
        }
        // getResourceName maps the int id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
