// Stand-in for the mod loader FML (host; no registry serves it): the setup hook it calls.
package cpw.mods.fml.relauncher;

import java.util.Map;
import java.util.concurrent.Callable;

public interface IFMLCallHook extends Callable<Void>
{
	void injectData(Map data);
}
