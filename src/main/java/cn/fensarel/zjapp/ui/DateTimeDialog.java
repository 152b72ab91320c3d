/*
 * Shows a dialog with a 24-hour time picker preset from a millisecond timestamp passed as the
 * "dateTime" argument, and hands the chosen time back as an "HH:mm" string. onCreateView builds
 * the picker and, only when arguments exist, wires the buttons through initView; onStart widens
 * the window. The caller must register an OnConfirmListener with setConfirmListener, because
 * confirm neither reports nor closes the dialog without one.
 */
package cn.fensarel.zjapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import cn.fensarel.zjapp.R;

import java.util.Calendar;

public class DateTimeDialog extends DialogFragment {

    private TimePicker timePicker;
    private ImageView cancleTime;
    private ImageView confirmTime;
    private OnConfirmListener confirmListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.date_time_picker_dialog, container);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        timePicker = view.findViewById(R.id.time_picker);
        Bundle bundle = getArguments();
        Calendar calendar = Calendar.getInstance();
        // Without arguments the picker keeps its defaults and initView is never called, so neither
        // button gets a click listener.
        if (bundle != null) {
            // A missing "dateTime" key reads as 0, which is the epoch shown in the local time
            // zone.
            calendar.setTimeInMillis(bundle.getLong("dateTime"));
            timePicker.setIs24HourView(true);

            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            initView(view);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Stretches the dialog to the full screen width; the height keeps its default.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    protected void initView(View view) {
        cancleTime = view.findViewById(R.id.cancel_time);
        cancleTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTime = view.findViewById(R.id.confirm_time);
        confirmTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    String hour = "";
                    // Pads single digits, so 9 hours and 5 minutes are reported as "09:05"; values
                    // of 10 and above are used as they are.
                    if (timePicker.getCurrentHour() < 10) {
                        hour = "0" + timePicker.getCurrentHour();
                    } else {
                        hour = timePicker.getCurrentHour() + "";
                    }

                    String minute = "";
                    if (timePicker.getCurrentMinute() < 10) {
                        minute = "0" + timePicker.getCurrentMinute();
                    } else {
                        minute = timePicker.getCurrentMinute() + "";
                    }
                    confirmListener.onConfirm(hour + ":" + minute);
                    dismiss();
                }
            }
        });

    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(String time);
    }
}
