/*
 * Binds the views of the layout_pre layout so callers reach them through typed fields. The inflate
 * methods inflate the layout and pass its root to bind. bind looks up each required child by id in
 * declaration order and throws on the first one missing. Only a complete set of lookups reaches
 * the private constructor, so every field of a returned binding is non-null. The indexed views
 * form parallel groups, pre 0 to 5 and station 0 to 3, held as separate fields rather than arrays.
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
 * 对布局文件layout_pre.xml的
 * 访问器绑定类。每个绑定类都包含对根视图及其所具有视图id的所有引用。
 * 此外，还包含创建绑定类的方法。
 */
public final class LayoutPreBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with the id digital_rl_title, the same id name used in layout_digital_weather, which
   * is why the field name differs from the pre prefix of the rest.
   */
  @NonNull
  public final RelativeLayout digitalRlTitle;

  @NonNull
  public final TextView pre;

  @NonNull
  public final TextView preCounty;

  @NonNull
  public final TextView preDetail;

  @NonNull
  public final ImageView preIv;

  /**
   * Six layouts indexed 0 through 5, matching preTv0 to preTv5 and preV0 to preV5 by suffix. Code
   * that treats them as a set must name every field, because no array or list holds them.
   */
  @NonNull
  public final LinearLayout preLl0;

  @NonNull
  public final LinearLayout preLl1;

  @NonNull
  public final LinearLayout preLl2;

  @NonNull
  public final LinearLayout preLl3;

  @NonNull
  public final LinearLayout preLl4;

  @NonNull
  public final LinearLayout preLl5;

  /**
   * The only RecyclerView in this binding. Its adapter and layout manager are not set here, so
   * callers must supply both.
   */
  @NonNull
  public final RecyclerView preRv;

  /**
   * The station group has four indexes, 0 through 3, so its suffixes do not match the six-member
   * groups one for one beyond index 3.
   */
  @NonNull
  public final LinearLayout preStationLl0;

  @NonNull
  public final LinearLayout preStationLl1;

  @NonNull
  public final LinearLayout preStationLl2;

  @NonNull
  public final LinearLayout preStationLl3;

  @NonNull
  public final TextView preStationTv0;

  @NonNull
  public final TextView preStationTv1;

  @NonNull
  public final TextView preStationTv2;

  @NonNull
  public final TextView preStationTv3;

  @NonNull
  public final View preStationV0;

  @NonNull
  public final View preStationV1;

  @NonNull
  public final View preStationV2;

  @NonNull
  public final View preStationV3;

  @NonNull
  public final TextView preTv0;

  @NonNull
  public final TextView preTv1;

  @NonNull
  public final TextView preTv2;

  @NonNull
  public final TextView preTv3;

  @NonNull
  public final TextView preTv4;

  @NonNull
  public final TextView preTv5;

  @NonNull
  public final View preV0;

  @NonNull
  public final View preV1;

  @NonNull
  public final View preV2;

  @NonNull
  public final View preV3;

  @NonNull
  public final View preV4;

  @NonNull
  public final View preV5;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private LayoutPreBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout digitalRlTitle, @NonNull TextView pre, @NonNull TextView preCounty,
      @NonNull TextView preDetail, @NonNull ImageView preIv, @NonNull LinearLayout preLl0,
      @NonNull LinearLayout preLl1, @NonNull LinearLayout preLl2, @NonNull LinearLayout preLl3,
      @NonNull LinearLayout preLl4, @NonNull LinearLayout preLl5, @NonNull RecyclerView preRv,
      @NonNull LinearLayout preStationLl0, @NonNull LinearLayout preStationLl1,
      @NonNull LinearLayout preStationLl2, @NonNull LinearLayout preStationLl3,
      @NonNull TextView preStationTv0, @NonNull TextView preStationTv1,
      @NonNull TextView preStationTv2, @NonNull TextView preStationTv3, @NonNull View preStationV0,
      @NonNull View preStationV1, @NonNull View preStationV2, @NonNull View preStationV3,
      @NonNull TextView preTv0, @NonNull TextView preTv1, @NonNull TextView preTv2,
      @NonNull TextView preTv3, @NonNull TextView preTv4, @NonNull TextView preTv5,
      @NonNull View preV0, @NonNull View preV1, @NonNull View preV2, @NonNull View preV3,
      @NonNull View preV4, @NonNull View preV5) {
    this.rootView = rootView;
    this.digitalRlTitle = digitalRlTitle;
    this.pre = pre;
    this.preCounty = preCounty;
    this.preDetail = preDetail;
    this.preIv = preIv;
    this.preLl0 = preLl0;
    this.preLl1 = preLl1;
    this.preLl2 = preLl2;
    this.preLl3 = preLl3;
    this.preLl4 = preLl4;
    this.preLl5 = preLl5;
    this.preRv = preRv;
    this.preStationLl0 = preStationLl0;
    this.preStationLl1 = preStationLl1;
    this.preStationLl2 = preStationLl2;
    this.preStationLl3 = preStationLl3;
    this.preStationTv0 = preStationTv0;
    this.preStationTv1 = preStationTv1;
    this.preStationTv2 = preStationTv2;
    this.preStationTv3 = preStationTv3;
    this.preStationV0 = preStationV0;
    this.preStationV1 = preStationV1;
    this.preStationV2 = preStationV2;
    this.preStationV3 = preStationV3;
    this.preTv0 = preTv0;
    this.preTv1 = preTv1;
    this.preTv2 = preTv2;
    this.preTv3 = preTv3;
    this.preTv4 = preTv4;
    this.preTv5 = preTv5;
    this.preV0 = preV0;
    this.preV1 = preV1;
    this.preV2 = preV2;
    this.preV3 = preV3;
    this.preV4 = preV4;
    this.preV5 = preV5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and the caller must add getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static LayoutPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. With true, LayoutInflater would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_pre, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds that lookup's id, which the error message then names.
    int id;
    // A labeled block used as a forward jump: each null check breaks to the code after it,
    // skipping the return.
    missingId: {
      // Lookup order decides which id is reported. If both pre and pre_rv are missing, the loop
      // breaks at pre, and only pre is named.
      id = R.id.digital_rl_title;
      RelativeLayout digitalRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (digitalRlTitle == null) {
        break missingId;
      }

      id = R.id.pre;
      TextView pre = ViewBindings.findChildViewById(rootView, id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.pre_county;
      TextView preCounty = ViewBindings.findChildViewById(rootView, id);
      if (preCounty == null) {
        break missingId;
      }

      id = R.id.pre_detail;
      TextView preDetail = ViewBindings.findChildViewById(rootView, id);
      if (preDetail == null) {
        break missingId;
      }

      id = R.id.pre_iv;
      ImageView preIv = ViewBindings.findChildViewById(rootView, id);
      if (preIv == null) {
        break missingId;
      }

      id = R.id.pre_ll0;
      LinearLayout preLl0 = ViewBindings.findChildViewById(rootView, id);
      if (preLl0 == null) {
        break missingId;
      }

      id = R.id.pre_ll1;
      LinearLayout preLl1 = ViewBindings.findChildViewById(rootView, id);
      if (preLl1 == null) {
        break missingId;
      }

      id = R.id.pre_ll2;
      LinearLayout preLl2 = ViewBindings.findChildViewById(rootView, id);
      if (preLl2 == null) {
        break missingId;
      }

      id = R.id.pre_ll3;
      LinearLayout preLl3 = ViewBindings.findChildViewById(rootView, id);
      if (preLl3 == null) {
        break missingId;
      }

      id = R.id.pre_ll4;
      LinearLayout preLl4 = ViewBindings.findChildViewById(rootView, id);
      if (preLl4 == null) {
        break missingId;
      }

      id = R.id.pre_ll5;
      LinearLayout preLl5 = ViewBindings.findChildViewById(rootView, id);
      if (preLl5 == null) {
        break missingId;
      }

      // The generic lookup returns whatever view carries this id. If that view is not a
      // RecyclerView, the assignment throws ClassCastException rather than reaching the missing-id
      // path.
      id = R.id.pre_rv;
      RecyclerView preRv = ViewBindings.findChildViewById(rootView, id);
      if (preRv == null) {
        break missingId;
      }

      id = R.id.pre_station_ll0;
      LinearLayout preStationLl0 = ViewBindings.findChildViewById(rootView, id);
      if (preStationLl0 == null) {
        break missingId;
      }

      id = R.id.pre_station_ll1;
      LinearLayout preStationLl1 = ViewBindings.findChildViewById(rootView, id);
      if (preStationLl1 == null) {
        break missingId;
      }

      id = R.id.pre_station_ll2;
      LinearLayout preStationLl2 = ViewBindings.findChildViewById(rootView, id);
      if (preStationLl2 == null) {
        break missingId;
      }

      id = R.id.pre_station_ll3;
      LinearLayout preStationLl3 = ViewBindings.findChildViewById(rootView, id);
      if (preStationLl3 == null) {
        break missingId;
      }

      id = R.id.pre_station_tv0;
      TextView preStationTv0 = ViewBindings.findChildViewById(rootView, id);
      if (preStationTv0 == null) {
        break missingId;
      }

      id = R.id.pre_station_tv1;
      TextView preStationTv1 = ViewBindings.findChildViewById(rootView, id);
      if (preStationTv1 == null) {
        break missingId;
      }

      id = R.id.pre_station_tv2;
      TextView preStationTv2 = ViewBindings.findChildViewById(rootView, id);
      if (preStationTv2 == null) {
        break missingId;
      }

      id = R.id.pre_station_tv3;
      TextView preStationTv3 = ViewBindings.findChildViewById(rootView, id);
      if (preStationTv3 == null) {
        break missingId;
      }

      id = R.id.pre_station_v0;
      View preStationV0 = ViewBindings.findChildViewById(rootView, id);
      if (preStationV0 == null) {
        break missingId;
      }

      id = R.id.pre_station_v1;
      View preStationV1 = ViewBindings.findChildViewById(rootView, id);
      if (preStationV1 == null) {
        break missingId;
      }

      id = R.id.pre_station_v2;
      View preStationV2 = ViewBindings.findChildViewById(rootView, id);
      if (preStationV2 == null) {
        break missingId;
      }

      id = R.id.pre_station_v3;
      View preStationV3 = ViewBindings.findChildViewById(rootView, id);
      if (preStationV3 == null) {
        break missingId;
      }

      id = R.id.pre_tv0;
      TextView preTv0 = ViewBindings.findChildViewById(rootView, id);
      if (preTv0 == null) {
        break missingId;
      }

      id = R.id.pre_tv1;
      TextView preTv1 = ViewBindings.findChildViewById(rootView, id);
      if (preTv1 == null) {
        break missingId;
      }

      id = R.id.pre_tv2;
      TextView preTv2 = ViewBindings.findChildViewById(rootView, id);
      if (preTv2 == null) {
        break missingId;
      }

      id = R.id.pre_tv3;
      TextView preTv3 = ViewBindings.findChildViewById(rootView, id);
      if (preTv3 == null) {
        break missingId;
      }

      id = R.id.pre_tv4;
      TextView preTv4 = ViewBindings.findChildViewById(rootView, id);
      if (preTv4 == null) {
        break missingId;
      }

      id = R.id.pre_tv5;
      TextView preTv5 = ViewBindings.findChildViewById(rootView, id);
      if (preTv5 == null) {
        break missingId;
      }

      id = R.id.pre_v0;
      View preV0 = ViewBindings.findChildViewById(rootView, id);
      if (preV0 == null) {
        break missingId;
      }

      id = R.id.pre_v1;
      View preV1 = ViewBindings.findChildViewById(rootView, id);
      if (preV1 == null) {
        break missingId;
      }

      id = R.id.pre_v2;
      View preV2 = ViewBindings.findChildViewById(rootView, id);
      if (preV2 == null) {
        break missingId;
      }

      id = R.id.pre_v3;
      View preV3 = ViewBindings.findChildViewById(rootView, id);
      if (preV3 == null) {
        break missingId;
      }

      id = R.id.pre_v4;
      View preV4 = ViewBindings.findChildViewById(rootView, id);
      if (preV4 == null) {
        break missingId;
      }

      id = R.id.pre_v5;
      View preV5 = ViewBindings.findChildViewById(rootView, id);
      if (preV5 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of the root throws ClassCastException if
      // it is not a LinearLayout.
      return new LayoutPreBinding((LinearLayout) rootView, digitalRlTitle, pre, preCounty,
          preDetail, preIv, preLl0, preLl1, preLl2, preLl3, preLl4, preLl5, preRv, preStationLl0,
          preStationLl1, preStationLl2, preStationLl3, preStationTv0, preStationTv1, preStationTv2,
          preStationTv3, preStationV0, preStationV1, preStationV2, preStationV3, preTv0, preTv1,
          preTv2, preTv3, preTv4, preTv5, preV0, preV1, preV2, preV3, preV4, preV5);
    }
    // For example, if every lookup succeeds up to pre_tv3 and that one returns null, id equals
    // R.id.pre_tv3, and the message ends with a name of the form package:id/pre_tv3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
