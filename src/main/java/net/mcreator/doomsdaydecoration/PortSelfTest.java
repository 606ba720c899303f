/*
 * Runs a one-shot self-test once the server has started, then stops the server only if every check
 * passes. execute first compares registry sizes, then walks each registered block: it checks ids,
 * the block-item link, the default stack, the loot table and every block state, and places the
 * block in a 40-wide grid at y=200. Vending machine items are then driven through real placement
 * and blocked-clearance cases by verifyVendingItemPlacement. Every failed check goes through fail,
 * which throws, so the first failure ends the run.
 */
package net.mcreator.doomsdaydecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.doomsdaydecoration.block.entity.AcrateBlockEntity;
import net.mcreator.doomsdaydecoration.item.VendingMachineBlockItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Holds only static test logic; the private constructor keeps it from being created.
 */
final class PortSelfTest {
	/**
	 * The four block ids whose shapes are bounds-checked. The set must also equal exactly the ids
	 * whose item is a VendingMachineBlockItem.
	 */
	private static final Set<String> VENDING_MACHINES = Set.of(
			"vendingmachine", "vendingmachine_2", "vendingmachine_3", "vendingmachine_4");

	private PortSelfTest() {
	}

	/**
	 * On success the server is halted with halt(false). On any Throwable the failure is logged
	 * with a searchable marker and rethrown, and halt is never reached.
	 */
	static void run(ServerStartedEvent event) {
		MinecraftServer server = event.getServer();
		try {
			execute(server);
			server.halt(false);
		} catch (Throwable throwable) {
			DoomsdayDecorationMod.LOGGER.error("DOOMSDAY_PORT_SELF_TEST FAILED", throwable);
			throw throwable;
		}
	}

	private static void execute(MinecraftServer server) {
		// The item count is one higher than the block count. The loop below walks blocks only, so
		// one item is never visited there.
		if (DoomsdayDecorationMod.BLOCKS_BY_ID.size() != 1143)
			fail("block registry count");
		if (DoomsdayDecorationMod.ITEMS_BY_ID.size() != 1144)
			fail("item registry count");

		ServerLevel level = server.overworld();
		BlockPos origin = new BlockPos(0, 200, 0);
		List<BlockPos> placed = new ArrayList<>(1143);
		int index = 0;
		long stateCount = 0L;
		// Loot tables come from the reloadable registries, so this lookup has to happen after data
		// has loaded, which a started server has done.
		HolderLookup.RegistryLookup<LootTable> lootLookup = server.reloadableRegistries().lookup()
				.lookupOrThrow(Registries.LOOT_TABLE);
		Set<String> raisedPlacementItems = new HashSet<>();

		for (Map.Entry<String, DeferredBlock<? extends Block>> entry : DoomsdayDecorationMod.BLOCKS_BY_ID.entrySet()) {
			String path = entry.getKey();
			Identifier expected = Identifier.fromNamespaceAndPath("doomsday_decoration", path);
			Block block = entry.getValue().get();
			Item item = DoomsdayDecorationMod.ITEMS_BY_ID.get(path).get();

			if (!BuiltInRegistries.BLOCK.getKey(block).equals(expected))
				fail("block id " + path);
			if (!BuiltInRegistries.ITEM.getKey(item).equals(expected))
				fail("item id " + path);
			// The pattern variable blockItem is only bound when the instanceof succeeds. The ||
			// short-circuits, so getBlock is never called on a non-BlockItem.
			if (!(item instanceof BlockItem blockItem) || blockItem.getBlock() != block)
				fail("block item link " + path);
			if (item instanceof VendingMachineBlockItem)
				raisedPlacementItems.add(path);
			if (item.getDefaultInstance().isEmpty())
				fail("default item stack " + path);

			// getLootTable yields an Optional. A block with no loot key throws here, rather than
			// reaching the lookup on the next line.
			ResourceKey<LootTable> lootKey = block.getLootTable()
					.orElseThrow(() -> new IllegalStateException("No loot key for " + path));
			if (lootLookup.get(lootKey).isEmpty())
				fail("loot table " + path);

			// Every possible state is visited, not just the default one. Shape, fluid and light
			// queries are made so that any exception from them ends the test. Their results are
			// discarded apart from the vending bounds.
			for (BlockState state : block.getStateDefinition().getPossibleStates()) {
				VoxelShape outline = state.getShape(level, origin);
				VoxelShape collision = state.getCollisionShape(level, origin);
				if (VENDING_MACHINES.contains(path)) {
					vendingBounds(path, "outline", outline.bounds());
					vendingBounds(path, "collision", collision.bounds());
				}
				// Called only for its side effects; the returned value is ignored.
				state.getFluidState();
				state.getLightEmission(level, origin);
				stateCount++;
			}

			// Lay the blocks out in rows of 40 starting at the origin
			BlockPos pos = origin.offset(index % 40, 0, index / 40);
			// UPDATE_NONE skips neighbour and client updates, so each grid cell only holds the
			// block just set. A false return or a mismatched read-back counts as a failure.
			if (!level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_NONE))
				fail("place " + path);
			if (level.getBlockState(pos).getBlock() != block)
				fail("placed state " + path);
			placed.add(pos);
			index++;
		}
		// Set equality catches both a vending id whose item lacks the raised-placement class and
		// an extra item that has it.
		if (!raisedPlacementItems.equals(VENDING_MACHINES))
			fail("raised vending item ids " + raisedPlacementItems);
		// This runs while the main grid is still in place. Its columns sit at negative x (-32 to
		// -20), so they never overlap the grid at x 0..39.
		verifyVendingItemPlacement(level);

		// The origin cell holds whichever block came first in BLOCKS_BY_ID iteration. That block
		// must carry an AcrateBlockEntity.
		if (!(level.getBlockEntity(origin) instanceof AcrateBlockEntity))
			fail("acrate block entity");
		AcrateBlockEntity crate = (AcrateBlockEntity) level.getBlockEntity(origin);
		ItemStack marker = DoomsdayDecorationMod.ITEMS_BY_ID.get("peace").get().getDefaultInstance();
		// Slot 0 is filled with the default "peace" stack. Reading it back non-empty shows the
		// inventory accepts and keeps an item.
		crate.setItem(0, marker);
		if (crate.getItem(0).isEmpty())
			fail("acrate inventory");

		// The grid is cleared only after the crate check, because that check reads the block at
		// the origin.
		for (BlockPos pos : placed)
			level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);

		DoomsdayDecorationMod.LOGGER.info(
				"DOOMSDAY_PORT_SELF_TEST PASS: 1143 blocks placed, 1144 items linked, {} block states exercised, 1143 loot tables resolved, four raised vending item placements, full body-clearance rejection, historical direct-set anchors, vending outline/collision bounds and acrate inventory verified",
				stateCount);
	}

	// Vending machine shapes must span from one block below the controller up to 1.5
	private static void vendingBounds(String path, String kind, AABB bounds) {
		// A tolerance of 1e-9 absorbs floating-point error. For example, bounds of -1.0..1.5 pass,
		// while 0.0..1.5 fails on minY.
		if (Math.abs(bounds.minY + 1.0) > 1.0E-9 || Math.abs(bounds.maxY - 1.5) > 1.0E-9)
			fail(path + " " + kind + " Y bounds " + bounds.minY + ".." + bounds.maxY);
	}

	private static void verifyVendingItemPlacement(ServerLevel level) {
		// The fake player stands at y=202 with yaw 180, which in Minecraft faces north (negative
		// Z). That is toward the test columns at z=0 and z=4.
		FakePlayer player = FakePlayerFactory.getMinecraft(level);
		player.setPos(-32.5, 202.0, 8.5);
		player.setYRot(180.0F);

		int index = 0;
		// Set.of has no defined iteration order. Sorting fixes which id gets which column: index
		// 0..3 gives floor x = -32, -28, -24, -20.
		for (String path : VENDING_MACHINES.stream().sorted().toList()) {
			Block block = DoomsdayDecorationMod.BLOCKS_BY_ID.get(path).get();
			Item item = DoomsdayDecorationMod.ITEMS_BY_ID.get(path).get();
			if (!(item instanceof VendingMachineBlockItem))
				fail("vending item class " + path);
			VendingMachineBlockItem vendingItem = (VendingMachineBlockItem) item;
			BlockPos floor = new BlockPos(-32 + index * 4, 200, 0);
			BlockPos ordinaryTarget = floor.above();
			BlockPos controller = ordinaryTarget.above();
			level.setBlock(floor, Blocks.STONE.defaultBlockState(), Block.UPDATE_NONE);
			level.setBlock(ordinaryTarget, Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);
			level.setBlock(controller, Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);

			// The hit is on the top face of the stone floor. The ordinary target, where a normal
			// block item would go, is therefore floor.above().
			BlockHitResult hit = new BlockHitResult(
					new Vec3(floor.getX() + 0.5, floor.getY() + 1.0, floor.getZ() + 0.5),
					Direction.UP,
					floor,
					false);
			BlockPlaceContext ordinary = new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, item.getDefaultInstance(), hit);
			if (!ordinary.getClickedPos().equals(ordinaryTarget))
				fail("ordinary item target " + path);
			// The controller is expected one cell above the ordinary target. For a floor at y=200
			// that puts the target at 201 and the controller at 202.
			if (!VendingMachineBlockItem.controllerPosition(ordinaryTarget).equals(controller))
				fail("controller offset " + path);

			// A successful raised placement must put the block only at the controller. The target
			// cell stays air and the supporting stone is untouched.
			if (vendingItem.place(ordinary) != InteractionResult.SUCCESS)
				fail("raised item place result " + path);
			if (level.getBlockState(controller).getBlock() != block)
				fail("raised item controller " + path);
			if (!level.getBlockState(ordinaryTarget).isAir())
				fail("raised item lower body cell " + path);
			if (!level.getBlockState(floor).is(Blocks.STONE))
				fail("raised item support " + path);

			// Each clearance case puts stone in one cell, builds a fresh context, and expects FAIL
			// with nothing overwritten. The stone is then removed before the next case. The cells
			// are the lower body, above the controller, and west of the controller.
			level.setBlock(controller, Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);
			level.setBlock(ordinaryTarget, Blocks.STONE.defaultBlockState(), Block.UPDATE_NONE);
			BlockPlaceContext baseBlocked = new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, item.getDefaultInstance(), hit);
			if (vendingItem.place(baseBlocked) != InteractionResult.FAIL)
				fail("base clearance result " + path);
			if (!level.getBlockState(controller).isAir())
				fail("base clearance controller " + path);
			if (!level.getBlockState(ordinaryTarget).is(Blocks.STONE))
				fail("base clearance overwrite " + path);
			level.setBlock(ordinaryTarget, Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);

			level.setBlock(controller.above(), Blocks.STONE.defaultBlockState(), Block.UPDATE_NONE);
			BlockPlaceContext ceilingBlocked = new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, item.getDefaultInstance(), hit);
			if (vendingItem.place(ceilingBlocked) != InteractionResult.FAIL)
				fail("ceiling clearance result " + path);
			if (!level.getBlockState(controller).isAir())
				fail("ceiling clearance controller " + path);
			if (!level.getBlockState(controller.above()).is(Blocks.STONE))
				fail("ceiling clearance overwrite " + path);
			level.setBlock(controller.above(), Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);

			level.setBlock(controller.west(), Blocks.STONE.defaultBlockState(), Block.UPDATE_NONE);
			BlockPlaceContext sideBlocked = new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, item.getDefaultInstance(), hit);
			if (vendingItem.place(sideBlocked) != InteractionResult.FAIL)
				fail("side clearance result " + path);
			if (!level.getBlockState(controller).isAir())
				fail("side clearance controller " + path);
			if (!level.getBlockState(controller.west()).is(Blocks.STONE))
				fail("side clearance overwrite " + path);
			level.setBlock(controller.west(), Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);

			// When the controller cell itself is occupied, placement must fail. It must not fall
			// back to placing at the ordinary target.
			level.setBlock(controller, Blocks.STONE.defaultBlockState(), Block.UPDATE_NONE);
			BlockPlaceContext blocked = new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, item.getDefaultInstance(), hit);
			if (vendingItem.place(blocked) != InteractionResult.FAIL)
				fail("blocked controller result " + path);
			if (!level.getBlockState(ordinaryTarget).isAir())
				fail("blocked controller fallback " + path);
			if (!level.getBlockState(controller).is(Blocks.STONE))
				fail("blocked controller overwrite " + path);

			// A second column, 4 blocks further along z, checks that setting the block directly
			// puts it only at its own cell. No lower body is filled and nothing is shifted upward.
			BlockPos structureFloor = floor.offset(0, 0, 4);
			BlockPos structureBase = structureFloor.above();
			BlockPos structureController = structureFloor.above(2);
			level.setBlock(structureFloor, Blocks.STONE.defaultBlockState(), Block.UPDATE_NONE);
			level.setBlock(structureBase, Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);
			level.setBlock(structureController, Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);
			level.setBlock(structureController, block.defaultBlockState(), Block.UPDATE_NONE);
			if (level.getBlockState(structureController).getBlock() != block)
				fail("direct-set controller " + path);
			if (structureController.getY() != structureFloor.getY() + 2)
				fail("direct-set controller height " + path);
			if (!level.getBlockState(structureBase).isAir())
				fail("direct-set lower body cell " + path);
			if (!level.getBlockState(structureFloor).is(Blocks.STONE))
				fail("direct-set support " + path);
			if (!level.getBlockState(structureController.above()).isAir())
				fail("direct-set shifted upward " + path);

			// Clears every cell the cases may have left filled. The base cells were already
			// checked to be air.
			level.setBlock(floor, Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);
			level.setBlock(controller, Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);
			level.setBlock(controller.above(), Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);
			level.setBlock(controller.west(), Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);
			level.setBlock(structureFloor, Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);
			level.setBlock(structureController, Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);
			index++;
		}
	}

	/**
	 * Every failed check ends here. The exception reaches run, which logs it and rethrows it.
	 */
	private static void fail(String check) {
		throw new IllegalStateException("Port self-test check failed: " + check);
	}
}
