package com.bratador.shulkerpack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.block.ShulkerBox;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class ShulkerPack extends JavaPlugin implements Listener
{
	public void onEnable()
	{
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	/**
	 * Holds the hand each player opened a box from. An entry means a box is open, and it is
	 * removed on close.
	 */
	private static Map<UUID, EquipmentSlot> openBoxes = new HashMap<UUID, EquipmentSlot>();
	
	/**
	 * Right clicking with a Shulker Box while holding shift will open
	 * the Shulker Box in your hand.
	 * Will not open if player is not op AND has the deny permission.
	 * @param e the click event
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e)
	{
		if(!e.getPlayer().isOp() && e.getPlayer().hasPermission("shulkerpack.deny"))
	    	return;
	    if(!e.getPlayer().isSneaking())
	    	return;
	    if(e.getAction() != Action.RIGHT_CLICK_AIR)
	    	return;
	    
	    ShulkerBox shulker = getShulkerBox(e.getItem());
	    if(shulker != null)
	    {
	    	// This is a separate 27-slot copy, not the box's own inventory. Edits persist only
	    	// when it is written back on close.
	    	Inventory inv = Bukkit.createInventory(null, 27, "Shulker Box");
	    	inv.setContents(shulker.getInventory().getContents());
	    	
	    	e.getPlayer().openInventory(inv);
	    	openBoxes.put(e.getPlayer().getUniqueId(), e.getHand());
	    	e.setCancelled(true);
	    }
	}
	
	/**
	 * Keeps Shulker Boxes in place while a Shulker Box is open,
	 * so the box in hand stays the one that was opened.
	 * @param e the InventoryClickEvent event
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e)
	{
		if(!openBoxes.containsKey(e.getWhoClicked().getUniqueId()))
			return;
		// Moving any shulker box while one is open could change which box is in hand at close.
		if(getShulkerBox(e.getCurrentItem()) != null || getShulkerBox(e.getCursor()) != null)
		{
			e.setCancelled(true);
			return;
		}
		InventoryAction action = e.getAction();
		if(e.getClick() == ClickType.NUMBER_KEY
				|| action == InventoryAction.HOTBAR_SWAP
				|| action == InventoryAction.HOTBAR_MOVE_AND_READD)
		{
			PlayerInventory pinv = e.getWhoClicked().getInventory();
			int button = e.getHotbarButton();
			// Buttons 0–8 pick that hotbar slot. Any other value is treated as the off-hand swap
			// key.
			ItemStack other = button >= 0 && button < 9 ? pinv.getItem(button) : pinv.getItemInOffHand();
			if(getShulkerBox(other) != null)
				e.setCancelled(true);
		}
	}
	
	/**
	 * Changing the held slot would make close write into a different item.
	 */
	@EventHandler
	public void onItemHeld(PlayerItemHeldEvent e)
	{
		if(openBoxes.containsKey(e.getPlayer().getUniqueId()))
			e.setCancelled(true);
	}
	
	@EventHandler
	public void onSwapHands(PlayerSwapHandItemsEvent e)
	{
		if(openBoxes.containsKey(e.getPlayer().getUniqueId()))
			e.setCancelled(true);
	}
	
	@EventHandler
	public void onDropItem(PlayerDropItemEvent e)
	{
		if(openBoxes.containsKey(e.getPlayer().getUniqueId())
				&& getShulkerBox(e.getItemDrop().getItemStack()) != null)
			e.setCancelled(true);
	}
	
	/**
	 * Gets the Shulker Box in your hand, and change it's contents.
	 * @param e the InventoryCloseEvent event
	 */
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e)
	{
		if(openBoxes.containsKey(e.getPlayer().getUniqueId()))
		{
			EquipmentSlot es = openBoxes.get(e.getPlayer().getUniqueId());
			// Rereads the item from the recorded hand. The held-slot, swap and shulker-move guards
			// keep this the box that was opened. If it is no longer a shulker box, the edits are
			// dropped, but the entry is still cleared.
			ItemStack item = es == EquipmentSlot.OFF_HAND ?
					e.getPlayer().getInventory().getItemInOffHand() :
						e.getPlayer().getInventory().getItemInMainHand();
			ShulkerBox shulker = getShulkerBox(item);
			if(shulker != null)
			{	
				shulker.getInventory().setContents(e.getInventory().getContents());
				BlockStateMeta bsm = ((BlockStateMeta)item.getItemMeta());
				// Changes reach the item only after the state is set on the meta and the meta on
				// the item.
				bsm.setBlockState(shulker);
				item.setItemMeta(bsm);
			}
			openBoxes.remove(e.getPlayer().getUniqueId());
		}
	}
	
	/**
	 * Gets a Shulker Box from an ItemStack.
	 * @param item the ItemStack to get the block from.
	 * @return the Shulker Box, or null if ItemStack is not a Shulker Box.
	 */
	private static ShulkerBox getShulkerBox(ItemStack item)
	{
		if(item != null && item.getItemMeta() instanceof BlockStateMeta)
	    {
	    	BlockStateMeta bsm = (BlockStateMeta)item.getItemMeta();
	    	if(bsm.getBlockState() instanceof ShulkerBox)
	        {
	        	return (ShulkerBox) bsm.getBlockState();
	        }
	    }
		return null;
	}
}
