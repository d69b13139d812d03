/*
 * Inflates item_page_learn_fragment, a ConstraintLayout, and binds an image view, two text views
 * and an AppCompatTextView. The root is exposed twice: through getRoot and as the public field
 * container. bind checks each child id in order and throws naming the first absent one, and both
 * inflate overloads lead there.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

public final class ItemPageLearnFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken from the root by a cast rather than by id lookup, so it is
     * never reported missing.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView numberTextView;

    @NonNull
    public final TextView tvAbout;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemPageLearnFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView ivImage,
            @NonNull TextView numberTextView, @NonNull TextView tvAbout,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivImage = ivImage;
        this.numberTextView = numberTextView;
        this.tvAbout = tvAbout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPageLearnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPageLearnFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params; addView below attaches when asked and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_page_learn_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPageLearnFragmentBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the first missing view can be reported by name.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing id can be reported.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.ivImage;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.numberTextView;
            TextView numberTextView = rootView.findViewById(id);
            if (numberTextView == null) {
                break missingId;
            }

            id = R.id.tvAbout;
            TextView tvAbout = rootView.findViewById(id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            // findViewById is generic. If a view with id tvTitle exists but is not an
            // AppCompatTextView, this assignment throws ClassCastException rather than taking the
            // null path.
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and container receive the same object here.
            return new ItemPageLearnFragmentBinding((ConstraintLayout) rootView, container, ivImage,
                    numberTextView, tvAbout, tvTitle);
        }
        // getResourceName maps the int id back to its package:type/entry name; with tvAbout
        // absent, for example, the message ends in id/tvAbout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
