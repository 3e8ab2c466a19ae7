// Stand-in for the mod loader FML (host; no registry serves it): raises errors, stopping the start when asked.
package cpw.mods.fml.common;

public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	
	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}
	
	public void raiseException(Throwable exception, String message, boolean stopGame)
	{
		FMLLog.info("%s: %s", message, exception);
		
		if(stopGame)
		{
			throw new RuntimeException(message, exception);
		}
	}
}
