/*
 * Lists up to 15 rows of a table, each with a 1-based row number and matching entries from two
 * string lists, plus an optional third column. The row count comes from the first list alone, so
 * the other lists must be at least that long. A null third list hides the fourth column.
 */
package cn.fensarel.zjapp.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.R;

import java.util.List;

public class FourItemAdapter extends RecyclerView.Adapter<FourItemAdapter.ViewHolder> {

    Context mContext;
    List<String> one;
    List<String> two;
    List<String> three;

    public FourItemAdapter(Context context, List<String> one, List<String> two, List<String> three) {
        this.mContext = context;
        this.one = one;
        this.two = two;
        this.three = three;
    }

    @NonNull
    @Override
    public FourItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_four, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FourItemAdapter.ViewHolder holder, int position) {
        holder.tv_one.setText((position + 1) + "");

        holder.tv_two.setText(one.get(position));
        holder.tv_three.setText(two.get(position));

        // Even rows are transparent and odd rows get a translucent tint, giving striped rows.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#1C085097"));
        }

        // three is set only in the constructor, so the fourth column is hidden on every row or on
        // none.
        if (three == null) {
            holder.tv_four.setVisibility(View.GONE);
        } else {
            holder.tv_four.setText(three.get(position));
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // Caps the count at 15: a list of 20 shows 15 rows, a list of 3 shows 3, and a null list
        // shows none.
        if (one == null) {
            size = 0;
        } else if (one.size() <= 15) {
            size = one.size();
        } else {
            size = 15;
        }
        return size;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_one;
        TextView tv_two;
        TextView tv_three;
        TextView tv_four;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_one = itemView.findViewById(R.id.tv_one);
            tv_two = itemView.findViewById(R.id.tv_two);
            tv_three = itemView.findViewById(R.id.tv_three);
            tv_four = itemView.findViewById(R.id.tv_four);
        }
    }
}
