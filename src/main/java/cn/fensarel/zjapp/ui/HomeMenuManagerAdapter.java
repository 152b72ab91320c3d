/*
 * Lists every menu entry so the user can choose which ones appear on the home screen. Shown
 * entries carry a remove icon and report onDelete when tapped; hidden ones carry an add icon and
 * report onAdd. The adapter only reports taps: the listener must change the data and pass the new
 * list to setData, which rebinds every row. The list is used as given, not copied, and a trailing
 * "更多" entry is left out of the count.
 */
package cn.fensarel.zjapp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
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

public class HomeMenuManagerAdapter extends RecyclerView.Adapter<HomeMenuManagerAdapter.ViewHolder> {

    Context mContext;
    private final AssetManager assets;
    List<MenuBean.Data> list;
    List<String> liststr = new ArrayList<>();
    private OnClickListener onClickListener;

    public HomeMenuManagerAdapter(Activity activity, List<MenuBean.Data> data) {
        this.mContext = activity;
        assets = activity.getAssets();
        // Keeps a reference to the caller's list, so changes made to it appear after the next
        // notify or setData.
        list = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_menu_manager, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuBean.Data data = list.get(position);
        holder.tv.setText(data.getMenuStr());
        Bitmap bitmap = null;
        try (InputStream in = assets.open(data.getImg())) {
            // A missing asset is logged and the row shows no icon.
            bitmap = BitmapFactory.decodeStream(in);
            holder.iv.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            holder.iv.setImageBitmap(null);
        }
        // The icon and the handler both follow isShow, so an entry's action flips only after the
        // listener updates its data and the list is rebound.
        if (data.isShow()) {
            holder.modify.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.manager_home_menu_cal));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("test","ivOnClick");

                   // This path has no null check, so a listener must be set before a shown entry
                   // is tapped.
                   onClickListener.onDelete(data);
                }
            });
        } else {
            holder.modify.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.manager_home_menu_add));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("test","ivOnClick");
                    if(onClickListener!=null){
                        onClickListener.onAdd(data);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Only the last entry is checked: with 9 entries ending in "更多" the count is 8. The list
        // must not be empty, since list.get(-1) would throw.
        if (list.get(list.size() - 1).getMenuStr().equals("更多")) {
            return list.size() - 1;
        } else
            return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;
        ImageView modify;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.item_menu_tv);
            iv = itemView.findViewById(R.id.item_menu_iv);
            modify = itemView.findViewById(R.id.modify);

        }
    }

    public void setData(List<MenuBean.Data> data) {
        list = data;
        // Refreshes every row, since the new list may differ in size and in show flags.
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onAdd(MenuBean.Data menu);

        void onDelete(MenuBean.Data menu);
    }
}
