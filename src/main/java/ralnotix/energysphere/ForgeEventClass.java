package ralnotix.energysphere;

import net.minecraftforge.event.Event.Result;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.Action;

import unnamed.Block;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.World;

/**
 * Chooses the use duration and idle flag that getMaxItemUseDuration and getIcon read later.
 */
public class ForgeEventClass {
	
    @ForgeSubscribe
    public void onPlayerInteract (PlayerInteractEvent event) {
    	
    	final EntityPlayer player = event.entityPlayer;
    	final ItemStack eStack = player.getCurrentEquippedItem();
    	
    	// Cancel all if the player clic with something other than our sphere.
    	if (eStack == null || eStack.getItem() != EnergySphere.EnergySphere) {
    		return;
    	} 
    	
    	// Player clicks with the sphere
    	final short sphereLevel = eStack.getTagCompound().getShort("EnergySphereLevel");
    	
    	// Item use is allowed even on blocks that would normally take the click.
    	event.useItem = Result.ALLOW;
    	
    	if (sphereLevel > 0) {

    		// A charged sphere is only really used on an enchantment table; any other click is an idle use.
        	
        	if (event.action != Action.RIGHT_CLICK_BLOCK) { // No block case.
        		
        		// The flag marks this use as idle until onPlayerStoppedUsing clears it.
        		player.setItemInUse(eStack, EnergySphereItem.SPHERE_DURATION_IDLE);
        		eStack.getTagCompound().setBoolean("EnergySphereIdle", true); // This is used to indicate that the use has not been triggered by us.
        		
        		return;
        	}
            final World world = player.worldObj;
            final int x = event.x;
            final int y = event.y;
            final int z = event.z;
            
            // An empty position gives null, which is not the enchantment table, so it is treated
            // as idle.
            final Block block = Block.blocksList[world.getBlockId(x, y, z)];
            if (block != Block.enchantmentTable) { // Any other block is an idle use.
            	
        		player.setItemInUse(eStack, EnergySphereItem.SPHERE_DURATION_IDLE);
        		eStack.getTagCompound().setBoolean("EnergySphereIdle", true);
        		
        		return;
            }

    		// Denying the block keeps the table from opening while the sphere is used on it.
    		event.useBlock = Result.DENY; // The block itself is not activated.

    		player.setItemInUse(eStack, EnergySphereItem.SPHERE_DURATION_ABSORB);
    		
    	} else if (sphereLevel == 0) { // Sphere is empty.
			
        	// An empty sphere ignores block clicks and acts only on air.
        	if (event.action != Action.RIGHT_CLICK_AIR) { // Only the case of no blocks must be taken care of.
        		return;
        	}
			
			if (player.experienceLevel < 1) {
				
				player.setItemInUse(eStack, EnergySphereItem.SPHERE_DURATION_IDLE);
				eStack.getTagCompound().setBoolean("EnergySphereIdle", true);
				return;
			}
			// A player with levels starts the empower use.
			player.setItemInUse(eStack, EnergySphereItem.SPHERE_DURATION_EMPOWER);
    	}
    }
    
}
