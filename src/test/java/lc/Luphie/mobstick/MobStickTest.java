/*
 * Drives the MobStick plugin through the stub server: each test feeds text lines to
 * Bukkit.getServer().run and checks what was printed. start sends System.out and a handler on
 * MobStick.log into one shared buffer, makes alice an operator, then enables the plugin in a fresh
 * temporary folder. run flushes and empties that buffer, so each call returns only its own output.
 * stop quits alice, unregisters listeners and restores System.out.
 */
package lc.Luphie.mobstick;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.*;

import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MobStickTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final StreamHandler log = new StreamHandler(out, new SimpleFormatter());
	private File config;

	@Before
	public void start() throws Exception {
		// The stubs print sender messages and spawn reports to System.out, so this puts them in
		// the buffer.
		System.setOut(new PrintStream(out));
		MobStick.log.addHandler(log);
		run("op alice");
		Bukkit.getServer().enable(plugins.getRoot());
		config = new File(plugins.getRoot(), "MobStick/config.yml");
	}

	@After
	public void stop() throws Exception {
		run("alice quit");
		Bukkit.getServer().getPluginManager().disablePlugin(MobStick.instance);
		MobStick.log.removeHandler(log);
		System.setOut(stdout);
	}

	private String run(String... lines) throws Exception {
		for (String line : lines) {
			Bukkit.getServer().run(line);
		}
		// StreamHandler buffers its records, so without a flush the log text could be missing from
		// this call's result.
		log.flush();
		String said = out.toString();
		out.reset();
		return said;
	}

	private void says(String text, String... lines) throws Exception {
		assertTrue(run(lines).contains(text));
	}

	private void write(String yaml) throws Exception {
		Files.write(config.toPath(), yaml.getBytes());
	}

	@Test
	public void startWritesTheConfigAndStopSavesIt() throws Exception {
		// With no lines, this reads what enabling the plugin left in the buffer.
		says("MobStick v1.0 is online");
		assertTrue(config.delete());
		MobStick.instance.onDisable();
		assertTrue(config.exists());
	}

	@Test
	public void armsChangesAndThrowsOnTheFirstAirSide() throws Exception {
		says("Mob stick enabled", "alice /mobstick zombie");
		says("mob changed!", "alice /mobstick pig");
		// The north neighbour of 0 64 0 is made solid, so the pig is expected one block east, at 1
		// 64 0.
		says("Spawned PIG at 1 64 0", "block 0 64 -1 1", "alice click RIGHT_CLICK_AIR 280 0 64 0");
	}

	@Test
	public void disarmsAndDropsTheStickOnQuitAndKick() throws Exception {
		for (String leave : new String[] {"alice /mobstick", "alice quit", "alice kick"}) {
			says("MobStick disabled!", "alice /mobstick cow", leave);
			// Item 280 no longer does anything once the stick is disarmed.
			assertEquals("", run("alice click RIGHT_CLICK_AIR 280 9 9 9"));
		}
	}

	@Test
	public void reloadFillsMissingKeysAndTakesNewValues() throws Exception {
		write("lcms:\n  wand-id: 1\n");
		says("[alice] Reloading configuration.", "alice /mobstickreload");
		// The file now holds keys that the written YAML did not have.
		assertTrue(new String(Files.readAllBytes(config.toPath())).contains("ZOMBIE"));
		says("Spawned COW", "alice /mobstick cow", "alice click RIGHT_CLICK_AIR 1 9 9 9");
		write("lcms:\n  wand-id: 2\n");
		says("Spawned COW", "/mobstickreload", "alice click RIGHT_CLICK_AIR 2 9 9 9");
	}

	@Test
	public void refusesTheConsoleAndPlayersWithoutPermission() throws Exception {
		says("Servers don't even have hands", "/mobstick");
		says("[bob] Silly human", "bob /mobstick cow");
		says("[bob] Silly human", "bob /mobstickreload");
	}

	@Test
	public void refusesMobsNotAllowedOrUnknown() throws Exception {
		// CREEPER is a stub CreatureType but is not allowed by default; GHAST is allowed after the
		// rewrite but is not a stub CreatureType.
		says("Mob Type not allowed!", "alice /mobstick creeper");
		write("lcms:\n  allowed-mobs: [GHAST]\n");
		says("Invalid mob type!", "/mobstickreload", "alice /mobstick ghast");
	}

	@Test
	public void throwsNothingForOtherClicks() throws Exception {
		// Walls the target 0 0 0 in on all six sides.
		run("alice /mobstick cow", "block 1 0 0 1", "block -1 0 0 1", "block 0 1 0 1", "block 0 -1 0 1", "block 0 0 1 1", "block 0 0 -1 1");
		assertEquals("", run("alice click LEFT_CLICK_AIR 280 9 9 9", "alice click RIGHT_CLICK_AIR 1 9 9 9",
				"alice click RIGHT_CLICK_AIR 280 0 0 0"));
	}
}
