/*
 * Plugin entry point: on enable it logs a console banner, binds the clearchat command to
 * ClearChat, and loads the clear message that the command later reads from a static field.
 */
package com.syraVan.plugin;

import com.syraVan.plugin.cmds.ClearChat;

import org.bukkit.plugin.java.JavaPlugin;

public class Clearchat extends JavaPlugin {

    public static String clearMessage;
    public static int timer;

    @Override
    public void onEnable() {
        getServer().getConsoleSender().sendMessage("§aClearChat developed by ExampleDev! 1.0 version");
        getCommand( "clearchat" ).setExecutor( new ClearChat() );
        // Merges the bundled default values into the config and writes it out, so the key read
        // below is present in the file.
        getConfig().options().copyDefaults( true );
        saveConfig();
        // Read only here, so later edits to the config take effect only after onEnable runs again.
        clearMessage = getConfig().getString("clearMessageChat");
    }

    @Override
    public void onDisable() {
    }
    
}
