/*
 * Binds item_home_menu, a LinearLayout root holding an ImageView and a TextView. The ImageView is
 * found before the TextView, and bind throws with the first missing ID instead of returning a
 * partial holder.
 */
package cn.fensarel.zjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fensarel.zjapp.R;

public final class ItemHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same item_menu_iv ID as ItemHomeMenuManagerBinding, but here the root is a
   * LinearLayout rather than a RelativeLayout.
   */
  @NonNull
  public final ImageView itemMenuIv;

  @NonNull
  public final TextView itemMenuTv;

  private ItemHomeMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemMenuIv,
      @NonNull TextView itemMenuTv) {
    this.rootView = rootView;
    this.itemMenuIv = itemMenuIv;
    this.itemMenuTv = itemMenuTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as parent, so layout_ attributes on the root are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_menu, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the view still stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_menu_iv;
      ImageView itemMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuIv == null) {
        break missingId;
      }

      id = R.id.item_menu_tv;
      TextView itemMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuTv == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new ItemHomeMenuBinding((LinearLayout) rootView, itemMenuIv, itemMenuTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
