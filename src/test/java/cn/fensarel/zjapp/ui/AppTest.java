package cn.fensarel.zjapp.ui;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.standin.StandIn;
import cn.fensarel.zjapp.standin.StandInServer;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Common set-up of the app's tests: the stand-in server, and small ways to drive the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected StandInServer server;

    @Before
    public void standIn() {
        server = StandIn.server();
        StandIn.install(app);
    }

    /** Lets the requests a test started end, so that none answers into the next test. */
    @After
    public void settle() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        StandIn.idleUntil(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }

    protected SharedPreferences store() {
        return app.getSharedPreferences("store", Context.MODE_PRIVATE);
    }

    protected void login(String phone) {
        store().edit().putString("tel", phone).putBoolean("ok", true).commit();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the list out at a phone's size and taps its row at the position. */
    protected static void tapRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static View child(View view, int index) {
        return ((ViewGroup) view).getChildAt(index);
    }
}
