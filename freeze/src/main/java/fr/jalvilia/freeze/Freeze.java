/*
 * Implements a Bukkit plugin's main class, which sets up the plugin when the server enables it. It
 * does so in this order: it publishes the static instance, picks a version-specific JSON chat
 * sender from the server's package name, saves the default config, registers the listeners and the
 * two command executors, optionally schedules a repeating task, and logs the startup time. Every
 * player-facing text goes through translate, which re-reads a "key: value" language file on each
 * call. isCompatible and json are filled once by verifyJSON/setupJSON and later gate the clickable
 * messages in updatePlugin and createJson.
 */
package fr.jalvilia.freeze;

import fr.jalvilia.JSONLib.JSONChatClickEventType;
import fr.jalvilia.JSONLib.JSONChatExtra;
import fr.jalvilia.JSONLib.JSONChatHoverEventType;
import fr.jalvilia.JSONLib.JSONChatMessage;
import fr.jalvilia.freeze.cmds.FreezeAllCMD;
import fr.jalvilia.freeze.cmds.FreezeCMD;
import fr.jalvilia.freeze.listeners.BlockBreak;
import fr.jalvilia.freeze.listeners.BlockPlace;
import fr.jalvilia.freeze.listeners.EntityDamagedByEntity;
import fr.jalvilia.freeze.listeners.InventoryClick;
import fr.jalvilia.freeze.listeners.PlayerChat;
import fr.jalvilia.freeze.listeners.PlayerCommand;
import fr.jalvilia.freeze.listeners.PlayerDropItems;
import fr.jalvilia.freeze.listeners.PlayerItemHeld;
import fr.jalvilia.freeze.listeners.PlayerJoin;
import fr.jalvilia.freeze.listeners.PlayerMove;
import fr.jalvilia.freeze.listeners.PlayerQuit;
import fr.jalvilia.freeze.listeners.ProjectileLaunch;
import fr.jalvilia.freeze.runnable.FreezeRunnable;
import fr.jalvilia.freeze.utils.SendJSON;
import fr.jalvilia.freeze.vers.JSONMessage_1_10_R1;
import fr.jalvilia.freeze.vers.JSONMessage_1_7_R4;
import fr.jalvilia.freeze.vers.JSONMessage_1_8_R1;
import fr.jalvilia.freeze.vers.JSONMessage_1_8_R2;
import fr.jalvilia.freeze.vers.JSONMessage_1_8_R3;
import fr.jalvilia.freeze.vers.JSONMessage_1_9_R1;
import fr.jalvilia.freeze.vers.JSONMessage_1_9_R2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import me.bramhaag.updater.Updater;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Freeze extends JavaPlugin{
	
	/**
	 * Server package segment such as "v1_8_R3", filled by setupJSON and inserted into the
	 * server-version startup message.
	 */
	private String version;
	
	//INSTANCE DE LA CLASSE MAIN
	public static Freeze instance;
	
	//ENVOI DU JSON SELON LA VERSION DU SERVEUR
	private SendJSON json;
	
	/**
	 * True only when setupJSON matched one of the known versions; updatePlugin falls back to plain
	 * text when it is false.
	 */
	private boolean isCompatible = false;
	
	/*
	 * STRING D'UPDATE
	 */
	private String link = "https://www.spigotmc.org/resources/freeze.26174/";
	
	
	/*
	 * PERMET D'OBTENIR L'INSTANCE DE LA CLASSE PRINCIPALE
	 */
	public static Freeze getInstance()
	{
		return instance;
	}
	
	@SuppressWarnings("deprecation")
	public void onEnable()
	{
		long now = System.currentTimeMillis();
		// Must come first: FreezeCMD and FreezeAllCMD call getInstance in their field initializers
		// when commandExecutor constructs them, and would otherwise keep null.
		instance = this;	
		
		// Runs before the startup log because it fills version.
		this.verifyJSON();
		
		this.saveDefaultConfig();
		
		this.registerEvents();
		this.commandExecutor();
		this.checkRunnable();
		// Elapsed startup time in milliseconds, e.g. 42 becomes "42" in place of %time%.
		String finalTime = String.valueOf(System.currentTimeMillis() - now);
		System.out.println("-----------------------------------------------");
		this.getLogger().log(Level.INFO, this.translate("server-version").replace("%version%", String.valueOf(this.version)));
		this.getLogger().log(Level.INFO, this.translate("congrat-myself").replace("%time%", finalTime));
		System.out.println("-----------------------------------------------");
		
	}
	
	public void onDisable()
	{
		this.getLogger().log(Level.INFO, "by Zorvan has just been disabled !");
	}
	
	/**
	 * Builds the key-to-text map for the language chosen by the LANG config value. A copy of the
	 * file in the plugin's data folder wins over the resource bundled in the jar. Each line with a
	 * colon that is not a "#" comment becomes an entry, and later duplicate keys overwrite earlier
	 * ones.
	 */
	public Map<String, String> loadTranslation() throws IOException
	{
		Map<String, String> map = new HashMap<String, String>();
		
		// E.g. LANG "fr" selects lang_fr.properties.
		String fileName = "lang_" + this.getConfig().getString("LANG") + ".properties";
		InputStream in = this.getResource(fileName);
		
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		
		String line = null;
		
		String path = getDataFolder() + "/";
		
		// Lines of the data-folder copy are not trimmed before the "#" check, so an indented "#"
		// line that contains a colon is read as an entry.
		if(new File(path + fileName).exists())
		{
        	File file = new File(path + fileName);
        	List<String> content = Files.readAllLines(file.toPath(), Charset.defaultCharset());
        	
		    for(String entry : content)
	        	{
		    		if(!entry.startsWith("#") && entry.contains(":"))
		    		{
		    			// Limit 2 splits only at the first colon, so "a: b:c" gives key "a" and
		    			// value "b:c".
		    			String[] split = entry.split(":", 2);
		    			// List form: a key containing "list" with a bracketed value, e.g.
		    			// "help-list: [x;y]", is stored as "x\ny".
		    			if(split[1].trim().startsWith("[") && split[1].trim().endsWith("]") && split[0].trim().contains("list"))
		    			{
		    				map.put(split[0].trim(), split[1].replace(";", "\n").replaceAll("[\\[\\]]", "").trim());
		    			}else{
		    				map.put(split[0].trim(), split[1].trim());
		    			}
		    		}
	        	}
		    reader.close();
		    return map;
		}
		
		while((line = reader.readLine()) != null)
		{
			line = line.trim(); //Trim the line.
			// This branch trims first, so indented comments are skipped here.
			if(line.contains(":") && !line.startsWith("#")) //If the line contains the symbol : and it isn't a comment.
			{
			    String[] split = line.split(":", 2); //Split it into two parts, what's before : and what's after it.
			    if(split[1].trim().startsWith("[") && split[1].trim().endsWith("]") && split[0].trim().contains("list"))
			    {
			    	map.put(split[0].trim(), split[1].replace(";", "\n").replaceAll("[\\[\\]]", "").trim());
			    }else{
			    	map.put(split[0].trim(), split[1].trim());
			    }
			    
			}
		}
		reader.close();
		
		return map;
	}
	
	/**
	 * The whole file is reloaded on every call, so edits to the data-folder copy show up without a
	 * restart. Each "&" becomes "§", Minecraft's colour-code prefix, so "&cHi" displays in colour.
	 * Returns the key itself when reading the file throws IOException.
	 */
	public String translate(String translation)
	{
		try {
			return this.updateUnicode(this.loadTranslation().get(translation).replace("&", "\u00a7"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return translation;
	}
	
	public String updateUnicode(String toUpdate)
	{	
		if(toUpdate.contains("\u00e0"))
			toUpdate.replace("\u00e0", "\u00e0");
		
		if(toUpdate.contains("\u00e8"))
			toUpdate.replace("\u00e8", "\u00e8");
		
		if(toUpdate.contains("\u00e9"))
			toUpdate.replace("\u00e9", "\u00e9");
		
		if(toUpdate.contains("\u00ea"))
			toUpdate.replace("\u00ea", "\u00ea");
		
		return toUpdate;
	}
	
	/**
	 * Sends fail-update on FAIL, and on UPDATE_AVAILABLE either a clickable message or plain text
	 * depending on compatibility; any other result sends nothing.
	 */
	public void updatePlugin(Player p)
	{
		final Updater updater = new Updater(this, "26174");
		
		final Updater.UpdateResults result = updater.checkForUpdates();
		
		if(result.getResult() ==  Updater.UpdateResult.FAIL) 
			{
			p.sendMessage(this.translate("fail-update"));
			}else if(result.getResult() ==  Updater.UpdateResult.UPDATE_AVAILABLE)
				{
				if(this.getCompatibility())
				{
					// Empty base message with one extra: its text names the current version,
					// hovering shows the new version, and clicking opens link.
					this.createJson("", this.translate("update-found").replace("%oldversion%", this.getDescription().getVersion()), "OPEN_URL", this.translate("json-update-message").replace("%newversion%", result.getVersion()), link, p);
				}else{
					p.sendMessage(this.translate("update-found-nojson"));
				}
			}
	}
	
	
	/*
	 * METHODE D'AFFICHAGE POUR LE JSON
	 */
	public void createJson(String msg, String extra_msg, String clickEvent, String hoverMSG, String cmd, Player p)
	{
		// clickEvent must be the exact name of a JSONChatClickEventType constant such as "OPEN_URL", or
		// valueOf throws IllegalArgumentException; json stays null when no version matched, so
		// callers check getCompatibility first.
		JSONChatMessage message = new JSONChatMessage(msg);
		JSONChatExtra extra = new JSONChatExtra(extra_msg);
		extra.setHoverEvent(JSONChatHoverEventType.SHOW_TEXT, hoverMSG);
		extra.setClickEvent(JSONChatClickEventType.valueOf(clickEvent), cmd);
		message.addExtra(extra);
		this.getJSON().sendJSON(p, message);
	}
	
	/*
	 * METHODE POUR LA VERIFICATION CONCERNANT LE JSON
	 */
	private void verifyJSON()
	{
		// Logs the outcome either way; the plugin keeps enabling without JSON support.
		if(this.setupJSON())
		{
			this.getLogger().log(Level.INFO, this.translate("compatible"));
			this.isCompatible = true;
		}else{
			this.isCompatible = false;
			this.getLogger().log(Level.WARNING, this.translate("no-compatible"));
		}
	}
	
	/*
	 * METHODE DE VERIFIE SI LE JSON EST COMPATIBLE AVEC LA VERSION
	 */
	public boolean getCompatibility()
	{
		return this.isCompatible;
	}
	
	/*
	 * METHODE D'ENREGISTREMENT DES EVENTS
	 */
	private void registerEvents()
	{
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new PlayerQuit(), this);
		pm.registerEvents(new BlockPlace(), this);
		pm.registerEvents(new BlockBreak(), this);
		pm.registerEvents(new PlayerItemHeld(), this);
		pm.registerEvents(new PlayerChat(), this);
		pm.registerEvents(new PlayerMove(), this);
		pm.registerEvents(new InventoryClick(), this);
		pm.registerEvents(new PlayerDropItems(), this);
		pm.registerEvents(new PlayerCommand(), this);
		pm.registerEvents(new EntityDamagedByEntity(), this);
		pm.registerEvents(new ProjectileLaunch(), this);
		pm.registerEvents(new PlayerJoin(), this);
	}
	
	
	/*
	 * METHODE POUR EFFECTUER LE RUNNABLE
	 */
	private void checkRunnable()
	{
		if(this.getConfig().getBoolean("EnableRunnable"))
		{
			// First run immediately, then every 20 ticks (about once a second), off the main
			// server thread; skipped entirely unless EnableRunnable is true.
			new FreezeRunnable().runTaskTimerAsynchronously(this, 0, 20);
		}
	}
	
	
	/*
	 * METHODE DE L'APPELATION DES CMDS
	 */
	private void commandExecutor()
	{
		this.getCommand("freeze").setExecutor(new FreezeCMD());
		this.getCommand("freezeall").setExecutor(new FreezeAllCMD());
	}
	
	
	/*
	 * METHODE S'OCCUPANT DE FOURNIR LE BON JSON SELON LA VERSION DU SERVEUR
	 */
	private boolean setupJSON() {
		try{
			// E.g. "org.bukkit.craftbukkit.v1_8_R3" becomes "org,bukkit,craftbukkit,v1_8_R3", and
			// index 3 is "v1_8_R3"; fewer than four segments throws and reports no support.
			this.version = Bukkit.getServer().getClass().getPackage().getName().replace(".",  ",").split(",")[3];
		}catch(ArrayIndexOutOfBoundsException e)
		{
			return false;
		}
		
	    if (this.version.equals("v1_7_R4")) {
	      this.json = new JSONMessage_1_7_R4();
	    }
	    else if (this.version.equals("v1_8_R1")) {
		  this.json = new JSONMessage_1_8_R1();
		}
	    else if (this.version.equals("v1_8_R2")) {
	      this.json = new JSONMessage_1_8_R2();
	    }
	    else if (this.version.equals("v1_8_R3")) {
		  this.json = new JSONMessage_1_8_R3();
	    }
	    else if (this.version.equals("v1_9_R1")) {
	      this.json = new JSONMessage_1_9_R1();
	    }
	    else if (this.version.equals("v1_9_R2")) {
	      this.json = new JSONMessage_1_9_R2();
	    }
	    else if (this.version.equals("v1_10_R1")) {
	      this.json = new JSONMessage_1_10_R1();
	    }
	    
	    // An unlisted version leaves json null, so only the exact names above count as compatible.
	    if (this.json != null) {
	      return true;
	    }
	    
		return false;
	  }
	
	public SendJSON getJSON()
	{
		return this.json;
	}
}
