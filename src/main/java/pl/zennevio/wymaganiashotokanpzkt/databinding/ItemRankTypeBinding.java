/*
 * Inflates item_rank_type and binds its one text view, ranktypename, under a RelativeLayout root;
 * bind returns a complete binding or throws with the id's name.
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

public final class ItemRankTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView ranktypename;

    /**
     * Private, so bind is the only way to obtain an instance.
     */
    private ItemRankTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView ranktypename) {
        this.rootView = rootView;
        this.ranktypename = ranktypename;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; addView below attaches when asked and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_rank_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankTypeBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the first missing view can be reported by name.
        int id;
        // A single lookup, so the error path can only name ranktypename.
        missingId: {
            id = R.id.ranktypename;
            TextView ranktypename = rootView.findViewById(id);
            if (ranktypename == null) {
                break missingId;
            }

            // The cast runs after the lookup, so a root of another type fails with
            // ClassCastException.
            return new ItemRankTypeBinding((RelativeLayout) rootView, ranktypename);
        }
        // getResourceName converts the int id to its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
