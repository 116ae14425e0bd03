/*
 * Drives GameActivity the way a player would, and is shared by the test classes. start builds and
 * sets up the activity before each test. The helpers turn viewport points into view pixels, send
 * back key and accelerometer events, and move the main looper's clock so that the frame loop runs.
 * field reads private members by reflection, and most checks depend on it.
 */
package com.midavel.run3d;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.midavel.ag.Engine;
import com.midavel.ag.scenes.core.Actor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Drives the game as a player would: GameActivity on a landscape 800x480 display. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTestBase {
    ActivityController<GameActivity> controller;
    GameActivity activity;
    Game game;

    @Before
    public void start() {
        // Tests call start again after changing preferences or destroying the activity. It rebinds
        // the controller, the activity and the game to the new instance.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        game = (Game) activity.getGame();
    }

    /** Runs the frame loop for ms of the game's clock. */
    static void run(long ms) {
        // idleFor runs every main-looper task due within ms. This is how frames and posted input
        // advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A tap on the game's view at viewport units (y up). */
    void tap(float x, float y) {
        View view = Engine.view;
        // Viewport y points up and view y points down, so y is flipped. For example, if
        // viewportWidth were 10 on an 800-pixel view, x = 5 would map to 400 px. A y of 0 maps to
        // the bottom pixel row.
        float px = x / game.viewportWidth * view.getWidth();
        float py = (1 - y / game.viewportHeight) * view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, px, py, 0));
        // The 20 ms let the game handle the queued down and up events before the caller checks
        // anything.
        run(20);
    }

    void tap(Actor actor) {
        // The tap lands on the actor's centre, worked out in the same viewport units.
        tap(actor.x + actor.width / 2, actor.y + actor.height / 2);
    }

    void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(20);
    }

    void tilt(float y) {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer reading of (0, y, 9.8) is sent: y is the steering value and 9.8 is
        // gravity on z.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {0, y, 9.8f}).setTimestamp(0).build());
    }

    TextButton menuButton(int index) {
        return (TextButton) game.menuScreen.items.get(index);
    }

    SelectBallGroup selector() {
        return field(game.scene, "selectBallGroup");
    }

    /** Play, then the ball: right arrow until it shows, then OK. */
    void play(int ball) {
        tap(menuButton(0));
        run(500);
        // ball must be an index that the right arrow reaches, or this loop does not stop.
        while (selector().selectedIndex != ball) {
            tap(selector().rightButton);
        }
        tap(selector().okButton);
    }

    Orb player() {
        return field(game.scene, "player");
    }

    /** A low wall just ahead of the ball, which it cannot jump in time. */
    void hitWall() {
        List<Wall> walls = field(game.scene, "obstacles");
        // The wall is placed 0.1 ahead of the ball and given 50 ms of clock, too close to jump
        // over.
        walls.add(Wall.create(player().position.z - 0.1f, 0));
        run(50);
    }

    /** A coin in the ball's way. */
    void pickCoin() {
        List<Sphere> coins = field(game.scene, "coins");
        // The coin is placed at the ball's x, 0.1 ahead, so the next 50 ms of running collect it.
        coins.add(Sphere.create(player().position.x, player().position.z - 0.1f));
        run(50);
    }

    static String text(Object label) {
        return String.valueOf(((com.midavel.ag.scenes.core.actors.Label) label).getText());
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        // The search walks from the owner's class up through its superclasses, so fields declared
        // in a parent class are found too. If no class has the field, an AssertionError fails the
        // test.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
