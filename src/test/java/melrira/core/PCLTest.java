/*
 * Checks the core plugin's setup hook: built by name from getSetupClass and given a class loader
 * and a coremod file, its call returns null and leaves that file's URL as the loader's only search
 * path. The second test hands injectData a map without a classLoader key and expects the map to
 * keep its single entry.
 */
package melrira.core;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import cpw.mods.fml.relauncher.IFMLCallHook;
import cpw.mods.fml.relauncher.RelaunchClassLoader;

public class PCLTest
{
	@Test
	public void setupClassPutsTheCoremodOnTheLoadersPath() throws Exception
	{
		PCL plugin = new PCL();
		IFMLCallHook setup = (IFMLCallHook) Class.forName(plugin.getSetupClass()).newInstance();
		RelaunchClassLoader loader = new RelaunchClassLoader(new URL[0]);
		File coremod = new File("coremod.jar");
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("classLoader", loader);
		data.put("coremodLocation", coremod);
		setup.injectData(data);
		assertNull(setup.call());
		assertArrayEquals(new URL[] {coremod.toURI().toURL()}, loader.getURLs());
	}
	
	@Test
	public void dataWithoutAClassLoaderChangesNothing()
	{
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("coremodLocation", null);
		new PCL().injectData(data);
		assertEquals(1, data.size());
	}
}
