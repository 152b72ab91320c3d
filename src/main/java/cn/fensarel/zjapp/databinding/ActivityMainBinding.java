/*
 * Inflates the activity_main layout and binds its RelativeLayout root with eight child views: a
 * floating home image, two image views, a menu ConstraintLayout, a title text, and a WebView with
 * its back image and finish text. inflate creates the tree unattached, optionally adds it to a
 * parent, and passes it to bind. bind resolves each ID in declaration order and builds the binding
 * only if all eight are present.
 */
package cn.fensarel.zjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.ui.FloatingImg;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FloatingImg, so the layout must declare this type or a subclass under goHomeImg, or the
   * typed lookup fails with ClassCastException.
   */
  @NonNull
  public final FloatingImg goHomeImg;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ConstraintLayout mainMenuCl;

  @NonNull
  public final TextView mainTitleTv;

  /**
   * The binding holds the WebView itself, so it stays reachable for as long as this binding is
   * referenced.
   */
  @NonNull
  public final WebView mainWv;

  @NonNull
  public final ImageView mainWvBackIv;

  @NonNull
  public final TextView mainWvFinishTv;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FloatingImg goHomeImg,
      @NonNull ImageView iv, @NonNull ImageView ivSetting, @NonNull ConstraintLayout mainMenuCl,
      @NonNull TextView mainTitleTv, @NonNull WebView mainWv, @NonNull ImageView mainWvBackIv,
      @NonNull TextView mainWvFinishTv) {
    this.rootView = rootView;
    this.goHomeImg = goHomeImg;
    this.iv = iv;
    this.ivSetting = ivSetting;
    this.mainMenuCl = mainMenuCl;
    this.mainTitleTv = mainTitleTv;
    this.mainWv = mainWv;
    this.mainWvBackIv = mainWvBackIv;
    this.mainWvFinishTv = mainWvFinishTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so inflate returns the layout root itself, which is what
    // bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent is annotated nullable, yet here it must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the ID under test, so on a break it still holds the failing one. For example, it is
    // R.id.main_wv when the WebView is absent, so the message names main_wv.
    int id;
    missingId: {
      id = R.id.goHomeImg;
      FloatingImg goHomeImg = ViewBindings.findChildViewById(rootView, id);
      if (goHomeImg == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.main_menu_cl;
      ConstraintLayout mainMenuCl = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuCl == null) {
        break missingId;
      }

      id = R.id.main_title_tv;
      TextView mainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTv == null) {
        break missingId;
      }

      id = R.id.main_wv;
      WebView mainWv = ViewBindings.findChildViewById(rootView, id);
      if (mainWv == null) {
        break missingId;
      }

      id = R.id.main_wv_back_iv;
      ImageView mainWvBackIv = ViewBindings.findChildViewById(rootView, id);
      if (mainWvBackIv == null) {
        break missingId;
      }

      id = R.id.main_wv_finish_tv;
      TextView mainWvFinishTv = ViewBindings.findChildViewById(rootView, id);
      if (mainWvFinishTv == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, goHomeImg, iv, ivSetting,
          mainMenuCl, mainTitleTv, mainWv, mainWvBackIv, mainWvFinishTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
