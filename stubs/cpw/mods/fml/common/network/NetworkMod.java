// Stand-in for the mod loader's NetworkMod annotation: which sides need the mod.
package cpw.mods.fml.common.network;

public @interface NetworkMod {

	boolean clientSideRequired();

	boolean serverSideRequired();
}
