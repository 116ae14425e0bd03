/*
 * Base for game screens: it keeps a list of buttons and passes each touch-down, drag and touch-up
 * to them in list order. It stops at the first button that is visible, sits in a visible group and
 * reports the event as handled. The constructor links the screen to the running activity and its
 * analytics tracker, and back presses go to the game.
 */
package com.midavel.run3d;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.midavel.ag.Engine;
import com.midavel.ag.Screen;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseScreen extends Screen {
    /**
     * Every element must be a TextButton with a non-null parentGroup, because each touch handler
     * casts the element and reads that group.
     */
    protected List items;
    Game game;
    GameActivity activity;
    public GoogleAnalyticsTracker tracker;

    public BaseScreen(Game game) {
        this(game, false);
    }

    public BaseScreen(Game game, boolean alwaysRebuildModel) {
        super(game, alwaysRebuildModel);
        this.items = new ArrayList();
        // Engine.app must already hold a GameActivity when a screen is built, or this cast throws.
        this.activity = (GameActivity) Engine.app;
        this.game = game;
        this.tracker = this.activity.tracker;
    }

    @Override
    public void onBack() {
        this.game.back();
    }

    @Override
    public final void resize(int width, int height) {
        super.resize(width, height);
        Engine.view.resize(width, height);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        for (int i = 0; i < this.items.size(); i++) {
            TextButton item = (TextButton) this.items.get(i);
            if (item.visible && item.parentGroup.visible && item.touchDown(x, y, pointer)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean touchDragged(float x, float y, int pointer) {
        for (int i = 0; i < this.items.size(); i++) {
            TextButton item = (TextButton) this.items.get(i);
            if (item.visible && item.parentGroup.visible && item.touchDragged(x, y, pointer)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchUp(float x, float y, int pointer, int button) {
        for (int i = 0; i < this.items.size(); i++) {
            TextButton item = (TextButton) this.items.get(i);
            if (item.visible && item.parentGroup.visible && item.touchUp(x, y, pointer)) {
                return true;
            }
        }
        return false;
    }
}
