// Stand-in for the mod loader FML (host; no registry serves it): its log.
package cpw.mods.fml.common;

public class FMLLog
{
	public static void info(String format, Object... args)
	{
		System.out.println("[FML] " + String.format(format, args));
	}
}
