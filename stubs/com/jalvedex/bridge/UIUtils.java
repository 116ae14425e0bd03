// Stand-in for the social SDK's UI helpers: work sent to the main looper, view frames, toasts.
package com.jalvedex.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Toast;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public final class UIUtils {
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Runs r at once on the main looper, else posts it there. */
    public static void runInHandlerThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper())
            r.run();
        else
            post(r);
    }

    /** The task's result, computed on the main looper; def when it fails or takes over 10 s. */
    public static Object callInHandlerThread(Callable<?> task, Object def) {
        FutureTask<?> future = new FutureTask<>(task);
        runInHandlerThread(future);
        try {
            return future.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            return def;
        }
    }

    public static void removeFromSuperView(Object view) {
        if (view instanceof View && ((View) view).getParent() instanceof ViewGroup)
            ((ViewGroup) ((View) view).getParent()).removeView((View) view);
    }

    public static void setFrame(View view, int x, int y, int w, int h) {
        view.setLayoutParams(new AbsoluteLayout.LayoutParams(w, h, x, y));
    }

    public static void showToast(String text, int long01) {
        runInHandlerThread(() -> Toast.makeText(AppCore.getApplicationContext(), text,
                long01 > 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }
}
