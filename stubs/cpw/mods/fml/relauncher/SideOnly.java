// Stand-in for the mod loader's SideOnly annotation: a member only one side has.
package cpw.mods.fml.relauncher;

public @interface SideOnly {

	Side value();
}
