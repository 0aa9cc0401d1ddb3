// Stand-in for Bukkit's ChatColor: turns a chosen code character into the colour sign.
package org.bukkit;

public final class ChatColor {

	public static String translateAlternateColorCodes(char codigo, String texto) {
		char[] letras = texto.toCharArray();
		for (int i = 0; i < letras.length - 1; i++) {
			if (letras[i] == codigo && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(letras[i + 1]) >= 0) {
				letras[i] = '\u00A7';
				letras[i + 1] = Character.toLowerCase(letras[i + 1]);
			}
		}
		return new String(letras);
	}
}
