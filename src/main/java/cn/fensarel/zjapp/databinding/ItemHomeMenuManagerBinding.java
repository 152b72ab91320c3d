/*
 * Binds item_home_menu_manager, whose RelativeLayout root holds an ImageView, a TextView and a
 * second ImageView under the ID modify. It shares its first two IDs with item_home_menu and adds
 * the third, and getRoot returns the RelativeLayout type. bind looks up the three IDs in order and
 * either returns a full holder or throws.
 */
package cn.fensarel.zjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fensarel.zjapp.R;

public final class ItemHomeMenuManagerBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot exposes RelativeLayout-specific methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemMenuIv;

  @NonNull
  public final TextView itemMenuTv;

  @NonNull
  public final ImageView modify;

  private ItemHomeMenuManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemMenuIv, @NonNull TextView itemMenuTv, @NonNull ImageView modify) {
    this.rootView = rootView;
    this.itemMenuIv = itemMenuIv;
    this.itemMenuTv = itemMenuTv;
    this.modify = modify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenuManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the RelativeLayout take layout parameters from
    // parent while the attach step is left to the next lines.
    View root = inflater.inflate(R.layout.item_home_menu_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuManagerBinding bind(@NonNull View rootView) {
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

      id = R.id.modify;
      ImageView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new ItemHomeMenuManagerBinding((RelativeLayout) rootView, itemMenuIv, itemMenuTv,
          modify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
