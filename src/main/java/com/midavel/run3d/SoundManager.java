/*
 * Static holder for the game's music and sound effects, loaded from the internal sound folder.
 * init must run first, because the play methods read the Game it stores. Both play methods do
 * nothing while the game's soundEnabled is off.
 */
package com.midavel.run3d;

import com.midavel.ag.Engine;
import com.midavel.ag.audio.Music;
import com.midavel.ag.audio.Sound;

public final class SoundManager {

    public static Music music;
    public static Sound eatSound;
    public static Sound jumpSound;
    public static Sound upgradeSound;
    public static Sound wallBrokenSound;
    public static Sound clickSound;

    private static Game game;

    private static Sound loadSound(String file) {
        return Engine.audio.newSound(Engine.files.internal("sound/" + file));
    }


    public static void init(Game game) {
        SoundManager.game = game;
        music = Engine.audio.newMusic(Engine.files.internal("sound/music.ogg"));
        music.enableLooping();
        music.prepare();

        clickSound = loadSound("click.ogg");
        eatSound = loadSound("eat.ogg");
        jumpSound = loadSound("jump.ogg");
        upgradeSound = loadSound("upgrade.ogg");
        wallBrokenSound = loadSound("wall_broken.ogg");
    }

    public static void playSound(Sound sound) {
        if (game.soundEnabled && sound != null) {
            sound.play();
        }
    }

    public static void playMusic(Music track) {
        try {
            if (game.soundEnabled && track != null) {
                // A track that is already playing is stopped before play is called again.
                if (track.isPlaying()) {
                    track.stop();
                }
                track.play();
            }
        } catch (Exception exception) {
            // Any failure from the player is swallowed, and the call just returns.
            return;
        }
    }

    public static void stopMusic(Music track) {
        try {
            // Stopping ignores soundEnabled, so music can still be stopped after sound is switched
            // off.
            if (track != null && track.isPlaying()) {
                track.stop();
            }
        } catch (Exception exception) {
            return;
        }
    }

}
