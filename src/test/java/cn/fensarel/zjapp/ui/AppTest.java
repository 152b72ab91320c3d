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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.standin.StandIn;
import cn.fensarel.zjapp.standin.StandInServer;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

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

    /** Lays the list out at a phone's size, so that its rows exist. */
    protected static void lay(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
    }

    /** Taps the list's row at the position. */
    protected static void tapRow(RecyclerView rv, int position) {
        lay(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The open dialog of that type (the app shows its dialogs under one tag). */
    protected static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The newest request made since the first `from` ones whose text holds part, once there is one. */
    protected String awaitRequest(int from, String part) {
        String[] hit = new String[1];
        StandIn.idleUntil(() -> {
            List<String> seen = server.requests();
            for (int i = seen.size() - 1; i >= from && hit[0] == null; i--) {
                hit[0] = seen.get(i).contains(part) ? seen.get(i) : null;
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    protected static View child(View view, int index) {
        return ((ViewGroup) view).getChildAt(index);
    }
}
