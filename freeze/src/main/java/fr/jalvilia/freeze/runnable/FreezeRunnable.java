/*
 * Sends a periodic reminder to each player in FreezeCMD.frozen and is meant to be run repeatedly
 * by the Bukkit scheduler. Each run either raises a counter or, once the counter reaches the
 * configured limit, sends the reminder and resets the counter. The plugin instance must already
 * exist when this class is constructed, because the field initialisers read from it.
 */
package fr.jalvilia.freeze.runnable;

import fr.jalvilia.freeze.Freeze;
import fr.jalvilia.freeze.cmds.FreezeCMD;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class FreezeRunnable extends BukkitRunnable{

    Freeze plugin = Freeze.getInstance();

    /**
     * This is read once at construction, so a later config reload does not change the interval of
     * a task that is already running.
     */
    int seconds = plugin.getConfig().getInt("NumberOfSeconds");
    int time = 0;

    public void run() {
        // A reminder goes out every seconds+1 runs. With seconds=3, runs one to three raise time
        // to 3 and the fourth run sends and resets. With 0, every run sends.
        if (time >= seconds) {

            // When this is true, each player gets a fixed coloured block pattern with two
            // translated lines; otherwise each player gets one translated line.
            if (plugin.getConfig().getBoolean("DefaultRunnableMessage")) {

                for(Player p : FreezeCMD.frozen) {

                    p.sendMessage("⬛⬛⬛⬛§c⬛§f⬛⬛⬛⬛");
                    p.sendMessage("⬛⬛⬛§c⬛§0⬛§c⬛§f⬛⬛⬛");
                    p.sendMessage("⬛⬛§c⬛§6⬛§0⬛§6⬛§c⬛§f⬛⬛");
                    p.sendMessage("⬛⬛§c⬛§6⬛§0⬛§6⬛§c⬛§f⬛⬛  " + plugin.translate("do-not-disconnect"));
                    p.sendMessage("⬛⬛§c⬛§6⬛§0⬛§6⬛§c⬛§f⬛⬛  " + plugin.translate("join-ip-freeze"));
                    p.sendMessage("⬛§c⬛§6⬛⬛⬛⬛⬛§c⬛§f⬛");
                    p.sendMessage("⬛§c⬛§6⬛⬛§0⬛§6⬛⬛§c⬛§f⬛");
                    p.sendMessage("§c⬛⬛⬛⬛⬛⬛⬛⬛⬛");
                }

            } else {

                for(Player p : FreezeCMD.frozen){

                    p.sendMessage(plugin.translate("list-message-runnable"));
                }
            }

            time = 0;
        }else {
            time++;
        }
    }
}
