/*
 * Shows one city group's entries as radio buttons and checks the one whose name matches the city
 * stored through SPUtils. The stored city is read once into the city field at construction. When
 * the user checks a row, its name is written to both that field and SPUtils, and every row is
 * rebound, so only the newly chosen row stays checked in this list.
 */
package cn.fensarel.zjapp.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.bean.CityBean;
import cn.fensarel.zjapp.utils.SPUtils;

import java.util.List;

public class ChildAddressNewAdapter extends RecyclerView.Adapter<ChildAddressNewAdapter.ViewHolder> {
    List<CityBean.Data> data;
    Context context;
    CityBean.Data mData;
    String city;
    public ChildAddressNewAdapter(Context context, List<CityBean.Data> data, CityBean.Data mData) {
        // SPUtils.getCity must return non-null, because onBindViewHolder calls city.equals.
        city = SPUtils.getCity(context);
        this.context=context;
        this.data=data;
        this.mData=mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_child_address_new,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CityBean.Data data = this.data.get(position);
        holder.item_address_child_switch.setText(data.getName());
        Log.e("test",city);
        // Matching is by display name, not by region.
        if (city.equals(data.getName())){
            // setChecked runs while the listener from this holder's previous binding is still
            // attached; the isPressed check below makes that listener ignore such changes made in
            // code.
            holder.item_address_child_switch.setChecked(true);
        }else
            holder.item_address_child_switch.setChecked(false);
        holder.item_address_child_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Reacts only while the button is pressed, so checks set during binding never
                // write the city; an uncheck does nothing.
                if (compoundButton.isPressed()){
                    if (isChecked){
                        city=holder.item_address_child_switch.getText().toString();
                        SPUtils.putCity(context,holder.item_address_child_switch.getText().toString());
                        // Rebinds all rows so the previously checked row is unchecked against the
                        // new city.
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public  class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton item_address_child_switch;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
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
