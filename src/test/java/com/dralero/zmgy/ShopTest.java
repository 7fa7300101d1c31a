package com.dralero.zmgy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.dralero.zmgy.util.RSAUtils;
import com.dralero.zmgy.util.sp.SpUtils;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.locks.LockSupport;

import okhttp3.Dispatcher;
import shopserver.Db;
import shopserver.ShopServer;

/**
 * Runs each test against a fresh shop API stand-in on a free loopback port, as the start does, and
 * drives screens as a user would: type, click, wait for the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        System.setProperty("okgo.server", server.start(0));
        RSAUtils.PUBLIC_KEY = server.db.publicKey();
    }

    @After
    public void stopServer() {
        OkGo.getInstance().cancelAll();
        server.stop();
    }

    /** Runs the main looper until no request is in flight and nothing is left to run. */
    protected void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                quiet++;
            } else {
                quiet = 0;
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /** Waits for Glide's load into the image view; answers whether its picture came and shows. */
    protected boolean loaded(ImageView view) {
        Request request = (Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        for (long end = System.currentTimeMillis() + 10000; request.isRunning() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(5000000);
        }
        return request.isComplete() && view.getDrawable() != null;
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected void leaveAtOnce(Class<? extends Activity> type) {
        leaveAtOnce(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Opens the screen and leaves it at once; the server, held under its lock meanwhile, answers after it has closed. */
    protected void leaveAtOnce(Class<? extends Activity> type, Intent intent) {
        synchronized (server) {
            Robolectric.buildActivity(type, intent).setup().pause().stop().destroy();
        }
        settle();
    }

    /** Launches the activity the app started last, which must be of the given type. */
    protected <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return launch(type, intent);
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void click(View view) {
        view.performClick();
        settle();
    }

    /** The row view at the position of a list, once laid out. */
    protected View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drag over the view: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    protected void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 100 : 100 - dy;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, y + dy, 0));
        settle();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A view of the popup window shown last. */
    protected <T extends View> T popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** The dialog (a DialogFragment) the screen shows last. */
    protected View dialog(FragmentActivity activity) {
        View dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) dialog = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
        }
        return dialog;
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A registered user, logged in on this device as the login screen leaves it. */
    protected Db.User loggedIn(String phone) {
        Db.User user = server.db.addUser(phone, "abc123");
        SpUtils.saveToken(server.db.login(user));
        MyApplication.getInstance().initOkGo();
        return user;
    }
}
