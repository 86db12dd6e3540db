// Stand-in for the update checker library (me.bramhaag.updater): reads the newest published version of a
// resource, the first line at the address, and compares it with the plug-in's version from plugin.yml.
// The address is the system property updater.url, by default the public one for the resource id.
package me.bramhaag.updater;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.Plugin;

public class Updater {

	public enum UpdateResult {
		FAIL, UPDATE_AVAILABLE, NO_UPDATE
	}

	public static class UpdateResults {

		private final UpdateResult result;
		private final String version;

		UpdateResults(UpdateResult result, String version) {
			this.result = result;
			this.version = version;
		}

		public UpdateResult getResult() {
			return result;
		}

		public String getVersion() {
			return version;
		}
	}

	private final Plugin plugin;
	private final String url;

	public Updater(Plugin plugin, String resourceId) {
		this.plugin = plugin;
		this.url = System.getProperty("updater.url", "https://api.spigotmc.org/legacy/update.php?resource=" + resourceId);
	}

	/** Any failure, to read or to compare, is FAIL. */
	public UpdateResults checkForUpdates() {
		try {
			URLConnection connection = new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
				String latest = in.readLine().trim();
				boolean newer = isNewer(latest.split("\\."), plugin.getDescription().getVersion().split("\\."));
				return new UpdateResults(newer ? UpdateResult.UPDATE_AVAILABLE : UpdateResult.NO_UPDATE, latest);
			}
		} catch (Exception e) {
			return new UpdateResults(UpdateResult.FAIL, null);
		}
	}

	/** Compares the numbers one by one: 1.10 is newer than 1.9. */
	private static boolean isNewer(String[] latest, String[] current) {
		for (int i = 0; i < Math.max(latest.length, current.length); i++) {
			int a = i < latest.length ? Integer.parseInt(latest[i]) : 0;
			int b = i < current.length ? Integer.parseInt(current[i]) : 0;
			if (a != b) {
				return a > b;
			}
		}
		return false;
	}
}
