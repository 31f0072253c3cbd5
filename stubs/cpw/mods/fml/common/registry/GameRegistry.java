// Stand-in for the mod loader's GameRegistry: keeps the shaped recipes, and plays the host's
// crafting table with findMatchingRecipe.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemStack;

public class GameRegistry {

	// Each recipe as given: its rows, then pairs of a character and the stack it stands for.
	public static final List<Object[]> shapes = new ArrayList<>();
	public static final List<ItemStack> results = new ArrayList<>();

	public static void addRecipe(ItemStack result, Object... shape) {
		shapes.add(shape);
		results.add(result);
	}

	// The grid is read row by row, null for an empty cell. Gives a copy of the result of the first
	// recipe whose every cell matches, or null.
	public static ItemStack findMatchingRecipe(ItemStack[] grid) {
		for (int r = 0; r < shapes.size(); r++) {
			Object[] shape = shapes.get(r);
			String cells = "";
			int keys = 0;
			while (shape[keys] instanceof String) {
				cells += shape[keys++];
			}
			boolean match = cells.length() == grid.length;
			for (int c = 0; match && c < grid.length; c++) {
				ItemStack wanted = null;
				for (int k = keys; k < shape.length; k += 2) {
					if (shape[k].equals(cells.charAt(c))) {
						wanted = (ItemStack) shape[k + 1];
					}
				}
				match = wanted == null ? grid[c] == null : grid[c] != null && grid[c].type == wanted.type;
			}
			if (match) {
				return results.get(r).copy();
			}
		}
		return null;
	}
}
