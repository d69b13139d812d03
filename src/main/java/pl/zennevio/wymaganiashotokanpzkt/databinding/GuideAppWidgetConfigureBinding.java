/*
 * Inflates the guide_app_widget_configure layout and holds typed references to its button, four
 * labels and five spinners, so callers read them as fields instead of searching the view tree.
 * Both inflate overloads end in bind, which looks each child up by id in a fixed order. It stops
 * at the first child that is absent and reports it by resource name; otherwise it builds the
 * instance through the private constructor. The outermost view must be a LinearLayout, since bind
 * casts it to one.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

public final class GuideAppWidgetConfigureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addButton;

    @NonNull
    public final TextView rankTv;

    @NonNull
    public final TextView rankTypetv;

    @NonNull
    public final Spinner spinnerRank;

    @NonNull
    public final Spinner spinnerRankType;

    @NonNull
    public final Spinner spinnerTechnique;

    @NonNull
    public final Spinner spinnerTechniqueType;

    @NonNull
    public final Spinner spinnerWidgetType;

    @NonNull
    public final TextView techniqueTv;

    @NonNull
    public final TextView techniqueTypeTv;

    /**
     * Private, so bind is the only way to get an instance, and every final field is set once here
     * with a view that was already found.
     */
    private GuideAppWidgetConfigureBinding(@NonNull LinearLayout rootView,
            @NonNull Button addButton, @NonNull TextView rankTv, @NonNull TextView rankTypetv,
            @NonNull Spinner spinnerRank, @NonNull Spinner spinnerRankType,
            @NonNull Spinner spinnerTechnique, @NonNull Spinner spinnerTechniqueType,
            @NonNull Spinner spinnerWidgetType, @NonNull TextView techniqueTv,
            @NonNull TextView techniqueTypeTv) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.rankTv = rankTv;
        this.rankTypetv = rankTypetv;
        this.spinnerRank = spinnerRank;
        this.spinnerRankType = spinnerRankType;
        this.spinnerTechnique = spinnerTechnique;
        this.spinnerTechniqueType = spinnerTechniqueType;
        this.spinnerWidgetType = spinnerWidgetType;
        this.techniqueTv = techniqueTv;
        this.techniqueTypeTv = techniqueTypeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideAppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and false: the new tree gets no layout params from a parent
        // and stays detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideAppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout attributes are resolved against it, but
        // attaching is left to the next step. With attachToParent true the parent must not be
        // null, because addView is called on it directly, and the root stays added even if bind
        // then throws.
        View root = inflater.inflate(R.layout.guide_app_widget_configure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideAppWidgetConfigureBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the first missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this labeled block, skipping the return and landing on the
        // error path below, so reaching the return means all ten lookups succeeded. Order decides
        // what is reported: if both rankTv and spinnerRank are absent, only rankTv is named,
        // because the search stops at the first null.
        missingId: {
            id = R.id.add_button;
            Button addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.rankTv;
            TextView rankTv = rootView.findViewById(id);
            if (rankTv == null) {
                break missingId;
            }

            id = R.id.rankTypetv;
            TextView rankTypetv = rootView.findViewById(id);
            if (rankTypetv == null) {
                break missingId;
            }

            id = R.id.spinnerRank;
            Spinner spinnerRank = rootView.findViewById(id);
            if (spinnerRank == null) {
                break missingId;
            }

            id = R.id.spinnerRankType;
            Spinner spinnerRankType = rootView.findViewById(id);
            if (spinnerRankType == null) {
                break missingId;
            }

            id = R.id.spinnerTechnique;
            Spinner spinnerTechnique = rootView.findViewById(id);
            if (spinnerTechnique == null) {
                break missingId;
            }

            id = R.id.spinnerTechniqueType;
            Spinner spinnerTechniqueType = rootView.findViewById(id);
            if (spinnerTechniqueType == null) {
                break missingId;
            }

            id = R.id.spinnerWidgetType;
            Spinner spinnerWidgetType = rootView.findViewById(id);
            if (spinnerWidgetType == null) {
                break missingId;
            }

            id = R.id.techniqueTv;
            TextView techniqueTv = rootView.findViewById(id);
            if (techniqueTv == null) {
                break missingId;
            }

            id = R.id.techniqueTypeTv;
            TextView techniqueTypeTv = rootView.findViewById(id);
            if (techniqueTypeTv == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after every child was found, so a root of
            // another type fails here with a ClassCastException rather than the missing-view
            // message.
            return new GuideAppWidgetConfigureBinding((LinearLayout) rootView, addButton, rankTv,
                    rankTypetv, spinnerRank, spinnerRankType, spinnerTechnique,
                    spinnerTechniqueType, spinnerWidgetType, techniqueTv, techniqueTypeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
