// Stand-in for the Paper server: loads the plugin and turns typed lines into events.
package server;

import io.papermc.paper.event.player.PlayerItemCooldownEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.TextComponent;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.world.LootGenerateEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** The server's console: each line fires an event, then what came back is printed. */
public class Console {

    /** Starts the server and enables the plugin that plugin.yml names, in plugins/NAME under the folder. */
    public static JavaPlugin load(File folder) throws ReflectiveOperationException {
        // Each load replaces the plugin manager and ban list, so listeners and bans from an
        // earlier load are dropped, unlike a server, which keeps one of each while it runs.
        Bukkit.start();
        Map<String, String> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        load(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    /** Fires the event that one line stands for and prints what came back. */
    public static void run(String line) {
        String[] words = line.trim().split("\\s+");
        // Each line builds a fresh Player with full health and no action bars, so nothing about a
        // player carries from one line to the next, unlike a server, where the same player object
        // persists.
        Player player = new Player(words.length > 1 ? words[1] : "");
        switch (words[0]) {
            case "hit" -> {
                Entity damager = entity(words[1]);
                Entity victim = entity(words[2]);
                fire(new EntityDamageByEntityEvent(damager, victim));
                print(damager);
                print(victim);
            }
            case "eat" -> {
                PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(player, new ItemStack(Material.valueOf(words[2])));
                fire(event);
                print(player);
                System.out.println(event.isCancelled() ? "cancelled" : "eaten");
            }
            case "pearl" -> {
                PlayerItemCooldownEvent event = new PlayerItemCooldownEvent(player, Material.ENDER_PEARL, 20);
                fire(event);
                System.out.println("cooldown " + event.getCooldown() + " ticks");
            }
            case "die" -> fire(new PlayerDeathEvent(player));
            case "quit" -> {
                fire(new PlayerQuitEvent(player));
                BanList.Entry ban = Bukkit.getBanList(BanList.Type.NAME).getBanEntry(player.getName());
                System.out.println("health " + player.getHealth() + (ban == null ? "" : ", banned until "
                        + ban.expiration() + ": " + ban.reason() + " by " + ban.source()));
            }
            case "loot" -> {
                List<ItemStack> loot = new ArrayList<>();
                for (int i = 1; i < words.length; i++) loot.add(new ItemStack(Material.valueOf(words[i])));
                fire(new LootGenerateEvent(loot));
                System.out.println("loot " + loot.stream().map(ItemStack::getType).toList());
            }
            default -> throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }

    /** A name starting "mob:" is a non-player entity. */
    static Entity entity(String name) {
        return name.startsWith("mob:") ? new Entity(name) : new Player(name);
    }

    static void fire(Event event) {
        Bukkit.getPluginManager().callEvent(event);
    }

    static void print(Entity entity) {
        entity.actionBars.forEach(text -> System.out.println(entity.getName() + " sees: " + ((TextComponent) text).content()));
    }
}
