/*
 * Inflates item_event and binds its image view and its text view with id tv_data, under a
 * LinearLayout root. Both inflate overloads end in bind, which checks each id in turn and throws a
 * NullPointerException naming the first one that is missing.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

public final class ItemEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView eventImageView;

    /**
     * Holds the view found with id tv_data.
     */
    @NonNull
    public final TextView tvData;

    private ItemEventBinding(@NonNull LinearLayout rootView, @NonNull ImageView eventImageView,
            @NonNull TextView tvData) {
        this.rootView = rootView;
        this.eventImageView = eventImageView;
        this.tvData = tvData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching, when asked, happens here rather than inside inflate and requires a non-null
        // parent. If bind then throws, root has already been added to parent.
        View root = inflater.inflate(R.layout.item_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the first missing view can be reported by name.
        int id;
        // eventImageView is checked before tv_data, so with both absent the message names
        // eventImageView.
        missingId: {
            id = R.id.eventImageView;
            ImageView eventImageView = rootView.findViewById(id);
            if (eventImageView == null) {
                break missingId;
            }

            id = R.id.tv_data;
            TextView tvData = rootView.findViewById(id);
            if (tvData == null) {
                break missingId;
            }

            // The cast to LinearLayout comes after both lookups, so a root of another type fails
            // with ClassCastException.
            return new ItemEventBinding((LinearLayout) rootView, eventImageView, tvData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
