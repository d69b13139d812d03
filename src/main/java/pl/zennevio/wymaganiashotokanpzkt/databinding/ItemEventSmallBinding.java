/*
 * Inflates item_event_small and binds five children under a LinearLayout root: a nested
 * RelativeLayout, two image views and two text views. bind searches for them by id in declaration
 * order and either returns a fully populated instance or throws naming the first absent id. The
 * inflate overloads only decide whether the new root is added to a parent before that.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

public final class ItemEventSmallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A RelativeLayout inside the root, found by id RelativeLayout01; it is a child view, not the
     * root itself.
     */
    @NonNull
    public final RelativeLayout RelativeLayout01;

    @NonNull
    public final ImageView eventImageView;

    /**
     * Image view with id imv_flag; tvDate and tvRepoName below map to ids tv_date and
     * tv_repo_name.
     */
    @NonNull
    public final ImageView imvFlag;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvRepoName;

    private ItemEventSmallBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout RelativeLayout01, @NonNull ImageView eventImageView,
            @NonNull ImageView imvFlag, @NonNull TextView tvDate, @NonNull TextView tvRepoName) {
        this.rootView = rootView;
        this.RelativeLayout01 = RelativeLayout01;
        this.eventImageView = eventImageView;
        this.imvFlag = imvFlag;
        this.tvDate = tvDate;
        this.tvRepoName = tvRepoName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached but with the parent's layout params. attachToParent true requires a
        // non-null parent, and a failing bind leaves root already added.
        View root = inflater.inflate(R.layout.item_event_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventSmallBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the first missing view can be reported by name.
        int id;
        // Five lookups run in a fixed order. For example, if imv_flag and tv_date are both absent,
        // the search stops at imv_flag and only that id is named.
        missingId: {
            id = R.id.RelativeLayout01;
            RelativeLayout RelativeLayout01 = rootView.findViewById(id);
            if (RelativeLayout01 == null) {
                break missingId;
            }

            id = R.id.eventImageView;
            ImageView eventImageView = rootView.findViewById(id);
            if (eventImageView == null) {
                break missingId;
            }

            id = R.id.imv_flag;
            ImageView imvFlag = rootView.findViewById(id);
            if (imvFlag == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_repo_name;
            TextView tvRepoName = rootView.findViewById(id);
            if (tvRepoName == null) {
                break missingId;
            }

            return new ItemEventSmallBinding((LinearLayout) rootView, RelativeLayout01,
                    eventImageView, imvFlag, tvDate, tvRepoName);
        }
        // The message ends with the package:type/entry name from getResourceName, for instance one
        // ending in id/imv_flag.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
