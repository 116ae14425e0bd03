// Stand-in for the social SDK's core: the app context, a server connection that never connects, the session.
package com.jalvedex.bridge;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class AppCore {
    public static Connection connection = new Connection();
    private static final Session session = new Session();
    private static Context context;

    public static Context getApplicationContext() {
        return context;
    }

    /** Set by BridgeWebView and WebViewController from the context they are made with. */
    public static void setApplicationContext(Context c) {
        if (context == c.getApplicationContext())
            return;
        context = c.getApplicationContext();
        AppInfo.init(context);
        DeviceInfo.init(context);
    }

    public static Session getSession() {
        return session;
    }

    public static void send(int cmdId, Object[] args) {
        LogUtil.i("send %d %s: no server", cmdId, Arrays.toString(args));
    }

    /** No server here: it only keeps its delegates and the registered command ids. */
    public static final class Connection {
        private final Set<JsBridgeApi> delegates = Collections.newSetFromMap(new WeakHashMap<>());
        private final Map<CommandDelegate, Set<Integer>> cmds = new WeakHashMap<>();

        public synchronized void addConnectionDelegate(JsBridgeApi delegate) {
            delegates.add(delegate);
        }

        public synchronized void removeConnectionDelegate(JsBridgeApi delegate) {
            delegates.remove(delegate);
        }

        public synchronized void registerCmds(CommandDelegate delegate, int[] cmdIds) {
            Set<Integer> ids = cmds.computeIfAbsent(delegate, k -> new HashSet<>());
            for (int id : cmdIds)
                ids.add(id);
        }

        public synchronized void unregisterCmd(CommandDelegate delegate) {
            cmds.remove(delegate);
        }

        public synchronized void unregisterCmd(CommandDelegate delegate, int cmdId) {
            Set<Integer> ids = cmds.get(delegate);
            if (ids != null)
                ids.remove(cmdId);
        }
    }

    /** Nobody signs in: user 0 with a display name kept in memory. */
    public static final class Session {
        private volatile String dispname;

        public int getUserID() {
            return 0;
        }

        public String getDispname() {
            return dispname;
        }

        public void setDispname(String dispname) {
            this.dispname = dispname;
        }
    }
}
