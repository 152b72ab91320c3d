/*
 * Lists sorted city groups, leaving out the first after sorting, and marks the group that matches
 * a preset name. If the preset is a group name, that row gets the filled highlight. If it names an
 * entry inside a group, the constructor hands that group's entry list to WarnActivity.setChild and
 * the row shows only its label. A row tap clears the entry-level mark, highlights the tapped group
 * and reports its name and entry list; clearSelect and setChild let the caller change the mark
 * later.
 */
package cn.fensarel.zjapp.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.bean.CityBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    WarnActivity mContext;
    /**
     * True when the match is an entry of the open group rather than the group name; it switches
     * the open row from the filled style to the label style.
     */
    boolean isChild=false;
    Map<String,CityBean> map;
    private final ArrayList<CityBean> cityBeans;

    /**
     * Adapter position of the marked group, one less than its index in cityBeans, or -1.
     */
    int openIndex=-1;
    String mData;

    public CityAdapter(WarnActivity mContext, Map<String,CityBean> map, String mData) {
        this.mContext =mContext;
        this.map=map;
        cityBeans = new ArrayList<>(map.values());
        // Ascending by region parsed as an int, so every region must be an integer string.
        Collections.sort(cityBeans, new Comparator<CityBean>() {
            @Override
            public int compare(CityBean cityBean, CityBean t1) {
                return Integer.parseInt(cityBean.getPar().getRegion())-Integer.parseInt(t1.getPar().getRegion());
            }
        });
        this.mData=mData;
        // Starts at 1 because index 0 is never displayed. For sorted groups [G0, G1, G2] with
        // mData naming an entry of G2 at index 1 or higher, setChild gets G2's list, isChild
        // becomes true and openIndex becomes 1. The last match in scan order wins.
        for (int i = 1; i < cityBeans.size(); i++) {
           CityBean cityBean= cityBeans.get(i);
            List<CityBean.Data> data = cityBean.getData();
            if (cityBean.getPar().getName().equals(mData)){
                openIndex =i-1;
            }
            // Also starts at 1, so a group's first entry is never matched; mData must be non-null
            // here because mData.equals is called.
            for (int j = 1; j < data.size(); j++) {
                CityBean.Data data1 = data.get(j);
                if (mData.equals(data1.getName())){
                    this. mContext.setChild(data);
                    isChild=true;
                    openIndex =i-1;
                }
            }

        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Offset by one to skip the first sorted group.
        CityBean cityBean = cityBeans.get(position+1);
        holder.province.setText(cityBean.getPar().getName());
        if (openIndex ==position) {
            // Label style means plain text with province_label visible; the other case is white
            // text on the bg_privacy_submit drawable.
            if (isChild){
                holder.province.setTextColor(Color.parseColor("#4C4C4C"));
                holder.province.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                holder.province_label.setVisibility(View.VISIBLE);
            }else{
                holder.province.setTextColor(Color.WHITE);
                holder.province.setBackground(mContext.getResources().getDrawable(R.drawable.bg_privacy_submit));
                holder.province_label.setVisibility(View.GONE);
            }

        } else{
                holder.province.setTextColor(Color.parseColor("#4C4C4C"));
                holder.province.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                holder.province_label.setVisibility(View.GONE);
            }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A direct tap is always a group-level choice, so isChild is cleared before the
                // highlight moves.
                isChild=false;
                    openIndex=position;
                    notifyDataSetChanged();
                    if (onClickListener!=null) {
                        onClickListener.onSelect(cityBean.getPar().getName(), cityBean.getData());
                    }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One less than the group count, matching the skipped first group.
        return map.size()-1;
    }
    public  class ViewHolder extends RecyclerView.ViewHolder {
       View province_label;
        TextView province;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            province=itemView.findViewById(R.id.province);
            province_label=itemView.findViewById(R.id.province_label);
        }
    }
    public interface OnClickListener{
        void onSelect(String name, List<CityBean.Data> list);
    }
    private  OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
    /**
     * Removes the mark from every row.
     */
    public void clearSelect(){
        openIndex =-1;
        notifyDataSetChanged();
    }
    /**
     * Switches the open row to the label style without changing openIndex.
     */
    public void setChild() {
        isChild=true;
        notifyDataSetChanged();
    }
}
