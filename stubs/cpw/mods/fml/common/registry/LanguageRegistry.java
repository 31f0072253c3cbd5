// Stand-in for the mod loader's LanguageRegistry: the display name of each item. As in the host, an
// item without subtypes has one name whatever the damage of the stack it was given with.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import unnamed.ItemStack;

public class LanguageRegistry {

	private static final Map<Object, String> names = new HashMap<>();

	public static void addName(Object thing, String name) {
		names.put(key(thing), name);
	}

	public static String getName(Object thing) {
		return names.get(key(thing));
	}

	private static Object key(Object thing) {
		return thing instanceof ItemStack ? ((ItemStack) thing).type : thing;
	}
}
