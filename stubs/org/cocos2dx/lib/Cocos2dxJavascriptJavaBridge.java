package org.cocos2dx.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game engine's script bridge: instead of running a line of script it prints
 * the line and keeps it in {@link #lines}, so the example and the tests can read what the script
 * was told.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> lines = new CopyOnWriteArrayList<>();

    public static int evalString(String value) {
        lines.add(value);
        System.out.println("[script] " + value);
        return 1;
    }
}
