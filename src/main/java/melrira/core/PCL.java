/*
 * Registers the coremod with FML as a loading plugin that asks for no libraries, transformers or
 * mod container. Its only work happens when it acts as its own setup class: injectData adds the
 * coremod's own file to the relaunch class loader, and call does nothing.
 */
package melrira.core;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.relauncher.IFMLCallHook;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;
import cpw.mods.fml.relauncher.RelaunchClassLoader;

import java.io.File;
import java.net.MalformedURLException;
import java.util.Map;

public class PCL implements IFMLLoadingPlugin, IFMLCallHook
{
	@Override
	public String[] getLibraryRequestClass()
	{
		return null;
	}
	
	@Override
	public String[] getASMTransformerClass()
	{
		return null;
	}
	
	@Override
	public String getSetupClass()
	{
		// Naming this same class as the setup class makes FML hand its data map to injectData on
		// an instance of it.
		return "melrira.core.PCL";
	}
	
	@Override
	public String getModContainerClass()
	{
		return null;
	}
	
	@Override
	public void injectData(Map data)
	{
		if(data.containsKey("classLoader"))
		{
			RelaunchClassLoader rcl = (RelaunchClassLoader) data.get("classLoader");
			File f = (File) data.get("coremodLocation");
			
			try
			{
				FMLLog.info("Adding PCL", (Object[]) null);
				// The coremodLocation file is turned into a URL so the relaunch class loader can
				// load classes from the coremod's own file.
				rcl.addURL(f.toURI().toURL());
			}
			catch(MalformedURLException e)
			{
				FMLCommonHandler.instance().raiseException(e, "Failed to add PCL", true);
			}
		}
	}
	
	@Override
	public Void call() throws Exception
	{
		return null;
	}
}
