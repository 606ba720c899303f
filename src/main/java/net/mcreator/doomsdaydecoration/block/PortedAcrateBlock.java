package net.mcreator.doomsdaydecoration.block;

import net.mcreator.doomsdaydecoration.DoomsdayDecorationMod;
import net.mcreator.doomsdaydecoration.block.entity.AcrateBlockEntity;
import net.mcreator.doomsdaydecoration.port.BlockSpec;
import net.mcreator.doomsdaydecoration.port.PortedBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A spec-driven block that holds a 27-slot inventory.
 */
public class PortedAcrateBlock extends PortedBlock implements EntityBlock
{
	public PortedAcrateBlock(BlockSpec spec, BlockBehaviour.Properties properties)
	{
		super(spec, properties);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state)
	{
		return DoomsdayDecorationMod.ACRATE_BLOCK_ENTITY.get().create(pos, state);
	}

	/**
	 * An empty hand opens the inventory as a chest menu. Only the server opens it; the client just
	 * consumes the click.
	 */
	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit)
	{
		if (!level.isClientSide() && level.getBlockEntity(pos) instanceof AcrateBlockEntity crate)
			player.openMenu(crate);
		return InteractionResult.SUCCESS;
	}
}
