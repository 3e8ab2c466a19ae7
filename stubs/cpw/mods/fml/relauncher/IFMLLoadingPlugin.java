// Stand-in for the mod loader FML (host; no registry serves it): the loading plugin it calls.
package cpw.mods.fml.relauncher;

import java.util.Map;

public interface IFMLLoadingPlugin
{
	String[] getLibraryRequestClass();
	
	String[] getASMTransformerClass();
	
	String getModContainerClass();
	
	String getSetupClass();
	
	void injectData(Map data);
}
