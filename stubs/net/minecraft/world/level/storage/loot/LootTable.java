// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;

public record LootTable(JsonElement json)
{
}
