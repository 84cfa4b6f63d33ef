/*
 * Drives the plugin end to end: before each test it is loaded into a new temporary folder, then
 * lines are run on the console and the printout, combat_data.yml and the ban list are checked.
 * endAlicesFight makes time pass by rewriting alice's last hit, and later assertions expect her
 * fight to be over.
 */
package dev.Dalnerix.piglysCombatTweaks;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.List;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.Console;

/**
 * Each job through the plugin as the console loads it and runs its lines, in a fresh data folder.
 */
class CombatTweaksTest {
    /**
     * Ending of each line the console prints for the combat notice, after the entity's name.
     */
    static final String NOTICE = " sees: You are in combat.\n";
    static final String EAT = "eat alice GOLDEN_APPLE";

    /**
     * JUnit gives each test a new folder, so config.yml is copied afresh and combat_data.yml
     * starts absent.
     */
    @TempDir
    File folder;
    File dataFile;

    @BeforeEach
    void load() throws ReflectiveOperationException {
        dataFile = new File(Console.load(folder).getDataFolder(), "combat_data.yml");
    }

    /** Runs the lines on the console and gives what it printed. */
    static String run(String... lines) {
        // Console prints through System.out, so it is swapped for a buffer; the finally restores
        // it even when a line throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            for (String line : lines) Console.run(line);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /**
     * Rereads the file on each call, so it shows what was last saved.
     */
    YamlConfiguration data() {
        return YamlConfiguration.loadConfiguration(dataFile);
    }

    /** Moves alice's last hit an hour back, past combatEndDelay. */
    void endAlicesFight() throws IOException {
        YamlConfiguration data = data();
        data.set("combat.lastHits.alice", Instant.now().minusSeconds(3600).toString());
        data.save(dataFile);
    }

    @Test
    void combatTagging() throws IOException {
        // The first hit tags both players and each sees the notice; a hit while already tagged
        // prints nothing, and a mob's hit leaves carol with no last hit.
        assertEquals("alice" + NOTICE + "bob" + NOTICE, run("hit alice bob"));
        assertEquals("", run("hit alice bob", "hit mob:zombie carol"));
        YamlConfiguration data = data();
        assertEquals(List.of("bob"), data.getStringList("combat.with.alice"));
        assertEquals(List.of("alice"), data.getStringList("combat.with.bob"));
        assertNotNull(data.getString("combat.lastHits.bob"));
        assertEquals(data.getString("combat.lastHits.bob"), data.getString("combat.lastHits.alice"));
        assertNull(data.getString("combat.lastHits.carol"));

        run(EAT);
        // With the fight over, the next hit tags alice again and resets her golden-apple count to
        // 0.
        endAlicesFight();
        assertEquals("alice" + NOTICE, run("hit alice bob"));
        assertEquals(0, data().getInt("combat.goldenApplesUsed.alice"));
    }

    @Test
    void goldenAppleLimit() throws IOException {
        assertEquals("eaten\n", run(EAT));
        run("hit alice bob");
        // Three apples are eaten in the fight and the fourth is cancelled; after the fight eating
        // works again, but the count stays at 3.
        assertEquals("eaten\neaten\neaten\nalice sees: §cYou have reached the golden apple limit for this fight.\ncancelled\n",
                run(EAT, EAT, EAT, EAT));
        endAlicesFight();
        assertEquals("eaten\n", run(EAT));
        assertEquals(3, data().getInt("combat.goldenApplesUsed.alice"));
    }

    @Test
    void enderPearlCooldown() throws IOException {
        run("hit alice bob");
        // Tagged alice's pearl goes from the console's 20 ticks to 100; untagged carol keeps 20.
        assertEquals("cooldown 100 ticks\ncooldown 20 ticks\n", run("pearl alice", "pearl carol"));
        endAlicesFight();
        assertEquals("cooldown 20 ticks\n", run("pearl alice"));
    }

    @Test
    void deathEndsCombat() {
        // bob's death leaves alice tagged with carol only, so bob quits unpunished and both stay
        // at 100 ticks until alice dies.
        run("hit alice bob", "hit carol alice", "die bob");
        assertEquals("health 20.0\n", run("quit bob"));
        assertEquals(List.of("carol"), data().getStringList("combat.with.alice"));
        assertEquals("cooldown 100 ticks\ncooldown 100 ticks\ncooldown 20 ticks\n",
                run("pearl alice", "pearl carol", "die alice", "pearl carol"));
    }

    @Test
    void combatLogPunishment() {
        run("hit alice bob");
        assertEquals("health 20.0\n", run("quit carol"));
        assertTrue(run("quit alice").matches("health 0\\.0, banned until .*: Combat logging by Console\n"));
        long expires = Bukkit.getBanList(BanList.Type.NAME).getBanEntry("alice").expiration().getTime();
        // The ban runs 300000 ms, five minutes, allowing 2000 ms for the test's own run time.
        assertEquals(300_000, expires - System.currentTimeMillis(), 2000);
    }

    @Test
    void netheriteLoot() throws IOException, ReflectiveOperationException {
        assertEquals("loot [GOLDEN_APPLE]\n",
                run("loot NETHERITE_SWORD NETHERITE_BOOTS NETHERITE_UPGRADE_SMITHING_TEMPLATE GOLDEN_APPLE"));
        Path config = dataFile.toPath().resolveSibling("config.yml");
        // saveDefaultConfig keeps an existing config.yml, so loading again builds new listeners
        // over the edited file.
        Files.writeString(config, Files.readString(config).replace("netheriteEnabled: false", "netheriteEnabled: true"));
        Console.load(folder);
        assertEquals("loot [NETHERITE_SWORD, GOLDEN_APPLE]\n", run("loot NETHERITE_SWORD GOLDEN_APPLE"));
    }
}
