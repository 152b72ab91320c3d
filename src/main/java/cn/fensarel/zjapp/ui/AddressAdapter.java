/*
 * Lists city groups from a map as rows that expand into a three-column grid of entries. The
 * constructor copies the map's values, orders them by numeric region, and opens the group whose
 * entry list contains the preset entry. Each bind builds a fresh child adapter for its group and
 * relays that adapter's picks through this adapter's listener. Row taps move the single open group
 * using the shared isOpen and openIndex fields, then rebind every row.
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

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder>{
    Context context;
    Map<String,CityBean> map;
     /**
      * When false, every group is collapsed; while true, only the row at openIndex shows its grid.
      */
     boolean isOpen=true;
    /**
     * Groups in display order; positions from RecyclerView index straight into this list.
     */
    private final ArrayList<CityBean> cityBeans;

     /**
      * Index of the expanded group, or -1 when none is open.
      */
     int openIndex=-1;
     CityBean.Data mData;

    public AddressAdapter( Context context, Map<String,CityBean> map, CityBean.Data mData) {
        this.context=context;
        this.map=map;
        cityBeans = new ArrayList<>(map.values());
        // Sorts ascending by region parsed as an integer. For regions "31" and "11" the comparator
        // returns 31-11=20, so the "11" group comes first. A region that is not a decimal integer
        // makes parseInt throw NumberFormatException during construction.
        Collections.sort(cityBeans, new Comparator<CityBean>() {
            @Override
            public int compare(CityBean cityBean, CityBean t1) {
                return Integer.parseInt(cityBean.getPar().getRegion())-Integer.parseInt(t1.getPar().getRegion());
            }
        });
        this.mData=mData;
        // Every group is checked and the last one whose list contains mData wins; if none does,
        // openIndex stays -1 and all groups start collapsed.
        for (int i = 0; i < cityBeans.size(); i++) {
            if (cityBeans.get(i).getData().contains(mData)){
                openIndex =i;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CityBean cityBean = cityBeans.get(position);
        holder.item_address_tv.setText(cityBean.getPar().getName());
        // The layout manager and child adapter are recreated on every bind, so a recycled holder
        // never keeps another group's grid.
        holder.rv.setLayoutManager(new GridLayoutManager(context,3));

        ChildAddressAdapter childAddressAdapter = new ChildAddressAdapter(context, cityBean.getData(), mData);
        childAddressAdapter.setOnClickListener(new ChildAddressAdapter.OnClickListener() {
            @Override
            public void onClick(CityBean.Data data) {
                // onClickListener is called without a null check, so it must be set before a child
                // can report a pick.
                onClickListener.onClick(data);
            }
        });
        holder.rv.setAdapter(childAddressAdapter);
        // Only the open group's grid is visible; the others use GONE so they take no space.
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
                // Tapping the open group collapses all (isOpen false, openIndex -1). Tapping
                // another group while one is open moves the opening there, and tapping while all
                // are collapsed opens the tapped group. notifyDataSetChanged rebinds every row so
                // the old grid hides: with openIndex 2, a tap on row 4 shows row 4 and hides row
                // 2.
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
        // Equal to the number of sorted groups, since cityBeans was built from map.values().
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
