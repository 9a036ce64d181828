// Stand-in for the server's API: only what the plug-in calls.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return Pattern.compile("(?i)" + Pattern.quote("" + altColorChar) + "([0-9a-fk-or])").matcher(text)
                .replaceAll(code -> "\u00a7" + code.group(1).toLowerCase());
    }
}
