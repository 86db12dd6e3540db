/*
 * Checks the branches, config switches and error paths that the JobsTest features rely on; each
 * test starts its own server through ServerTestCase with the config lines it needs. Expected
 * output is built with msg or written as the exact printed text, so a test fails on any extra or
 * missing line.
 */
package fr.jalvilia.freeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/*
 * LES REGLES, BRANCHES ET ERREURS DONT DEPENDENT LES TACHES
 */
public class RulesTest extends ServerTestCase {

	// /freeze

	@Test
	public void freezeMistakes() throws Exception {
		start();
		run("join mod freeze.freeze", "join bob");
		assertEquals(msg("mod", "argument-missing") + "\n", run("mod /freeze"));
		assertEquals(msg("mod", "player-not-found") + "\n", run("mod /freeze nobody"));
		assertEquals(msg("bob", "no-perm") + "\n", run("bob /freeze mod"));
		// A line with no player name runs as the console, which gets only-player.
		assertEquals(msg("CONSOLE", "only-player") + "\n", run("/freeze bob"));
	}

	@Test
	public void noBlockOnHeadWhenOff() throws Exception {
		start("BlockOnHead: false");
		assertFalse(run("join mod freeze.freeze", "join bob", "mod /freeze bob", "mod /freeze bob").contains("helmet"));
	}

	@Test
	public void listEmptyThenSeveral() throws Exception {
		start();
		run("join mod freeze.freeze", "join bob", "join carl");
		assertEquals(msg("mod", "list-froze-empty") + "\n", run("mod /freeze list"));
		run("mod /freeze bob", "mod /freeze carl");
		// This is the player-list text without the [mod] prefix; the entries for bob and carl are
		// joined on one line after the header, in freeze order.
		String entry = msg("mod", "player-list").substring("[mod] ".length());
		assertEquals(msg("mod", "list-froze") + "\n[mod] " + entry.replace("%victim%", "bob") + entry.replace("%victim%", "carl") + "\n",
				run("mod /freeze list"));
	}

	@Test
	public void freezeAllWithoutPermissionShowsUsage() throws Exception {
		start();
		// Without freeze.freezeall, /freezeall only prints the command's usage text, here
		// /freezeall.
		assertEquals("[bob] /freezeall\n", run("join bob", "bob /freezeall"));
	}

	// Listeners

	@Test
	public void headHeldWhenDisallowMoveHead() throws Exception {
		frozenBob("DisallowMoveHead: true");
		// With DisallowMoveHead set to true, the head angles reset as well as the position, unlike
		// in heldInPlaceHeadTurns.
		assertEquals("bob is at 0.0 64.0 0.0 0.0 0.0\n", run("bob move 5 64 5 90 10"));
	}

	@Test
	public void actionsGoThroughWhenAllowed() throws Exception {
		frozenBob("DisallowBlockBreak: false", "DisallowBlockPlace: false", "DisallowChat: false", "DisallowDrop: false",
				"DisallowScrollItems: false", "DisallowInventoryClick: false", "DisallowProjectileLaunch: false", "DisallowCMD: false");
		String out = run("bob break", "bob place", "bob drop", "bob scroll", "bob click", "bob /spawn", "bob snowball mod");
		assertFalse(out.contains("cancelled"));
		// With DisallowCMD set to false, /spawn reaches the server, which reports an unknown
		// command, and bob's chat reaches mod.
		assertTrue(out.contains("[bob] Unknown command"));
		assertTrue(run("bob chat hello").contains("[mod] <bob> hello"));
	}

	@Test
	public void blockAllCMDRefusesEveryCommand() throws Exception {
		frozenBob("BlockAllCMD: true");
		// BlockAllCMD refuses even /freezeall, which commandOutsideBlockedCMDPasses shows passing
		// under the default config.
		assertEquals(msg("bob", "perform-command") + "\ncancelled\n", run("bob /freezeall"));
	}

	@Test
	public void commandOutsideBlockedCMDPasses() throws Exception {
		frozenBob();
		assertEquals("[bob] /freezeall\n", run("bob /freezeall"));
		assertEquals(msg("bob", "perform-command") + "\ncancelled\n", run("bob /home"));
	}

	// Reminder

	@Test
	public void reminderListWhenNotDefault() throws Exception {
		frozenBob("DefaultRunnableMessage: false", "NumberOfSeconds: 1");
		server.tick(40);
		// With DefaultRunnableMessage set to false, the reminder sends the list-message-runnable
		// entries as one message whose entries are split by newlines.
		assertEquals("[bob] \u00a7cYou are frozen!\n\u00a7cDo not disconnect\n\u00a7eWait for a staff member\n", run());
	}

	@Test
	public void noReminderWhenDisabled() throws Exception {
		frozenBob("EnableRunnable: false", "NumberOfSeconds: 1");
		server.tick(100);
		assertEquals("", run());
	}

	// Translations

	@Test
	public void langPicksItsFile() throws Exception {
		frozenBob("LANG: fr");
		assertTrue(run("bob break").startsWith("[bob] \u00a7cVous"));
	}

	@Test
	public void listFormInDataFolderCopy() throws Exception {
		frozenBob("DefaultRunnableMessage: false", "NumberOfSeconds: 1");
		// A bracketed value is split at ';' into lines, and the leading space of " two" is kept.
		write("lang_en.properties", "# copy", "list-message-runnable: [&aone; two]");
		server.tick(40);
		assertEquals("[bob] \u00a7aone\n two\n", run());
	}

	// Update check

	@Test
	public void updateCheckFailsOrFindsNothing() throws Exception {
		start();
		System.setProperty("updater.url", "file:" + folder.getRoot() + "/missing.txt");
		// A missing file makes the check fail, and an op is told so; a file holding 1.0, the
		// plugin's own version, sends nothing to a freeze.updater holder.
		assertEquals(msg("admin", "fail-update") + "\n", run("join admin op"));
		System.setProperty("updater.url", write("latest.txt", "1.0").toURI().toString());
		assertEquals("", run("join updater freeze.updater"));
	}
}
