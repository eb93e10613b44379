/*
 * Runs the plugin named in plugin.yml through the Bukkit console stub. Each test feeds a script of
 * console lines as standard input and checks that the printed output holds the expected messages
 * in order. The cases cover enabling and disabling, delayed toggling, paying a cost, blocking hits
 * and quitting.
 */
package me.rallevex.eu;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class modopassivoTest {
	void run(String lines, String printed) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Standard input must be replaced before Bukkit.main runs, because main reads the script
		// from System.in with a Scanner.
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		Bukkit.main(new String[0]);
		System.setOut(console);
		// With (?s) the dots also match line breaks, so the pieces of printed must appear in this
		// order anywhere in the output; the whole output is the failure message.
		assertTrue(out.toString(), out.toString().matches("(?s).*" + printed + ".*"));
	}
	@Test
	public void enablesAndDisables() throws Exception {
		run("", "Plugin Iniciado v1.0!.*Plugin fechado v1.0!");
	}
	@Test
	public void togglesOnlyForPlayersAfterTheDelay() throws Exception {
		run("console passivo\nAna passivo\nAna passivo\nwait 5\nAna passivo", "console: .*Apenas jogadores.*Ana: .*PvP ativado.*Aguarde.*PvP desativado");
	}
	@Test
	public void chargesCustoUntilTheMoneyIsShort() throws Exception {
		run("Dan has 150\nDan passivo x\nwait 5\nDan passivo x", "Dan: .*Custo pago.*Dan: .*Dinheiro insuficiente");
	}
	@Test
	public void hitLandsOnlyWhenBothAreListed() throws Exception {
		run("Bia passivo\nCid hits Bia\nEva hits Fia\nEva passivo\nEva hits Bia", "Cid: .*Voce nao ativou.*Cid is blocked.*Eva: .*Fia nao ativou.*Eva is blocked.*Eva hits Bia");
	}
	@Test
	public void quitDropsThePlayer() throws Exception {
		run("Gil passivo\nHugo passivo\nHugo quits\nGil hits Hugo", "Gil: .*Hugo nao ativou");
	}
}
