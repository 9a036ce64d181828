/*
 * Loads every chat message text from a configuration once, at construction, into final fields, and
 * hands them out on request. The prefix is read the same way and is placed into the other messages
 * through a %prefix% placeholder. Each getter colorizes the stored text with Utils.color and
 * substitutes the colorized prefix when it is called, so callers only need an instance built from
 * a loaded configuration.
 */
package me.galvito.linkwarps.managers;

import me.galvito.linkwarps.utils.Utils;

import org.bukkit.configuration.file.FileConfiguration;

public class MessageManager {

    // Dependency: FileConfiguration for accessing the plugin's configuration
    private FileConfiguration config;

    // Message prefixes and general messages
    private final String PREFIX;
    private final String NOPERMISSION;
    private final String CONSOLE;

    // Creation-related messages
    private final String CREATION_SUCCESS;
    private final String CREATION_EXISTING;
    private final String CREATION_SPECIFY;

    // Deletion-related messages
    private final String DELETION_SUCCESS;
    private final String DELETION_NONEXISTENT;
    private final String DELETION_SPECIFY;

    // Teleportation-related messages
    private final String TELEPORT_SUCCESS;
    private final String TELEPORT_NONEXISTENT;
    private final String TELEPORT_SPECIFY;


    // Constructor - to initialize the configuration and preload messages
    public MessageManager(FileConfiguration config) {
        this.config = config;

        // Retrieving message strings from the config
        PREFIX = config.getString("MESSAGES.PREFIX");
        NOPERMISSION = config.getString("MESSAGES.NO_PERMISSION");
        CONSOLE = config.getString("MESSAGES.CONSOLE_SENDER");

        // These configuration paths are looked up literally, so each must match the key spelled in
        // the configuration file exactly, or that message field receives whatever getString
        // returns for an absent path.
        CREATION_SUCCESS = config.getString("MESSAGES.CREATION.CREATION_SUCCES");
        CREATION_EXISTING = config.getString("MESSAGES.CREATION.ALREADY_EXISTS");
        CREATION_SPECIFY = config.getString("MESSAGES.CREATION.SPECIFY_WARP");

        DELETION_SUCCESS = config.getString("MESSAGES.DELETION.DELETION_SUCCESS");
        DELETION_NONEXISTENT = config.getString("MESSAGES.DELETION.NONEXISTENT");
        DELETION_SPECIFY = config.getString("MESSAGES.DELETION.SPECIFY_WARP");

        TELEPORT_SUCCESS = config.getString("MESSAGES.TELEPORT.TELEPORT_SUCCESS");
        TELEPORT_SPECIFY = config.getString("MESSAGES.TELEPORT.SPECIFY_WARP");
        TELEPORT_NONEXISTENT = config.getString("MESSAGES.TELEPORT.NONEXISTENT");
    }

    // Getters for all the message strings
    // These methods ensure that the message strings are colorized and have relevant placeholders replaced

    public String getPREFIX() {
        // The prefix is only colorized; it is never searched for %prefix% itself.
        return Utils.color(PREFIX);
    }

    public String getNOPERMISSION() {
        // Colorizing runs before the placeholder swap, so the prefix is inserted already colorized
        // by getPREFIX; for example "%prefix% denied" becomes the colorized prefix followed by "
        // denied".
        return Utils.color(NOPERMISSION).replace("%prefix%", getPREFIX());
    }


    public String getCONSOLE() {
        return Utils.color(CONSOLE).replace("%prefix%", getPREFIX());
    }

    public String getCREATION_SUCCESS() {
        return Utils.color(CREATION_SUCCESS).replace("%prefix%", getPREFIX());
    }

    public String getCREATION_EXISTING() {
        // Unlike the other getters, the swap happens first and the whole result is colorized, so
        // the already colorized prefix passes through Utils.color a second time.
        return Utils.color(CREATION_EXISTING.replace("%prefix%", getPREFIX()));
    }

    public String getCREATION_SPECIFY() {
        return Utils.color(CREATION_SPECIFY).replace("%prefix%", getPREFIX());
    }


    public String getDELETION_SUCCESS() {
        return Utils.color(DELETION_SUCCESS).replace("%prefix%", getPREFIX());
    }

    public String getDELETION_NONEXISTENT() {
        return Utils.color(DELETION_NONEXISTENT).replace("%prefix%", getPREFIX());
    }

    public String getDELETION_SPECIFY() {
        return Utils.color(DELETION_SPECIFY).replace("%prefix%", getPREFIX());
    }

    /**
     * Like every getter here, each call rebuilds the string from the stored raw text; nothing is
     * cached between calls.
     */
    public String getTELEPORT_SUCCESS() {
        return Utils.color(TELEPORT_SUCCESS).replace("%prefix%", getPREFIX());
    }

    public String getTELEPORT_SPECIFY() {
        return Utils.color(TELEPORT_SPECIFY).replace("%prefix%", getPREFIX());
    }

    public String getTELEPORT_NONEXISTENT() {
        return Utils.color(TELEPORT_NONEXISTENT).replace("%prefix%", getPREFIX());
    }

}
