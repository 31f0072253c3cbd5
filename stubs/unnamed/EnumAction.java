// Stand-in for the host game's EnumAction: the pose of an item in use.
package unnamed;

public enum EnumAction {
	block
}
