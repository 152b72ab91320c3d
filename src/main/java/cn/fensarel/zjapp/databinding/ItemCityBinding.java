/*
 * Binds the item_city layout: a LinearLayout root with a TextView for province and a second child
 * kept only as a plain View. bind checks province first, then province_label, and only builds the
 * holder when both exist.
 */
package cn.fensarel.zjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fensarel.zjapp.R;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView province;

  /**
   * Declared as View, so the layout may use any widget type for province_label without this
   * binding failing a type check.
   */
  @NonNull
  public final View provinceLabel;

  private ItemCityBinding(@NonNull LinearLayout rootView, @NonNull TextView province,
      @NonNull View provinceLabel) {
    this.rootView = rootView;
    this.province = province;
    this.provinceLabel = provinceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.province;
      TextView province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.province_label;
      View provinceLabel = ViewBindings.findChildViewById(rootView, id);
      if (provinceLabel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the item_city root is not a LinearLayout.
      return new ItemCityBinding((LinearLayout) rootView, province, provinceLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If province is missing, province_label is never looked up and the message names province.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
