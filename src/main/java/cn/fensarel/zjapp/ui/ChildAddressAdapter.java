/*
 * Lists one city group's entries, each with a name and a switch. The switch starts on for the
 * entry whose region equals the preset entry's region. Any change to a row's switch reports that
 * row's entry to the listener set by the enclosing adapter. The adapter keeps no selection state
 * of its own; the preset entry is fixed at construction.
 */
package cn.fensarel.zjapp.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.bean.CityBean;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

public class ChildAddressAdapter extends RecyclerView.Adapter<ChildAddressAdapter.ViewHolder> {
    List<CityBean.Data> data;
    Context context;
    /**
     * Preset entry whose region decides which switch starts on; it is read again on every bind.
     */
    CityBean.Data mData;
    public ChildAddressAdapter(Context context, List<CityBean.Data> data, CityBean.Data mData) {
        this.context=context;
        this.data=data;
        this.mData=mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_child_address,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CityBean.Data data = this.data.get(position);
        holder.item_address_child_tv.setText(data.getName());
        // mData must be non-null, and its region is compared by string equality. The state is set
        // without an event, so a recycled holder's old listener does not fire.
        holder.item_address_child_switch.setCheckedNoEvent(mData.getRegion().equals(data.getRegion()));
        // Fires when a switch turns on and also when it turns off, so unchecking a row reports its
        // entry too. onClickListener is called without a null check and must be set before the
        // user touches a switch.
        holder.item_address_child_switch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("test",holder.item_address_child_tv.getText().toString());
                onClickListener.onClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per entry in the group's list.
        return data.size();
    }
    public  class ViewHolder extends RecyclerView.ViewHolder {
        SwitchButton item_address_child_switch;
        TextView item_address_child_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_address_child_tv=itemView.findViewById(R.id.item_address_child_tv);
            item_address_child_switch=itemView.findViewById(R.id.item_address_child_switch);

        }
    }
    public interface OnClickListener{
        void onClick(CityBean.Data data);
    }
    private  OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
}
