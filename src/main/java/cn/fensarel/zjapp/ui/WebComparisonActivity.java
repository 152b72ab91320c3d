package cn.fensarel.zjapp.ui;

/**
 * The same page as WebActivity, shown in landscape (set in the manifest).
 */
public class WebComparisonActivity extends WebActivity {
}
