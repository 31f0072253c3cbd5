// Stand-in for the mod loader's Mod annotation, which marks the class the host game loads.
package cpw.mods.fml.common;

public @interface Mod {

	String modid();

	String name();

	String version();

	// Marks a stage handler.
	@interface EventHandler {
	}

	// Marks the field that holds the mod's instance.
	@interface Instance {
		String value();
	}
}
