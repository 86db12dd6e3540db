package fr.jalvilia.freeze;

import fr.jalvilia.freeze.cmds.FreezeAllCMD;
import fr.jalvilia.freeze.cmds.FreezeCMD;
import fr.jalvilia.freeze.utils.Manager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/*
 * LANCE FREEZE DANS LE SERVEUR DE REMPLACEMENT ET LIT SA CONSOLE
 */
public abstract class ServerTestCase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected CraftServer server;
	protected Freeze plugin;

	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/** Writes these lines to plugins/Freeze/config.yml, starts the server and returns what it printed. */
	protected String start(String... config) throws Exception {
		if(config.length > 0) {
			write("config.yml", config);
		}
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new CraftServer(folder.getRoot());
		plugin = (Freeze) server.enable();
		return run();
	}

	/** Starts the server with mod (freeze.freeze) and a frozen bob. */
	protected void frozenBob(String... config) throws Exception {
		start(config);
		run("join mod freeze.freeze", "join bob", "mod /freeze bob");
	}

	/** Types these console lines and returns what they printed. */
	protected String run(String... lines) throws IOException {
		for(String line : lines) {
			server.console(line);
		}
		String printed = out.toString("UTF-8");
		out.reset();
		return printed;
	}

	protected File write(String name, String... lines) throws IOException {
		File file = new File(folder.getRoot(), "plugins/Freeze/" + name);
		file.getParentFile().mkdirs();
		return Files.write(file.toPath(), Arrays.asList(lines)).toFile();
	}

	/** The line that NAME gets for this key. */
	protected String msg(String name, String key) {
		return "[" + name + "] " + plugin.translate(key);
	}

	@After
	public void reset() {
		System.setOut(stdout);
		System.clearProperty("updater.url");
		FreezeCMD.frozen.clear();
		FreezeAllCMD.freezeAll.clear();
		new Manager().setServerFreeze(false);
	}
}
