/*
 * Wraps the item_simple_select layout, a LinearLayout with one TextView under the ID tv, which is
 * the only child bind checks before creating the holder.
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

public final class ItemSimpleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view exposed besides the root returned by getRoot.
   */
  @NonNull
  public final TextView tv;

  private ItemSimpleSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the root is already attached when bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reaching this line means tv was found; the cast still throws ClassCastException for a
      // non-LinearLayout root.
      return new ItemSimpleSelectBinding((LinearLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With one lookup, the message always ends with the resource name of tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
