// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ShapedRecipe {
	private final ItemStack result;
	private String recipe = "";

	public ShapedRecipe(ItemStack result) { this.result = result; }
	/**
	 * Each call appends here, while Bukkit's shape replaces the previous shape.
	 */
	public void shape(String... rows) { recipe += String.join("/", rows); }
	public void setIngredient(char key, Material material) { recipe += " " + key + "=" + material; }
	public String toString() { return recipe + " -> " + result; }
}
