/*
 * Binds the views of the layout_digital_weather layout so callers can reach them through typed
 * fields instead of repeated findViewById calls. Either inflate method inflates the layout and
 * passes its root to bind. bind looks up each required child by id in a fixed order and fails fast
 * on the first one that is missing. Only when every lookup succeeds does it call the private
 * constructor, so each instance holds a complete set of non-null view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fensarel.zjapp.R;

/**
 * 对布局文件layout_digital_weather.xml的
 * 访问器绑定类。每个绑定类都包含对根视图及其所具有视图id的所有引用。此外，
 * 还包含创建绑定类的方法。
 */
public final class LayoutDigitalWeatherBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot; it is the same object as llWeather.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, and bind rejects any
   * null lookup, so none of them can be null on a returned binding.
   */
  @NonNull
  public final TextView digitalDetail;

  @NonNull
  public final ImageView digitalIv;

  @NonNull
  public final LinearLayout digitalLl0;

  @NonNull
  public final LinearLayout digitalLl1;

  @NonNull
  public final LinearLayout digitalLl2;

  @NonNull
  public final LinearLayout digitalLl3;

  @NonNull
  public final LinearLayout digitalLl4;

  @NonNull
  public final RelativeLayout digitalRlTitle;

  @NonNull
  public final TextView digitalTv0;

  @NonNull
  public final TextView digitalTv1;

  @NonNull
  public final TextView digitalTv2;

  @NonNull
  public final TextView digitalTv3;

  @NonNull
  public final TextView digitalTv4;

  @NonNull
  public final View digitalV0;

  @NonNull
  public final View digitalV1;

  @NonNull
  public final View digitalV2;

  @NonNull
  public final View digitalV3;

  @NonNull
  public final View digitalV4;

  /**
   * Unlike the other fields, this one is not found by id: bind assigns the root view itself, so it
   * and getRoot() refer to one object.
   */
  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final LinearLayout llWeatherSelect;

  /**
   * Private, so the only way to obtain a binding is through inflate or bind, which guarantee every
   * argument was found.
   */
  private LayoutDigitalWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView digitalDetail, @NonNull ImageView digitalIv,
      @NonNull LinearLayout digitalLl0, @NonNull LinearLayout digitalLl1,
      @NonNull LinearLayout digitalLl2, @NonNull LinearLayout digitalLl3,
      @NonNull LinearLayout digitalLl4, @NonNull RelativeLayout digitalRlTitle,
      @NonNull TextView digitalTv0, @NonNull TextView digitalTv1, @NonNull TextView digitalTv2,
      @NonNull TextView digitalTv3, @NonNull TextView digitalTv4, @NonNull View digitalV0,
      @NonNull View digitalV1, @NonNull View digitalV2, @NonNull View digitalV3,
      @NonNull View digitalV4, @NonNull LinearLayout llWeather,
      @NonNull LinearLayout llWeatherSelect) {
    this.rootView = rootView;
    this.digitalDetail = digitalDetail;
    this.digitalIv = digitalIv;
    this.digitalLl0 = digitalLl0;
    this.digitalLl1 = digitalLl1;
    this.digitalLl2 = digitalLl2;
    this.digitalLl3 = digitalLl3;
    this.digitalLl4 = digitalLl4;
    this.digitalRlTitle = digitalRlTitle;
    this.digitalTv0 = digitalTv0;
    this.digitalTv1 = digitalTv1;
    this.digitalTv2 = digitalTv2;
    this.digitalTv3 = digitalTv3;
    this.digitalTv4 = digitalTv4;
    this.digitalV0 = digitalV0;
    this.digitalV1 = digitalV1;
    this.digitalV2 = digitalV2;
    this.digitalV3 = digitalV3;
    this.digitalV4 = digitalV4;
    this.llWeather = llWeather;
    this.llWeatherSelect = llWeatherSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static LayoutDigitalWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDigitalWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.layout_digital_weather, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDigitalWeatherBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below. Lookups run in declaration order, so when several ids are missing only the
    // first one is reported.
    missingId: {
      id = R.id.digital_detail;
      TextView digitalDetail = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetail == null) {
        break missingId;
      }

      id = R.id.digital_iv;
      ImageView digitalIv = ViewBindings.findChildViewById(rootView, id);
      if (digitalIv == null) {
        break missingId;
      }

      id = R.id.digital_ll0;
      LinearLayout digitalLl0 = ViewBindings.findChildViewById(rootView, id);
      if (digitalLl0 == null) {
        break missingId;
      }

      id = R.id.digital_ll1;
      LinearLayout digitalLl1 = ViewBindings.findChildViewById(rootView, id);
      if (digitalLl1 == null) {
        break missingId;
      }

      id = R.id.digital_ll2;
      LinearLayout digitalLl2 = ViewBindings.findChildViewById(rootView, id);
      if (digitalLl2 == null) {
        break missingId;
      }

      id = R.id.digital_ll3;
      LinearLayout digitalLl3 = ViewBindings.findChildViewById(rootView, id);
      if (digitalLl3 == null) {
        break missingId;
      }

      id = R.id.digital_ll4;
      LinearLayout digitalLl4 = ViewBindings.findChildViewById(rootView, id);
      if (digitalLl4 == null) {
        break missingId;
      }

      id = R.id.digital_rl_title;
      RelativeLayout digitalRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (digitalRlTitle == null) {
        break missingId;
      }

      id = R.id.digital_tv0;
      TextView digitalTv0 = ViewBindings.findChildViewById(rootView, id);
      if (digitalTv0 == null) {
        break missingId;
      }

      id = R.id.digital_tv1;
      TextView digitalTv1 = ViewBindings.findChildViewById(rootView, id);
      if (digitalTv1 == null) {
        break missingId;
      }

      id = R.id.digital_tv2;
      TextView digitalTv2 = ViewBindings.findChildViewById(rootView, id);
      if (digitalTv2 == null) {
        break missingId;
      }

      id = R.id.digital_tv3;
      TextView digitalTv3 = ViewBindings.findChildViewById(rootView, id);
      if (digitalTv3 == null) {
        break missingId;
      }

      id = R.id.digital_tv4;
      TextView digitalTv4 = ViewBindings.findChildViewById(rootView, id);
      if (digitalTv4 == null) {
        break missingId;
      }

      id = R.id.digital_v0;
      View digitalV0 = ViewBindings.findChildViewById(rootView, id);
      if (digitalV0 == null) {
        break missingId;
      }

      id = R.id.digital_v1;
      View digitalV1 = ViewBindings.findChildViewById(rootView, id);
      if (digitalV1 == null) {
        break missingId;
      }

      id = R.id.digital_v2;
      View digitalV2 = ViewBindings.findChildViewById(rootView, id);
      if (digitalV2 == null) {
        break missingId;
      }

      id = R.id.digital_v3;
      View digitalV3 = ViewBindings.findChildViewById(rootView, id);
      if (digitalV3 == null) {
        break missingId;
      }

      id = R.id.digital_v4;
      View digitalV4 = ViewBindings.findChildViewById(rootView, id);
      if (digitalV4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException
      // rather than the missing-view exception.
      LinearLayout llWeather = (LinearLayout) rootView;

      id = R.id.ll_weather_select;
      LinearLayout llWeatherSelect = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherSelect == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null.
      return new LayoutDigitalWeatherBinding((LinearLayout) rootView, digitalDetail, digitalIv,
          digitalLl0, digitalLl1, digitalLl2, digitalLl3, digitalLl4, digitalRlTitle, digitalTv0,
          digitalTv1, digitalTv2, digitalTv3, digitalTv4, digitalV0, digitalV1, digitalV2,
          digitalV3, digitalV4, llWeather, llWeatherSelect);
    }
    // For example, if digital_detail is found but digital_iv is not, id still equals
    // R.id.digital_iv at the break, and getResourceName yields a name of the form
    // package:id/digital_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
