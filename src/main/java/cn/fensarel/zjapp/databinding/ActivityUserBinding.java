/*
 * Binds the activity_user layout under a FrameLayout root, exposing TextViews for logout, name,
 * privacy and service and two containers, registerNoneRl and userDetail. Each inflate overload
 * ends in bind, which resolves the six ids in alphabetical order and throws at the first absent
 * one. Callers holding a binding can therefore use every field without null checks.
 */
package cn.fensarel.zjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fensarel.zjapp.R;

public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView privacy;

  /**
   * registerNoneRl is a RelativeLayout and userDetail a LinearLayout, so the layout must use those
   * classes at register_none_rl and user_detail. Otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout registerNoneRl;

  @NonNull
  public final TextView service;

  @NonNull
  public final LinearLayout userDetail;

  private ActivityUserBinding(@NonNull FrameLayout rootView, @NonNull TextView logout,
      @NonNull TextView name, @NonNull TextView privacy, @NonNull RelativeLayout registerNoneRl,
      @NonNull TextView service, @NonNull LinearLayout userDetail) {
    this.rootView = rootView;
    this.logout = logout;
    this.name = name;
    this.privacy = privacy;
    this.registerNoneRl = registerNoneRl;
    this.service = service;
    this.userDetail = userDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when attachToParent is true. parent only
    // shapes the layout params here, and the addView below does the attaching, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.register_none_rl;
      RelativeLayout registerNoneRl = ViewBindings.findChildViewById(rootView, id);
      if (registerNoneRl == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.user_detail;
      LinearLayout userDetail = ViewBindings.findChildViewById(rootView, id);
      if (userDetail == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout to give getRoot its narrowed return type. Any other root
      // class raises ClassCastException here rather than the missing-view error below.
      return new ActivityUserBinding((FrameLayout) rootView, logout, name, privacy, registerNoneRl,
          service, userDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
