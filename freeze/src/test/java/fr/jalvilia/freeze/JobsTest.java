/*
 * Runs each plugin feature end to end from the test server console, starting Freeze through
 * ServerTestCase and comparing the printed lines with translated messages. Each output line starts
 * with its recipient's name in brackets, which msg builds, so assertions check who received what.
 * Most tests begin with frozenBob, where mod holds freeze.freeze and has frozen bob; the static
 * lists and the server freeze are cleared after each test by ServerTestCase.
 */
package fr.jalvilia.freeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.jalvilia.freeze.cmds.FreezeAllCMD;
import fr.jalvilia.freeze.cmds.FreezeCMD;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/*
 * UN TEST PAR TACHE DU PLUGIN, DEPUIS LA CONSOLE DU SERVEUR
 */
public class JobsTest extends ServerTestCase {

	/** mod has frozen bob (prefix "") or unfrozen him ("un"): both are told. */
	private void assertToggled(String out, String prefix) {
		// Prefix "" checks freeze-target and target-freeze; "un" checks unfreeze-target and
		// target-unfreeze, each with its placeholder filled.
		assertTrue(out.contains(msg("bob", prefix + "freeze-target").replace("%sender%", "mod")));
		assertTrue(out.contains(msg("mod", "target-" + prefix + "freeze").replace("%victim%", "bob")));
	}

	@Test
	public void startAndStop() throws Exception {
		String log = start();
		assertTrue(log.contains("[INFO] [Freeze] " + plugin.translate("compatible")));
		// v1_8_R3 matches the CraftServer package that ServerTestCase imports.
		assertTrue(log.contains(plugin.translate("server-version").replace("%version%", "v1_8_R3")));
		// Only the text before %time% is compared, because the value put in its place is not
		// fixed.
		assertTrue(log.contains(plugin.translate("congrat-myself").split("%time%")[0]));
		assertTrue(new File(folder.getRoot(), "plugins/Freeze/config.yml").exists());
		server.disable();
		assertTrue(run().contains("[Freeze] by Zorvan has just been disabled !"));
	}

	@Test
	public void freezeToggles() throws Exception {
		start();
		String out = run("join mod freeze.freeze", "join bob", "mod /freeze bob");
		// With the default config, freezing puts ICE in bob's helmet slot and unfreezing puts AIR
		// there; the test server prints each helmet change.
		assertTrue(out.contains("[bob] helmet: ICE"));
		assertToggled(out, "");
		assertEquals(1, FreezeCMD.frozen.size());
		out = run("mod /freeze bob");
		assertTrue(out.contains("[bob] helmet: AIR"));
		assertToggled(out, "un");
		assertTrue(FreezeCMD.frozen.isEmpty());
	}

	@Test
	public void listOnePlayer() throws Exception {
		frozenBob();
		// A single frozen player gives exactly two lines: the header, then one-player-list with
		// bob's name.
		assertEquals(msg("mod", "list-froze") + "\n" + msg("mod", "one-player-list").replace("%victim%", "bob") + "\n", run("mod /freeze list"));
	}

	@Test
	public void freezeAllToggles() throws Exception {
		start();
		String out = run("join admin freeze.freezeall", "join bob", "admin /freezeall");
		assertTrue(out.contains(msg("admin", "freeze-all").replace("%sender%", "admin")));
		assertTrue(out.contains(msg("bob", "freeze-all").replace("%sender%", "admin")));
		// Only bob is counted: admin holds freeze.freezeall, so it is skipped when the server
		// freeze turns on.
		assertEquals(1, FreezeAllCMD.freezeAll.size());
		// During the server freeze, bob's move to 5 64 5 leaves him at 0 64 0; after the freeze is
		// turned off, the same move goes through.
		assertTrue(run("bob move 5 64 5 0 0").contains("bob is at 0.0 64.0 0.0"));
		out = run("admin /freezeall");
		assertTrue(out.contains(msg("bob", "unfreeze-all").replace("%sender%", "admin")));
		assertTrue(FreezeAllCMD.freezeAll.isEmpty());
		assertTrue(run("bob move 5 64 5 0 0").contains("bob is at 5.0 64.0 5.0"));
	}

	@Test
	public void heldInPlaceHeadTurns() throws Exception {
		frozenBob();
		// The position stays at the origin while yaw 90 and pitch 10 are kept, because head
		// movement is allowed unless DisallowMoveHead is set.
		assertEquals("bob is at 0.0 64.0 0.0 90.0 10.0\n", run("bob move 5 64 5 90 10"));
	}

	@Test
	public void actionsBlocked() throws Exception {
		frozenBob();
		assertEquals(msg("bob", "deny-break") + "\ncancelled\n", run("bob break"));
		assertEquals(msg("bob", "deny-build") + "\ncancelled\n", run("bob place"));
		assertEquals(msg("bob", "deny-chat") + "\ncancelled\n", run("bob chat hello"));
		assertEquals(msg("bob", "deny-drop-items") + "\ncancelled\n", run("bob drop"));
		// Scrolling and inventory clicks are cancelled without any message.
		assertEquals("cancelled\n", run("bob scroll"));
		assertEquals("cancelled\n", run("bob click"));
		assertEquals(msg("bob", "deny-launch-projectile") + "\ncancelled\n", run("bob snowball mod"));
	}

	@Test
	public void blockedCommandRefused() throws Exception {
		frozenBob();
		// /spawn is refused with the default config; commandOutsideBlockedCMDPasses shows that a
		// command outside the blocked list passes.
		assertEquals(msg("bob", "perform-command") + "\ncancelled\n", run("bob /spawn"));
	}

	@Test
	public void combatCancelled() throws Exception {
		frozenBob();
		// Both directions are cancelled: attacker mod is told about hitting bob, and frozen bob
		// hitting mod gets a message naming mod.
		assertEquals(msg("mod", "deny-attack-player-freeze").replace("%damaged%", "bob") + "\ncancelled\n", run("mod hit bob"));
		assertEquals(msg("bob", "deny-attack-player").replace("%damaged%", "mod") + "\ncancelled\n", run("bob hit mod"));
	}

	@Test
	public void snowballToggles() throws Exception {
		start();
		// A snowball from carl, who lacks freeze.freeze, prints nothing; from mod, each hit
		// toggles bob just as /freeze does.
		assertEquals("", run("join carl", "join bob", "carl snowball bob"));
		String out = run("join mod freeze.freeze", "mod snowball bob");
		assertToggled(out, "");
		out = run("mod snowball bob");
		assertToggled(out, "un");
		assertTrue(FreezeCMD.frozen.isEmpty());
	}

	@Test
	public void joinDuringServerFreeze() throws Exception {
		start();
		run("join admin freeze.freezeall", "admin /freezeall");
		// Both joiners get freeze-all-join, but only bob is added to freezeAll; staff holds
		// freeze.freezeall, so the size stays at 1.
		assertTrue(run("join bob").contains(msg("bob", "freeze-all-join")));
		assertTrue(run("join staff freeze.freezeall").contains(msg("staff", "freeze-all-join")));
		assertEquals("bob", FreezeAllCMD.freezeAll.get(0).getName());
		assertEquals(1, FreezeAllCMD.freezeAll.size());
	}

	@Test
	public void updateFoundOnJoin() throws Exception {
		// Pointing updater.url at a local file that holds 1.1 makes the check see a version newer
		// than the plugin's 1.0.
		System.setProperty("updater.url", write("latest.txt", "1.1").toURI().toString());
		start();
		String out = run("join admin op");
		// The notice arrives as a JSON message, which the test server prints after a json: prefix,
		// and its click event opens a URL.
		assertTrue(out.startsWith("[admin] json: "));
		assertTrue(out.contains(plugin.translate("update-found").replace("%oldversion%", "1.0")));
		assertTrue(out.contains(plugin.translate("json-update-message").replace("%newversion%", "1.1")));
		assertTrue(out.contains("\"action\":\"open_url\""));
	}

	@Test
	public void quitWhileFrozen() throws Exception {
		frozenBob();
		String out = run("quit bob");
		// Quitting while frozen sends mod a JSON message whose click event suggests a ban command,
		// and removes bob from frozen; the JSON encoder escapes the slash as \/.
		assertTrue(out.startsWith("[mod] json: "));
		assertTrue(out.contains(plugin.translate("json-message-quit").replace("%player%", "bob")));
		assertTrue(out.contains(plugin.translate("json-message-extra").replace("%player%", "bob")));
		assertTrue(out.contains(plugin.translate("json-message-hover-event").replace("%player%", "bob")));
		assertTrue(out.contains("{\"action\":\"suggest_command\",\"value\":\"\\/ban bob Disconnected while frozen\"}"));
		assertTrue(FreezeCMD.frozen.isEmpty());
	}

	@Test
	public void reminderEveryFewSeconds() throws Exception {
		// With NumberOfSeconds set to 2, nothing reaches bob by tick 40 and a reminder does by
		// tick 60; it goes only to bob, never to mod.
		frozenBob("NumberOfSeconds: 2");
		server.tick(40);
		assertFalse(run().contains("[bob]"));
		server.tick(20);
		String out = run();
		assertTrue(out.contains(plugin.translate("do-not-disconnect")));
		assertTrue(out.contains(plugin.translate("join-ip-freeze")));
		assertFalse(out.contains("[mod]"));
	}

	@Test
	public void translationCopyOverridesAndIsReadAgain() throws Exception {
		frozenBob();
		// A lang_en.properties copy in the plugin folder overrides the bundled file, and & codes
		// are turned into § codes. Rewriting the copy changes the next message without a restart,
		// so the file is read again.
		File copy = write("lang_en.properties");
		List<String> lines = Files.readAllLines(new File(getClass().getResource("/lang_en.properties").toURI()).toPath());
		lines.set(lines.indexOf("deny-break: &cYou are frozen: you cannot break blocks."), "deny-break: &aEdited");
		Files.write(copy.toPath(), lines);
		assertTrue(run("bob break").contains("[bob] \u00a7aEdited"));
		lines.set(lines.indexOf("deny-break: &aEdited"), "deny-break: Again");
		Files.write(copy.toPath(), lines);
		assertTrue(run("bob break").contains("[bob] Again"));
	}
}
