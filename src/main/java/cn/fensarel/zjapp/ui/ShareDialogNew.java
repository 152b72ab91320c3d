/*
 * Untitled dialog of three share actions and a dismiss row; each action calls its listener method
 * and then closes. The listener must be set before an action is tapped. The save action is wired
 * to the view with id ll_qq_share.
 */
package cn.fensarel.zjapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import cn.fensarel.zjapp.R;

/**
 * Share choices: DingTalk, WeChat, or save to the gallery.
 */
public class ShareDialogNew extends DialogFragment {

    /**
     * Not stored in any Bundle, so a recreated dialog needs it set again.
     */
    private OnClickListener onClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate because DialogFragment needs the style before it builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_share_main, container);
        view.findViewById(R.id.ll_dd_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss here, the reverse of CropDialog's order, so it
                // acts while the dialog is still showing.
                onClickListener.Ding();
                dismiss();
            }
        });
        view.findViewById(R.id.ll_wx_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.WX();
                dismiss();
            }
        });
        view.findViewById(R.id.ll_qq_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.save();
                dismiss();
            }
        });
        view.findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void Ding();

        void WX();

        void save();
    }
}
