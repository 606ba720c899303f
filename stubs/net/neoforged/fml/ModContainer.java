// Stand-in for NeoForge.
package net.neoforged.fml;

public class ModContainer
{
}
