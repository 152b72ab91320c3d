/*
 * Untitled dialog whose text comes from setContent, which must be called before the view is
 * created because the text is read once in onCreateView. The submit button calls the listener and
 * then closes; the cancel button and the close icon share one listener that only dismisses.
 * Neither value is kept in a Bundle, so a recreated dialog shows no text and has no listener.
 */
package cn.fensarel.zjapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.fensarel.zjapp.R;

/**
 * Announces a new version with its remark; the button reports the choice and closes.
 */
public class UpdateDialog extends DialogFragment {

    private String content;
    private OnClickListener onClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_update, container);
        ((TextView) view.findViewById(R.id.tv)).setText(content);
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before dismiss, so the caller can start its work while the dialog is
                // still showing.
                onClickListener.onClick();
                dismiss();
            }
        });
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        view.findViewById(R.id.cancel_button).setOnClickListener(close);
        view.findViewById(R.id.dialog_close).setOnClickListener(close);
        return view;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
