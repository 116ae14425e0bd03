/*
 * Passes the plain title string to updateTitle on the current controller, with no JSON parsing as
 * in the title bar task; a null controller means a no-op.
 */
package com.jalvedex.bridge;

import com.jalvedex.web.WebViewController;

// Sets the title text.
final class WebBridge$44 implements Runnable
{
    final WebBridge bridge;
    final String title;

    WebBridge$44(WebBridge bridge, String title) {
        this.bridge = bridge;
        this.title = title;
    }

    public void run() {
        WebViewController controller = bridge.getController();
        if (controller != null)
            controller.updateTitle(title);
    }
}
