/*
 * Inflates the activity_main_new layout and exposes its RelativeLayout root plus nine child views:
 * text views for down and main_address, four image views, two LinearLayouts and a
 * NestedScrollView. bind fetches the nine in the same order as the fields and returns a binding
 * only when every one is found. The first gap ends the search with a NullPointerException naming
 * that ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fensarel.zjapp.R;

public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView down;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView mainAddress;

  @NonNull
  public final ImageView message;

  @NonNull
  public final ImageView refresh;

  /**
   * The scroll container is bound directly, so callers can read or set its scroll position without
   * another lookup.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final LinearLayout top;

  private ActivityMainNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView down,
      @NonNull ImageView iv, @NonNull LinearLayout main, @NonNull TextView mainAddress,
      @NonNull ImageView message, @NonNull ImageView refresh, @NonNull NestedScrollView scroll,
      @NonNull ImageView setting, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.down = down;
    this.iv = iv;
    this.main = main;
    this.mainAddress = mainAddress;
    this.message = message;
    this.refresh = refresh;
    this.scroll = scroll;
    this.setting = setting;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, inflation uses it to build the root's layout parameters even when
   * attachToParent is false. With null, the root's layout_ attributes have nothing to build them
   * from.
   */
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps the return value of inflate equal to the layout
      // root, which bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // Read only after the labeled block, because on the success path the method returns inside the
    // block and never reaches the error code.
    int id;
    missingId: {
      id = R.id.down;
      TextView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.main;
      // main is a LinearLayout nested below the root, so a view of another class under this ID
      // throws ClassCastException here rather than the missing-view error.
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.main_address;
      TextView mainAddress = ViewBindings.findChildViewById(rootView, id);
      if (mainAddress == null) {
        break missingId;
      }

      id = R.id.message;
      ImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so reordering same-typed ones such as
      // message and refresh here would still compile but swap the fields.
      return new ActivityMainNewBinding((RelativeLayout) rootView, down, iv, main, mainAddress,
          message, refresh, scroll, setting, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
