// Stand-in for the mod loader FML (host; no registry serves it): the loader's class loader.
package cpw.mods.fml.relauncher;

import java.net.URL;
import java.net.URLClassLoader;

public class RelaunchClassLoader extends URLClassLoader
{
	public RelaunchClassLoader(URL[] sources)
	{
		super(sources, RelaunchClassLoader.class.getClassLoader());
	}
	
	@Override
	public void addURL(URL url)
	{
		super.addURL(url);
	}
}
