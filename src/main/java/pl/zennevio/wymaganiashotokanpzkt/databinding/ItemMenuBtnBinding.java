/*
 * Inflates item_menu_btn and binds its image button and text view under a LinearLayout root. bind
 * is the only way to build an instance, and it either returns one with both fields set or throws
 * naming the missing id.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.zennevio.wymaganiashotokanpzkt.R;

public final class ItemMenuBtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * ImageButton found by id img_button_menu; textViewMenu below is found by id text_view_menu.
     */
    @NonNull
    public final ImageButton imgButtonMenu;

    @NonNull
    public final TextView textViewMenu;

    private ItemMenuBtnBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imgButtonMenu,
            @NonNull TextView textViewMenu) {
        this.rootView = rootView;
        this.imgButtonMenu = imgButtonMenu;
        this.textViewMenu = textViewMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView so bind behaves the same for both overloads;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_menu_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuBtnBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the first missing view can be reported by name.
        int id;
        // img_button_menu is checked first, so if both views are absent it is the one named.
        missingId: {
            id = R.id.img_button_menu;
            ImageButton imgButtonMenu = rootView.findViewById(id);
            if (imgButtonMenu == null) {
                break missingId;
            }

            id = R.id.text_view_menu;
            TextView textViewMenu = rootView.findViewById(id);
            if (textViewMenu == null) {
                break missingId;
            }

            // The root is cast only after both lookups, so a non-LinearLayout root gives
            // ClassCastException.
            return new ItemMenuBtnBinding((LinearLayout) rootView, imgButtonMenu, textViewMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
