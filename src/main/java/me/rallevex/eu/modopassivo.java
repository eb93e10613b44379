/*
 * Gates player-versus-player damage by membership in an in-memory list of player names that the
 * passivo command toggles. A player may hit another player only when both names are in the list,
 * and any other player-on-player hit is cancelled with a message to the attacker. Each command use
 * puts the player on a cooldown list until a scheduled task clears them. A use with arguments
 * instead tries to charge a configured cost through the Vault economy. The name list is created in
 * onEnable and loses a name when that player quits.
 */
package me.rallevex.eu;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class modopassivo extends JavaPlugin implements Listener{
	
	private static final Logger log = Logger.getLogger("Minecraft");
	public static Economy econ = null;
	/**
	 * Players currently on command cooldown; onCommand adds them and a delayed task removes them.
	 */
	public static ArrayList<Player> dly = new ArrayList<Player>();
	
	/**
	 * Names of players allowed to fight; it is held only in memory, so it starts empty on every
	 * enable.
	 */
	List<String> players;
	
	public void onEnable(){
		
		Bukkit.getServer().getLogger().info("[ModoPassivo] Plugin Iniciado...");
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
		this.players = new ArrayList<String>();
		
		//Config
		this.saveDefaultConfig();
		
		// Takes the Economy provider from the services manager, which returns null when no
		// provider is registered.
		econ = Bukkit.getServer().getServicesManager().load(Economy.class);
		
		PluginDescriptionFile pdffile = this.getDescription();
		Bukkit.getServer().getLogger().info("[ModoPassivo] Plugin Iniciado v" + pdffile.getVersion() + "!");
	
	}
	public void onDisable(){
		
		Bukkit.getServer().getLogger().info("[ModoPassivo] Plugin fechado...");
		
		this.players = null;
		
		//Config
		this.saveDefaultConfig();
		
		PluginDescriptionFile pdffile = this.getDescription();
		Bukkit.getServer().getLogger().info("[ModoPassivo] Plugin fechado v" + pdffile.getVersion() + "!");
	
	}
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Mensagens.NaoEumPlayer")));
			return true;
			
		}
		final Player p = (Player)sender;
		
		if (!cmd.getName().equalsIgnoreCase("passivo")) return true;
		
		if (!p.hasPermission("passivo.controle.usuario")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Mensagens.SemPermissao")));
			return true;
		}
		
		// The cooldown check comes before any argument handling, so both the toggle and the paid
		// branch are limited by it.
		if (dly.contains(p)) {
			
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Mensagens.MensagemDeEspera")));
			return true;
			
		}
		
		dly.add(p);
		
		// Delay is read in seconds and converted to server ticks at 20 per second, so Delay 3
		// schedules the removal 60 ticks later.
		Bukkit.getServer().getScheduler().runTaskLater(this, new Runnable() {
			
			@Override
			public void run() {
				
				dly.remove(p);
			
			}
			
		}, getConfig().getInt("Delay") * 20L);

		
		if (args.length == 0) {
			
			// With no arguments the command toggles the name, and both paths return, so the cost
			// branch below runs only when arguments were given.
			if(players.contains(p.getName())) {
				
				players.remove(p.getName());
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Mensagens.PassivoDesativado")));
				return true;
				
			}
			
			if(!players.contains(p.getName())) {
				
				players.add(p.getName());
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Mensagens.PassivoAtivado")));
				return true;
				
			}
			
		}
		
		if(cmd.getName().equalsIgnoreCase("passivo")) {
			// Custo is read as an int and compared with the double balance, so a balance of 50.0
			// with Custo 50 is charged while 49.9 is not.
			if(econ.getBalance(p) >= getConfig().getInt("Custo")) {
				econ.withdrawPlayer(p, getConfig().getInt("Custo"));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Mensagens.ComDinheiro")));
				}else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Mensagens.SemDinheiro")));
					}
			}

		
		
		return true;
		
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
		
		if (!(e.getEntity() instanceof Player)) return;
		if (!(e.getDamager() instanceof Player)) return;
		
		Player p = (Player)e.getEntity();
		Player k = (Player)e.getDamager();
		
		// The victim is checked first, then the attacker, and each failing case sends the attacker
		// its own message; %target% becomes the victim's name.
		if(!players.contains(p.getName())) {
			
			e.setCancelled(true);
			
			k.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Mensagens.JogadorNoModoPassivo").replace("%target%", p.getName())));
			
			return;
			
		}
		
		if(!players.contains(k.getName())) {
			
			e.setCancelled(true);
			
			k.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Mensagens.VoceNaoEstaNoModoP")));
			
			return;
			
		}
		
		if(players.contains(p.getName()) && players.contains(k.getName())) {
			
			// Uncancelling at HIGHEST priority lets a hit between two listed players through even
			// if a lower-priority listener cancelled it.
			e.setCancelled(false);
			
		}
		
	}
	

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {

		Player p = e.getPlayer();
		
		// A player who rejoins starts unlisted and must use the command again to fight.
		if (players.contains(p.getName())) {
			
			players.remove(p.getName());
			
		}


	}

}
