/*
 * Binds the activity_warn layout: a RelativeLayout root with text entry fields, two RecyclerViews,
 * a ProgressBar, and five groups named pre, temp, vis, warn and wind. Each group is a
 * RelativeLayout, a TextView ending in Tv, and ImageViews prefixed sp and sw. Both inflate
 * overloads build the tree and pass it to bind, which checks every id in alphabetical order and
 * constructs the binding only when all are present, otherwise throwing on the first missing id.
 * The constructor is private, so bind's checks are the only path to an instance.
 */
package cn.fensarel.zjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fensarel.zjapp.R;

public final class ActivityWarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView end;

  /**
   * etCode and etPhone are the only EditTexts in the binding, so they are where typed input is
   * read from. getcode beside them is a plain TextView.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView getcode;

  @NonNull
  public final LinearLayout llTime;

  /**
   * loading is a ProgressBar. This class only holds the reference, so showing or hiding it is left
   * to the code that owns the binding.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout pre;

  @NonNull
  public final TextView preTv;

  @NonNull
  public final TextView province;

  /**
   * provinceLabel is typed as plain View, so only View methods such as visibility changes are
   * available without a cast. The layout may use any widget class at this id.
   */
  @NonNull
  public final View provinceLabel;

  /**
   * rvCity and rvCounty are held exactly as found; nothing in this class sets an adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvCounty;

  /**
   * The sp-prefixed ImageViews pair with the sw-prefixed ones below, one of each for pre, temp,
   * vis, warn and wind.
   */
  @NonNull
  public final ImageView spPre;

  @NonNull
  public final ImageView spTemp;

  @NonNull
  public final ImageView spVis;

  @NonNull
  public final ImageView spWarn;

  @NonNull
  public final ImageView spWind;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView submit;

  @NonNull
  public final ImageView swPre;

  @NonNull
  public final ImageView swTemp;

  @NonNull
  public final ImageView swVis;

  @NonNull
  public final ImageView swWarn;

  @NonNull
  public final ImageView swWind;

  /**
   * pre, temp, vis, warn and wind are RelativeLayouts. Their matching preTv, tempTv, visTv, warnTv
   * and windTv TextViews are separate fields, looked up from the root rather than through these
   * containers.
   */
  @NonNull
  public final RelativeLayout temp;

  @NonNull
  public final TextView tempTv;

  /**
   * viewCounty, like provinceLabel, is a plain View, so this binding does not fix its concrete
   * class in the layout.
   */
  @NonNull
  public final View viewCounty;

  @NonNull
  public final RelativeLayout vis;

  @NonNull
  public final TextView visTv;

  @NonNull
  public final RelativeLayout warn;

  @NonNull
  public final TextView warnTv;

  @NonNull
  public final TextView webTitle;

  @NonNull
  public final RelativeLayout wind;

  @NonNull
  public final TextView windTv;

  /**
   * Called only from bind after all lookups succeed, so each field is assigned a non-null view
   * exactly once. Parameter order must match the argument order in bind: many parameters share a
   * type, so a swap would still compile and bind the wrong views.
   */
  private ActivityWarnBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView cancel, @NonNull TextView end, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull TextView getcode, @NonNull LinearLayout llTime,
      @NonNull ProgressBar loading, @NonNull RelativeLayout pre, @NonNull TextView preTv,
      @NonNull TextView province, @NonNull View provinceLabel, @NonNull RecyclerView rvCity,
      @NonNull RecyclerView rvCounty, @NonNull ImageView spPre, @NonNull ImageView spTemp,
      @NonNull ImageView spVis, @NonNull ImageView spWarn, @NonNull ImageView spWind,
      @NonNull TextView start, @NonNull TextView submit, @NonNull ImageView swPre,
      @NonNull ImageView swTemp, @NonNull ImageView swVis, @NonNull ImageView swWarn,
      @NonNull ImageView swWind, @NonNull RelativeLayout temp, @NonNull TextView tempTv,
      @NonNull View viewCounty, @NonNull RelativeLayout vis, @NonNull TextView visTv,
      @NonNull RelativeLayout warn, @NonNull TextView warnTv, @NonNull TextView webTitle,
      @NonNull RelativeLayout wind, @NonNull TextView windTv) {
    this.rootView = rootView;
    this.address = address;
    this.cancel = cancel;
    this.end = end;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.getcode = getcode;
    // llTime is a LinearLayout, unlike the RelativeLayout groups, and its start and end TextViews
    // are bound as their own fields.
    this.llTime = llTime;
    this.loading = loading;
    this.pre = pre;
    this.preTv = preTv;
    this.province = province;
    this.provinceLabel = provinceLabel;
    this.rvCity = rvCity;
    this.rvCounty = rvCounty;
    this.spPre = spPre;
    this.spTemp = spTemp;
    this.spVis = spVis;
    this.spWarn = spWarn;
    this.spWind = spWind;
    this.start = start;
    this.submit = submit;
    this.swPre = swPre;
    this.swTemp = swTemp;
    this.swVis = swVis;
    this.swWarn = swWarn;
    this.swWind = swWind;
    this.temp = temp;
    this.tempTv = tempTv;
    this.viewCounty = viewCounty;
    this.vis = vis;
    this.visTv = visTv;
    this.warn = warn;
    this.warnTv = warnTv;
    this.webTitle = webTitle;
    this.wind = wind;
    this.windTv = windTv;
  }

  /**
   * Returns the root narrowed to RelativeLayout. It is the same view under which every field was
   * found, so putting it on screen shows all bound views.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root's layout_ attributes have no
    // container to apply to, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the inflater builds the root's layout params from
    // parent without adding the view. The addView call then attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarnBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block skips the constructor and falls through to the throw, with
    // id left at the view that failed.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.et_code;
      // A wrong widget class at et_code fails with ClassCastException when the lookup result is
      // assigned to EditText, before the null check runs.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.getcode;
      TextView getcode = ViewBindings.findChildViewById(rootView, id);
      if (getcode == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pre;
      RelativeLayout pre = ViewBindings.findChildViewById(rootView, id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.pre_tv;
      TextView preTv = ViewBindings.findChildViewById(rootView, id);
      if (preTv == null) {
        break missingId;
      }

      id = R.id.province;
      TextView province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.province_label;
      View provinceLabel = ViewBindings.findChildViewById(rootView, id);
      // If provinceLabel is missing, the chain stops right after province succeeds. The error then
      // names province_label even if later ids are also absent.
      if (provinceLabel == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_county;
      RecyclerView rvCounty = ViewBindings.findChildViewById(rootView, id);
      if (rvCounty == null) {
        break missingId;
      }

      id = R.id.sp_pre;
      ImageView spPre = ViewBindings.findChildViewById(rootView, id);
      if (spPre == null) {
        break missingId;
      }

      id = R.id.sp_temp;
      ImageView spTemp = ViewBindings.findChildViewById(rootView, id);
      if (spTemp == null) {
        break missingId;
      }

      id = R.id.sp_vis;
      ImageView spVis = ViewBindings.findChildViewById(rootView, id);
      if (spVis == null) {
        break missingId;
      }

      id = R.id.sp_warn;
      ImageView spWarn = ViewBindings.findChildViewById(rootView, id);
      if (spWarn == null) {
        break missingId;
      }

      id = R.id.sp_wind;
      ImageView spWind = ViewBindings.findChildViewById(rootView, id);
      if (spWind == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.sw_pre;
      ImageView swPre = ViewBindings.findChildViewById(rootView, id);
      if (swPre == null) {
        break missingId;
      }

      id = R.id.sw_temp;
      ImageView swTemp = ViewBindings.findChildViewById(rootView, id);
      if (swTemp == null) {
        break missingId;
      }

      id = R.id.sw_vis;
      ImageView swVis = ViewBindings.findChildViewById(rootView, id);
      if (swVis == null) {
        break missingId;
      }

      id = R.id.sw_warn;
      ImageView swWarn = ViewBindings.findChildViewById(rootView, id);
      if (swWarn == null) {
        break missingId;
      }

      id = R.id.sw_wind;
      ImageView swWind = ViewBindings.findChildViewById(rootView, id);
      if (swWind == null) {
        break missingId;
      }

      id = R.id.temp;
      RelativeLayout temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.temp_tv;
      TextView tempTv = ViewBindings.findChildViewById(rootView, id);
      if (tempTv == null) {
        break missingId;
      }

      id = R.id.view_county;
      View viewCounty = ViewBindings.findChildViewById(rootView, id);
      if (viewCounty == null) {
        break missingId;
      }

      id = R.id.vis;
      RelativeLayout vis = ViewBindings.findChildViewById(rootView, id);
      if (vis == null) {
        break missingId;
      }

      id = R.id.vis_tv;
      TextView visTv = ViewBindings.findChildViewById(rootView, id);
      if (visTv == null) {
        break missingId;
      }

      id = R.id.warn;
      RelativeLayout warn = ViewBindings.findChildViewById(rootView, id);
      if (warn == null) {
        break missingId;
      }

      id = R.id.warn_tv;
      TextView warnTv = ViewBindings.findChildViewById(rootView, id);
      if (warnTv == null) {
        break missingId;
      }

      id = R.id.web_title;
      TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.wind;
      RelativeLayout wind = ViewBindings.findChildViewById(rootView, id);
      if (wind == null) {
        break missingId;
      }

      id = R.id.wind_tv;
      TextView windTv = ViewBindings.findChildViewById(rootView, id);
      if (windTv == null) {
        break missingId;
      }

      // The argument order here must line up with the constructor. rootView is cast to
      // RelativeLayout, which throws ClassCastException if the layout root is of another class.
      return new ActivityWarnBinding((RelativeLayout) rootView, address, cancel, end, etCode,
          etPhone, getcode, llTime, loading, pre, preTv, province, provinceLabel, rvCity, rvCounty,
          spPre, spTemp, spVis, spWarn, spWind, start, submit, swPre, swTemp, swVis, swWarn, swWind,
          temp, tempTv, viewCounty, vis, visTv, warn, warnTv, webTitle, wind, windTv);
    }
    // If address is absent, the message reads "Missing required view with ID:
    // cn.fensarel.zjapp:id/address".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so a bad layout fails at bind time instead of at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
