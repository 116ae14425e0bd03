/*
 * Pins down the rules behind the player's jobs. It covers wall collision geometry, when a jump may
 * start, that walls behind the ball are dropped, that a dead ball stays still, and when the best
 * score is stored. The tests set positions or call scene and game methods directly, so each rule
 * is checked alone.
 */
package com.midavel.run3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** The rules the player's jobs rest on. */
public class GameRulesTest extends GameTestBase {
    @Test
    public void wallCollisionRules() {
        play(0);
        Orb ball = player();
        // The ball is placed at the ground height of 0.07 with the same z as the wall. Raising it
        // to 0.28 puts it over the low wall, and z = -9.9 puts it short of the wall.
        ball.position.set(0, 0.07f, -10);
        Wall low = Wall.create(-10, 0);
        assertTrue(low.collides(ball));
        ball.position.y = 0.28f;
        assertFalse("a ball above the low wall's top", low.collides(ball));
        ball.position.set(0, 0.07f, -9.9f);
        assertFalse("not yet at the wall", low.collides(ball));
        ball.position.z = -10;
        Wall gap = Wall.create(-10, 2);
        // This gap is 2 wide at gapStart 1. At x = -0.5 the ball is inside it. At -0.05 the ball
        // overlaps the gap's edge, and at -1.2 it is outside the gap, so both of those collide.
        gap.gapStart = 1;
        ball.position.x = -0.5f;
        assertFalse("inside the gap", gap.collides(ball));
        ball.position.x = -0.05f;
        assertTrue("the ball must fit whole", gap.collides(ball));
        ball.position.x = -1.2f;
        assertTrue(gap.collides(ball));
        gap.gapStart = 0;
        // Gaps at gapStart 0 and 4 touch the rails. A ball held at minBound or maxBound gets
        // through, but a ball at the centre hits the wall.
        ball.position.x = ball.minBound;
        assertFalse("a left-edge gap is open to the rail", gap.collides(ball));
        gap.gapStart = 4;
        ball.position.x = ball.maxBound;
        assertFalse("a right-edge gap is open to the rail", gap.collides(ball));
        ball.position.x = 0;
        assertTrue(gap.collides(ball));
    }

    @Test
    public void jumpNeedsGroundAndRearming() {
        play(0);
        Orb ball = player();
        // Touches go straight to the scene. The first touch jumps, and 700 ms later the ball has
        // landed.
        game.scene.touchDown(5, 3, 0, 0);
        run(700);
        // A second touch-down with no touch-up in between must not jump again.
        game.scene.touchDown(5, 3, 0, 0);
        run(100);
        assertEquals("not re-armed without a touch-up", 0.07f, ball.position.y, 1e-6);
        game.scene.touchUp(5, 3, 0, 0);
        game.scene.touchDown(5, 3, 0, 0);
        run(100);
        game.scene.touchUp(5, 3, 0, 0);
        // This touch comes while the ball is in the air. The peak stays between 0.4 and 0.5, the
        // height of a single jump.
        game.scene.touchDown(5, 3, 0, 0);
        float top = 0;
        for (int i = 0; i < 60; i++) {
            run(10);
            top = Math.max(top, ball.position.y);
        }
        assertTrue("one jump, none in the air", top > 0.4f && top < 0.5f);
    }

    @Test
    public void deadBallStopsAndPassedWallsAreDropped() {
        play(0);
        run(300);
        List<Wall> walls = field(game.scene, "obstacles");
        // A wall 2 units behind the ball is removed from the list within 20 ms.
        Wall behind = Wall.create(player().position.z + 2, 0);
        walls.add(behind);
        run(20);
        assertFalse(walls.contains(behind));
        hitWall();
        float z = player().position.z;
        int distance = (int) -z;
        run(1000);
        // After death, z and the distance label stay fixed through a further second of clock.
        assertEquals(z, player().position.z, 0);
        assertEquals("Distance: " + distance, text(field(game.scene, "scoreLabel")));
    }

    @Test
    public void bestScoreOnlyOnStrictImprovement() {
        game.updateBestScore(40);
        // A lower score neither lowers bestScore nor overwrites the stored "BEST.SCORE".
        game.updateBestScore(25);
        assertEquals(40, game.bestScore);
        assertEquals(40, activity.getSharedPreferences("midavel.run3d", 0).getInt("BEST.SCORE", 0));
    }
}
