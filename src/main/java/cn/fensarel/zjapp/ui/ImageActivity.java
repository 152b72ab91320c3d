/*
 * Loads the url or path in the "file" extra through Glide into a ZoomImageView, so the picture can
 * be pinched between 1x and 4x; the header back icon finishes the activity.
 */
package cn.fensarel.zjapp.ui;

import android.os.Bundle;
import android.view.View;

import cn.fensarel.zjapp.R;

import com.bumptech.glide.Glide;

/**
 * Shows the picture at the "file" extra (a url) in a zoomable view.
 */
public class ImageActivity extends BaseActivity {

    @Override
    public int getContentViewResId() {
        return R.layout.activity_img;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ZoomImageView iv = findViewById(R.id.activity_img_iv);
        Glide.with(this).load(getIntent().getStringExtra("file")).into(iv);
        findViewById(R.id.head_common_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
