/*
 * Base for screens that supply a layout id and an init step. onCreate runs
 * UiUtil.setCustomDensity, sets the content view, stores the activity as mContext and applies
 * system bar styling. Only then does it call init, so subclasses can use their views and mContext
 * there.
 */
package cn.fensarel.zjapp.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.utils.UiUtil;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the content view is inflated only after the density call.
        UiUtil.setCustomDensity(this, getApplication());
        setContentView(getContentViewResId());
        mContext=this;
        setStatusBarFullTransparent();
        init(savedInstanceState);
    }

    public abstract int getContentViewResId();

    public abstract void init(Bundle savedInstanceState);

    private void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // These layout flags let the content draw under the status and navigation bars while
            // keeping the layout insets stable.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0

            // The light status bar flag asks for dark status bar icons, which show up on the white
            // status bar set above.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
