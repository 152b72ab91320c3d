/*
 * Wraps one inflated item_address_new layout, a LinearLayout holding a TextView, a SwitchButton
 * and a RecyclerView, and exposes those three children as final fields. Callers either inflate the
 * layout through one of the inflate methods or pass an existing root to bind. Both paths end in
 * bind, which checks every required child and builds the object through the private constructor,
 * so a held instance always has all fields set.
 */
package cn.fensarel.zjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fensarel.zjapp.R;

import com.kyleduo.switchbutton.SwitchButton;

public final class ItemAddressNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemAddressTv;

    @NonNull
    public final SwitchButton itemSddressSwitch;

    @NonNull
    public final RecyclerView rv;

    private ItemAddressNewBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAddressTv,
            @NonNull SwitchButton itemSddressSwitch, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.itemAddressTv = itemAddressTv;
        this.itemSddressSwitch = itemSddressSwitch;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so the parent only supplies layout
        // parameters here. When attachToParent is true, the root is added by hand, which requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.item_address_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the ID checked last, so the exception names the first missing view in
        // this order. For example, if only rv is absent, the message ends with
        // cn.fensarel.zjapp:id/rv.
        missingId: {
            id = R.id.item_address_tv;
            TextView itemAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (itemAddressTv == null) {
                break missingId;
            }

            id = R.id.item_sddress_switch;
            SwitchButton itemSddressSwitch = ViewBindings.findChildViewById(rootView, id);
            if (itemSddressSwitch == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type makes this
            // throw ClassCastException.
            return new ItemAddressNewBinding((LinearLayout) rootView, itemAddressTv,
                    itemSddressSwitch, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name has the package:type/entry form, and failing here means no partly
        // filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
