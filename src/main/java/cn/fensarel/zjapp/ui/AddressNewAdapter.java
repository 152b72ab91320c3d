/*
 * Shows sorted city groups as rows that expand one at a time into a three-column grid, using the
 * item_address_new layout and ChildAddressNewAdapter for the grid. The constructor orders groups
 * by numeric region and opens the one whose entry list contains the preset entry. Taps on a row
 * header update the shared isOpen and openIndex fields and rebind every row. Any entry the child
 * adapter passes to its listener goes on to this adapter's listener.
 */
package cn.fensarel.zjapp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.bean.CityBean;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

public class AddressNewAdapter extends RecyclerView.Adapter<AddressNewAdapter.ViewHolder>{
    Context context;
    Map<String,CityBean> map;

     /**
      * -1 means no group is expanded.
      */
     int openIndex=-1;
     /**
      * When false, every grid is hidden no matter what openIndex holds.
      */
     boolean  isOpen=true;

    private final ArrayList<CityBean> cityBeans;

     CityBean.Data mData;

    public AddressNewAdapter(Context context, Map<String,CityBean> map, CityBean.Data mData) {
        this.context=context;
        this.map=map;
        cityBeans = new ArrayList<>(map.values());
        // Ascending numeric region order: for regions "44" and "12" the comparator returns 32,
        // putting "12" first. Each region must parse as an int, or construction throws.
        Collections.sort(cityBeans, new Comparator<CityBean>() {
            @Override
            public int compare(CityBean cityBean, CityBean t1) {
               return Integer.parseInt(cityBean.getPar().getRegion())-Integer.parseInt(t1.getPar().getRegion());
            }
        });
        this.mData=mData;
        // Scans all groups; a later match overwrites an earlier one, and no match leaves openIndex
        // at -1.
        for (int i = 0; i < cityBeans.size(); i++) {
           if (cityBeans.get(i).getData().contains(mData)){
               openIndex =i;
           }
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_new,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CityBean cityBean = cityBeans.get(position);
        holder.item_address_tv.setText(cityBean.getPar().getName());
        // A new grid layout manager and child adapter on each bind keep a recycled holder from
        // showing the previous group's entries.
        holder.rv.setLayoutManager(new GridLayoutManager(context,3));

        ChildAddressNewAdapter childAddressNewAdapter = new ChildAddressNewAdapter(context, cityBean.getData(), mData);
        childAddressNewAdapter.setOnClickListener(new ChildAddressNewAdapter.OnClickListener() {
            @Override
            public void onClick(CityBean.Data data) {
                // Relayed without a null check, so setOnClickListener must be called first.
                onClickListener.onClick(data);
            }
        });
        holder.rv.setAdapter(childAddressNewAdapter);
        // The grid is VISIBLE only on the open row and GONE on the rest.
        if (isOpen){
            if (position== openIndex){
                holder.rv.setVisibility(View.VISIBLE);
            }else{
                holder.rv.setVisibility(View.GONE);
            }
        }else{
            holder.rv.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the open row collapses everything, tapping another row while one is open
                // moves the opening, and tapping while all are collapsed opens the tapped row.
                // With openIndex 0, a tap on row 0 gives isOpen false and openIndex -1; a later
                // tap on row 3 gives isOpen true and openIndex 3.
                if (isOpen){
                    if (position== openIndex){
                        isOpen= false;
                        openIndex =-1;
                        notifyDataSetChanged();
                    }else{
                        openIndex =position;
                        notifyDataSetChanged();
                    }
                }else{
                    openIndex =position;
                    isOpen=true;
                    notifyDataSetChanged();
                }

            }
        });
    }

    public void setSelect(CityBean.Data data){

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        SwitchButton item_sddress_switch;
        TextView item_address_tv;
        RecyclerView rv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_sddress_switch=itemView.findViewById(R.id.item_sddress_switch);
            item_address_tv=itemView.findViewById(R.id.item_address_tv);
            rv=itemView.findViewById(R.id.rv);
        }
    }

    @Override
    public int getItemCount() {
        // Matches the size of cityBeans, which was copied from map.values().
        return map.size();
    }
    public interface OnClickListener{
        void onClick(CityBean.Data data);
    }
    private  OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
}
