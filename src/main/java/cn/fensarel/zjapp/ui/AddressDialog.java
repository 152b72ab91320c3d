/*
 * Shows city groups in a full-width, untitled dialog and hands a picked entry back to the caller.
 * Callers must supply the groups with setData before the view is created, because onCreateView
 * builds the AddressAdapter once from that field. They may also pass a preset entry with setSelect
 * and a listener with setOnClickListener at that point. A pick from any group is passed to the
 * caller's listener and then the dialog closes; the close view only dismisses.
 */
package cn.fensarel.zjapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.bean.CityBean;

import java.util.Map;

public class AddressDialog  extends DialogFragment {
    Map<String,CityBean> map;
    CityBean.Data mData;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the dialog theme with no title area; setStyle only takes effect when called
        // before the dialog is built, as it is here in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
        // Recreated by the system, the dialog has lost its map and listener: close it.
        if (map == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_address, container);
        RecyclerView rv = view.findViewById(R.id.address_rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        AddressAdapter addressAdapter = new AddressAdapter(getContext(), map, mData);
        addressAdapter.setOnClickListener(new AddressAdapter.OnClickListener() {
            @Override
            public void onClick(CityBean.Data data) {
                // The caller's listener is called before dismiss and without a null check, so it
                // must be set whenever a pick can happen.
                onClickListener.onClick(data);
                dismiss();
            }
        });
        rv.setAdapter(addressAdapter);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }
    public void setSelect(CityBean.Data data){
        this.mData=data;
    }
    public interface OnClickListener{
        void onClick(CityBean.Data data);
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
    private  OnClickListener onClickListener;
    @Override
    public void onStart() {
        super.onStart();
        // The width is set in onStart because the dialog's window exists by then; the height keeps
        // the window's current setting.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    public void setData(Map<String,CityBean> map) {
        this.map=map;
    }
}
