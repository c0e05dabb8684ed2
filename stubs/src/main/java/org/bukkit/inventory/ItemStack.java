// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final String stack;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount) { stack = amount + " " + type; }
	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	/**
	 * Plain text, not Bukkit's ItemStack{TYPE x amount} form.
	 */
	public String toString() { return stack + meta; }
}
