/*
 * Inflates item_harmonogram_small, a RelativeLayout whose children are an event text view, start
 * and end text views and a LinearLayout, and holds each as a final field. bind finds them by id in
 * that order and stops at the first missing one, throwing with its name. Otherwise it builds the
 * instance through the private constructor, and both inflate overloads end there.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

public final class ItemHarmonogramSmallBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView eventTextTv;

    @NonNull
    public final TextView houStartTv;

    @NonNull
    public final TextView hourEndTv;

    /**
     * The LinearLayout with id hourLL, a container inside the root rather than the root itself.
     */
    @NonNull
    public final LinearLayout hourLL;

    private ItemHarmonogramSmallBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView eventTextTv, @NonNull TextView houStartTv,
            @NonNull TextView hourEndTv, @NonNull LinearLayout hourLL) {
        this.rootView = rootView;
        this.eventTextTv = eventTextTv;
        this.houStartTv = houStartTv;
        this.hourEndTv = hourEndTv;
        this.hourLL = hourLL;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHarmonogramSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHarmonogramSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; addView below attaches when asked and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_harmonogram_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHarmonogramSmallBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the first missing view can be reported by name.
        int id;
        // If hourEndTv and hourLL are both absent, the error names hourEndTv because it is checked
        // first.
        missingId: {
            id = R.id.eventTextTv;
            TextView eventTextTv = rootView.findViewById(id);
            if (eventTextTv == null) {
                break missingId;
            }

            id = R.id.houStartTv;
            TextView houStartTv = rootView.findViewById(id);
            if (houStartTv == null) {
                break missingId;
            }

            id = R.id.hourEndTv;
            TextView hourEndTv = rootView.findViewById(id);
            if (hourEndTv == null) {
                break missingId;
            }

            id = R.id.hourLL;
            LinearLayout hourLL = rootView.findViewById(id);
            if (hourLL == null) {
                break missingId;
            }

            // The RelativeLayout cast runs last, so a root of another type throws
            // ClassCastException instead of the missing-view message.
            return new ItemHarmonogramSmallBinding((RelativeLayout) rootView, eventTextTv,
                    houStartTv, hourEndTv, hourLL);
        }
        // getResourceName gives the package:type/entry name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
