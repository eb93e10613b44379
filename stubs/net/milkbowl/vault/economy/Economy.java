// Stand-in for Vault with an economy plugin: balances by player name.
package net.milkbowl.vault.economy;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Economy extends HashMap<String, Double> {
	public double getBalance(Player player) { return getOrDefault(player.getName(), 0.0); }
	/**
	 * Gives no EconomyResponse, unlike Vault.
	 */
	public void withdrawPlayer(Player player, double amount) { put(player.getName(), getBalance(player) - amount); }
}
