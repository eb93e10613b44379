// Stand-in for Bukkit's player: holds every permission.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	String name;
	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	/**
	 * Always true here, unlike Bukkit, where it depends on granted permissions.
	 */
	public boolean hasPermission(String permission) { return true; }
	public void sendMessage(String message) { System.out.println(name + ": " + message); }
}
