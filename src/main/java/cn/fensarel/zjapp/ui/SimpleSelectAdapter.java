/*
 * RecyclerView adapter over a string array: each row's text comes from the array and a tap passes
 * the bound position to the listener, which must be set before rows are tapped. The array
 * reference is kept as given, so edits to it show only after the caller notifies the adapter.
 */
package cn.fensarel.zjapp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.R;

/**
 * A list of strings; a tap reports the row's position.
 */
public class SimpleSelectAdapter extends RecyclerView.Adapter<SimpleSelectAdapter.ViewHolder> {

    Context mContext;
    String[] data;
    private OnClickListener onClickListener;

    public SimpleSelectAdapter(Context context, String[] data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches rows itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_simple_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv.setText(data[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound; e.g. the row bound at 2
                // reports 2 until it is bound again.
                onClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
