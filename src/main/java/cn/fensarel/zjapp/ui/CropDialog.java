/*
 * Untitled dialog with three buttons: two close it and then call the matching listener method, and
 * the third only closes. setOnClickListener must be called before either of the first two is
 * tapped, since the listener is read at tap time.
 */
package cn.fensarel.zjapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import cn.fensarel.zjapp.R;

/**
 * Asks for a screen shot or a long shot.
 */
public class CropDialog extends DialogFragment {

    /**
     * Not stored in any Bundle, so it must be set again on a fragment the system recreates.
     */
    private OnClickListener onClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because DialogFragment needs the style in place before it builds the
        // dialog.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_crop, container);
        view.findViewById(R.id.crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs first, so the listener's work starts after the dialog has begun
                // closing.
                dismiss();
                onClickListener.crop();
            }
        });
        view.findViewById(R.id.crop_long).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClickListener.cropLong();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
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
        void crop();

        void cropLong();
    }
}
