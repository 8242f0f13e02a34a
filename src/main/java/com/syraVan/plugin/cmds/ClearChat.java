/*
 * Handles the clearchat command: when an operator player runs it, every online player is sent a
 * long run of empty chat lines and then the configured clear message, which scrolls earlier chat
 * out of view. The message text comes from the static Clearchat.clearMessage set in onEnable. Its
 * <player> placeholder becomes the operator's name and each & becomes §. Players who are not
 * operators, and senders that are not players, get a fixed reply instead, and the method reports
 * the command as handled in every case.
 */
package com.syraVan.plugin.cmds;

import com.syraVan.plugin.Clearchat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Registered as the clearchat executor in Clearchat.onEnable; it holds no fields, so the one
 * shared instance serves every invocation alike.
 */
public class ClearChat implements CommandExecutor{
    /**
     * Both label and args are ignored, so anything typed after the command changes nothing; the
     * outcome depends only on who the sender is.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The console and command blocks are not Player instances, so they fall through to the
        // final else branch.
        if (sender instanceof Player) {
            // The cast follows the instanceof check; p is the operator whose name later fills the
            // <player> placeholder.
            Player p = (Player)sender;
            // Only operator status gates the clear; no permission node is checked.
            if (p.isOp()) { 
                // Each online player, the sender included, gets the same sequence, so the whole
                // server's chat is cleared at once; per player that is 291 blank lines, then the
                // clear message.
                for (Player s : Bukkit.getOnlinePlayers()) {
                    // push the previous chat lines out of view
                    s.sendMessage( "" );
                    // Call 2 of 291; each blank line is one sendMessage, so the work is 292
                    // messages per online player, e.g. 584 messages with two players online.
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    // Call 51; the run is identical empty strings, so changing how far chat
                    // scrolls means adding or removing lines here, one line per blank row.
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    // Call 101; none of these calls depend on the player or the config, so they
                    // behave the same whatever clearMessage holds.
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    // Call 126; this whole block runs once per player inside the loop, so with n
                    // players online it runs n times before the command returns.
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    // Call 151, past the midpoint; everything is sent inside onCommand itself, so
                    // the method returns only after these calls have run for every player.
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    // Call 201; 90 blank lines remain before the message for this player.
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    // Call 251; 40 more follow, ending at call 291 just before the clear message.
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    s.sendMessage( "" );
                    // Last blank line, call 291; the clear message has to stay after it so it sits
                    // at the bottom of the chat once the earlier lines have scrolled away.
                    s.sendMessage( "" );
                    // Every <player> becomes the name of the operator p, not of the recipient s,
                    // and every & becomes the § formatting prefix, e.g. "&aCleared by <player>"
                    // run by Admin becomes "§aCleared by Admin". Both calls use replaceAll, whose
                    // first argument is a regular expression; neither pattern holds special
                    // characters, so both match literally.
                    s.sendMessage(Clearchat.clearMessage.replaceAll("<player>",p.getName()).replaceAll("&","§"));
                    
                }
            }else{
                // Reached when a player who is not an operator runs the command; only that sender
                // sees this reply, and nobody's chat is touched.
                p.sendMessage("§cYou don't have the permissions to send this command!");
            }
        }else{
            // Reached for any sender that is not a Player, such as the server console; no chat
            // lines are sent to anyone.
            sender.sendMessage("§aOnly players can send this command!");
        }
        // Returning true in all three branches tells Bukkit the command was handled, so Bukkit
        // never shows the command's usage text.
        return true;
    }
}
