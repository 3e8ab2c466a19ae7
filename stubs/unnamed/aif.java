// Stand-in for the game (host; no registry serves it): a block material.
package unnamed;

public class aif
{
	public static final aif o = new aif(false, false);
	public static final aif i = new aif(false, false);
	private final boolean solid;
	public final boolean liquid;
	
	public aif(boolean solid, boolean liquid)
	{
		this.solid = solid;
		this.liquid = liquid;
	}
	
	public boolean c()
	{
		return solid;
	}
}
