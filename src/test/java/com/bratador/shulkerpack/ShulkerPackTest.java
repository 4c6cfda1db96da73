/*
 * Tests the ShulkerPack plugin against mocked Bukkit objects by calling its event handlers
 * directly. A sneaking player right-clicks in the air with a shulker box item in the off hand. The
 * plugin should copy the box's contents into a 27-slot inventory and open it, then write the
 * changes back into the item when it closes. While the box is open, slot changes, drops and
 * number-key clicks on it are cancelled. The item, its meta, its block state and its inventory are
 * chained together in setUp.
 */
package com.bratador.shulkerpack;

import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.block.ShulkerBox;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.junit.Before;
import org.junit.Test;

public class ShulkerPackTest
{
	/**
	 * Deep stubs let chains such as server.getPluginManager() and
	 * player.getInventory().getItemInOffHand() return the same nested mock each time, so those
	 * chains can be stubbed and verified.
	 */
	private Server server = mock(Server.class, RETURNS_DEEP_STUBS);
	private Player player = mock(Player.class, RETURNS_DEEP_STUBS);
	private ItemStack box = mock(ItemStack.class);
	private BlockStateMeta meta = mock(BlockStateMeta.class);
	private ShulkerBox shulker = mock(ShulkerBox.class);
	private Inventory boxInv = mock(Inventory.class);
	private Inventory inv = mock(Inventory.class);
	/**
	 * JUnit builds a new instance for each test, so each test gets a fresh plugin and no open-box
	 * state carries over between tests.
	 */
	private ShulkerPack plugin = new ShulkerPack();
	
	@Before
	public void setUp()
	{
		// The stub Bukkit sends its static calls to this mock server.
		Bukkit.setServer(server);
		// Only these exact arguments return inv. Other arguments would get a different deep-stub
		// inventory, and the checks on inv would fail.
		when(server.createInventory(null, 27, "Shulker Box")).thenReturn(inv);
		when(player.isSneaking()).thenReturn(true);
		when(box.getItemMeta()).thenReturn(meta);
		when(meta.getBlockState()).thenReturn(shulker);
		when(shulker.getInventory()).thenReturn(boxInv);
	}
	
	/**
	 * Fires a right-click in the air with the box in the off hand, then returns the mocked event
	 * so the caller can check whether it was cancelled.
	 */
	private PlayerInteractEvent rightClick()
	{
		PlayerInteractEvent e = mock(PlayerInteractEvent.class);
		when(e.getPlayer()).thenReturn(player);
		when(e.getAction()).thenReturn(Action.RIGHT_CLICK_AIR);
		when(e.getItem()).thenReturn(box);
		when(e.getHand()).thenReturn(EquipmentSlot.OFF_HAND);
		plugin.onPlayerInteract(e);
		return e;
	}
	
	/**
	 * No slot numbers are stubbed, so the plugin sees the mock's default values.
	 */
	private PlayerItemHeldEvent changeSlot()
	{
		PlayerItemHeldEvent e = mock(PlayerItemHeldEvent.class);
		when(e.getPlayer()).thenReturn(player);
		plugin.onItemHeld(e);
		return e;
	}
	
	@Test
	public void enableRegistersListener()
	{
		plugin.onEnable();
		verify(server.getPluginManager()).registerEvents(plugin, plugin);
	}
	
	@Test
	public void opensBoxAndSavesItOnClose()
	{
		ItemStack[] stored = {box};
		when(boxInv.getContents()).thenReturn(stored);
		verify(rightClick()).setCancelled(true);
		verify(inv).setContents(stored);
		verify(player).openInventory(inv);
		
		// An empty array is used so that it differs from stored. The check on boxInv then proves
		// that the closed inventory's contents are what gets written back.
		ItemStack[] changed = {};
		InventoryCloseEvent close = mock(InventoryCloseEvent.class);
		when(close.getPlayer()).thenReturn(player);
		when(close.getInventory()).thenReturn(inv);
		when(inv.getContents()).thenReturn(changed);
		when(player.getInventory().getItemInOffHand()).thenReturn(box);
		plugin.onInventoryClose(close);
		verify(boxInv).setContents(changed);
		verify(meta).setBlockState(shulker);
		verify(box).setItemMeta(meta);
		// After closing, a slot change is no longer cancelled, so the open state was cleared.
		verify(changeSlot(), never()).setCancelled(true);
	}
	
	@Test
	public void keepsOpenBoxInPlace()
	{
		rightClick();
		verify(changeSlot()).setCancelled(true);
		
		PlayerDropItemEvent drop = mock(PlayerDropItemEvent.class, RETURNS_DEEP_STUBS);
		when(drop.getPlayer()).thenReturn(player);
		when(drop.getItemDrop().getItemStack()).thenReturn(box);
		plugin.onDropItem(drop);
		verify(drop).setCancelled(true);
		
		InventoryClickEvent click = mock(InventoryClickEvent.class);
		when(click.getWhoClicked()).thenReturn(player);
		// getHotbarButton is unstubbed and returns 0, which matches the box placed in slot 0
		// below.
		when(click.getClick()).thenReturn(ClickType.NUMBER_KEY);
		when(player.getInventory().getItem(0)).thenReturn(box);
		plugin.onInventoryClick(click);
		verify(click).setCancelled(true);
	}
	
	@Test
	public void deniedOrStandingPlayerGetsNothing()
	{
		// isOp is unstubbed and returns false, so this player is a non-op who has the deny
		// permission.
		when(player.hasPermission("shulkerpack.deny")).thenReturn(true);
		rightClick();
		when(player.isOp()).thenReturn(true);
		when(player.isSneaking()).thenReturn(false);
		rightClick();
		// never() covers both right-clicks: the denied non-op and the op who is not sneaking.
		verify(player, never()).openInventory(inv);
	}
}
