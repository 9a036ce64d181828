/*
 * Permission nodes for the plugin. getPermission prefixes the stored suffix, so COMMAND_WARP
 * yields "linkwarps.command.warp".
 */
package me.galvito.linkwarps;

public enum Permissions {

    COMMAND_LINKWARPS("command.linkwarps"),
    COMMAND_HELP("command.help"),
    COMMAND_RELOAD("command.reload"),
    COMMAND_WARPS("command.warps"),
    COMMAND_WARP("command.warp"),
    COMMAND_SETWARP("command.setwarp"),
    COMMAND_DELWARP("command.delwarp"),
    GUI_WARP("gui.warp");

    private final String perm;

    Permissions(String perm) {
        this.perm = perm;
    }

    public final String getPermission() {
        return "linkwarps." + perm;
    }

}
