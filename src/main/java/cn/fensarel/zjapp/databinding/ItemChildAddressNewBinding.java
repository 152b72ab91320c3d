/*
 * Holds the item_child_address_new layout, whose LinearLayout root carries a single RadioButton
 * under the ID item_address_child_switch. That is the same ID ItemChildAddressBinding uses for a
 * SwitchButton. inflate creates the view tree and hands it to bind, which looks up the one child
 * and either returns a binding or throws.
 */
package cn.fensarel.zjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fensarel.zjapp.R;

public final class ItemChildAddressNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its name with the SwitchButton field of ItemChildAddressBinding but is a RadioButton,
   * so the two bindings are not interchangeable.
   */
  @NonNull
  public final RadioButton itemAddressChildSwitch;

  private ItemChildAddressNewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton itemAddressChildSwitch) {
    this.rootView = rootView;
    this.itemAddressChildSwitch = itemAddressChildSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildAddressNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildAddressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_address_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildAddressNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_address_child_switch;
      RadioButton itemAddressChildSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressChildSwitch == null) {
        break missingId;
      }

      // With only one child to check, reaching this line means the radio button was found.
      return new ItemChildAddressNewBinding((LinearLayout) rootView, itemAddressChildSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message can only end with the resource name of item_address_child_switch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
