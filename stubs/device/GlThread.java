/*
 * Stand-in for the parts of an Android device that Robolectric does not play for a libGDX
 * activity, for tests and the start command only. Robolectric's GLSurfaceView never gets a surface,
 * so its GL thread never calls the renderer: this class does what that thread does (surface
 * created, GPU attached, surface changed to the display's size, then one onDrawFrame per frame of
 * 1/60 s), and delivers taps and the Back key the way Android delivers them. It also gives
 * MediaPlayer the media info that a device's decoder would read from each file.
 */
package device;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

public final class GlThread {
    private static final long FRAME_NANOS = 16_666_667L;

    private final AndroidApplication app;
    private final AndroidGraphics graphics;
    private final GL10 gl10 = Gpu.gl10();
    private final Field lastFrameTime;

    /**
     * Every media file decodes as one second of sound. Call before the activity is created.
     */
    public static void installMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    public GlThread(AndroidApplication app) {
        this.app = app;
        this.graphics = (AndroidGraphics) app.getGraphics();
        try {
            lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
            lastFrameTime.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The surface appears: created with the one EGL config, the GPU attached, then changed to the
     * display's size, which runs the game's create() and resize().
     */
    public GlThread surface() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLConfig[] configs = new EGLConfig[1];
        egl.eglChooseConfig(egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY), null, configs, 1, new int[1]);
        graphics.onSurfaceCreated(gl10, configs[0]);
        graphics.setGL20(Gpu.gl20());
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        graphics.onSurfaceChanged(gl10, metrics.widthPixels, metrics.heightPixels);
        return this;
    }

    /**
     * Draws frames, each 1/60 s after the one before.
     */
    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            try {
                lastFrameTime.setLong(graphics, System.nanoTime() - FRAME_NANOS);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            graphics.onDrawFrame(gl10);
        }
    }

    /**
     * A finger down and up at screen pixels (origin top left) on the game's view. The game sees it
     * on the next frame.
     */
    public void tap(float x, float y) {
        View view = graphics.getView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /**
     * The Back key pressed and released, through the activity as the window delivers it.
     */
    public static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Waits until Android's GL thread has run every event queued to it so far, as the pause that
     * queued them would on a device.
     */
    public void sync() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ((GLSurfaceView) graphics.getView()).queueEvent(done::countDown);
        if (!done.await(5, TimeUnit.SECONDS))
            throw new IllegalStateException("GL thread did not run its events");
    }
}
