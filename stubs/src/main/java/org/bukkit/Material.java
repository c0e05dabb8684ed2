// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	APPLE, ARROW, DIAMOND, GOLD_INGOT, GOLDEN_APPLE, SKULL_ITEM
}
