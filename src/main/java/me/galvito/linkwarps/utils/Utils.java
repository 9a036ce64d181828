package me.galvito.linkwarps.utils;

import org.bukkit.ChatColor;

public class Utils {

    // Translates the '&' color codes of the config texts into Minecraft's color codes
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
