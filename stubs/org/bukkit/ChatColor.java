// Stand-in for the Bukkit API (see README): the chat colours that the plug-in uses.
package org.bukkit;

public enum ChatColor {
	GRAY('7'), GOLD('6'), GREEN('a'), RED('c'), YELLOW('e'), BOLD('l');

	public static final char COLOR_CHAR = '\u00A7';
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}

	// Turns the given character, where a colour or format code follows it, into the section sign.
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(java.util.regex.Pattern.quote("" + altColorChar) + "(?=[0-9a-fk-orA-FK-OR])", "" + COLOR_CHAR);
	}
}
