/*
 * Inflates item_rank and binds its belt image view and rank text view under a RelativeLayout root.
 * bind looks up both ids, imageViewBelt first, and throws a NullPointerException naming the first
 * missing one. Otherwise the private constructor stores both views in final fields.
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

public final class ItemRankBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageViewBelt;

    @NonNull
    public final TextView rankname;

    private ItemRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewBelt,
            @NonNull TextView rankname) {
        this.rootView = rootView;
        this.imageViewBelt = imageViewBelt;
        this.rankname = rankname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached but with the parent's layout params. The attach step below needs a
        // non-null parent, and root stays attached if bind throws.
        View root = inflater.inflate(R.layout.item_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the first missing view can be reported by name.
        int id;
        // With both views absent, the message names imageViewBelt, the first lookup.
        missingId: {
            id = R.id.imageViewBelt;
            ImageView imageViewBelt = rootView.findViewById(id);
            if (imageViewBelt == null) {
                break missingId;
            }

            id = R.id.rankname;
            TextView rankname = rootView.findViewById(id);
            if (rankname == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after both lookups, so a root of another type throws
            // ClassCastException.
            return new ItemRankBinding((RelativeLayout) rootView, imageViewBelt, rankname);
        }
        // getResourceName gives the package:type/entry form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
