/*
 * Binds the item_child_address layout, a LinearLayout containing a SwitchButton and a TextView, to
 * a holder with one final field per child. Both inflate overloads funnel into bind, which is also
 * the entry point for a root inflated elsewhere. bind resolves the switch first and the text view
 * second, and throws if either is absent.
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

import com.kyleduo.switchbutton.SwitchButton;

public final class ItemChildAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchButton itemAddressChildSwitch;

    @NonNull
    public final TextView itemAddressChildTv;

    private ItemChildAddressBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchButton itemAddressChildSwitch, @NonNull TextView itemAddressChildTv) {
        this.rootView = rootView;
        this.itemAddressChildSwitch = itemAddressChildSwitch;
        this.itemAddressChildTv = itemAddressChildTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChildAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout parameters from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_child_address, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent; a null parent here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChildAddressBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The switch is looked up before the text view, so if both are missing the exception names
        // item_address_child_switch.
        missingId: {
            id = R.id.item_address_child_switch;
            SwitchButton itemAddressChildSwitch = ViewBindings.findChildViewById(rootView, id);
            if (itemAddressChildSwitch == null) {
                break missingId;
            }

            id = R.id.item_address_child_tv;
            TextView itemAddressChildTv = ViewBindings.findChildViewById(rootView, id);
            if (itemAddressChildTv == null) {
                break missingId;
            }

            return new ItemChildAddressBinding((LinearLayout) rootView, itemAddressChildSwitch,
                    itemAddressChildTv);
        }
        // getResourceName turns the integer ID into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
