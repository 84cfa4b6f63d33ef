// Stand-in for the Paper server: loads the plugin and fires the events that typed lines stand for.
package server;

import io.papermc.paper.event.player.PlayerItemCooldownEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * The server's console: hit, eat, pearl, die, quit and loot lines become events, and what came
 * back is printed.
 */
public class Console {

    /** Starts the server and enables the plugin that plugin.yml names, with its data folder under plugins/. */
    public static JavaPlugin load(File workFolder) throws ReflectiveOperationException {
        Bukkit.start();
        Map<String, Object> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(workFolder, "plugins/" + description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        load(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                run(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    static void run(String[] words) {
        switch (words[0]) {
            case "hit" -> {
                Entity damager = entity(words[1]);
                Entity victim = entity(words[2]);
                fire(new EntityDamageByEntityEvent(damager, victim));
                actionBars(damager);
                actionBars(victim);
            }
            case "eat" -> {
                Player player = new Player(words[1]);
                PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(player, new ItemStack(Material.valueOf(words[2])));
                fire(event);
                actionBars(player);
                System.out.println(event.isCancelled() ? "cancelled" : "eaten");
            }
            case "pearl" -> {
                PlayerItemCooldownEvent event = new PlayerItemCooldownEvent(new Player(words[1]), Material.ENDER_PEARL, 20);
                fire(event);
                System.out.println("cooldown " + event.getCooldown() + " ticks");
            }
            case "die" -> fire(new PlayerDeathEvent(new Player(words[1])));
            case "quit" -> {
                Player player = new Player(words[1]);
                fire(new PlayerQuitEvent(player));
                BanList.Entry ban = Bukkit.getBanList(BanList.Type.NAME).getBanEntry(words[1]);
                System.out.println("health " + player.getHealth() + (ban == null ? "" : ", banned until "
                        + ban.expiration() + ": " + ban.reason() + " by " + ban.source()));
            }
            case "loot" -> {
                List<ItemStack> loot = new ArrayList<>();
                Arrays.stream(words).skip(1).forEach(name -> loot.add(new ItemStack(Material.valueOf(name))));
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

    static void actionBars(Entity entity) {
        entity.actionBars.forEach(text -> System.out.println(entity.getName() + " sees: " + ((TextComponent) text).content()));
    }
}
