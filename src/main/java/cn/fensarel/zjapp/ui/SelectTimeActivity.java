/*
 * Started for a result: the caller's "time" extra, two HH:mm values joined by a comma, labels and
 * presets a start and an end wheel. Submit returns RESULT_OK with both wheel selections re-encoded
 * the same way, while cancel finishes with no result set.
 */
package cn.fensarel.zjapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.fensarel.zjapp.R;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import java.util.Locale;

/**
 * Picks a time range: the "time" extra "HH:mm,HH:mm" presets the two wheels, submit returns the
 * chosen range in the same form.
 */
public class SelectTimeActivity extends BaseActivity {

    private TimeWheelLayout time_start, time_end;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_select_time;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        time_start = findViewById(R.id.time_start);
        time_end = findViewById(R.id.time_end);
        // The extra must be present and contain a comma; split[0] is the start and split[1] the
        // end, e.g. "08:00,20:30".
        String[] split = getIntent().getStringExtra("time").split(",");
        preset(time_start, findViewById(R.id.start), split[0]);
        preset(time_end, findViewById(R.id.end), split[1]);

        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("time", format(time_start) + "," + format(time_end));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void preset(TimeWheelLayout wheel, TextView tv, String time) {
        tv.setText(time);
        String[] hm = time.split(":");
        // Hour and minute are parsed as ints and seconds fixed at 0; "08:05" presets hour 8,
        // minute 5.
        wheel.setDefaultValue(TimeEntity.target(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]), 0));
    }

    private String format(TimeWheelLayout wheel) {
        // Zero-padded under a fixed locale so the digits stay ASCII; hour 8 and minute 5 give
        // "08:05", the form preset parses.
        return String.format(Locale.US, "%02d:%02d", wheel.getSelectedHour(), wheel.getSelectedMinute());
    }
}
