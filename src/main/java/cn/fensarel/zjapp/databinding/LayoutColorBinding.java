/*
 * Binds layout_color, a LinearLayout root holding an ImageView color_iv and a RelativeLayout
 * digital_rl_title. The nested RelativeLayout is exposed whole, so callers reach its own children
 * through it rather than through fields here. bind checks color_iv, then digital_rl_title, and
 * throws with the first missing ID.
 */
package cn.fensarel.zjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fensarel.zjapp.R;

public final class LayoutColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colorIv;

  /**
   * Exposed as a container; its children have no fields of their own in this binding.
   */
  @NonNull
  public final RelativeLayout digitalRlTitle;

  private LayoutColorBinding(@NonNull LinearLayout rootView, @NonNull ImageView colorIv,
      @NonNull RelativeLayout digitalRlTitle) {
    this.rootView = rootView;
    this.colorIv = colorIv;
    this.digitalRlTitle = digitalRlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.color_iv;
      ImageView colorIv = ViewBindings.findChildViewById(rootView, id);
      if (colorIv == null) {
        break missingId;
      }

      // Only checked after color_iv was found, so a layout missing both reports color_iv.
      id = R.id.digital_rl_title;
      RelativeLayout digitalRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (digitalRlTitle == null) {
        break missingId;
      }

      return new LayoutColorBinding((LinearLayout) rootView, colorIv, digitalRlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name, not the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
