/*
 * Runs the plugin through Server.main and asserts on what it prints to stdout. Lines beginning
 * with / come from the player Steve and bare commands from the console, while op, tp, die and
 * damage-cause lines act on Steve. Each test gets a fresh plugins folder, which the runs inside
 * that test share.
 */
package me.bratenex;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ZffaTest {
	private static final String Z = "§6[§3zFFA§6]";
	private static final String HEAD = "3 GOLDEN_APPLE named §6Golden Head";
	private static final String DROPS = "; drops: [1 GOLDEN_APPLE, 16 ARROW, 3 DIAMOND, 1 APPLE, 7 GOLD_INGOT]\n";

	@Rule
	public TemporaryFolder data = new TemporaryFolder();

	private InputStream in(String... lines) {
		return new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes());
	}

	private String run(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setIn(in);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Server.main(new String[] {"target/classes", data.getRoot().getPath()});
		} finally {
			System.setOut(stdout);
		}
		return out.toString("UTF-8");
	}

	private Path config() {
		return data.getRoot().toPath().resolve("zFFA/config.yml");
	}

	@Test
	public void helpWorkbenchAndGoldenHeadsAnswerWithoutUsage() throws Exception {
		String out = run(in("zffa", "/zffa", "/zffa HeLp", "/zffa other", "/zffa wkb", "op", "/zffa givegh"));
		assertEquals(17, out.split("\n").length);
		assertTrue(out.startsWith(Z + "§cOnly players can use this command\n" + Z + "§aFor information"));
		assertTrue(out.contains("§cThis command does not exist\nSteve opened a crafting view\n" + Z + "§aYou have opened a work table\n"));
		assertTrue(out.endsWith("Recipe added: @@@/@#@/@@@ @=GOLD_INGOT #=SKULL_ITEM -> " + HEAD + "\nSlot 0: " + HEAD + "\n"));
	}

	@Test
	public void spawnsNeedPermissionAndAreSavedAndJoined() throws Exception {
		String out = run(in("/zffa givegh", "/zffa setspawn", "/zffa spawn", "/zffa setjoinspawn", "/zffa join",
				"op", "tp lobby 10 70 -5 90 10", "/zffa setspawn", "tp arena 1 2 3 45 -20", "/zffa setjoinspawn"));
		// The five /zffa commands sent before op each yield the no-permission line, and here they
		// collapse to five ! marks.
		assertTrue(out.replace(Z + "§cNo have permissions\n", "!").startsWith("!!!!!Steve teleported to lobby"));
		// This second run reuses the same folder, so it reads the spawns the first run saved.
		assertEquals("Steve teleported to lobby 10.0 70.0 -5.0 yaw 0.0 pitch 0.0\n" + Z + "§aWelcome to the spawn!\n"
				+ "Steve teleported to arena 1.0 2.0 3.0 yaw 45.0 pitch -20.0\n" + Z + "§aYou have joined the arena!\n",
				run(in("op", "/zffa spawn", "/zffa join")));
	}

	@Test
	public void reloadReadsAnEdit() throws Exception {
		// Reading this stream appends a spawn section to config.yml and reports end at once, so
		// the edit lands after the first block's /zffa spawn and before reload.
		InputStream edit = new InputStream() {
			public int read() throws IOException {
				Files.write(config(), "spawn: {world: lobby}\n".getBytes(), StandardOpenOption.APPEND);
				return -1;
			}
		};
		String out = run(new SequenceInputStream(in("op", "/zffa spawn"), new SequenceInputStream(edit, in("/zffa reload", "/zffa spawn"))));
		// The first spawn finds nothing in the fresh config, and after reload the appended lobby
		// world is used.
		assertTrue(out.startsWith(Z + "§cThe spawn was not set!\n" + Z + "§aReloaded configuration\nSteve teleported to lobby"));
	}

	@Test
	public void fallDamageAndDeathsFollowTheFlags() throws Exception {
		String out = run(in("op", "/zffa givegh", "fall", "lava", "die Alex", "die"));
		// Both deaths end with the same five drops, though the first one emptied the inventory,
		// and only the death with a killer gets a new message.
		assertTrue(out.endsWith("fall damage cancelled\nlava damage taken\n" + Z + "§cSteve §ehas been slain by §aAlex" + DROPS + "Steve died" + DROPS));
		Files.write(config(), "Config: {no-fall-damage: false, drop-special-items: false}".getBytes());
		out = run(in("op", "/zffa givegh", "fall", "die"));
		// With both flags off, fall damage goes through and the drops are just the inventory copy,
		// which is the golden head from givegh.
		assertTrue(out.endsWith("fall damage taken\nSteve died; drops: [" + HEAD + "]\n"));
	}
}
