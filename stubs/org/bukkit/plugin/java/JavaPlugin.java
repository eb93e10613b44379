// Stand-in for Bukkit's plugin base; its config is the default config.yml.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	PluginDescriptionFile config;
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) { return false; }
	public PluginDescriptionFile getDescription() { return new PluginDescriptionFile("/plugin.yml"); }
	public void saveDefaultConfig() { config = new PluginDescriptionFile("/config.yml"); }
	/**
	 * Null until saveDefaultConfig runs, unlike Bukkit, which loads the config on the first call.
	 */
	public PluginDescriptionFile getConfig() { return config; }
}
