/*
 * Lets the user toggle which menu entries show on the home. The menu JSON stored by SPUtils is
 * parsed into menuBean, and its info, weather and service lists each feed a four-column grid. Adds
 * and deletes flip the entry's show flag, write the whole menuBean back as JSON, and refresh that
 * grid with the same list. Dismissing calls the listener, so it must be set before the dialog can
 * close.
 */
package cn.fensarel.zjapp.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.bean.MenuBean;
import cn.fensarel.zjapp.utils.SPUtils;

import com.google.gson.Gson;

import java.util.List;

/**
 * Every menu entry of the three lists: shown ones can be removed from the home, hidden ones
 * added. Each change is stored with SPUtils; closing tells the listener so the home redraws.
 */
public class MenuManagerDialog extends DialogFragment {

    private final Gson gson = new Gson();
    /**
     * Single parsed copy shared by all three grids; entries are edited in place, so saving it
     * stores every list's state together.
     */
    private MenuBean menuBean;
    private OnClickListener onClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_menu_manager, container);
        // Read on each view creation, so the grids start from the last saved state.
        menuBean = gson.fromJson(SPUtils.getMenu(getContext()), MenuBean.class);
        initRv(view.findViewById(R.id.manager_rv_info), menuBean.getInfo());
        initRv(view.findViewById(R.id.manager_rv_weather), menuBean.getWeather());
        initRv(view.findViewById(R.id.manager_rv_service), menuBean.getService());
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    private void initRv(RecyclerView rv, final List<MenuBean.Data> list) {
        // Four entries per row.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        final HomeMenuManagerAdapter adapter = new HomeMenuManagerAdapter(getActivity(), list);
        adapter.setOnClickListener(new HomeMenuManagerAdapter.OnClickListener() {
            @Override
            public void onAdd(MenuBean.Data menu) {
                // Mutates the entry inside menuBean itself, so serialising menuBean on the next
                // line picks up the change.
                menu.setShow(true);
                SPUtils.putMenu(getContext(), gson.toJson(menuBean));
                // The adapter is handed the same list, now carrying the entry's updated flag.
                adapter.setData(list);
            }

            @Override
            public void onDelete(MenuBean.Data menu) {
                menu.setShow(false);
                SPUtils.putMenu(getContext(), gson.toJson(menuBean));
                adapter.setData(list);
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The grids need the full width, which can only be set once the window exists.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether from the close button or any other way the dialog ends,
        // so the home can reload the saved menu.
        onClickListener.onClick();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
