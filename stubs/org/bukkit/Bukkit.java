// Stand-in for the Minecraft server, with a console that starts the plugin.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit implements CommandSender {
	static Bukkit server;
	List<Listener> listeners = new ArrayList<>();
	Map<Runnable, Long> tasks = new HashMap<>();
	Map<Class<?>, Object> services = new HashMap<>();
	long tick;
	public static Bukkit getServer() { return server; }
	public Bukkit getLogger() { return this; }
	public Bukkit getPluginManager() { return this; }
	public Bukkit getScheduler() { return this; }
	public Bukkit getServicesManager() { return this; }
	public void info(String message) { System.out.println("[INFO] " + message); }
	public void sendMessage(String message) { System.out.println("console: " + message); }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * Unlike Bukkit, whose scheduler runs the task once the ticks pass, a task here runs only when
	 * a wait line moves tick on, at 20 ticks per second.
	 */
	public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks) { tasks.put(task, tick + ticks); }
	public <T> T load(Class<T> service) { return service.cast(services.get(service)); }
	void callEvent(Object event) throws Exception {
		// Handlers run in listener and method order, only for the exact event class and ignoring
		// priority, while Bukkit orders them by EventPriority.
		for (Listener listener : listeners) for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(listener, event);
	}
	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		Economy economy = new Economy();
		server.services.put(Economy.class, economy);
		JavaPlugin plugin = (JavaPlugin)Class.forName(new PluginDescriptionFile("/plugin.yml").getString("main")).getConstructor().newInstance();
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().trim().split(" +");
			if (w[0].equals("wait")) {
				server.tick += Long.parseLong(w[1]) * 20;
				for (Runnable task : new ArrayList<>(server.tasks.keySet())) if (server.tasks.get(task) <= server.tick) { server.tasks.remove(task); task.run(); }
			} else if (w.length > 1) {
				Player p = players.computeIfAbsent(w[0], Player::new);
				if (w[1].equals("passivo")) plugin.onCommand(w[0].equals("console") ? server : p, new Command(w[1]), w[1], Arrays.copyOfRange(w, 2, w.length));
				if (w[1].equals("has")) economy.put(w[0], Double.parseDouble(w[2]));
				if (w[1].equals("quits")) server.callEvent(new PlayerQuitEvent(players.remove(w[0])));
				if (w[1].equals("hits")) {
					EntityDamageByEntityEvent e = new EntityDamageByEntityEvent(p, players.computeIfAbsent(w[2], Player::new));
					server.callEvent(e);
					System.out.println(w[0] + (e.cancelled ? " is blocked from hitting " : " hits ") + w[2]);
				}
			}
		}
		plugin.onDisable();
	}
}
