/*
 * Checks each thing a player does, from launch through ball choice, running, walls, coins, game
 * over, pause, back and sound, using the helpers of GameTestBase. Before each test a fresh
 * GameActivity is set up. The test drives it with taps, tilts and back presses, and moves the
 * frame loop forward with run. It then checks the game's state, mostly private fields read by
 * reflection. Tests that need a stored setting at launch write it first and then call start again,
 * so that a new activity reads it.
 */
package com.midavel.run3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import java.util.List;

import org.junit.Test;

/** The player's jobs, each from GameActivity as a player reaches it. */
public class GameJobsTest extends GameTestBase {
    @Test
    public void launchShowsMenuWithAssetsAndMusicPerSetting() {
        assertSame(game.menuScreen, game.getScreen());
        assertNotNull(Sprites.ball3);
        assertTrue(Sprites.font.getBounds("Play").height > 0);
        // Robolectric gives each test empty shared preferences, so the launch above sees no
        // "SOUND" setting and the music stays off.
        assertFalse("sound is off on first run", SoundManager.music.isPlaying());
        // Only the launch that start performs next reads the setting, so the music check targets
        // the new activity.
        activity.getSharedPreferences("midavel.run3d", 0).edit().putBoolean("SOUND", true).commit();
        start();
        assertTrue(SoundManager.music.isPlaying());
    }

    @Test
    public void playOpensSceneWithBallSelector() {
        tap(menuButton(0));
        // The 500 ms of game clock give the frame loop time to switch screens before the checks.
        run(500);
        assertSame(game.scene, game.getScreen());
        assertTrue(selector().visible);
        // In these tests gameState 0 is ball selection, 1 is running, 2 is dead and 3 is paused.
        assertEquals(0, game.scene.gameState);
    }

    @Test
    public void arrowsCycleBallsAndCompanionAppUnlocks() {
        tap(menuButton(0));
        run(500);
        SelectBallGroup selector = selector();
        String[] expected = {"Invulnerable ball", "Install and RUN", "Install and RUN", "Invulnerable ball", "Install and RUN"};
        // The right arrow is tapped three times and the left arrow once, so the index goes 0, 1,
        // 2, 0, 2. The selector wraps around at both ends.
        int[] index = {0, 1, 2, 0, 2};
        for (int i = 0; i < expected.length; i++) {
            if (i > 0) {
                tap(i < 4 ? selector.rightButton : selector.leftButton);
            }
            assertEquals(index[i], selector.selectedIndex);
            assertTrue(text(field(selector, "selectedDesc")).startsWith(expected[i]));
            // With the companion package absent, only ball 0 can be played, so the other balls
            // show "Unlock" instead of "OK".
            assertEquals(index[i] == 0 ? "OK" : "Unlock", field(selector.okButton, "text"));
        }
        PackageInfo companion = new PackageInfo();
        companion.packageName = "com.midavel.bugs";
        shadowOf(activity.getPackageManager()).installPackage(companion);
        // The unlock shows only once the activity has been paused and resumed. The selector is
        // still on index 2 and now shows that ball's power.
        controller.pause().resume();
        assertEquals("Slowing down when powered up.", text(field(selector, "selectedDesc")));
        assertEquals("OK", field(selector.okButton, "text"));
    }

    @Test
    public void unlockOpensCompanionStorePage() {
        tap(menuButton(0));
        run(500);
        tap(selector().rightButton);
        tap(selector().okButton);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().contains("id=com.midavel.bugs&"));
        // Tapping Unlock opens a store page and starts no run, so the state stays 0.
        assertEquals(0, game.scene.gameState);
    }

    @Test
    public void ballRunsSpeedsUpSteersJumpsAndCounts() {
        // Sound is switched on so that the plays of the jump sound can be counted.
        activity.getSharedPreferences("midavel.run3d", 0).edit().putBoolean("SOUND", true).commit();
        start();
        play(0);
        Orb ball = player();
        run(1000);
        float z = ball.position.z;
        float speed = ball.getSpeed();
        run(1000);
        // The ball runs toward negative z. In one second at this speed it moves more than 5 units.
        assertTrue(ball.position.z < z - 5);
        assertTrue(ball.getSpeed() > speed);
        // The label shows -z cut to an int. For example, z = -12.7 shows "Distance: 12".
        assertEquals("Distance: " + (int) -ball.position.z, text(field(game.scene, "scoreLabel")));
        // Tilt 5 steers toward +x. Holding it for a longer time pins x at maxBound.
        tilt(5);
        run(300);
        assertTrue(ball.position.x > 0.5f);
        run(1000);
        assertEquals(ball.maxBound, ball.position.x, 1e-6);
        tilt(0);
        int jumps = SoundManager.jumpSound.getPlayCount();
        // A tap at viewport point (5, 3) makes the ball jump. After 800 ms in all it is back at
        // the ground height of 0.07.
        tap(5, 3);
        run(200);
        assertTrue(ball.position.y > 0.3f);
        assertEquals(jumps + 1, SoundManager.jumpSound.getPlayCount());
        run(600);
        assertEquals(0.07f, ball.position.y, 1e-6);
    }

    @Test
    public void wallsSpawnByBandAndAreJumpedSteeredOrHit() {
        play(0);
        Orb ball = player();
        List<Wall> walls = field(game.scene, "obstacles");
        run(1000);
        assertEquals(1, walls.size());
        assertTrue("band 0 spawns gap walls 3 and 4", walls.get(0).width == 3 || walls.get(0).width == 4);
        // The spawned wall is removed so that only the walls placed below take part.
        walls.clear();
        Wall low = Wall.create(ball.position.z - 2, 0);
        walls.add(low);
        // The loop waits until the low wall is at most one unit ahead, so that the jump that
        // follows clears it and the state stays 1.
        while (ball.position.z - low.position.z > 1.0f) {
            run(10);
        }
        tap(5, 3);
        run(800);
        assertEquals(1, game.scene.gameState);
        Wall gap = Wall.create(ball.position.z - 3, 3);
        // A width-3 gap at gapStart 0 lies at the left rail, so steering with tilt -5 takes the
        // ball through it.
        gap.gapStart = 0;
        walls.add(gap);
        tilt(-5);
        run(1000);
        assertTrue(ball.position.z < gap.position.z - 0.4f);
        assertEquals(1, game.scene.gameState);
        tilt(0);
        hitWall();
        assertEquals(2, game.scene.gameState);
        assertTrue(ball.dead);
    }

    @Test
    public void thirdCoinGivesEachBallItsPower() {
        // The companion package is installed so all three balls can be played, and sound is on so
        // the coin sound can be counted.
        activity.getSharedPreferences("midavel.run3d", 0).edit().putBoolean("SOUND", true).commit();
        PackageInfo companion = new PackageInfo();
        companion.packageName = "com.midavel.bugs";
        shadowOf(activity.getPackageManager()).installPackage(companion);
        start();
        String[] hints = {"You are invulnerable", "You are invisible", "Speed is slowing down"};
        for (int ball = 0; ball < 3; ball++) {
            play(ball);
            Orb orb = player();
            int eaten = SoundManager.eatSound.getPlayCount();
            pickCoin();
            pickCoin();
            // Two coins only fill the indicator to 2 hits. The third coin sets off the ball's
            // power, shows its hint and starts a celebrate timer of about 10.
            assertFalse(orb.isBoosted());
            assertEquals(2, (int) field(field(game.scene, "bonusIndicator"), "hits"));
            float speed = orb.getSpeed();
            pickCoin();
            assertEquals(eaten + 3, SoundManager.eatSound.getPlayCount());
            assertEquals(hints[ball], text(field(game.scene, "hintLabel")));
            assertEquals(10f, (float) field(field(game.scene, "bonusIndicator"), "celebrateTimer"), 0.1f);
            if (ball == 0) {
                assertTrue(orb.boosted);
                // Ball 0 gets the boosted flag and 1.5 times its speed, and it smashes walls.
                assertEquals(speed * 1.5f, orb.getSpeed(), 0.05f);
                hitWall();
                assertEquals("a boosted ball smashes walls", 1, game.scene.gameState);
            } else if (ball == 1) {
                assertFalse(orb.boosted);
                hitWall();
                // Ball 1 does not get the boosted flag, yet it still passes through walls, and the
                // wall it passes is left inactive.
                assertEquals("an invisible ball passes through", 1, game.scene.gameState);
                assertFalse(((List<Wall>) field(game.scene, "obstacles")).get(0).isActive());
            } else {
                run(600);
                // Ball 2 slows down by more than 0.5 in 600 ms.
                assertTrue(orb.getSpeed() < speed - 0.5f);
            }
            // Back pauses the run, and the pause menu button returns to the menu, so the next pass
            // of the loop starts from Play.
            back();
            tap(((PauseGroup) field(game.scene, "pauseGroup")).menuButton);
            run(500);
        }
    }

    @Test
    public void gameOverShowsDistanceAndBestKeptAcrossRestarts() {
        play(0);
        run(1000);
        hitWall();
        // The distance is read right after the hit, because a dead ball does not move again.
        int distance = (int) -player().position.z;
        GameOverGroup over = field(game.scene, "gameOverGroup");
        run(600);
        assertTrue(over.visible);
        assertEquals("Distance: " + distance, text(field(over, "scoreLabel")));
        assertEquals("Best: " + distance, text(field(over, "bestLabel")));
        // The activity is destroyed and rebuilt, so bestScore can only come from the stored
        // preference.
        controller.pause().stop().destroy();
        start();
        assertEquals(distance, game.bestScore);
    }

    @Test
    public void replayBringsBallSelectorBack() {
        play(0);
        hitWall();
        run(600);
        tap(((GameOverGroup) field(game.scene, "gameOverGroup")).replayButton);
        run(1000);
        assertSame(game.scene, game.getScreen());
        assertEquals(0, game.scene.gameState);
        assertTrue(selector().visible);
        // Replay gives a new ball that is not dead and opens the selector again, not a run.
        assertFalse(player().dead);
    }

    @Test
    public void pauseResumeMenuAndBackInEachState() {
        play(0);
        PauseGroup pause = field(game.scene, "pauseGroup");
        // The tap at (0.4, 0.4) is near the lower-left corner and pauses the game. While paused,
        // 500 ms of clock leave z unchanged.
        tap(0.4f, 0.4f);
        assertEquals(3, game.scene.gameState);
        float z = player().position.z;
        run(500);
        assertEquals(z, player().position.z, 0);
        back();
        // Back behaves differently in each state. It does nothing while paused and pauses a
        // running game. It goes to the menu when the ball is dead or when the selector is shown.
        // On the menu it finishes the activity.
        assertEquals("back is ignored while paused", 3, game.scene.gameState);
        tap(pause.resumeButton);
        assertEquals(1, game.scene.gameState);
        back();
        assertEquals(3, game.scene.gameState);
        tap(pause.menuButton);
        run(500);
        assertSame(game.menuScreen, game.getScreen());
        play(0);
        hitWall();
        back();
        run(500);
        assertSame("back when dead", game.menuScreen, game.getScreen());
        tap(menuButton(0));
        run(500);
        back();
        run(500);
        assertSame("back in the ball selector", game.menuScreen, game.getScreen());
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void soundToggleIsKeptAcrossRestarts() {
        // Menu button 3 toggles the sound. Here it turns sound on from the default off state.
        tap(menuButton(3));
        assertTrue(game.soundEnabled);
        assertTrue(SoundManager.music.isPlaying());
        controller.pause().stop().destroy();
        start();
        assertTrue(game.soundEnabled);
        tap(menuButton(3));
        assertFalse(SoundManager.music.isPlaying());
        start();
        assertFalse(game.soundEnabled);
    }
}
