/*
 * Shows the home screen menu as tiles with a label and an icon read from assets, keeping only
 * entries marked to show. Tapping the entry labelled "更多" calls the listener's onClick. Tapping
 * any other entry checks the "ok" flag in the "store" preferences and then either calls onItem or
 * opens LoginActivity. The list is filtered once in the constructor, so later changes to the
 * source list are not seen.
 */
package cn.fensarel.zjapp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.bean.MenuBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {

    Context mContext;

    private final AssetManager assets;
    /**
     * The adapter's own list of visible entries, filled only by the constructor.
     */
    List<MenuBean.Data> list = new ArrayList<>();
    private OnClickListener onClickListener;

    public HomeMenuAdapter(Activity activity, List<MenuBean.Data> data) {
        this.mContext = activity;
        assets = activity.getAssets();
        // Entries whose isShow() is false are dropped, so adapter positions index only the shown
        // items.
        for (MenuBean.Data datum : data) {
            if (datum.isShow()) {
                list.add(datum);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuBean.Data data = list.get(position);
        holder.tv.setText(data.getMenuStr());
        Bitmap bitmap = null;
        try (InputStream in = assets.open(data.getImg())) {
            // getImg is an asset path; if it cannot be opened, the error is logged and the row
            // shows no image.
            bitmap = BitmapFactory.decodeStream(in);
            holder.iv.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            holder.iv.setImageBitmap(null);
        }

        // The click handler is replaced on every bind and captures this row's data, so recycled
        // views act on their current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label text, not a flag, marks the entry that opens the full menu.
                if (data.getMenuStr().equals("更多")) {
                    if (onClickListener != null) {
                        onClickListener.onClick();
                    }
                } else {
                    //判断是否登陆
                    SharedPreferences store = mContext.getSharedPreferences("store", Context.MODE_PRIVATE);
                    // A missing flag reads as false, which sends the user to log in.
                    boolean ok = store.getBoolean("ok", false);
                    if (ok) {
                        // Unlike the "更多" branch, this calls the listener without a null check, so
                        // one must be set before a logged-in user taps an item.
                        onClickListener.onItem(data);
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.item_menu_tv);
            iv = itemView.findViewById(R.id.item_menu_iv);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();

        void onItem(MenuBean.Data menu);
    }
}
