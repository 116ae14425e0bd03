// Stand-in for the social SDK's view registry of a controller or of the app; no view in it is kept (persistent).
package com.jalvedex.bridge;

import java.util.HashSet;
import java.util.Map;

public class UIHelper extends NativeViewManager {
    public void removeNonPersistFromSuperview() {
        for (Object view : views.values())
            UIUtils.removeFromSuperView(view);
    }

    public void removeNonPersistentFromSuperviewInSet(HashSet viewIds) {
        for (Map.Entry<String, Object> e : views.entrySet())
            if (viewIds.contains(e.getKey().substring(e.getKey().indexOf(':') + 1)))
                UIUtils.removeFromSuperView(e.getValue());
    }
}
