// Stand-in for the game (host; no registry serves it): a server player's reach, set by the host.
package unnamed;

public class InteractionManager
{
	public double reach = 4.5D;
	
	public double getBlockReachDistance()
	{
		return reach;
	}
}
