/*
 * Binds the fragment_timer_settings layout, a ConstraintLayout root with twenty-five child views,
 * and holds each one in a final field. Every child is required. bind looks them up one by one in
 * field declaration order and throws a NullPointerException naming the first ID it cannot find, so
 * a returned instance never has a null field. Seven of the children are NumberControl views from
 * the app's Pomocnicze.Kontrolki package, alongside standard widgets, layouts and a material
 * TabLayout. Both inflate overloads build the tree and hand it to bind, and getRoot returns the
 * root bind received.
 */
package pl.zennevio.wymaganiashotokanpzkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Kontrolki.NumberControl;
import pl.zennevio.wymaganiashotokanpzkt.R;

public final class FragmentTimerSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adView;

  @NonNull
  public final Button buttonGoToTimer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  /**
   * A custom view type, found by ID like the standard widgets. The element declared with
   * number_picker_rest_time_exer must be a NumberControl, or the assignment in bind fails with
   * ClassCastException; the same holds for the other six pickers.
   */
  @NonNull
  public final NumberControl numberPickerRestTimeExer;

  @NonNull
  public final NumberControl numberPickerRestTimeRound;

  @NonNull
  public final NumberControl numberPickerRoundCount;

  @NonNull
  public final NumberControl numberPickerRoundTime;

  @NonNull
  public final NumberControl numberPickerSeriesCount;

  @NonNull
  public final NumberControl numberPickerTechCount;

  @NonNull
  public final NumberControl numberPickerTechTime;

  @NonNull
  public final LinearLayout roundLl;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TabLayout tabLayoutTimerType;

  @NonNull
  public final LinearLayout techniqueSeriesLl;

  @NonNull
  public final TextView textSettings;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textViewRestTimeExer;

  @NonNull
  public final TextView textViewRestTimeRound;

  @NonNull
  public final TextView textViewseriesCount;

  @NonNull
  public final TextView textViewseriesRoundCount;

  @NonNull
  public final TextView textViewseriesTime;

  @NonNull
  public final TextView textViewtechnicCount;

  @NonNull
  public final TextView textViewtechnicTime;

  @NonNull
  public final TextView textdash;

  private FragmentTimerSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adView,
      @NonNull Button buttonGoToTimer, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayoutHeader, @NonNull NumberControl numberPickerRestTimeExer,
      @NonNull NumberControl numberPickerRestTimeRound,
      @NonNull NumberControl numberPickerRoundCount,
      @NonNull NumberControl numberPickerRoundTime,
      @NonNull NumberControl numberPickerSeriesCount,
      @NonNull NumberControl numberPickerTechCount, @NonNull NumberControl numberPickerTechTime,
      @NonNull LinearLayout roundLl, @NonNull ScrollView scrollView2,
      @NonNull TabLayout tabLayoutTimerType, @NonNull LinearLayout techniqueSeriesLl,
      @NonNull TextView textSettings, @NonNull TextView textTimer,
      @NonNull TextView textViewRestTimeExer, @NonNull TextView textViewRestTimeRound,
      @NonNull TextView textViewseriesCount, @NonNull TextView textViewseriesRoundCount,
      @NonNull TextView textViewseriesTime, @NonNull TextView textViewtechnicCount,
      @NonNull TextView textViewtechnicTime, @NonNull TextView textdash) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonGoToTimer = buttonGoToTimer;
    this.imageView = imageView;
    this.linearLayoutHeader = linearLayoutHeader;
    this.numberPickerRestTimeExer = numberPickerRestTimeExer;
    this.numberPickerRestTimeRound = numberPickerRestTimeRound;
    this.numberPickerRoundCount = numberPickerRoundCount;
    this.numberPickerRoundTime = numberPickerRoundTime;
    this.numberPickerSeriesCount = numberPickerSeriesCount;
    this.numberPickerTechCount = numberPickerTechCount;
    this.numberPickerTechTime = numberPickerTechTime;
    this.roundLl = roundLl;
    this.scrollView2 = scrollView2;
    this.tabLayoutTimerType = tabLayoutTimerType;
    this.techniqueSeriesLl = techniqueSeriesLl;
    this.textSettings = textSettings;
    this.textTimer = textTimer;
    this.textViewRestTimeExer = textViewRestTimeExer;
    this.textViewRestTimeRound = textViewRestTimeRound;
    this.textViewseriesCount = textViewseriesCount;
    this.textViewseriesRoundCount = textViewseriesRoundCount;
    this.textViewseriesTime = textViewseriesTime;
    this.textViewtechnicCount = textViewtechnicCount;
    this.textViewtechnicTime = textViewtechnicTime;
    this.textdash = textdash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation. When attachToParent is true, the root is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_timer_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every listed ID. findViewById searches rootView itself and its
   * descendants, and if an ID appears twice, the first match found is the one stored.
   */
  @NonNull
  public static FragmentTimerSettingsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Recording the ID before each lookup lets the shared error path name the missing view. The
      // checks run top to bottom, so with both adView and textdash absent only adView is reported
      // and nothing after it is looked up.
      id = R.id.adView;
      ImageView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      // Resource IDs here use underscores while field names use camel case, so button_go_to_timer
      // is stored as buttonGoToTimer. The same mapping applies to the seven number_picker IDs
      // below.
      id = R.id.button_go_to_timer;
      Button buttonGoToTimer = rootView.findViewById(R.id.button_go_to_timer);
      if (buttonGoToTimer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = rootView.findViewById(R.id.linearLayoutHeader);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      // The seven NumberControl lookups run in the order rest_time_exer, rest_time_round,
      // round_count, round_time, series_count, tech_count, tech_time, which matches the
      // constructor's parameter order.
      id = R.id.number_picker_rest_time_exer;
      NumberControl numberPickerRestTimeExer = rootView.findViewById(R.id.number_picker_rest_time_exer);
      if (numberPickerRestTimeExer == null) {
        break missingId;
      }

      id = R.id.number_picker_rest_time_round;
      NumberControl numberPickerRestTimeRound = rootView.findViewById(R.id.number_picker_rest_time_round);
      if (numberPickerRestTimeRound == null) {
        break missingId;
      }

      id = R.id.number_picker_round_count;
      NumberControl numberPickerRoundCount = rootView.findViewById(R.id.number_picker_round_count);
      if (numberPickerRoundCount == null) {
        break missingId;
      }

      id = R.id.number_picker_round_time;
      NumberControl numberPickerRoundTime = rootView.findViewById(R.id.number_picker_round_time);
      if (numberPickerRoundTime == null) {
        break missingId;
      }

      id = R.id.number_picker_series_count;
      NumberControl numberPickerSeriesCount = rootView.findViewById(R.id.number_picker_series_count);
      if (numberPickerSeriesCount == null) {
        break missingId;
      }

      id = R.id.number_picker_tech_count;
      NumberControl numberPickerTechCount = rootView.findViewById(R.id.number_picker_tech_count);
      if (numberPickerTechCount == null) {
        break missingId;
      }

      id = R.id.number_picker_tech_time;
      NumberControl numberPickerTechTime = rootView.findViewById(R.id.number_picker_tech_time);
      if (numberPickerTechTime == null) {
        break missingId;
      }

      // From roundLl to the end, resource IDs and field names are spelled the same.
      id = R.id.roundLl;
      LinearLayout roundLl = rootView.findViewById(R.id.roundLl);
      if (roundLl == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(R.id.scrollView2);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tabLayoutTimerType;
      TabLayout tabLayoutTimerType = rootView.findViewById(R.id.tabLayoutTimerType);
      if (tabLayoutTimerType == null) {
        break missingId;
      }

      id = R.id.techniqueSeriesLl;
      LinearLayout techniqueSeriesLl = rootView.findViewById(R.id.techniqueSeriesLl);
      if (techniqueSeriesLl == null) {
        break missingId;
      }

      id = R.id.textSettings;
      TextView textSettings = rootView.findViewById(R.id.textSettings);
      if (textSettings == null) {
        break missingId;
      }

      id = R.id.textTimer;
      TextView textTimer = rootView.findViewById(R.id.textTimer);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.textViewRestTimeExer;
      TextView textViewRestTimeExer = rootView.findViewById(R.id.textViewRestTimeExer);
      if (textViewRestTimeExer == null) {
        break missingId;
      }

      id = R.id.textViewRestTimeRound;
      TextView textViewRestTimeRound = rootView.findViewById(R.id.textViewRestTimeRound);
      if (textViewRestTimeRound == null) {
        break missingId;
      }

      id = R.id.textViewseriesCount;
      TextView textViewseriesCount = rootView.findViewById(R.id.textViewseriesCount);
      if (textViewseriesCount == null) {
        break missingId;
      }

      id = R.id.textViewseriesRoundCount;
      TextView textViewseriesRoundCount = rootView.findViewById(R.id.textViewseriesRoundCount);
      if (textViewseriesRoundCount == null) {
        break missingId;
      }

      id = R.id.textViewseriesTime;
      TextView textViewseriesTime = rootView.findViewById(R.id.textViewseriesTime);
      if (textViewseriesTime == null) {
        break missingId;
      }

      id = R.id.textViewtechnicCount;
      TextView textViewtechnicCount = rootView.findViewById(R.id.textViewtechnicCount);
      if (textViewtechnicCount == null) {
        break missingId;
      }

      id = R.id.textViewtechnicTime;
      TextView textViewtechnicTime = rootView.findViewById(R.id.textViewtechnicTime);
      if (textViewtechnicTime == null) {
        break missingId;
      }

      id = R.id.textdash;
      TextView textdash = rootView.findViewById(R.id.textdash);
      if (textdash == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many neighbours share
      // a type (seven NumberControl, ten TextView), so a swap would still compile but store a view
      // in the wrong field. The root cast also throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentTimerSettingsBinding((ConstraintLayout) rootView, adView, buttonGoToTimer,
          imageView, linearLayoutHeader, numberPickerRestTimeExer, numberPickerRestTimeRound,
          numberPickerRoundCount, numberPickerRoundTime, numberPickerSeriesCount,
          numberPickerTechCount, numberPickerTechTime, roundLl, scrollView2, tabLayoutTimerType,
          techniqueSeriesLl, textSettings, textTimer, textViewRestTimeExer, textViewRestTimeRound,
          textViewseriesCount, textViewseriesRoundCount, textViewseriesTime, textViewtechnicCount,
          textViewtechnicTime, textdash);
    }
    // Reached only by a break. getResourceName returns the full package:type/name text for the
    // recorded ID, and throws Resources.NotFoundException if these resources do not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
