// Stand-in for the host game's CreativeTabs class.
package unnamed;

public class CreativeTabs {

	public static final CreativeTabs tabMisc = new CreativeTabs();
}
