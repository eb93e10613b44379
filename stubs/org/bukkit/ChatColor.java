// Stand-in for Bukkit's chat colours: the & of a colour code becomes §.
package org.bukkit;

public class ChatColor {
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Keeps the code letter's case; Bukkit lowercases it.
		return textToTranslate.replaceAll("(?i)" + altColorChar + "([0-9a-fk-or])", "\u00A7$1");
	}
}
