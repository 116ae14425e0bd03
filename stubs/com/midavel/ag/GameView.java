// Stand-in for the game engine's surface view: it turns touches and size changes into screen calls.
package com.midavel.ag;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class GameView extends View {
    public GameView(Context context) {
        super(context);
    }

    /** The surface now has this size in pixels. */
    public void resize(int width, int height) {
        Engine.graphics.width = width;
        Engine.graphics.height = height;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        Screen screen = Engine.app.game.getScreen();
        if (screen != null) {
            screen.resize(width, height);
        }
    }

    /** Touches go to the current screen in viewport units with y up, none during a transition. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        BaseGame game = Engine.app.game;
        Screen screen = game.getScreen();
        if (screen == null || game.isInTransition()) {
            return true;
        }
        float sx = game.viewportWidth / (getWidth() > 0 ? getWidth() : Engine.graphics.width);
        float sy = game.viewportHeight / (getHeight() > 0 ? getHeight() : Engine.graphics.height);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < event.getPointerCount(); i++) {
                screen.touchDragged(event.getX(i) * sx, game.viewportHeight - event.getY(i) * sy,
                        event.getPointerId(i));
            }
            return true;
        }
        int i = event.getActionIndex();
        float x = event.getX(i) * sx;
        float y = game.viewportHeight - event.getY(i) * sy;
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            screen.touchDown(x, y, event.getPointerId(i), 0);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            screen.touchUp(x, y, event.getPointerId(i), 0);
        }
        return true;
    }
}
