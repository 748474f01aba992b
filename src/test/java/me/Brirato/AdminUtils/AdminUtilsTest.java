/*
 * Drives the plug-in end to end: each test starts a new Server on a fresh temporary folder, sends
 * its output to a byte buffer, plays console lines through play and checks the printed text. A
 * line like "join Name perm..." adds a player, and the word op makes that player an operator.
 * "Name /cmd ..." runs a command as that player, and "Name action ..." fires a player event. play
 * empties the buffer first, so each call returns only the output of its own lines. restart brings
 * up a new server on the same folder, so files survive but players must join again.
 */
package me.Brirato.AdminUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Collections;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Plays console lines on the stand-in server, which loads the plug-in from plugin.yml.
 */
class AdminUtilsTest {

	/**
	 * Fresh empty folder per test; the plug-in's files are expected under plugins/AdminUtils in
	 * it.
	 */
	@TempDir
	File folder;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		// A new Server also becomes what Bukkit.getServer returns, so the plug-in's static calls
		// reach it.
		server = new Server(folder, new PrintStream(printed, true, "UTF-8"));
		server.load();
	}

	private void restart() throws Exception {
		server.stop();
		start();
	}

	// What the server printed for these lines, without colour codes.
	private String play(String... lines) throws Exception {
		printed.reset();
		for (String line : lines) {
			server.handle(line);
		}
		// The pattern drops each section sign together with the code after it, so "§cMuted" prints
		// as "Muted".
		return printed.toString("UTF-8").replaceAll("\u00A7.", "");
	}

	@Test
	void enablingWritesConfigAndAntiSwearYml() {
		File data = new File(folder, "plugins/AdminUtils");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(data, "config.yml"));
		// getBoolean is true only for a stored true, so all three switches must default to on.
		assertTrue(config.getBoolean("AntiSwear") && config.getBoolean("Chat") && config.getBoolean("Freeze"));
		assertTrue(config.getString("Message when a player says a bad word").contains("%word%"));
		assertTrue(new File(data, "AntiSwear.yml").isFile());
	}

	@Test
	void chatMuteUnmuteAndClear() throws Exception {
		String out = play("join Admin op", "join Bob", "Admin /chat mute");
		assertTrue(out.contains("[Bob] The chat has been muted by Admin."));
		// Bob sees the mute notice, but only the operator Admin is told they may still type.
		assertTrue(out.contains("[Admin] You can still type in chat as you have talkpower."));
		assertFalse(out.contains("[Bob] You can still type"));
		assertTrue(play("Admin /chat mute").contains("[Admin] The chat is already muted."));
		assertTrue(play("Admin /chat unmute").contains("[Bob] The chat has been unmuted by Admin."));
		assertTrue(play("Admin /chat unmute").contains("[Admin] The chat is not muted."));
		out = play("Admin /chat clear");
		// Bob gets a run of 200 blank lines directly followed by a line for Admin.
		assertTrue(out.contains(String.join("", Collections.nCopies(200, "[Bob] \n")) + "[Admin] "));
		assertTrue(out.contains("[Bob] The chat has been cleared by Admin"));
	}

	@Test
	void mutedChatIsHeldBackWithoutTalkPower() throws Exception {
		play("join Admin op", "join Bob", "join Tina chat.talkpower", "Admin /chat mute");
		String out = play("Bob say hi", "Tina say hello");
		// The warning comes before the server reports the event cancelled, and the line is never
		// broadcast.
		assertTrue(out.contains("[Bob] The chat is currently muted.\nBob say: cancelled"));
		assertFalse(out.contains("<Bob> hi"));
		// Tina's chat.talkpower lets her line through the mute, so it is broadcast and reaches
		// Bob.
		assertTrue(out.contains("[Bob] <Tina> hello"));
		play("Admin /chat unmute");
		assertTrue(play("Bob say hi").contains("[Tina] <Bob> hi"));
	}

	@Test
	void joiningWhileMutedRemindsNotifyHolders() throws Exception {
		play("join Admin op", "Admin /chat mute");
		String out = play("join Mod chat.notify", "join Bob");
		assertTrue(out.contains("[Mod] The chat is currently muted. If you want to unmute it, type /chat unmute."));
		assertFalse(out.contains("[Bob]"));
		play("Admin /chat unmute");
		assertFalse(play("join Mia chat.notify").contains("[Mia]"));
	}

	@Test
	void freezeSsAndUnfreeze() throws Exception {
		// /ss works like /freeze, and lower-case carl finds Carl because names match ignoring
		// case; replies use the player's own name.
		String out = play("join Admin op", "join Bob", "join Carl", "Admin /freeze Bob", "Admin /ss carl");
		assertTrue(out.contains("[Bob] You have been frozen by Admin"));
		assertTrue(out.contains("[Admin] You have frozen the player Carl."));
		// Freezing turns flight on; unfreezing Bob below turns it off again.
		assertTrue(server.getPlayer("Bob").getAllowFlight());
		assertTrue(play("Admin /freeze Bob").contains("[Admin] That player is already frozen."));
		assertTrue(play("Admin /unfreeze Bob").contains("[Bob] You have been unfrozen by Admin"));
		assertFalse(server.getPlayer("Bob").getAllowFlight());
		assertTrue(play("Admin /unfreeze Bob").contains("[Admin] That player is not frozen."));
		// Freezing and unfreezing oneself; flight stays for a holder of freeze.*.
		assertTrue(play("Admin /freeze Admin").contains("[Admin] You have frozen yourself."));
		assertTrue(play("Admin /unfreeze Admin").contains("[Admin] You have unfrozen yourself."));
		assertTrue(server.getPlayer("Admin").getAllowFlight());
	}

	@Test
	void frozenPlayersAreHeldInPlace() throws Exception {
		// Each is an action the server turns into an event; the name after it matters only to hit,
		// as its target.
		String[] actions = { "move", "drop", "open", "break", "place", "hit" };
		play("join Admin op", "join Bob", "join Carl", "Admin /freeze Bob");
		for (String action : actions) {
			assertTrue(play("Bob " + action + " Carl").contains("Bob " + action + ": cancelled"), action);
			assertTrue(play("Carl " + action + " Admin").contains("Carl " + action + ": went through"), action);
		}
		assertTrue(play("Carl hit Bob").contains("Carl hit: cancelled"));
		play("Admin /unfreeze Bob");
		for (String action : actions) {
			assertTrue(play("Bob " + action + " Carl").contains("Bob " + action + ": went through"), action);
		}
	}

	@Test
	void antiSwearAddRemoveAndCheckAreKeptAcrossRestarts() throws Exception {
		assertTrue(play("join Admin op", "Admin /antiswear add darn").contains("[Admin] The word 'darn' has been added to the AntiSwear."));
		assertTrue(play("Admin /antiswear add darn").contains("[Admin] That word is already blacklisted."));
		// The restart between add and check shows the word list is saved to the plug-in's files.
		restart();
		assertTrue(play("join Admin op", "Admin /antiswear check darn").contains("[Admin] The word 'darn' is blacklisted."));
		assertTrue(play("Admin /antiswear remove darn").contains("[Admin] The word 'darn' has been removed from the AntiSwear."));
		assertTrue(play("Admin /antiswear remove darn").contains("[Admin] That word is not blacklisted."));
		restart();
		assertTrue(play("join Admin op", "Admin /antiswear check darn").contains("[Admin] The word 'darn' is not blacklisted."));
	}

	@Test
	void antiSwearHoldsBackListedWordsUnlessBypassed() throws Exception {
		play("join Admin op", "join Bob", "join Vip antiswear.bypass", "Admin /antiswear add darn");
		// Upper case in mid-sentence is still caught, and the warning names the word in lower
		// case.
		String out = play("Bob say oh DARN it");
		assertTrue(out.contains("[Bob] Please do not say darn.\nBob say: cancelled"));
		assertTrue(play("Vip say darn").contains("Vip say: went through"));
	}

	@Test
	void vanishSupportMakesEveryPlacementBuildable() throws Exception {
		// The argument blocked makes the server's can-build check start unbuildable; going through
		// means the plug-in's listener made it buildable, with no permission involved.
		assertTrue(play("join Bob", "Bob place blocked").contains("Bob place: went through"));
	}

	@Test
	void switchesOffStopTheirFeatures() throws Exception {
		play("join Admin op", "Admin /antiswear add darn");
		// All three switches are written off while darn stays listed; the restart has the plug-in
		// read the new file.
		Files.write(new File(folder, "plugins/AdminUtils/config.yml").toPath(), "AntiSwear: false\nChat: false\nFreeze: false\n".getBytes("UTF-8"));
		restart();
		play("join Admin op", "join Bob");
		// With AntiSwear off, an operator's command prints nothing, not even a usage line.
		assertEquals("", play("Admin /antiswear add heck"));
		String out = play("Admin /chat mute", "Admin /freeze Bob", "Bob say darn", "Bob move");
		assertFalse(out.contains("muted") || out.contains("frozen"));
		assertTrue(out.contains("Bob say: went through\nBob move: went through"));
	}

	@Test
	void commandsCheckPermissions() throws Exception {
		String out = play("join Bob", "Bob /chat clear", "Bob /freeze Bob", "Bob /unfreeze Bob", "Bob /antiswear add darn");
		assertTrue(out.contains("[Bob] You do not have permission to manage the chat."));
		assertTrue(out.contains("[Bob] You do not have permission to freeze players."));
		assertTrue(out.contains("[Bob] You do not have permission to unfreeze players."));
		assertTrue(out.contains("[Bob] You do not have permission to manage the AntiSwear."));
		// chat.use passes the first check, but each subcommand asks for a permission of its own.
		out = play("join User chat.use", "User /chat mute", "User /chat unmute", "User /chat clear");
		assertTrue(out.contains("[User] You do not have permission to mute the chat."));
		assertTrue(out.contains("[User] You do not have permission to unmute the chat."));
		assertTrue(out.contains("[User] You do not have permission to clear the chat."));
		assertTrue(play("join Star chat.*", "Star /chat clear").contains("[User] The chat has been cleared by Star"));
	}

	@Test
	void wrongArgumentsGetHelpAndUsage() throws Exception {
		play("join Admin op", "join Bob");
		// The second line is the usage that the command prints when its executor reports failure.
		assertTrue(play("Admin /chat mute now").contains("[Admin] Please use only one argument.\n[Admin] /chat <mute|unmute|clear>"));
		assertTrue(play("Admin /chat hush").contains("[Admin] » /chat mute- Mutes the chat."));
		assertTrue(play("Admin /freeze").contains("[Admin] Please specify a player.\n[Admin] /freeze <player>"));
		assertTrue(play("Admin /unfreeze Bob Admin").contains("[Admin] Please specify only one player per use."));
		assertTrue(play("Admin /antiswear add").contains("[Admin] Please use like /antiswear add <word>."));
		assertTrue(play("Admin /antiswear check a b").contains("[Admin] Please specify one word per use."));
		assertTrue(play("Admin /antiswear list a").contains("[Admin] Please use: /antiswear <add, remove or check> <word>."));
	}

	@Test
	void freezingNeedsAnOnlinePlayerAndAPlayerSender() throws Exception {
		// Lines starting with / run as the console, which holds every permission yet is refused
		// freeze and unfreeze because it is no player.
		String out = play("join Admin op", "Admin /ss Nobody", "Admin /unfreeze Nobody", "/freeze Admin", "/unfreeze Admin");
		// The usage reads /ss because the typed label replaces <command> in it.
		assertTrue(out.contains("[Admin] The player Nobody is not online.\n[Admin] /ss <player>"));
		assertTrue(out.contains("[Admin] The player Nobody is not online.\n[Admin] /unfreeze <player>"));
		assertTrue(out.contains("[console] You can only freeze players as one of them."));
		assertTrue(out.contains("[console] You can only unfreeze players as one of them."));
	}
}
