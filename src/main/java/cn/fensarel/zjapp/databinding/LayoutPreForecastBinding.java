/*
 * Holds typed references to the views of the layout_pre_forecast layout, so callers reach them as
 * fields instead of repeating id lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind resolves thirty-four child ids under the root and stops at the first absent one with
 * a NullPointerException naming it. If all are found, it hands every view to the private
 * constructor. The resulting object only stores references; nothing here inflates again or repeats
 * a lookup, so the fields stay tied to that one view tree.
 */
package cn.fensarel.zjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fensarel.zjapp.R;

/**
 * Implements ViewBinding so code written against that interface can call getRoot without knowing
 * this layout; instances come only from bind, since the constructor is private.
 */
public final class LayoutPreForecastBinding implements ViewBinding {
  /**
   * The inflated root, typed as LinearLayout because bind casts the view it receives to that type;
   * it stays private and is exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from digital_rl_title; like every public field here it is final and non-null, which
   * bind guarantees by refusing to build the object when any lookup returned null.
   */
  @NonNull
  public final RelativeLayout digitalRlTitle;

  @NonNull
  public final TextView forecastDetail;

  @NonNull
  public final ImageView forecastIv;

  /**
   * First of seven LinearLayouts with suffixes 0 to 6, each from the id forecast_ll plus the same
   * digit; forecastTv and forecastV follow the same seven-index pattern.
   */
  @NonNull
  public final LinearLayout forecastLl0;

  @NonNull
  public final LinearLayout forecastLl1;

  @NonNull
  public final LinearLayout forecastLl2;

  @NonNull
  public final LinearLayout forecastLl3;

  @NonNull
  public final LinearLayout forecastLl4;

  @NonNull
  public final LinearLayout forecastLl5;

  @NonNull
  public final LinearLayout forecastLl6;

  /**
   * First of three station LinearLayouts indexed 0 to 2; the station TextView and View groups
   * below also run 0 to 2, so the station groups have three members where the plain forecast
   * groups have seven.
   */
  @NonNull
  public final LinearLayout forecastStationLl0;

  @NonNull
  public final LinearLayout forecastStationLl1;

  @NonNull
  public final LinearLayout forecastStationLl2;

  @NonNull
  public final TextView forecastStationTv0;

  @NonNull
  public final TextView forecastStationTv1;

  @NonNull
  public final TextView forecastStationTv2;

  /**
   * First of three plain Views from forecast_station_v0 to forecast_station_v2, declared only as
   * View like forecastV0 to forecastV6.
   */
  @NonNull
  public final View forecastStationV0;

  @NonNull
  public final View forecastStationV1;

  @NonNull
  public final View forecastStationV2;

  /**
   * First of seven TextViews from forecast_tv0 to forecast_tv6, using the same indices as
   * forecastLl and forecastV.
   */
  @NonNull
  public final TextView forecastTv0;

  @NonNull
  public final TextView forecastTv1;

  @NonNull
  public final TextView forecastTv2;

  @NonNull
  public final TextView forecastTv3;

  @NonNull
  public final TextView forecastTv4;

  @NonNull
  public final TextView forecastTv5;

  @NonNull
  public final TextView forecastTv6;

  /**
   * First of seven plain Views from forecast_v0 to forecast_v6; declared as View, so only View
   * methods are available without a cast.
   */
  @NonNull
  public final View forecastV0;

  @NonNull
  public final View forecastV1;

  @NonNull
  public final View forecastV2;

  @NonNull
  public final View forecastV3;

  @NonNull
  public final View forecastV4;

  @NonNull
  public final View forecastV5;

  @NonNull
  public final View forecastV6;

  /**
   * Resolved from pre_forecast_rv, the last id in bind's lookup order, so it is only reached once
   * all thirty-three earlier lookups succeeded.
   */
  @NonNull
  public final RecyclerView preForecastRv;

  /**
   * Only bind calls this, passing the cast root followed by the views in field order; many
   * parameters share a type, so swapping two same-typed arguments would still compile and silently
   * attach a view to the wrong field.
   */
  private LayoutPreForecastBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout digitalRlTitle, @NonNull TextView forecastDetail,
      @NonNull ImageView forecastIv, @NonNull LinearLayout forecastLl0,
      @NonNull LinearLayout forecastLl1, @NonNull LinearLayout forecastLl2,
      @NonNull LinearLayout forecastLl3, @NonNull LinearLayout forecastLl4,
      @NonNull LinearLayout forecastLl5, @NonNull LinearLayout forecastLl6,
      @NonNull LinearLayout forecastStationLl0, @NonNull LinearLayout forecastStationLl1,
      @NonNull LinearLayout forecastStationLl2, @NonNull TextView forecastStationTv0,
      @NonNull TextView forecastStationTv1, @NonNull TextView forecastStationTv2,
      @NonNull View forecastStationV0, @NonNull View forecastStationV1, @NonNull View forecastStationV2,
      @NonNull TextView forecastTv0, @NonNull TextView forecastTv1, @NonNull TextView forecastTv2,
      @NonNull TextView forecastTv3, @NonNull TextView forecastTv4, @NonNull TextView forecastTv5,
      @NonNull TextView forecastTv6, @NonNull View forecastV0, @NonNull View forecastV1,
      @NonNull View forecastV2, @NonNull View forecastV3, @NonNull View forecastV4,
      @NonNull View forecastV5, @NonNull View forecastV6, @NonNull RecyclerView preForecastRv) {
    // Plain assignment; no view is checked or changed here, because bind has already rejected
    // every null.
    this.rootView = rootView;
    this.digitalRlTitle = digitalRlTitle;
    this.forecastDetail = forecastDetail;
    this.forecastIv = forecastIv;
    this.forecastLl0 = forecastLl0;
    this.forecastLl1 = forecastLl1;
    this.forecastLl2 = forecastLl2;
    this.forecastLl3 = forecastLl3;
    this.forecastLl4 = forecastLl4;
    this.forecastLl5 = forecastLl5;
    this.forecastLl6 = forecastLl6;
    this.forecastStationLl0 = forecastStationLl0;
    this.forecastStationLl1 = forecastStationLl1;
    this.forecastStationLl2 = forecastStationLl2;
    this.forecastStationTv0 = forecastStationTv0;
    this.forecastStationTv1 = forecastStationTv1;
    this.forecastStationTv2 = forecastStationTv2;
    this.forecastStationV0 = forecastStationV0;
    this.forecastStationV1 = forecastStationV1;
    this.forecastStationV2 = forecastStationV2;
    this.forecastTv0 = forecastTv0;
    this.forecastTv1 = forecastTv1;
    this.forecastTv2 = forecastTv2;
    this.forecastTv3 = forecastTv3;
    this.forecastTv4 = forecastTv4;
    this.forecastTv5 = forecastTv5;
    this.forecastTv6 = forecastTv6;
    this.forecastV0 = forecastV0;
    this.forecastV1 = forecastV1;
    this.forecastV2 = forecastV2;
    this.forecastV3 = forecastV3;
    this.forecastV4 = forecastV4;
    this.forecastV5 = forecastV5;
    this.forecastV6 = forecastV6;
    this.preForecastRv = preForecastRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very LinearLayout that bind was given, so changes made through it show up in the
    // live view tree.
    return rootView;
  }

  /**
   * Overload for callers with no container at hand.
   */
  @NonNull
  public static LayoutPreForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container
    // and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from it, but always
    // passes false for attaching; attaching is done separately below so that bind always receives
    // this layout's own root rather than the parent an attaching inflate would return.
    View root = inflater.inflate(R.layout.layout_pre_forecast, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // The lookups run after any attach, so if an id is missing the exception is thrown while the
    // root is already in parent.
    return bind(root);
  }

  /**
   * The cast to LinearLayout happens only after all lookups succeed, so a root of another type
   * that has every id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static LayoutPreForecastBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // Lookups run in alphabetical order of id name, not layout order, so when several views are
    // absent the error names the alphabetically first one.
    missingId: {
      // id is overwritten before every lookup; that assignment must stay ahead of the call,
      // because it is what the code after the block reads when the block is left.
      id = R.id.digital_rl_title;
      // findChildViewById searches below rootView rather than matching rootView itself, and
      // returns null instead of throwing when nothing matches, which is what each null check
      // relies on.
      RelativeLayout digitalRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (digitalRlTitle == null) {
        break missingId;
      }

      id = R.id.forecast_detail;
      TextView forecastDetail = ViewBindings.findChildViewById(rootView, id);
      if (forecastDetail == null) {
        break missingId;
      }

      id = R.id.forecast_iv;
      ImageView forecastIv = ViewBindings.findChildViewById(rootView, id);
      if (forecastIv == null) {
        break missingId;
      }

      // The seven forecast_ll lookups run 0 through 6; if forecast_ll3 is absent, ll0 to ll2 were
      // found, id holds forecast_ll3, and nothing after it is looked up.
      id = R.id.forecast_ll0;
      LinearLayout forecastLl0 = ViewBindings.findChildViewById(rootView, id);
      if (forecastLl0 == null) {
        break missingId;
      }

      id = R.id.forecast_ll1;
      LinearLayout forecastLl1 = ViewBindings.findChildViewById(rootView, id);
      if (forecastLl1 == null) {
        break missingId;
      }

      id = R.id.forecast_ll2;
      LinearLayout forecastLl2 = ViewBindings.findChildViewById(rootView, id);
      if (forecastLl2 == null) {
        break missingId;
      }

      id = R.id.forecast_ll3;
      LinearLayout forecastLl3 = ViewBindings.findChildViewById(rootView, id);
      if (forecastLl3 == null) {
        break missingId;
      }

      id = R.id.forecast_ll4;
      LinearLayout forecastLl4 = ViewBindings.findChildViewById(rootView, id);
      if (forecastLl4 == null) {
        break missingId;
      }

      id = R.id.forecast_ll5;
      LinearLayout forecastLl5 = ViewBindings.findChildViewById(rootView, id);
      if (forecastLl5 == null) {
        break missingId;
      }

      id = R.id.forecast_ll6;
      LinearLayout forecastLl6 = ViewBindings.findChildViewById(rootView, id);
      if (forecastLl6 == null) {
        break missingId;
      }

      // Station lookups cover only indices 0 to 2.
      id = R.id.forecast_station_ll0;
      LinearLayout forecastStationLl0 = ViewBindings.findChildViewById(rootView, id);
      if (forecastStationLl0 == null) {
        break missingId;
      }

      id = R.id.forecast_station_ll1;
      LinearLayout forecastStationLl1 = ViewBindings.findChildViewById(rootView, id);
      if (forecastStationLl1 == null) {
        break missingId;
      }

      id = R.id.forecast_station_ll2;
      LinearLayout forecastStationLl2 = ViewBindings.findChildViewById(rootView, id);
      if (forecastStationLl2 == null) {
        break missingId;
      }

      id = R.id.forecast_station_tv0;
      TextView forecastStationTv0 = ViewBindings.findChildViewById(rootView, id);
      if (forecastStationTv0 == null) {
        break missingId;
      }

      id = R.id.forecast_station_tv1;
      TextView forecastStationTv1 = ViewBindings.findChildViewById(rootView, id);
      if (forecastStationTv1 == null) {
        break missingId;
      }

      id = R.id.forecast_station_tv2;
      TextView forecastStationTv2 = ViewBindings.findChildViewById(rootView, id);
      if (forecastStationTv2 == null) {
        break missingId;
      }

      id = R.id.forecast_station_v0;
      View forecastStationV0 = ViewBindings.findChildViewById(rootView, id);
      if (forecastStationV0 == null) {
        break missingId;
      }

      id = R.id.forecast_station_v1;
      View forecastStationV1 = ViewBindings.findChildViewById(rootView, id);
      if (forecastStationV1 == null) {
        break missingId;
      }

      id = R.id.forecast_station_v2;
      View forecastStationV2 = ViewBindings.findChildViewById(rootView, id);
      if (forecastStationV2 == null) {
        break missingId;
      }

      id = R.id.forecast_tv0;
      TextView forecastTv0 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTv0 == null) {
        break missingId;
      }

      id = R.id.forecast_tv1;
      TextView forecastTv1 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTv1 == null) {
        break missingId;
      }

      id = R.id.forecast_tv2;
      TextView forecastTv2 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTv2 == null) {
        break missingId;
      }

      id = R.id.forecast_tv3;
      TextView forecastTv3 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTv3 == null) {
        break missingId;
      }

      id = R.id.forecast_tv4;
      TextView forecastTv4 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTv4 == null) {
        break missingId;
      }

      id = R.id.forecast_tv5;
      TextView forecastTv5 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTv5 == null) {
        break missingId;
      }

      id = R.id.forecast_tv6;
      TextView forecastTv6 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTv6 == null) {
        break missingId;
      }

      id = R.id.forecast_v0;
      View forecastV0 = ViewBindings.findChildViewById(rootView, id);
      if (forecastV0 == null) {
        break missingId;
      }

      id = R.id.forecast_v1;
      View forecastV1 = ViewBindings.findChildViewById(rootView, id);
      if (forecastV1 == null) {
        break missingId;
      }

      id = R.id.forecast_v2;
      View forecastV2 = ViewBindings.findChildViewById(rootView, id);
      if (forecastV2 == null) {
        break missingId;
      }

      id = R.id.forecast_v3;
      View forecastV3 = ViewBindings.findChildViewById(rootView, id);
      if (forecastV3 == null) {
        break missingId;
      }

      id = R.id.forecast_v4;
      View forecastV4 = ViewBindings.findChildViewById(rootView, id);
      if (forecastV4 == null) {
        break missingId;
      }

      id = R.id.forecast_v5;
      View forecastV5 = ViewBindings.findChildViewById(rootView, id);
      if (forecastV5 == null) {
        break missingId;
      }

      id = R.id.forecast_v6;
      View forecastV6 = ViewBindings.findChildViewById(rootView, id);
      if (forecastV6 == null) {
        break missingId;
      }

      // Reaching this line means all thirty-three earlier lookups found their views.
      id = R.id.pre_forecast_rv;
      RecyclerView preForecastRv = ViewBindings.findChildViewById(rootView, id);
      if (preForecastRv == null) {
        break missingId;
      }

      // The only exit with a result; arguments follow the constructor's parameter order, and the
      // root cast here is the last step that can fail.
      return new LayoutPreForecastBinding((LinearLayout) rootView, digitalRlTitle, forecastDetail,
          forecastIv, forecastLl0, forecastLl1, forecastLl2, forecastLl3, forecastLl4, forecastLl5,
          forecastLl6, forecastStationLl0, forecastStationLl1, forecastStationLl2,
          forecastStationTv0, forecastStationTv1, forecastStationTv2, forecastStationV0,
          forecastStationV1, forecastStationV2, forecastTv0, forecastTv1, forecastTv2, forecastTv3,
          forecastTv4, forecastTv5, forecastTv6, forecastV0, forecastV1, forecastV2, forecastV3,
          forecastV4, forecastV5, forecastV6, preForecastRv);
    }
    // Runs only after a break, when id holds the first missing view's id; getResourceName turns it
    // into package:type/entry form, for example a name ending in id/forecast_detail if that view
    // were the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and both inflate methods never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
