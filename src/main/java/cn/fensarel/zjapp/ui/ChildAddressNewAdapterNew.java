/*
 * Lists a group's entries, except the first, as tappable labels and highlights the one whose name
 * equals the given city. Adapter position p shows data element p+1, so openIndex holds an adapter
 * position, one less than the list index. A tap moves the highlight, rebinds all rows and reports
 * the tapped name if a listener is set.
 */
package cn.fensarel.zjapp.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.bean.CityBean;

import java.util.List;

public class ChildAddressNewAdapterNew extends RecyclerView.Adapter<ChildAddressNewAdapterNew.ViewHolder> {
    List<CityBean.Data> data;
    Context mContext;
    String city;
    /**
     * Highlighted adapter position, or -1 for none.
     */
    int openIndex=-1;
    public ChildAddressNewAdapterNew(Context mContext, List<CityBean.Data> data,String city) {
        this.mContext =mContext;
        this.data=data;
        this.city=city;
        // A null or empty city leaves nothing highlighted. For data [A, B, C] and city "C", the
        // match at index 2 gives openIndex 1, the row that shows C. A match at index 0 gives -1,
        // since that element is never shown, and later matches overwrite earlier ones.
        if(!TextUtils.isEmpty(city)) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getName().equals(this.city)){
                    openIndex = i - 1;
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
        // Offset by one to skip the list's first element.
        CityBean.Data data = this.data.get(position+1);
        holder.province.setText(data.getName());
        if (openIndex==position) {
            holder.province.setTextColor(Color.WHITE);
            holder.province.setBackground(mContext.getResources().getDrawable(R.drawable.bg_privacy_submit));
        }else {

            holder.province.setTextColor(Color.parseColor("#4C4C4C"));
            holder.province.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // notifyDataSetChanged restyles the previously highlighted row back to plain.
                openIndex=position;
                notifyDataSetChanged();
                if (onClickListener!=null) {
                    onClickListener.onClick(data.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One fewer than the list size, matching the skipped first element.
        return data.size()-1;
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
        void onClick(String city);
    }
    private  OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
}
