/*
 * Finds each field of the current screen's own class whose type is Stage, then walks that stage's
 * actors depth-first. Each visible TextButton and Label is printed by name and text, and the walk
 * goes down into Groups with deeper indentation. It checks nothing, so it passes unless an
 * exception is thrown.
 */
package com.midavel.run3d;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.midavel.ag.scenes.core.Actor;
import com.midavel.ag.scenes.core.Group;
import com.midavel.ag.scenes.core.Stage;
import com.midavel.ag.scenes.core.actors.Label;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: launches GameActivity on a landscape 800x480 display, runs its frame loop for three
 * seconds of its clock and prints the current screen with the buttons and labels it shows.
 * Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartGame {
    @Test
    public void start() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The three seconds of looper clock let the frame loop settle the first screen before the
        // dump.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Object screen = activity.getGame().getScreen();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        // getDeclaredFields lists only fields of the screen's own class, not inherited ones,
        // unlike GameTestBase.field.
        for (Field field : screen.getClass().getDeclaredFields()) {
            if (field.getType() == Stage.class) {
                field.setAccessible(true);
                print(((Stage) field.get(screen)).getActors(), "  ");
            }
        }
    }

    private static void print(List<Actor> actors, String indent) throws Exception {
        for (Actor actor : actors) {
            if (!actor.visible) {
                // The skip comes before the recursion, so an invisible actor hides its whole
                // subtree.
                continue;
            }
            if (actor instanceof TextButton) {
                Field text = TextButton.class.getDeclaredField("text");
                text.setAccessible(true);
                // The text field is read by reflection, and a null text prints as an empty pair of
                // quotes.
                System.out.println(indent + "button " + actor.name + " \"" + (text.get(actor) == null ? "" : text.get(actor)) + "\"");
            } else if (actor instanceof Label) {
                System.out.println(indent + "label " + actor.name + " \"" + ((Label) actor).getText() + "\"");
            }
            // A Group is walked even when it was also printed as a button or label.
            if (actor instanceof Group) {
                print(((Group) actor).getActors(), indent + "  ");
            }
        }
    }
}
