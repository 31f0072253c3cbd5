// Stand-in for the mod loader's PlayerInteractEvent: a player's click, and whether the held item
// and the clicked block may be used.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.event.Event;

import unnamed.EntityPlayer;

public class PlayerInteractEvent extends Event {

	public enum Action {
		RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
	}

	public final EntityPlayer entityPlayer;
	public final Action action;
	public final int x;
	public final int y;
	public final int z;
	public Result useItem = Result.DEFAULT;
	public Result useBlock = Result.DEFAULT;

	public PlayerInteractEvent(EntityPlayer player, Action action, int x, int y, int z) {
		entityPlayer = player;
		this.action = action;
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
